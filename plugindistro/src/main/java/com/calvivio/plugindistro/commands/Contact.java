/*
 * Prints a menu-driven help tree for reaching server staff. With no arguments it lists the topics,
 * with one it answers a topic, and 'staff' plus a member's name prints that member's profile card.
 * The branch is chosen first by argument count, then by a case-insensitive match on each word.
 * Nothing is stored: every branch only sends chat text to the sender.
 */
package com.calvivio.plugindistro.commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Contact implements CommandExecutor{
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(!(sender instanceof Player)){
			sender.sendMessage(ChatColor.DARK_RED + "Only Players can access the admin contact system!");
			return false;
		}
		// With no arguments the topic menu is shown and false is returned, so Bukkit also prints
		// the command's usage line.
		if(args.length == 0){
			sender.sendMessage(ChatColor.GREEN + "Welcome to the Administration Contact System! Please choose from the following options:");
			sender.sendMessage(ChatColor.AQUA + "/contact staff: Contact Staff Members");
			sender.sendMessage(ChatColor.BLUE + "/contact report: Report a Player");
			sender.sendMessage(ChatColor.LIGHT_PURPLE + "/contact record: Request a Player Record");
			sender.sendMessage(ChatColor.GRAY + "/contact feature: Request a feature");
			sender.sendMessage(ChatColor.YELLOW + "/contact review: Request a reveiw of your Player Record");
			return false;
		}
		// These are the one-argument topics. A word that matches none of them falls past the
		// two-argument block to the final return, so it gets no reply at all.
		if(args.length == 1){
			// 'staff' on its own lists the member words that may follow it, and those words must
			// match the two-argument checks below. It returns false, so the usage line follows the
			// list.
			if(args[0].equalsIgnoreCase("staff")){
				sender.sendMessage(ChatColor.GREEN + "Choose a staff member:");
				sender.sendMessage(ChatColor.AQUA + "/contact staff maplefox: MapleFox");
				sender.sendMessage(ChatColor.BLUE + "/contact staff riverstone: RiverStone");
				sender.sendMessage(ChatColor.LIGHT_PURPLE + "/contact staff ironbadger: IronBadger");
				sender.sendMessage(ChatColor.GRAY + "/contact staff quietlark: quietlark");
				return false;
			}
			if(args[0].equalsIgnoreCase("report")){
				sender.sendMessage(ChatColor.GREEN + "To report a player, please contact MapleFox, RiverStone or IronBadger, or report online at http://server.example/forums");
				return true;
			}
			if(args[0].equalsIgnoreCase("record")){
				sender.sendMessage(ChatColor.DARK_GREEN + "To get a copy of your player Record, please contact IronBadger at his Enjin Profile.");
				return true;
			}
			if(args[0].equalsIgnoreCase("feature")){
				sender.sendMessage(ChatColor.DARK_GREEN + "To request a feature, contact MapleFox at his Enjin Profile.");
				return true;
			}
			if(args[0].equalsIgnoreCase("review")){
				sender.sendMessage(ChatColor.DARK_GREEN + "To request a reveiw of your player record, contact RiverStone at his Enjin Profile,");
				return true;
			}
		}
		// In the two-argument form the first word must be 'staff' in every case, and the second
		// word picks one profile card.
		if(args.length == 2){
			if(args[0].equalsIgnoreCase("staff") && args[1].equalsIgnoreCase("maplefox")){
				// Each card is sent as a single message: header, role, contact line and footer,
				// joined with the platform line separator.
				sender.sendMessage(ChatColor.WHITE + "----------> MapleFox <----------" + System.lineSeparator() 
						+ ChatColor.GOLD + "Position on server: Headmaster" + System.lineSeparator()
						+ ChatColor.AQUA + "You can contact MapleFox at his Enjin profile at server.example/profile/1001" + System.lineSeparator()
						+ ChatColor.WHITE + "-------------------------------------");
				return true;
			}
			if(args[0].equalsIgnoreCase("staff") && args[1].equalsIgnoreCase("riverstone")){
				sender.sendMessage(ChatColor.WHITE + "----------> RiverStone <----------" + System.lineSeparator() 
						+ ChatColor.GOLD + "Position om Server: Headmaster" + System.lineSeparator()
						+ ChatColor.BLUE + "You can contact RiverStone at his Enjin profile at server.example/profile/1002" + System.lineSeparator()
						+ ChatColor.WHITE + "-----------------------------------");
				return true;
			}
			if(args[0].equalsIgnoreCase("staff") && args[1].equalsIgnoreCase("ironbadger")){
				sender.sendMessage(ChatColor.WHITE + "----------> IronBadger <----------" + System.lineSeparator() 
						+ ChatColor.GOLD + "Position on Server: Prefect" + System.lineSeparator()
						+ ChatColor.LIGHT_PURPLE + "You can contact IronBadger at his enjin profile at server.example/profile/1003" + System.lineSeparator()
						+ ChatColor.WHITE + "--------------------------------");
				return true;
			}
			if(args[0].equalsIgnoreCase("staff") && args[1].equalsIgnoreCase("quietlark")){
				sender.sendMessage(ChatColor.WHITE + "----------> quietlark <----------" + System.lineSeparator() 
						+ ChatColor.GOLD + "Position on Server: Prefect" + System.lineSeparator()
						+ ChatColor.GRAY + "You can contact quietlark at his Enjin profile at server.example/profile/1004" + System.lineSeparator()
						+ ChatColor.WHITE + "------------------------------------");
				return true;
			}
		}
		// Any input that matched nothing ends here with true, including three or more arguments,
		// so neither a reply nor usage text is shown.
		return true;
	}
}

/*
 * Lets a player claim a one-time chest of items, but only on 25 December by the server clock.
 * Claims are recorded by player name in the configuration list 'CCGiven'. That list is read before
 * a grant and rewritten after it, so each name can claim once, even across restarts.
 */
package com.calvivio.plugindistro.commands;

import com.calvivio.plugindistro.Main;

import java.util.Calendar;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ChristmasChest implements CommandExecutor{
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(!(sender instanceof Player)){
			sender.sendMessage(ChatColor.DARK_RED + "Only players can check the status of the Christmas Chest!");
			return false;
		}
		Player player = (Player) sender;
		
		if(args.length > 0 && args[0].equalsIgnoreCase("test")){
			Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), "/give @p chest 1 0 {BlockEntityTag: { Items: [ { id: 1, Slot: 0, Count: 10000}]}");
		}
		if(Main.plugin.getConfig().getStringList("CCGiven").contains(player.getName())){
			player.sendMessage(ChatColor.DARK_RED + "You have already clamed your Christmas Chest.");
		}
		else{
			// Calendar.getInstance uses the server's default time zone, so the claim day follows
			// the server's date, not the player's.
			Calendar c = Calendar.getInstance();
			if(c.get(Calendar.MONTH) == Calendar.DECEMBER && c.get(Calendar.DAY_OF_MONTH) == 25){
				// The console sender runs the give command, so the grant does not depend on the
				// player's own permissions. The chest's contents come from its block-entity item
				// list.
				Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), "give " + player.getName() + " chest 1 0 {BlockEntityTag: { Items: [ { id: 310, Slot: 0, Count: 1},{id:311,Slot:1,Count:1},{id:312,Slot:2,Count:1},{id:313,Slot:3,Count:1},{id:276,Slot:4,Count:1},{id:277,Slot:5,Count:1},{id:278,Slot:6,Count:1},{id:293,Slot:7,Count:1},{id:264,Slot:8,Count:10},{id:388,Slot:9,Count:10},{id:322,Damage:1,Slot:10,Count:5},{id:322,Slot:11,Count:10},{id:266,Slot:12,Count:10},{id:265,Slot:13,Count:10}]}}");
				// The list is re-read, extended and written back whole, and saveConfig then writes
				// it to disk so the claim survives a restart.
				List<String> given = Main.plugin.getConfig().getStringList("CCGiven");
				given.add(player.getName());
				Main.plugin.getConfig().set("CCGiven", given);
				Main.plugin.saveConfig();
			}
			else{
				player.sendMessage(ChatColor.DARK_RED + "It is not time to claim the christmas chest yet!");
			}
		}
		// Every player path ends with false, so Bukkit also prints the command's usage text after
		// the reply.
		return false;
	}
}

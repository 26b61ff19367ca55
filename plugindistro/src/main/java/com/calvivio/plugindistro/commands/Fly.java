/*
 * Turns the calling player's permission to fly on or off from the first argument. It then confirms
 * using the stored nickname when one exists, or the plain name otherwise.
 */
package com.calvivio.plugindistro.commands;

import com.calvivio.plugindistro.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Fly implements CommandExecutor{
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(!(sender instanceof Player)){
			sender.sendMessage(ChatColor.DARK_RED + "Only players can toggle flying!");
			return false;
		}
		Player player = (Player) sender;
		if(args.length > 0 && args[0].equalsIgnoreCase("on")){
			// setAllowFlight only grants the ability to fly; it does not lift the player into the
			// air.
			player.setAllowFlight(true);
			if(Main.plugin.getConfig().getString(player.getName()) == null){
				player.sendMessage(ChatColor.GOLD + "Fly mode has been " + ChatColor.GREEN + "enabled" + ChatColor.GOLD + " for " + player.getName());
			}
			else{
			player.sendMessage(ChatColor.GOLD + "Fly mode has been " + ChatColor.GREEN + "enabled" + ChatColor.GOLD + " for " + Main.plugin.getConfig().getString(player.getName()));
		}	
			return true;
		}
		if(args.length > 0 && args[0].equalsIgnoreCase("off")){
			player.setAllowFlight(false);
			if(Main.plugin.getConfig().getString(player.getName()) == null){
			player.sendMessage(ChatColor.GOLD + "Fly mode has been " + ChatColor.RED + "disabled" + ChatColor.GOLD + " for " + player.getName());
			return true;
			}
			else{
			player.sendMessage(ChatColor.GOLD + "Fly mode has been " + ChatColor.RED + "disabled" + ChatColor.GOLD + " for " + Main.plugin.getConfig().getString(player.getName()));
			}
			return true;
		}
		// A missing argument, or any word other than on or off, returns false, so Bukkit prints
		// the usage text instead of a reply.
		return false;
	}
}

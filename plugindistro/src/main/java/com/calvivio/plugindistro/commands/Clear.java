/*
 * Empties the calling player's inventory and confirms it, naming the player by a stored nickname
 * if one exists.
 */
package com.calvivio.plugindistro.commands;

import com.calvivio.plugindistro.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Clear implements CommandExecutor{
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(!(sender instanceof Player)){
			sender.sendMessage(ChatColor.DARK_RED + "Only Players can clear their inventories!");
			return false;
		}
		Player player = (Player) sender;
		player.getInventory().clear();
		// Nicknames are keyed by the plain player name. Null means none was ever set, so the real
		// name is shown instead.
		if(Main.plugin.getConfig().getString(player.getName()) != null){
			sender.sendMessage(ChatColor.GOLD + "Cleared all inventory items from " + Main.plugin.getConfig().getString(player.getName()) + ChatColor.GOLD+ "!");
			return true;
		}
		else{
			sender.sendMessage(ChatColor.GOLD + "Cleared all inventory items from " + player.getName());
			return true;
		}
		}
}

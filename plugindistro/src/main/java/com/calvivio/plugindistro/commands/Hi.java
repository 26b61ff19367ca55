/*
 * Lets a player whose name is in the configuration's 'admin' list send a greeting to an online
 * player named in the first argument. Anyone else is told to use chat.
 */
package com.calvivio.plugindistro.commands;

import com.calvivio.plugindistro.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Hi implements CommandExecutor{
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(!(sender instanceof Player)){
			sender.sendMessage(ChatColor.DARK_RED + "Ony admins can say Hi to new Players!");
			return false;
		}
		Player player = (Player) sender;
		if(Main.plugin.getConfig().getStringList("admin").contains(player.getName())){
			// Bukkit.getPlayer searches only online players and returns null on no match. That
			// case and a missing argument both get the 'did not specify' reply.
			Player newPlayer = args.length > 0 ? Bukkit.getPlayer(args[0]) : null;
			if(newPlayer != null){
			newPlayer.sendMessage(ChatColor.GOLD + "Hello from " + player.getDisplayName());
		}
		else{
			player.sendMessage(ChatColor.DARK_RED + "You did not specify a player.");
		}
		}
		else{
			sender.sendMessage(ChatColor.DARK_RED + "You cannot say hello to any new players this way. Use the chat instead.");
		}
		return false;
	}
}

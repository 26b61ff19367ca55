/*
 * Keeps an in-memory list of player names that have god mode switched on. 'on' adds the caller's
 * name, 'off' removes it, and each confirmation uses the stored nickname when there is one. The
 * list is static and never saved, so one copy is shared by every use of the class and it starts
 * empty on each server start.
 */
package com.calvivio.plugindistro.commands;

import com.calvivio.plugindistro.Main;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class God implements CommandExecutor, Listener{
	
	/**
	 * Duplicates can build up, because 'on' adds the name without checking whether it is already
	 * present.
	 */
	public static ArrayList<String> god = new ArrayList<String>();
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(!(sender instanceof Player)){
			sender.sendMessage(ChatColor.DARK_RED + "Only players can toggle God Mode!");
			return false;
		}
		Player player = (Player) sender;
		if(args.length == 0){
			sender.sendMessage(ChatColor.GOLD + "You need to specify an argument. Acceptble arguments: " + System.lineSeparator()+
					ChatColor.GREEN + "on: Enable God Mode" + System.lineSeparator() + ChatColor.RED +"off: Disable God Mode");
		}
		if(args.length ==1){
			if(args[0].equalsIgnoreCase("on")){
				if(Main.plugin.getConfig().getString(player.getName()) != null){
					god.add(player.getName());
					player.sendMessage(ChatColor.GOLD + "God Mode " + ChatColor.GREEN + "enabled" + ChatColor.GOLD + " for " + Main.plugin.getConfig().getString(player.getName()));
				}
				else{
					god.add(player.getName());
					player.sendMessage(ChatColor.GOLD + "God Mode "+ ChatColor.GREEN + "enabled" + ChatColor.GOLD +" for " + player.getName());
				}
				
			}
			if(args[0].equalsIgnoreCase("off")){
				// removeIf drops every matching entry, so one 'off' undoes any number of earlier
				// 'on' calls.
				god.removeIf(player.getName()::equals);
				if(Main.plugin.getConfig().getString(player.getName()) != null){
					player.sendMessage(ChatColor.GOLD + "God Mode " + ChatColor.RED + "disabled" + ChatColor.GOLD + " for " + Main.plugin.getConfig().getString(player.getName()));
				}
				else{
					player.sendMessage(ChatColor.GOLD + "God Mode "+ ChatColor.RED+"disabled" + ChatColor.GOLD +" for " + player.getName());
				}
			}
		}
		// Every player path returns false, so Bukkit also prints the usage text after each reply.
		return false;
	}
}

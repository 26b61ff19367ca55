/*
 * Sets the calling player's walking speed from a whole-number argument from 0 to 10 and echoes the
 * chosen number. Each step is a tenth of Bukkit's 0 to 1 speed scale.
 */
package com.calvivio.plugindistro.commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Walkspeed implements CommandExecutor{
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(!(sender instanceof Player)){
			sender.sendMessage(ChatColor.DARK_RED + "Only players can change their walk speeds");
			return false;
		}
		Player player = (Player) sender;
        // Only the first argument is read, and it must match one of the eleven strings exactly, so
        // '05' or '2.5' get the invalid reply.
        if(args.length == 0){
            player.sendMessage("§8Please specify a walk speed!");
        } else if(args[0].equalsIgnoreCase("0")){
            player.setWalkSpeed(0);
            player.sendMessage("§bSet walk speed to 0!");
        } else if(args[0].equalsIgnoreCase("1")){
            // Example: '1' becomes 0.1f. Bukkit's default walk speed is 0.2, which the '2' entry
            // restores.
            player.setWalkSpeed((float) 0.1);
            player.sendMessage("§bSet walk speed to 1!");
        } else if(args[0].equalsIgnoreCase("2")){
            player.setWalkSpeed((float) 0.2);
            player.sendMessage("§bSet walk speed to 2!");
        } else if(args[0].equalsIgnoreCase("3")){
            player.setWalkSpeed((float) 0.3);
            player.sendMessage("§bSet walk speed to 3!");
        } else if(args[0].equalsIgnoreCase("4")){
            player.setWalkSpeed((float) 0.4);
            player.sendMessage("§bSet walk speed to 4!");
        } else if(args[0].equalsIgnoreCase("5")){
            player.setWalkSpeed((float) 0.5);
            player.sendMessage("§bSet walk speed to 5!");
        } else if(args[0].equalsIgnoreCase("6")){
            player.setWalkSpeed((float) 0.6);
            player.sendMessage("§bSet walk speed to 6!");
        } else if(args[0].equalsIgnoreCase("7")){
            player.setWalkSpeed((float) 0.7);
            player.sendMessage("§bSet walk speed to 7!");
        } else if(args[0].equalsIgnoreCase("8")){
            player.setWalkSpeed((float) 0.8);
            player.sendMessage("§bSet walk speed to 8!");
        } else if(args[0].equalsIgnoreCase("9")){
            player.setWalkSpeed((float) 0.9);
            player.sendMessage("§bSet walk speed to 9!");
        } else if(args[0].equalsIgnoreCase("10")){
            // 1.0 is the top of the range setWalkSpeed accepts, so no entry in this table can make
            // it throw.
            player.setWalkSpeed((float) 1.0);
            player.sendMessage("§bSet walk speed to 10!");
        } else {
            player.sendMessage("§8Invalid walk speed!");
        }
		// Every player path returns true, the error replies included, so Bukkit adds no usage
		// text.
		return true;
	}
}

/*
 * Sets the calling player's flying speed from a whole-number argument from 0 to 10 and echoes the
 * chosen number. Each step is a tenth of Bukkit's 0 to 1 speed scale.
 */
package com.calvivio.plugindistro.commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Flyspeed implements CommandExecutor{
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if(!(sender instanceof Player)){
            sender.sendMessage(ChatColor.DARK_RED + "Only players can change their fly speeds");
            return false;
        }
        Player player = (Player) sender;
        // Only the first argument is read; any extra arguments are ignored.
        if(args.length == 0){
            player.sendMessage("§8Please specify a fly speed!");
        } else if(args[0].equalsIgnoreCase("0")){
            player.setFlySpeed(0);
            player.sendMessage("§bFly speed set to 0!");
        } else if(args[0].equalsIgnoreCase("1")){
            // Example: '1' becomes 0.1f, which is Bukkit's default fly speed, so this entry
            // restores normal flying.
            player.setFlySpeed((float) 0.1);
            player.sendMessage("§bFly speed set to 1!");
        } else if(args[0].equalsIgnoreCase("2")){
            player.setFlySpeed((float) 0.2);
            player.sendMessage("§bFly speed set to 2!");
        } else if(args[0].equalsIgnoreCase("3")){
            player.setFlySpeed((float) 0.3);
            player.sendMessage("§bFly speed set to 3!");
        } else if(args[0].equalsIgnoreCase("4")){
            player.setFlySpeed((float) 0.4);
            player.sendMessage("§bFly speed set to 4!");
        } else if(args[0].equalsIgnoreCase("5")){
            player.setFlySpeed((float) 0.5);
            player.sendMessage("§bFly speed set to 5!");
        } else if(args[0].equalsIgnoreCase("6")){
            player.setFlySpeed((float) 0.6);
            player.sendMessage("§bFly speed set to 6!");
        } else if(args[0].equalsIgnoreCase("7")){
            player.setFlySpeed((float) 0.7);
            player.sendMessage("§bFly speed set to 7!");
        } else if(args[0].equalsIgnoreCase("8")){
            player.setFlySpeed((float) 0.8);
            player.sendMessage("§bFly speed set to 8!");
        } else if(args[0].equalsIgnoreCase("9")){
            player.setFlySpeed((float) 0.9);
            player.sendMessage("§bFly speed set to 9!");
        } else if(args[0].equalsIgnoreCase("10")){
            // '10' maps to 1.0, the top of the range setFlySpeed accepts. Values outside -1 to 1
            // would throw, and the fixed table never produces one.
            player.setFlySpeed((float) 1.0);
            player.sendMessage("§bFly speed set to 10!");
        } else {
            player.sendMessage("§8Invalid fly speed!");
        }
        // All player cases return true, the error replies included, so Bukkit never adds its usage
        // text here.
        return true;
    }
}

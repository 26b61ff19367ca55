/*
 * Sends a fixed help message about the rank system to whoever runs the command, without checking
 * the sender or arguments.
 */
package com.calvivio.plugindistro.commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class PluginInstructions
  implements CommandExecutor
{
  public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
  {
    sender.sendMessage(ChatColor.GOLD + "MultiPugin Instructions" + System.lineSeparator() + ChatColor.DARK_AQUA + "RANKS" + System.lineSeparator() + ChatColor.BLUE + "To use the intergrated rank system, please use the config.yml file and add the name of the player that yoyu want to give the rank to under the heading for that rank.");
    
    // Returning true means Bukkit does not also send the command's usage text.
    return true;
  }
}

package com.calvivio.plugindistro.commands;

import com.calvivio.plugindistro.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles the nickname command by storing the chosen nickname in the config under the player's
 * name.
 */
public class Nickname
  implements CommandExecutor
{
  public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args)
  {
    if (!(sender instanceof Player))
    {
      sender.sendMessage(ChatColor.RED + "Only players can get nicknames!");
      return false;
    }
    Player p = (Player)sender;
    if (args.length == 0)
    {
      p.sendMessage(ChatColor.RED + "You did not specify a nickname!");
      return false;
    }
    // Only the first argument is checked, so "off" followed by more words still removes the
    // nickname.
    if (args[0].equalsIgnoreCase("off"))
    {
      Main.plugin.getConfig().set(p.getName(), p.getName());
      p.sendMessage(ChatColor.DARK_GREEN + "You have successfully removed your nickname.");
      Main.plugin.saveConfig();
      return true;
    }
    String nick = "";
    for (String arg : args) {
      nick = nick + arg + " ";
    }
    // Drops the trailing space from joining, e.g. ["a","b"] gives "a b " and then "a b".
    nick = nick.substring(0, nick.length() - 1);
    // Turns "&" colour codes into Minecraft's section-sign formatting codes.
    nick = nick.replaceAll("&", "§");
    p.sendMessage(ChatColor.GREEN + "You have changed your nickname to " + ChatColor.WHITE + "~" + nick);
    Main.plugin.getConfig().set(p.getName(), ChatColor.WHITE + "~" + nick);
    Main.plugin.saveConfig();
    return true;
  }
}

/*
 * Moves a player name between rank lists in the plugin configuration, where each rank is a config
 * key holding a list of names. An owner passes a name, a source rank and a target rank; the name
 * is removed from the source unless it is "default", added to the target, and the configuration
 * saved.
 */
package com.calvivio.plugindistro.commands;

import java.util.List;

import com.calvivio.plugindistro.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class RankChange
  implements CommandExecutor
{
  public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
  {
    if (!(sender instanceof Player)) {
      sender.sendMessage(ChatColor.DARK_RED + "Only players can change people's ranks!");
      return false;
    }
    Player player = (Player)sender;
    // The sender's account name must appear in the "owners" list.
    if (!Main.plugin.getConfig().getStringList("owners").contains(player.getName())) {
      player.sendMessage(ChatColor.DARK_RED + "Only Server Administrators can chnge player ranks.");
    } else if (args.length < 3) {
      // Arguments after the third are ignored.
      player.sendMessage(ChatColor.RED + "Error: You need to enter the following parameters - PlayerName, FromRank, ToRank");
    } else {
      String PlayerName = args[0];
      String FromRank = args[1];
      String ToRank = args[2];
      // getStringList returns a copy, so the edited lists are written back
      if (FromRank.equals("default"))
      {
        List<String> toList = Main.plugin.getConfig().getStringList(ToRank);
        // Adding does not check for an existing entry, so repeating the command lists the name
        // twice.
        toList.add(PlayerName);
        Main.plugin.getConfig().set(ToRank, toList);
      }
      else
      {
        List<String> fromList = Main.plugin.getConfig().getStringList(FromRank);
        // Removes only the first matching entry; if the name is absent nothing changes here, yet
        // it is still added to the target.
        fromList.remove(PlayerName);
        Main.plugin.getConfig().set(FromRank, fromList);
        List<String> toList = Main.plugin.getConfig().getStringList(ToRank);
        toList.add(PlayerName);
        Main.plugin.getConfig().set(ToRank, toList);
      }
      // Runs after every set call, so the saved file holds all edits together.
      Main.plugin.saveConfig();
      return true;
    }
    // False after a refusal or missing parameters, so Bukkit sends the usage text.
    return false;
  }
}

/*
 * Stores a chat nickname for the calling player in the configuration, under their own name, where
 * other commands read it back. 'off' resets that entry to the plain name.
 */
package com.calvivio.plugindistro.commands;

import com.calvivio.plugindistro.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Nickname implements CommandExecutor{
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        if (!(sender instanceof Player)) {
        	sender.sendMessage(ChatColor.RED + "Only players can get nicknames!");
            return false;
        }

        Player p = (Player) sender;

        if (args.length == 0) {
            p.sendMessage(ChatColor.RED + "You did not specify a nickname!");
            return false;
        }
        if(args[0].equalsIgnoreCase("off")){
        	// The entry is overwritten with the real name rather than removed, so readers find a
        	// value that equals the plain name.
        	Main.plugin.getConfig().set(p.getName(), p.getName());
        	p.sendMessage(ChatColor.DARK_GREEN + "You have successfully removed your nickname.");
        	Main.plugin.saveConfig();
        	return true;
        }
        String nick = "";
        for (String arg : args) {
            nick += arg + " ";
        }
        // The arguments are joined with single spaces, and this cuts the trailing space. Example:
        // 'Red' and '&6Fox' give 'Red &6Fox'. The next line turns that into 'Red §6Fox', and a
        // white '~' prefix is added before it is stored.
        nick = nick.substring(0, nick.length() - 1);
        nick = nick.replaceAll("&", "\u00a7");
        p.sendMessage(ChatColor.GREEN + "You have changed your nickname to " + ChatColor.WHITE + "~" + nick);
        Main.plugin.getConfig().set(p.getName(), ChatColor.WHITE + "~" + nick);
        Main.plugin.saveConfig();
        return true;
    }
}

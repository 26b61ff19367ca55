/*
 * Greets each joining player with a gold welcome message and a pointer to /rules. When the plugin
 * config holds a top-level string under the player's account name, that value is shown in place of
 * the name. PlayerChat uses the same lookup for its display names.
 */
package com.calvivio.plugindistro.event.player;

import com.calvivio.plugindistro.Main;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoin implements Listener {
    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {
        Player player = event.getPlayer();
        if (Main.plugin.getConfig().getString(event.getPlayer().getName()) != null) {
            player.sendMessage(ChatColor.GOLD + "Welcome, " + Main.plugin.getConfig().getString(event.getPlayer().getName()) + ChatColor.GOLD + " to Minecraft University!" + System.lineSeparator() + "For our server rules, type /rules." + System.lineSeparator() + "Have Fun!");
        } else {
            player.sendMessage(ChatColor.GOLD + "Welcome, " + player.getName() + " to the server!" + System.lineSeparator() + "For our server rules, type /rules." + System.lineSeparator() + "Have Fun!");
        }
    }
}

/*
 * Rebuilds each chatting player's display name from the plugin config and filters a few swear
 * words. Membership in the "owners", "admins", "ops" and "staff" string lists picks a bracketed
 * tag from the four prefix fields. If the config has a top-level string keyed by the account name,
 * that value replaces the name after the tag. Members of any of those lists also get '&' turned
 * into the '§' formatting character in their message. The word filter at the end is keyed on the
 * separate "admin" list.
 */
package com.calvivio.plugindistro.event.player;

import com.calvivio.plugindistro.Main;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class PlayerChat implements Listener {
    /**
     * Each prefix wraps a coloured label in white brackets and ends with RESET, so the label's
     * colour stops before the name that follows.
     */
    String Owner = ChatColor.WHITE + "[" + ChatColor.DARK_AQUA + "Owner" + ChatColor.WHITE + "]" + ChatColor.RESET;
    String Admin = ChatColor.WHITE + "[" + ChatColor.AQUA + "Lead Admin" + ChatColor.WHITE + "]" + ChatColor.RESET;
    String OP = ChatColor.WHITE + "[" + ChatColor.DARK_RED + "OP" + ChatColor.WHITE + "]" + ChatColor.RESET;
    String Staff = ChatColor.WHITE + "[" + ChatColor.RED + "Staff" + ChatColor.WHITE + "]" + ChatColor.RESET;
    
    @EventHandler
    public void onPlayerChat(AsyncPlayerChatEvent event) {
        Player player = event.getPlayer();
        // Lowercased once up front and used only by the filter below, which is therefore
        // case-insensitive: "SHIT" and "Shit" both match. It holds the raw text from before any
        // '&' rewriting.
        String msg = event.getMessage().toLowerCase();
        // Each tier block overwrites the display name set by the one before. With a name in
        // several lists, the last match in owners, admins, ops, staff order wins, so a player in
        // both "owners" and "staff" ends as "[Staff] name".
        if (Main.plugin.getConfig().getStringList("owners").contains(player.getName())) {
            // getString returns null when the config has no key equal to the account name, which
            // selects the branch that shows the plain account name after the tag.
            if (Main.plugin.getConfig().getString(event.getPlayer().getName()) != null) {
                event.getPlayer().setDisplayName(Owner + " " + Main.plugin.getConfig().getString(event.getPlayer().getName()) + ChatColor.RESET);
                // replaceAll reads "&" as a regex that matches a literal ampersand, so "&cHi"
                // becomes "§cHi" and the client shows "Hi" in red.
                event.setMessage(event.getMessage().replaceAll("&", "§"));
            } else {
                event.getPlayer().setDisplayName(Owner + " " + event.getPlayer().getName() + ChatColor.RESET);
            }
            event.setMessage(event.getMessage().replaceAll("&", "§"));
        }
        if (Main.plugin.getConfig().getStringList("admins").contains(player.getName())) {
            if (Main.plugin.getConfig().getString(event.getPlayer().getName()) != null) {
                event.getPlayer().setDisplayName(Admin + " " + Main.plugin.getConfig().getString(event.getPlayer().getName()) + ChatColor.RESET);
                event.setMessage(event.getMessage().replaceAll("&", "§"));
            } else {
                event.getPlayer().setDisplayName(Admin + " " + event.getPlayer().getName() + ChatColor.RESET);
            }
            event.setMessage(event.getMessage().replaceAll("&", "§"));
        }
        if (Main.plugin.getConfig().getStringList("ops").contains(player.getName())) {
            if (Main.plugin.getConfig().getString(event.getPlayer().getName()) != null) {
                event.getPlayer().setDisplayName(OP + " " + Main.plugin.getConfig().getString(event.getPlayer().getName()) + ChatColor.RESET);
                event.setMessage(event.getMessage().replaceAll("&", "§"));
            } else {
                event.getPlayer().setDisplayName(OP + " " + event.getPlayer().getName() + ChatColor.RESET);
            }
            event.setMessage(event.getMessage().replaceAll("&", "§"));
        }
        if (Main.plugin.getConfig().getStringList("staff").contains(player.getName())) {
            if (Main.plugin.getConfig().getString(event.getPlayer().getName()) != null) {
                event.getPlayer().setDisplayName(Staff + " " + Main.plugin.getConfig().getString(event.getPlayer().getName()) + ChatColor.RESET);
                event.setMessage(event.getMessage().replaceAll("&", "§"));
            } else {
                event.getPlayer().setDisplayName(Staff + " " + event.getPlayer().getName() + ChatColor.RESET);
            }
            event.setMessage(event.getMessage().replaceAll("&", "§"));
        }
        // This second pass repeats the four tier checks in the same order without touching the
        // message, so it ends on the same display name the first pass chose.
        if (Main.plugin.getConfig().getStringList("owners").contains(player.getName())) {
            if (Main.plugin.getConfig().getString(event.getPlayer().getName()) != null) {
                event.getPlayer().setDisplayName(Owner + " " + Main.plugin.getConfig().getString(event.getPlayer().getName()) + ChatColor.RESET);
            } else {
                event.getPlayer().setDisplayName(Owner + " " + event.getPlayer().getName() + ChatColor.RESET);
            }
        }
        if (Main.plugin.getConfig().getStringList("admins").contains(player.getName())) {
            if (Main.plugin.getConfig().getString(event.getPlayer().getName()) != null) {
                event.getPlayer().setDisplayName(Admin + " " + Main.plugin.getConfig().getString(event.getPlayer().getName()) + ChatColor.RESET);
            } else {
                event.getPlayer().setDisplayName(Admin + " " + event.getPlayer().getName() + ChatColor.RESET);
            }
        }
        if (Main.plugin.getConfig().getStringList("ops").contains(player.getName())) {
            if (Main.plugin.getConfig().getString(event.getPlayer().getName()) != null) {
                event.getPlayer().setDisplayName(OP + " " + Main.plugin.getConfig().getString(event.getPlayer().getName()) + ChatColor.RESET);
            } else {
                event.getPlayer().setDisplayName(OP+ " " + event.getPlayer().getName() + ChatColor.RESET);
            }
        }
        if (Main.plugin.getConfig().getStringList("staff").contains(player.getName())) {
            if (Main.plugin.getConfig().getString(event.getPlayer().getName()) != null) {
                event.getPlayer().setDisplayName(Staff + " " + Main.plugin.getConfig().getString(event.getPlayer().getName()) + ChatColor.RESET);
            } else {
                event.getPlayer().setDisplayName(Staff + " " + event.getPlayer().getName() + ChatColor.RESET);
            }
        }
        // Names outside the "admin" list, the same list BlockBreak reads, are filtered. Matching
        // is by substring, so "scrap" is blocked because it contains "crap".
        if (!Main.plugin.getConfig().getStringList("admin").contains(player.getName()) && (msg.contains("fuck") || msg.contains("shit") || msg.contains("crap") || msg.contains("asshole"))) {
            // The "admins" tier list is not consulted here, so a name only in "admins" is still
            // filtered. Cancelling stops the message, but the display name set above stays on the
            // player.
            event.setCancelled(true);
            player.sendMessage(ChatColor.DARK_RED + "You shan't say that on the server.");
        }
    }
}

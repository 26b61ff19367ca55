package com.calvivio.plugindistro.event.player;

import com.calvivio.plugindistro.commands.God;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

/**
 * Stops all damage to players whose account name is in God.god.
 */
public class OnEntityDamage implements Listener {
    @EventHandler(ignoreCancelled = true)
    public void onEntityDamage(EntityDamageEvent event) {
        Entity entity = event.getEntity();
        EntityType type = entity.getType();
        // Non-player entities are ignored, and the cast below relies on this check.
        if (type == EntityType.PLAYER) {
            Player player = (Player)entity;
            if (God.god.contains(player.getName())) {
                event.setCancelled(true);
            }
            // Un-cancels for everyone else; ignoreCancelled keeps a cancel set by any listener that ran
            // earlier.
            if (!God.god.contains(player.getName())) {
                event.setCancelled(false);
            }
        }
    }
}

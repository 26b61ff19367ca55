/*
 * Restricts block breaking by the "admin" string list in the plugin config, read through
 * Main.plugin. Listed players may break anything but bedrock; everyone else may break only grass,
 * dirt, stone, wool, wood and wooden doors, and any other block is cancelled with a red notice.
 */
package com.calvivio.plugindistro.event.block;

import com.calvivio.plugindistro.Main;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class BlockBreak implements Listener {
  @EventHandler
  public void onPlayerBreakBlock(BlockBreakEvent event) {
    Player player = event.getPlayer();
    Block block = event.getBlock();
    Material blockmat = block.getType();
    if (Main.plugin.getConfig().getStringList("admin").contains(player.getName())) {
      if (blockmat == Material.BEDROCK) {
          event.setCancelled(true);
      } else {
          // ignoreCancelled is off here, so this also clears a cancel set earlier by another
          // listener, letting an admin's break go through.
          event.setCancelled(false);
      }
    } else if ((blockmat != Material.GRASS) && (blockmat != Material.DIRT) && (blockmat != Material.STONE) && (blockmat != Material.WOOL)) {
        // Wood and doors are also allowed
        if (blockmat == Material.WOOD) {
            return;
        } else if (blockmat == Material.WOODEN_DOOR) {
            return;
        }
        player.sendMessage(ChatColor.DARK_RED + "You can only break the following blocks: Grass, Dirt, Stone, Woods, Doors, Wools.");
        event.setCancelled(true);
    }
  }
}

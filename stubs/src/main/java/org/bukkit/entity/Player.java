// Stand-in for the Bukkit API (see the README): only the members that the plugin calls.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public interface Player extends HumanEntity, CommandSender {
	String getDisplayName();

	void setDisplayName(String name);

	void setAllowFlight(boolean flight);

	void setFlySpeed(float value);

	void setWalkSpeed(float value);

	PlayerInventory getInventory();
}

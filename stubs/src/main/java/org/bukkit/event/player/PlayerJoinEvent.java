// Stand-in for the Bukkit API (see the README): only the members that the plugin calls.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerJoinEvent extends Event {
	private final Player player;
	private final String joinMessage;

	public PlayerJoinEvent(Player playerJoined, String joinMessage) {
		this.player = playerJoined;
		this.joinMessage = joinMessage;
	}

	public Player getPlayer() {
		return player;
	}

	public String getJoinMessage() {
		return joinMessage;
	}
}

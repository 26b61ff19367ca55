// Stand-in for the Bukkit API (see the README): only the members that the plugin calls.
package org.bukkit.event;

public interface Cancellable {
	boolean isCancelled();

	void setCancelled(boolean cancel);
}

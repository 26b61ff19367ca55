// Stand-in for the Bukkit API (see the README): only the members that the plugin calls.
package org.bukkit.entity;

public interface HumanEntity extends Entity {
	String getName();
}

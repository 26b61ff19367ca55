// Stand-in for the Bukkit API (see the README): only the members that the plugin calls.
package org.bukkit;

public enum Material {
	BEDROCK, DIRT, GRASS, STONE, WOOD, WOODEN_DOOR, WOOL
}

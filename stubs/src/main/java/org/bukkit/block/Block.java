// Stand-in for the Bukkit API (see the README): only the members that the plugin calls.
package org.bukkit.block;

import org.bukkit.Material;

public interface Block {
	Material getType();
}

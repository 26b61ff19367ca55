/*
 * Enables the plugin by storing the instance in a static field, writing the default config.yml
 * when none exists, binding each command to its executor and then registering the event listeners.
 * The config file is written before any command or listener is bound, so every handler added here
 * finds it on disk.
 */
package com.calvivio.plugindistro;

import com.calvivio.plugindistro.commands.ChristmasChest;
import com.calvivio.plugindistro.commands.Clear;
import com.calvivio.plugindistro.commands.Contact;
import com.calvivio.plugindistro.commands.Fly;
import com.calvivio.plugindistro.commands.Flyspeed;
import com.calvivio.plugindistro.commands.God;
import com.calvivio.plugindistro.commands.Hi;
import com.calvivio.plugindistro.commands.Nickname;
import com.calvivio.plugindistro.commands.PluginInstructions;
import com.calvivio.plugindistro.commands.RankChange;
import com.calvivio.plugindistro.commands.Walkspeed;
import com.calvivio.plugindistro.event.block.BlockBreak;
import com.calvivio.plugindistro.event.player.HungerLevelChange;
import com.calvivio.plugindistro.event.player.OnEntityDamage;
import com.calvivio.plugindistro.event.player.PlayerChat;
import com.calvivio.plugindistro.event.player.PlayerJoin;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{
	
	/**
	 * Set only in onEnable, so it stays null until the server enables the plugin, and any code
	 * that reads it earlier gets null.
	 */
	public static Main plugin;
	
	@Override
	public void onEnable() {
		plugin = this;
		// Bukkit leaves an existing config.yml untouched, so values already saved in the data
		// folder survive a restart.
		saveDefaultConfig();
		// getCommand gives null for a name that plugin.yml does not declare, so each name bound
		// here must be declared there or setExecutor throws a NullPointerException.
		getCommand("god").setExecutor(new God());
		getCommand("clear").setExecutor(new Clear());
		getCommand("nickname").setExecutor(new Nickname());
		getCommand("walkspeed").setExecutor(new Walkspeed());
		getCommand("flyspeed").setExecutor(new Flyspeed());
		getCommand("fly").setExecutor(new Fly());
		getCommand("hi").setExecutor(new Hi());
		getCommand("contact").setExecutor(new Contact());
		getCommand("christmaschest").setExecutor(new ChristmasChest());
		getCommand("plugininstructions").setExecutor(new PluginInstructions());
		getCommand("rankchange").setExecutor(new RankChange());
		// One instance of each listener is registered, so that instance handles every event of its
		// kind.
		PluginManager manager = getServer().getPluginManager();
		manager.registerEvents(new BlockBreak(), this);
		manager.registerEvents(new PlayerChat(), this);
		manager.registerEvents(new PlayerJoin(), this);
		manager.registerEvents(new OnEntityDamage(), this);
		manager.registerEvents(new HungerLevelChange(), this);
	}
}

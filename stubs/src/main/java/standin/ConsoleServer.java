// Stand-in for the game server (see the README): it loads one plugin jar as a server would and
// lets a person act as players by typed lines. There is no world: blocks, damage and hunger are
// only the events that the plugin sees.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileDescriptor;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class ConsoleServer implements Server, PluginManager {
	static final String HELP = "Type: join NAME | NAME /command args | /command args | NAME chat TEXT"
			+ " | NAME break MATERIAL | NAME pickup MATERIAL | NAME damage | NAME hunger | NAME state";

	private final File pluginsFolder;
	private final PrintStream out;
	private final Map<String, PluginCommand> commands = new LinkedHashMap<>();
	private final Map<String, OnlinePlayer> players = new LinkedHashMap<>();
	private final List<Object[]> handlers = new ArrayList<>();
	private final ConsoleCommandSender console = new ConsoleCommandSender() {
		@Override
		public void sendMessage(String message) {
			out.println("[console] " + message);
		}

		@Override
		public String getName() {
			return "CONSOLE";
		}
	};

	public ConsoleServer(File pluginsFolder, PrintStream out) {
		this.pluginsFolder = pluginsFolder;
		this.out = out;
		Bukkit.setServer(this);
	}

	public static void main(String[] args) throws Exception {
		if (args.length != 1) {
			System.err.println("Usage: java -jar standin-server.jar PLUGIN.jar");
			System.exit(2);
		}
		PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
		ConsoleServer server = new ConsoleServer(new File("plugins"), out);
		server.load(new File(args[0]));
		out.println(HELP);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			server.handle(line);
		}
	}

	/** Reads the plugin's plugin.yml, makes its commands, creates its main class and enables it. */
	public void load(File pluginFile) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] {pluginFile.toURI().toURL()}, getClass().getClassLoader());
		Map<String, Object> description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		Map<?, ?> declared = (Map<?, ?>) description.get("commands");
		for (Map.Entry<?, ?> entry : declared.entrySet()) {
			Object usage = entry.getValue() instanceof Map ? ((Map<?, ?>) entry.getValue()).get("usage") : null;
			String name = String.valueOf(entry.getKey());
			commands.put(name.toLowerCase(), new PluginCommand(name, usage == null ? "" : usage.toString()));
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, new File(pluginsFolder, (String) description.get("name")));
		plugin.onEnable();
		out.println("[server] Enabled " + description.get("name") + " " + description.get("version"));
	}

	/** Acts out one typed line. */
	public void handle(String line) {
		String[] words = line.trim().split(" ", 3);
		if (words[0].startsWith("/")) {
			runCommand(console, line.trim().substring(1));
			return;
		}
		if (words[0].equals("join") && words.length > 1) {
			OnlinePlayer player = new OnlinePlayer(words[1]);
			players.put(player.name.toLowerCase(), player);
			PlayerJoinEvent event = new PlayerJoinEvent(player, ChatColor.YELLOW + player.name + " joined the game");
			callEvent(event);
			broadcast(event.getJoinMessage());
			return;
		}
		OnlinePlayer player = players.get(words[0].toLowerCase());
		if (player == null || words.length < 2) {
			out.println(words[0].isEmpty() ? HELP : "[server] " + words[0] + " is not online. " + HELP);
			return;
		}
		String rest = words.length > 2 ? words[2] : "";
		if (words[1].startsWith("/")) {
			runCommand(player, (words[1].substring(1) + " " + rest).trim());
		} else if (words[1].equals("chat")) {
			// Fired on the handling thread with async false, whereas a Bukkit server normally
			// fires player chat off the main thread.
			AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(false, player, rest, new LinkedHashSet<Player>(players.values()));
			callEvent(event);
			if (!event.isCancelled()) {
				for (Player recipient : event.getRecipients()) {
					recipient.sendMessage("<" + player.getDisplayName() + "> " + event.getMessage());
				}
			}
		} else if (words[1].equals("break") && material(rest) != null) {
			BlockBreakEvent event = new BlockBreakEvent(() -> material(rest), player);
			callEvent(event);
			out.println("[server] " + (event.isCancelled() ? "The " + rest + " block stays." : "The " + rest + " block broke."));
		} else if (words[1].equals("damage")) {
			report(new EntityDamageEvent(player, EntityDamageEvent.DamageCause.CUSTOM, 1), "Damage");
		} else if (words[1].equals("hunger")) {
			report(new FoodLevelChangeEvent(player, 19), "Hunger");
		} else if (words[1].equals("pickup") && material(rest) != null) {
			player.inventory.add(material(rest));
		} else if (words[1].equals("state")) {
			out.println("[server] " + player.name + ": display name " + player.displayName + ", flight allowed " + player.allowFlight
					+ ", fly speed " + player.flySpeed + ", walk speed " + player.walkSpeed + ", inventory " + player.inventory);
		} else {
			out.println(HELP);
		}
	}

	private Material material(String name) {
		try {
			return Material.valueOf(name.toUpperCase());
		} catch (IllegalArgumentException e) {
			out.println("[server] Known materials: " + Arrays.toString(Material.values()));
			return null;
		}
	}

	private void report(Event event, String what) {
		callEvent(event);
		out.println("[server] " + what + (((Cancellable) event).isCancelled() ? " cancelled." : " taken."));
	}

	private void broadcast(String message) {
		for (Player player : players.values()) {
			player.sendMessage(message);
		}
	}

	private boolean runCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		PluginCommand command = getPluginCommand(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		try {
			return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		} catch (RuntimeException e) {
			out.println("[server] Unhandled exception executing /" + commandLine + ": " + e);
			sender.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
			return false;
		}
	}

	@Override
	public PluginManager getPluginManager() {
		return this;
	}

	@Override
	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	@Override
	public Player getPlayer(String name) {
		// Matches only the whole name, ignoring case, unlike Bukkit's server, which falls back to
		// an online player whose name starts with the given text.
		return players.get(name.toLowerCase());
	}

	@Override
	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	/** Runs a plugin command; the game's own commands are not rebuilt, so their line is only printed. */
	@Override
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String line = commandLine.startsWith("/") ? commandLine.substring(1) : commandLine;
		if (getPluginCommand(line.split(" ")[0]) != null) {
			return runCommand(sender, line);
		}
		out.println("[server] " + sender.getName() + " runs: " + commandLine);
		return true;
	}

	@Override
	public void registerEvents(Listener listener, Plugin plugin) {
		// Only public methods are scanned, unlike Bukkit, which also registers non-public handler
		// methods declared on the listener class; a handler with another parameter count is
		// skipped silently here, where Bukkit logs an error.
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
				handlers.add(new Object[] {listener, method});
			}
		}
	}

	@Override
	public void callEvent(Event event) {
		// Handlers run in the order they were registered, with no priorities, unlike Bukkit, which
		// orders them by EventPriority and runs MONITOR handlers last.
		for (Object[] handler : handlers) {
			Method method = (Method) handler[1];
			boolean skip = method.getAnnotation(EventHandler.class).ignoreCancelled() && event instanceof Cancellable && ((Cancellable) event).isCancelled();
			if (method.getParameterTypes()[0].isInstance(event) && !skip) {
				try {
					method.invoke(handler[0], event);
				} catch (IllegalAccessException | InvocationTargetException e) {
					Throwable cause = e.getCause() == null ? e : e.getCause();
					out.println("[server] Could not pass " + event.getClass().getSimpleName() + " to the plugin: " + cause);
				}
			}
		}
	}

	private class OnlinePlayer implements Player {
		final String name;
		String displayName;
		boolean allowFlight;
		float flySpeed = 0.1f;
		float walkSpeed = 0.2f;
		final List<Material> inventory = new ArrayList<>();

		OnlinePlayer(String name) {
			this.name = name;
			this.displayName = name;
		}

		@Override
		public EntityType getType() {
			return EntityType.PLAYER;
		}

		@Override
		public String getName() {
			return name;
		}

		@Override
		public void sendMessage(String message) {
			out.println("[" + name + "] " + message);
		}

		@Override
		public String getDisplayName() {
			return displayName;
		}

		@Override
		public void setDisplayName(String name) {
			displayName = name;
		}

		@Override
		public void setAllowFlight(boolean flight) {
			allowFlight = flight;
		}

		@Override
		public void setFlySpeed(float value) {
			flySpeed = value;
		}

		@Override
		public void setWalkSpeed(float value) {
			walkSpeed = value;
		}

		@Override
		public PlayerInventory getInventory() {
			return inventory::clear;
		}
	}
}

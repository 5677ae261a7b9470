package stubs.server;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;

/**
 * A plain stand-in for a Minecraft server, not a real one: no world, no network, no game. It loads
 * the plugin jars of plugins/ and turns console lines into the players, commands and events that a
 * plugin sees, printing what the players receive:
 * <pre>
 * join NAME [op] [PERMISSION...]   quit NAME   NAME /COMMAND ARGS...   NAME TEXT
 * NAME move|place|break|drop|pickup|hurt   /COMMAND ARGS... (the console)   stop
 * </pre>
 */
public class StubServer implements Server {
	private final File folder;
	private final PrintStream out;
	private final PluginManager pluginManager = new PluginManager();
	private final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
	/** Everyone who ever joined, by name, so that the same name is the same Player. */
	private final Map<String, StubPlayer> players = new HashMap<String, StubPlayer>();
	private final CommandSender console;
	private final Logger log = Logger.getLogger("Minecraft");

	public StubServer(File folder, PrintStream out) {
		this.folder = folder;
		this.out = out;
		console = message -> out.println("[to console] " + message);
		log.setUseParentHandlers(false);
		for (Handler handler : log.getHandlers()) {
			log.removeHandler(handler);
		}
		log.addHandler(new Handler() {
			@Override
			public void publish(LogRecord record) {
				out.println("[" + record.getLevel() + "] " + record.getMessage());
				if (record.getThrown() != null) {
					record.getThrown().printStackTrace(out);
				}
			}

			@Override
			public void flush() {
			}

			@Override
			public void close() {
			}
		});
	}

	public static void main(String[] args) throws Exception {
		File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		URL[] urls = new URL[jars == null ? 0 : jars.length];
		for (int i = 0; i < urls.length; i++) {
			urls[i] = jars[i].toURI().toURL();
		}
		StubServer server = new StubServer(new File("."), System.out);
		server.start(urls);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		do {
			line = in.readLine();
		} while (server.handle(line == null ? "stop" : line));
	}

	/**
	 * Makes each plugin by the main class its plugin.yml names, then runs onLoad and onEnable.
	 */
	public void start(URL... jars) throws Exception {
		for (URL jar : jars) {
			PluginClassLoader loader = new PluginClassLoader(jar);
			PluginDescriptionFile description = new PluginDescriptionFile(loader.findResource("plugin.yml").openStream());
			JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
			plugin.init(this, new File(folder, "plugins/" + description.getName()), description);
			plugins.add(plugin);
			plugin.onLoad();
		}
		for (JavaPlugin plugin : plugins) {
			plugin.setEnabled(true);
			plugin.onEnable();
		}
	}

	/**
	 * Handles one console line; false once the line was stop.
	 */
	public boolean handle(String line) {
		String text = line.trim();
		String[] words = text.split(" +");
		try {
			if (words[0].equals("stop")) {
				// Plugins are disabled here in load order, while Bukkit's disablePlugins goes from
				// the last plugin to the first.
				for (JavaPlugin plugin : plugins) {
					pluginManager.disablePlugin(plugin);
				}
				return false;
			} else if (words[0].equals("join")) {
				join(words);
			} else if (words[0].equals("quit")) {
				// No PlayerQuitEvent is fired, unlike on a real server, so plugins never learn
				// that the player left.
				getPlayer(words[1]).online = false;
				out.println(words[1] + " left the game");
			} else if (words[0].startsWith("/")) {
				dispatch(console, text.substring(1));
			} else if (!words[0].isEmpty()) {
				StubPlayer player = getPlayer(words[0]);
				String rest = text.substring(words[0].length()).trim();
				if (player == null) {
					out.println(words[0] + " is not online");
				} else if (rest.startsWith("/")) {
					PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(player, rest);
					if (!call(player, "command", event)) {
						dispatch(player, rest.substring(1));
					}
				} else if (Arrays.asList("move", "place", "break", "drop", "pickup", "hurt").contains(rest)) {
					act(player, rest);
				} else if (!call(player, "chat", new PlayerChatEvent(player, rest))) {
					for (StubPlayer other : players.values()) {
						if (other.online) {
							other.sendMessage("<" + player.name + "> " + rest);
						}
					}
				}
			}
		} catch (RuntimeException e) {
			out.println("Error in the line '" + line + "':");
			e.printStackTrace(out);
		}
		return true;
	}

	private void join(String[] words) {
		StubPlayer player = players.computeIfAbsent(words[1], StubPlayer::new);
		player.online = true;
		player.joins++;
		player.op = false;
		player.permissions.clear();
		for (int i = 2; i < words.length; i++) {
			if (words[i].equals("op")) {
				player.op = true;
			} else {
				player.permissions.add(words[i]);
			}
		}
		out.println(player.name + " joined the game");
		pluginManager.callEvent(new PlayerJoinEvent(player));
	}

	/**
	 * Fires the event and tells whether it was cancelled.
	 */
	private boolean call(StubPlayer player, String what, Event event) {
		pluginManager.callEvent(event);
		if (event.isCancelled()) {
			out.println(player.name + "'s " + what + " was cancelled");
		}
		return event.isCancelled();
	}

	private void act(StubPlayer player, String action) {
		Location from = player.location;
		Location to = new Location(from.getX() + 1, from.getY(), from.getZ());
		Event event = switch (action) {
			case "move" -> new PlayerMoveEvent(player, from, to);
			case "place" -> new BlockPlaceEvent(player);
			case "break" -> new BlockBreakEvent(player);
			case "drop" -> new PlayerDropItemEvent(player);
			case "pickup" -> new PlayerPickupItemEvent(player);
			// Every hurt is a fixed 1 damage, and the player loses no health; a real server takes
			// the amount from the cause of the damage.
			default -> new EntityDamageEvent(player, 1);
		};
		player.teleported = false;
		boolean cancelled = call(player, action, event);
		if (!cancelled) {
			out.println(player.name + "'s " + action + " went through");
		}
		if (action.equals("move") && !cancelled && !player.teleported) {
			player.location = to;
		}
		double damage = event instanceof EntityDamageEvent && !cancelled ? ((EntityDamageEvent) event).getDamage() : 0;
		out.println(player.name + " stands at " + player.location + " and took " + damage + " damage");
	}

	private void dispatch(CommandSender sender, String text) {
		String[] words = text.split(" +");
		String label = words[0].toLowerCase();
		for (JavaPlugin plugin : plugins) {
			PluginCommand command = plugin.getCommand(label);
			// Command aliases from plugin.yml are not looked up here, and a command without an
			// executor of its own is skipped as unknown, whereas in Bukkit a PluginCommand falls
			// back to its plugin as executor.
			if (plugin.isEnabled() && command != null && command.getExecutor() != null) {
				command.getExecutor().onCommand(sender, command, label, Arrays.copyOfRange(words, 1, words.length));
				return;
			}
		}
		out.println("Unknown command: /" + label);
	}

	@Override
	public PluginManager getPluginManager() {
		return pluginManager;
	}

	@Override
	public StubPlayer getPlayer(String name) {
		// Only the exact name is matched; Bukkit's getPlayer falls back to a case-insensitive
		// match on the start of the name.
		StubPlayer player = players.get(name);
		return player != null && player.online ? player : null;
	}

	private class StubPlayer implements Player {
		final String name;
		boolean online;
		boolean op;
		int joins;
		final Set<String> permissions = new HashSet<String>();
		Location location = new Location(0, 64, 0);
		boolean teleported;

		StubPlayer(String name) {
			this.name = name;
		}

		@Override
		public String getName() {
			return name;
		}

		@Override
		public boolean isOp() {
			return op;
		}

		@Override
		public boolean hasPermission(Permission permission) {
			return op || permissions.contains(permission.getName());
		}

		@Override
		public boolean hasPlayedBefore() {
			return joins > 1;
		}

		@Override
		public boolean addPotionEffect(PotionEffect effect) {
			// The effect is only printed and not kept or applied, unlike on a real server.
			out.println(name + " gets " + effect);
			return true;
		}

		@Override
		public boolean teleport(Location location) {
			// No PlayerTeleportEvent is fired, so the teleport cannot be cancelled, unlike on a
			// real server.
			this.location = location;
			teleported = true;
			out.println(name + " is teleported to " + location);
			return true;
		}

		@Override
		public void sendMessage(String message) {
			out.println("[to " + name + "] " + message);
		}
	}

	/**
	 * Takes a plugin's own classes from its jar before the server's class path, so that each
	 * start has the plugin afresh, with its own static fields, even where its classes stand on the
	 * class path too (as in its tests).
	 */
	private static class PluginClassLoader extends URLClassLoader {
		PluginClassLoader(URL jar) {
			super(new URL[] { jar }, StubServer.class.getClassLoader());
		}

		@Override
		protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
			synchronized (getClassLoadingLock(name)) {
				Class<?> loaded = findLoadedClass(name);
				if (loaded != null) {
					return loaded;
				}
				try {
					return findClass(name);
				} catch (ClassNotFoundException e) {
					return super.loadClass(name, resolve);
				}
			}
		}
	}
}

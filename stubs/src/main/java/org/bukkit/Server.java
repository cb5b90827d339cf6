// Stand-in for the Bukkit server (stubs/), not the real one: it enables the Vault and SimpleClans
// stand-ins, loads a plug-in, keeps players and worlds, reads typed lines and prints every message
// that a player or the console receives, as "[<player>] <message>" or "[console] <message>".
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.milkbowl.vault.Vault;
import net.milkbowl.vault.chat.Chat;
import net.sacredlabyrinth.phaed.simpleclans.SimpleClans;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final File folder;
	private final PrintStream out;
	private final PluginManager pluginManager = new PluginManager();
	private final ServicesManager servicesManager = new ServicesManager();
	private final Map<String, World> worlds = new LinkedHashMap<>();
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final CommandSender console;

	/** A server whose plug-ins keep their files in folder/plugins/<name>/ and whose messages go to out. */
	public Server(File folder, PrintStream out) {
		this.folder = folder;
		this.out = out;
		Bukkit.setServer(this);
		console = new CommandSender("CONSOLE", "console", out);
		console.setOp(true);
		for (String name : new String[] {"world", "world_nether", "world_the_end"}) {
			world(name);
		}
		enable(new Vault(), "Vault");
		enable(new SimpleClans(), "SimpleClans");
	}

	/** Starts the plug-in whose plugin.yml, classes and config.yml the class loader holds. */
	public void load(ClassLoader loader) throws Exception {
		Map<String, Object> yaml;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			yaml = new Yaml().load(in);
		}
		PluginDescriptionFile description = new PluginDescriptionFile(yaml);
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain(), true, loader).getDeclaredConstructor().newInstance();
		enable(plugin, description, loader);
	}

	private void enable(JavaPlugin plugin, String name) {
		enable(plugin, new PluginDescriptionFile(Map.of("name", name, "version", "stand-in")), Server.class.getClassLoader());
	}

	private void enable(JavaPlugin plugin, PluginDescriptionFile description, ClassLoader loader) {
		System.err.println("[Server] Enabling " + description.getName() + " v" + description.getVersion());
		plugin.init(this, description, new File(folder, "plugins/" + description.getName()), loader);
		pluginManager.enablePlugin(plugin);
	}

	/** Disables every plug-in. */
	public void stop() {
		for (Plugin plugin : pluginManager.getPlugins()) {
			pluginManager.disablePlugin(plugin);
		}
	}

	/**
	 * Handles one typed line: "join <player> [<world>]", "op <player>", "@<player> <text>",
	 * "prefix <player> <prefix> [<suffix>]", "clan <player> <tag>", or else a command typed at the
	 * console.
	 */
	public void type(String line) {
		String[] words = line.split(" ");
		if (line.startsWith("@")) {
			Player player = getPlayer(words[0].substring(1));
			if (player == null) {
				System.err.println("[Server] " + words[0].substring(1) + " is not online");
			} else {
				chat(player, line.substring(Math.min(line.length(), words[0].length() + 1)));
			}
		} else if (words[0].equals("join") && words.length > 1) {
			World world = world(words.length > 2 ? words[2] : "world");
			Player player = getPlayer(words[1]);
			if (player == null) {
				players.put(words[1].toLowerCase(), new Player(words[1], world, out));
			} else {
				player.setWorld(world);
			}
		} else if (words[0].equals("op") && words.length > 1 && getPlayer(words[1]) != null) {
			getPlayer(words[1]).setOp(true);
		} else if (words[0].equals("prefix") && words.length > 2) {
			Chat chat = servicesManager.getRegistration(Chat.class).getProvider();
			chat.setPlayerPrefix(words[1], words[2]);
			chat.setPlayerSuffix(words[1], words.length > 3 ? words[3] : "");
		} else if (words[0].equals("clan") && words.length > 2) {
			SimpleClans simpleClans = (SimpleClans) pluginManager.getPlugin("SimpleClans");
			simpleClans.getClanManager().join(words[1], ChatColor.translateAlternateColorCodes('&', words[2]));
		} else {
			dispatch(console, line);
		}
	}

	/** Text starting with / is a command; other text is chat, which the server delivers unless a listener cancels it. */
	private void chat(Player player, String text) {
		if (text.startsWith("/")) {
			PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(player, text);
			pluginManager.callEvent(event);
			if (!event.isCancelled()) {
				dispatch(player, text.substring(1));
			}
			return;
		}
		AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, text);
		pluginManager.callEvent(event);
		PlayerChatEvent older = new PlayerChatEvent(player, text);
		older.setCancelled(event.isCancelled());
		pluginManager.callEvent(older);
		if (!older.isCancelled()) {
			for (Player all : getOnlinePlayers()) {
				all.sendMessage("<" + player.getDisplayName() + "> " + text);
			}
		}
	}

	private void dispatch(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		for (Plugin plugin : pluginManager.getPlugins()) {
			PluginCommand command = plugin.isEnabled() ? ((JavaPlugin) plugin).getCommand(words[0]) : null;
			if (command != null) {
				command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
				return;
			}
		}
		sender.sendMessage("Unknown command. Type \"/help\" for help.");
	}

	private World world(String name) {
		return worlds.computeIfAbsent(name, key -> new World(key, this));
	}

	public List<World> getWorlds() {
		return new ArrayList<>(worlds.values());
	}

	public Collection<Player> getOnlinePlayers() {
		return new ArrayList<>(players.values());
	}

	/** The online player of that name, in any letter case, or null. */
	public Player getPlayer(String name) {
		return players.get(name.toLowerCase());
	}

	public void broadcastMessage(String message) {
		for (Player player : getOnlinePlayers()) {
			player.sendMessage(message);
		}
		console.sendMessage(message);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public ServicesManager getServicesManager() {
		return servicesManager;
	}

	/** java -jar stubs.jar <plug-in jar>...: starts the plug-ins, then reads typed lines until "stop" or the end of input. */
	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."), new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		for (String jar : args) {
			server.load(new URLClassLoader(new URL[] {new File(jar).toURI().toURL()}, Server.class.getClassLoader()));
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null && !line.equals("stop"); line = in.readLine()) {
			server.type(line);
		}
		server.stop();
	}
}

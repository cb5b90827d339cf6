/*
 * Acts as the plugin's entry point: on enable it writes the default config if none exists, reloads
 * it, registers the chat listener, logs the version and binds a cmds executor to each of g,
 * registerworld, worldchat and wc. Only after all that does it check options.enable-plugin, and it
 * disables itself when that option is false.
 */
package me.zalrirex.com;

import java.util.logging.Logger;

import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

//this class is the principal
public class main extends JavaPlugin {

	public final Logger log = Logger.getLogger("[WorldChat] ");
	public static String name = "[WorldChat] ";
	public static main pl;
	public static String PLUGIN_CREATOR = "PluginAuthor";
	
	//when the plugin enable
	public void onEnable() {
		
		//save and reload the config
		saveDefaultConfig();
		// Reloads so that getConfig reflects the file just written or already on disk.
		reloadConfig();
		
		//enable the listeners
		getServer().getPluginManager().registerEvents(new playerlistener(this), this);
		
		//enable the commands
		PluginDescriptionFile pdfFile = this.getDescription();
		String v = pdfFile.getVersion();
		log.info(name+"Plugin enabled on version: "+v);
		enableCommands(true);
		
		if (!getConfig().getBoolean("options.enable-plugin")) {
			getServer().getPluginManager().disablePlugin(this);
			log.severe(name+"On config.yml are: options.enable-plugin: false, disabling plugin.");
			log.severe(name+"Disabled!");
		}
	}
	
	public String getCreator() {
		return PLUGIN_CREATOR;
	}
	
	/**
	 * With true, each command gets its own cmds instance; with false it only logs that nothing was
	 * registered.
	 */
	public void enableCommands(boolean value) {
		if (value) {
			getCommand("g").setExecutor(new cmds(this));
			getCommand("registerworld").setExecutor(new cmds(this));
			getCommand("worldchat").setExecutor(new cmds(this));
			getCommand("wc").setExecutor(new cmds(this));
			log.info(name+"Commands registered, if has bugs:");
			log.info(name+"comment on the page: ");
			log.info(name+"http://plugins.example/world-chat");
		} else {
			log.info(name+"Commands not registered.");
		}
	}
}

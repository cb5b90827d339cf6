/*
 * Plugin entry point: it writes the bundled config.yml if missing and reloads it, then registers
 * the chat listener and sets the executor for the "g" command.
 */
package me.zalrirex.com;

import java.util.logging.Logger;

import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin{

	public final Logger log = Logger.getLogger("[WorldChat] ");
	public static String name = "[WorldChat] ";
	public static main pl;
	

	public void onEnable() {
		
		saveDefaultConfig();
		reloadConfig();
		
		getServer().getPluginManager().registerEvents(new playerlistener(this), this);
		getCommand("g").setExecutor(new cmds(this));
		
	}
	
}

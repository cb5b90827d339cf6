/*
 * Bukkit plugin entry point that hooks the optional SimpleClans and Vault plugins and registers
 * the chat listener, the /tell interceptor and the command executors. On enable it loads
 * config.yml and creates or loads worlds.yml, which holds one chat prefix per world. It also holds
 * the state those classes share: the global-channel list, the spy list and the chat-off flag.
 * getFormat serves the message templates with & turned into colour codes.
 */
package me.zalrirex.com.worldchat;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.zalrirex.com.worldchat.chat.ChatListener;
import me.zalrirex.com.worldchat.chat.global.CommandCH;
import me.zalrirex.com.worldchat.chat.global.CommandGlobal;
import me.zalrirex.com.worldchat.chat.global.CommandTell;
import me.zalrirex.com.worldchat.chat.global.CommandWC;

import net.milkbowl.vault.chat.Chat;
import net.milkbowl.vault.economy.Economy;
import net.sacredlabyrinth.phaed.simpleclans.SimpleClans;

import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	/**
	 * Names of players whose chat goes to the whole server. It is static so the listeners and
	 * commands can read it through the class; /ch adds and removes names, and ChatListener checks
	 * membership.
	 */
	public static List<String> onGlobalChat = new ArrayList<>();

	public File worlds;
	public FileConfiguration worldsyaml;

	public SimpleClans sc = null;
	public static Economy economy = null;
	public static Chat chat = null;
	/**
	 * When true, ChatListener and /g refuse player messages; /wc chatoff flips it, and it starts
	 * false on each enable.
	 */
	public boolean chatOff = false;
	/**
	 * Names of players who get a copy of each /tell sent by a non-operator; /wc spy toggles
	 * entries.
	 */
	public List<String> onSpy = new ArrayList<>();

	public void saveWorlds(){
		worlds = new File(getDataFolder(), "/worlds.yml");
		// Keep in-memory changes; only load from disk the first time
		if(worldsyaml == null){
			worldsyaml = YamlConfiguration.loadConfiguration(worlds);
		}
		// On first run the file is created with one prefix per loaded world, made from the world
		// name's first letter in upper case inside colour codes, so a world named nether gets
		// &a[&bN&a]&f. Otherwise the current in-memory values are written back.
		if(!worlds.exists()){
			try{
				for(World w : getServer().getWorlds()) {
					String wrld = w.getName();
					String prefix = wrld.substring(0, 1);
					prefix = prefix.toUpperCase();
					getWorlds().set("worlds."+wrld+".prefix", "&a[&b" + prefix + "&a]&f");
				}
				worldsyaml.save(worlds);
			}catch(IOException e){
				e.printStackTrace();
			}
		}else{
			try {
				getWorlds().save(worlds);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}


	}
	public FileConfiguration getWorlds(){
		return worldsyaml;
	}
	public void reloadWorlds(){
		worldsyaml = YamlConfiguration.loadConfiguration(worlds);
	}

	@Override
	public void onEnable() {
		saveDefaultConfig();
		reloadConfig();
		// saveWorlds must run first, because it sets the worlds File that reloadWorlds reads and
		// creates the file when it is absent.
		saveWorlds();
		reloadWorlds();

		//Detect Plugins
		if (getServer().getPluginManager().getPlugin("SimpleClans") != null) {
			load("SimpleClans");
		}

		if (getServer().getPluginManager().getPlugin("Vault") != null) {
			load("Vault");
		}

		//Register Listerners and Commands
		load("Listener:ChatListener");
		load("Listener:CommandTell");

		getCommand("g").setExecutor(new CommandGlobal(this));
		getCommand("worldchat").setExecutor(new CommandWC(this));
		getCommand("wc").setExecutor(new CommandWC(this));
		getCommand("ch").setExecutor(new CommandCH(this));


	}
	/**
	 * Dispatches on a fixed set of keys, and any other name does nothing. The SimpleClans case
	 * keeps the plugin only if it is still present, and the Vault case fills the static economy
	 * and chat fields.
	 */
	public void load(String name) {
		switch(name) {
		case "SimpleClans":
			Plugin sc = getServer().getPluginManager().getPlugin("SimpleClans");
			if (sc != null) {
				this.sc = (SimpleClans) sc;
			}
			break;
		case "Vault":
			setupEconomy();
			setupChat();
			break;
		case "Listener:ChatListener":
			getServer().getPluginManager().registerEvents(new ChatListener(this), this);
			break;
		case "Listener:CommandTell":
			getServer().getPluginManager().registerEvents(new CommandTell(this), this);
			break;
		}
	}

	/**
	 * Stores Vault's chat provider in the static field, which stays as it was when no provider is
	 * registered, and reports whether one is set.
	 */
	private boolean setupChat() {
		RegisteredServiceProvider<Chat> rsp = getServer().getServicesManager().getRegistration(Chat.class);
		if(rsp != null){
			chat = rsp.getProvider();
		}
		return chat != null;
	}
	private boolean setupEconomy() {
		RegisteredServiceProvider<Economy> economyProvider = this.getServer().getServicesManager().getRegistration(Economy.class);
		if (economyProvider != null) {
			economy = economyProvider.getProvider();
		}
		return (economy != null);
	}

	/**
	 * Reads formats.<path> from config.yml and turns each & into the section sign, so &eHi becomes
	 * §eHi; a path outside the five cases returns null.
	 */
	public String getFormat(String path){
		switch(path){
		case "global":
			String formatGlobal = this.getConfig().getString("formats.global");
			formatGlobal = formatGlobal.replaceAll("&", "§");
			return formatGlobal;
		case "local":
			String formatLocal = this.getConfig().getString("formats.local");
			formatLocal = formatLocal.replaceAll("&", "§");
			return formatLocal;
		case "tell.to":
			String formatTellTo = this.getConfig().getString("formats.tell.to");
			formatTellTo = formatTellTo.replaceAll("&", "§");
			return formatTellTo;
		case "tell.from":
			String formatTellFrom= this.getConfig().getString("formats.tell.from");
			formatTellFrom = formatTellFrom.replaceAll("&", "§");
			return formatTellFrom;
		case "spy":
			String formatSpy = this.getConfig().getString("formats.spy");
			formatSpy = formatSpy.replaceAll("&", "§");
			return formatSpy;
		default:
			return null;
		}
	}

}

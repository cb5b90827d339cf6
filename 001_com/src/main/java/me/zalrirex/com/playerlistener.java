package me.zalrirex.com;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class playerlistener implements Listener {
	
	public static main pl;
	public playerlistener(main main) {
		pl = main;
	}
	
	@EventHandler
	public void onchat(AsyncPlayerChatEvent e) {
		// Cancelling suppresses the server's normal broadcast. The message is delivered only by
		// the loop below, so in an unregistered world it reaches nobody.
		e.setCancelled(true);
		String format = pl.getConfig().getString("format").replaceAll("&","§"); //get the format
		Player p = e.getPlayer(); //get the sender.
		if (pl.getConfig().contains("worlds."+p.getWorld().getName())) {
			format = format.replace("%prefix%", pl.getConfig().getString("worlds."+p.getWorld().getName()).replaceAll("&", "§")); //set the %prefix% to the world's prefix
			format = format.replaceAll("%player%", p.getDisplayName()); //set the %player% to the player's display name
			// %msg% is filled last and literally, so placeholders or $ typed in chat are not
			// expanded.
			format = format.replace("%msg%", e.getMessage()); //set the %msg% to the message
			//send the msg to the players in the same world
			for (Player all : Bukkit.getOnlinePlayers()) {
				// World names are compared ignoring case.
				if (all.getWorld().getName().equalsIgnoreCase(p.getWorld().getName())) {
					all.sendMessage(format);
				}
			}
		} else {
			String nor = pl.getConfig().getString("options.message-world-not-registered");
			nor = nor.replaceAll("&", "§");
			nor = nor.replaceAll("%player%", p.getName());
			p.sendMessage(nor);
		}
	}
}

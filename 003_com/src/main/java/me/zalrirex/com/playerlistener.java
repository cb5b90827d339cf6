/*
 * Replaces normal chat with per-world chat. Every chat event is cancelled. If the sender's world
 * has a registered prefix, the format template is filled and sent only to online players whose
 * world name matches the sender's, ignoring case.
 */
package me.zalrirex.com;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class playerlistener implements Listener
{
	public static main pl;
	public playerlistener(main main) 
	{
		pl = main;
	}
	@EventHandler
	public void onchat(AsyncPlayerChatEvent e)
	{
		// Cancelled before the world check, so a message from an unregistered world reaches no
		// one, and the sender gets only the warning.
		e.setCancelled(true);
		String format = pl.getConfig().getString("format");
		format = format.replaceAll("&", "§");
		Player p = e.getPlayer();
		if(pl.getConfig().contains("worlds." + p.getWorld().getName()))
		{
			format = format.replace("%prefix%", pl.getConfig().getString("worlds." + p.getWorld().getName()).replaceAll("&", "§"));
			format = format.replaceAll("%player%", p.getDisplayName());
			// literal replacement so '$' or '\' in the message are kept as typed
			format = format.replace("%msg%", e.getMessage());
			for(Player all:Bukkit.getOnlinePlayers())
			{
				if(all.getWorld().getName().equalsIgnoreCase(p.getWorld().getName()))
				{
					all.sendMessage(format);
				}
			}
		} else 
		{
			p.sendMessage("§4This world are not registered on config.yml");
		}
	}
}

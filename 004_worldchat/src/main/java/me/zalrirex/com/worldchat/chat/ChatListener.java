/*
 * Intercepts every player chat message at HIGH priority and replaces the server's own line with a
 * formatted one. While chat is off, the message is cancelled and the sender is told so. In worlds
 * that have a prefix in worlds.yml, players on the global list are broadcast to the whole server
 * in the global format. Everyone else is sent only to players in the same world in the local
 * format. Messages from other worlds pass to normal chat, and events already cancelled stay
 * cancelled.
 */
package me.zalrirex.com.worldchat.chat;

import me.zalrirex.com.worldchat.Main;

import net.sacredlabyrinth.phaed.simpleclans.Clan;
import net.sacredlabyrinth.phaed.simpleclans.ClanPlayer;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatListener implements Listener {

	public Main pl;

	public ChatListener(Main m) {
		pl = m;
	}

	@EventHandler(priority = EventPriority.HIGH)
	public void onchat(AsyncPlayerChatEvent event) {
		Player p = event.getPlayer();

		// The chat-off check comes first, so even messages from worlds without a prefix are
		// stopped.
		if (pl.chatOff) {
			event.setCancelled(true);	
			p.sendMessage("§cO Chat esta desligado.");
			return;
		}else {
			if (!event.isCancelled()) {
				// Only worlds listed in worlds.yml get custom formatting; others reach the else
				// that leaves the event uncancelled for normal chat.
				if (pl.getWorlds().contains("worlds." + p.getWorld().getName() + ".prefix")) {
					if (Main.onGlobalChat.contains(p.getName())) {
						// Cancelling stops the server's default line, since this handler sends its
						// own copy.
						event.setCancelled(true);
						String format = pl.getFormat("global");
						format = format.replace("%prefixWorld%",
								pl.getWorlds().getString("worlds." + p.getWorld().getName() + ".prefix").replaceAll("&", "§"));

						String pDisplayName = "";
						String suffix = "";
						String clanName = "";

						pDisplayName = Main.chat.getPlayerPrefix(p).replaceAll("&", "§");
						if (pl.sc != null) {
							ClanPlayer cp = pl.sc.getClanManager().getClanPlayer(p);
							if (cp != null) {
								Clan c = cp.getClan();
								clanName = "[" + c.getColorTag() + "§f] ";
							}
						}
						suffix = Main.chat.getPlayerSuffix(p);

						// The display name is clan tag, Vault prefix, player name, then suffix;
						// with tag ABC and prefix &c it reads [ABC§f] §cSteve followed by the
						// suffix.
						pDisplayName = clanName + pDisplayName + p.getName() + suffix.replaceAll("&", "§");

						format = format.replaceAll("%player%", pDisplayName);
						// Only operators get the & codes in their message text turned into
						// colours.
						if (p.isOp()) {
							format = format.replace("%message%", ChatColor.translateAlternateColorCodes('&', event.getMessage()));
						} else {
							format = format.replace("%message%", event.getMessage());
						}
						pl.getServer().broadcastMessage(format);
					}else {
						event.setCancelled(true);
						String format = pl.getFormat("local");

						format = format.replace("%prefixWorld%",
								pl.getWorlds().getString("worlds." + p.getWorld().getName() + ".prefix").replaceAll("&", "§"));

						String pDisplayName = "";
						String suffix = "";
						String clanName = "";

						pDisplayName = Main.chat.getPlayerPrefix(p).replaceAll("&", "§");
						if (pl.sc != null) {
							ClanPlayer cp = pl.sc.getClanManager().getClanPlayer(p);
							if (cp != null) {
								Clan c = cp.getClan();
								clanName = "[" + c.getColorTag() + "§f] ";
							}
						}
						suffix = Main.chat.getPlayerSuffix(p);

						pDisplayName = clanName + pDisplayName + p.getName() + suffix.replaceAll("&", "§");
						format = format.replaceAll("%player%", pDisplayName);

						if (p.isOp()) {
							format = format.replace("%message%", ChatColor.translateAlternateColorCodes('&', event.getMessage()));
						} else {
							format = format.replace("%message%", event.getMessage());
						}
						// Local chat reaches only the players in the sender's current world.
						for (Player wall : p.getWorld().getPlayers()) {
							wall.sendMessage(format);
						}
					}
				}else {
					event.setCancelled(false);
				}

			}else {
				event.setCancelled(true);
			}
		}
	}
}

/*
 * Takes over /tell by watching the raw command text before the server runs it, and cancels the
 * event so only this delivery happens. The recipient gets the tell.from format naming the sender,
 * and the sender gets tell.to naming the recipient. Each online name in Main.onSpy also gets the
 * spy format when the sender is not an operator.
 */
package me.zalrirex.com.worldchat.chat.global;

import me.zalrirex.com.worldchat.Main;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class CommandTell implements Listener {
	public Main pl;

	public CommandTell(Main main) {
		this.pl = main;
	}

	@EventHandler(priority = EventPriority.HIGH)
	public void oncommand(PlayerCommandPreprocessEvent event) {
		// The text is split on single spaces, so /tell Bob hi there gives four parts; three parts
		// is the minimum for a name and a one-word message.
		String[] args = event.getMessage().split(" ");
		String command = args[0].toLowerCase();
		if (command.equalsIgnoreCase("/tell")) {
			if (!event.isCancelled()) {
				// The event is cancelled before the checks, so the usage and offline replies also
				// replace the server's own /tell.
				event.setCancelled(true);
				if (args.length < 3) {
					event.setCancelled(true);
					event.getPlayer().sendMessage("§cUsage: /tell <player> <message>");
					return;
				} else {	
					StringBuilder sb = new StringBuilder();
					String player = args[1];
					Player p2 = this.pl.getServer().getPlayer(player);
					if (p2 == null) {
						event.getPlayer().sendMessage("§cThis player are not online.");
						return;
					} else {
						sb.append(args[2]);
						for (int i = 3; i < args.length; i++) {
							sb.append(" ").append(args[i]);
						}
						String msg = sb.toString();
						if (event.getPlayer().isOp()) {
							msg = ChatColor.translateAlternateColorCodes('&', msg);
						}else {
							msg = sb.toString();
						}
						String format = this.pl.getFormat("tell.from");
						format = format.replace("%message%", msg);
						format = format.replaceAll("%player%", event.getPlayer().getName());
						p2.sendMessage(format);

						String format1 = this.pl.getFormat("tell.to");
						format1 = format1.replace("%message%", msg);
						format1 = format1.replaceAll("%player%", p2.getName());
						event.getPlayer().sendMessage(format1);

						for(String pls : this.pl.onSpy) {
							Player adm = this.pl.getServer().getPlayer(pls);
							if(adm != null) {
								// Tells sent by operators are never copied to spies.
								if(!event.getPlayer().isOp()) {
									String formatspy = this.pl.getFormat("spy");
									formatspy = formatspy.replace("%message%", msg);
									formatspy = formatspy.replaceAll("%player%", event.getPlayer().getName());
									formatspy = formatspy.replaceAll("%player2%", this.pl.getServer().getPlayer(player).getName());
									adm.sendMessage(formatspy);
								}
							}
						}
					}
				}
			}
		}
	}
}

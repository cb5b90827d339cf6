/*
 * Handles /g, which sends one message to every online player in the global format, whatever
 * channel the sender is on. Players are refused while chat is off and get the same display name
 * and operator-only colours as in ChatListener. The console is named by its sender name and has no
 * world prefix, and its message and format always get & colour codes translated.
 */
package me.zalrirex.com.worldchat.chat.global;

import me.zalrirex.com.worldchat.Main;

import net.sacredlabyrinth.phaed.simpleclans.Clan;
import net.sacredlabyrinth.phaed.simpleclans.ClanPlayer;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandGlobal implements CommandExecutor {
	public static Main pl;

	public CommandGlobal(Main m) {
		pl = m;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {

			Player p = (Player) sender;
			if(args.length == 0) {
				if(pl.chatOff) {
					sender.sendMessage("§cO Chat esta desligado.");
				}else {
					sender.sendMessage("§cUse: /g <message>");
				}
				return true;
			}else if(pl.chatOff) {
				// While chat is off, a message is refused like normal chat.
				sender.sendMessage("§cO Chat esta desligado.");
				return true;
			}else {
				// Rejoins the arguments with single spaces into the message text.
				StringBuilder sb = new StringBuilder();
				sb.append(args[0]);
				for (int i = 1; i < args.length; i++) {
					sb.append(" ").append(args[i]);
				}
				String mensagem = sb.toString();

				String format = pl.getFormat("global");
				format = format.replace("%prefixWorld%",
						pl.getWorlds().getString("worlds." + p.getWorld().getName() + ".prefix", "").replaceAll("&", "§"));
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
				// Only operators' & codes become colours; other players' messages are sent as
				// typed.
				if(sender.isOp()) {
					format = format.replace("%message%", ChatColor.translateAlternateColorCodes('&', mensagem));
				}else {
					format = format.replace("%message%", mensagem);
				}
				for (Player all : pl.getServer().getOnlinePlayers()) {
					all.sendMessage(format);
				}
				return true;
			}

		} else {
			// The console branch does not look at chatOff, so its messages go out even while chat
			// is off.
			if (args.length == 0) {
				sender.sendMessage("§cUsage: /g <message>");
				return true;
			} else {
				StringBuilder sb = new StringBuilder();
				sb.append(args[0]);
				for (int i = 1; i < args.length; i++) {
					sb.append(" ").append(args[i]);
				}
				String mensagem = sb.toString();
				mensagem = ChatColor.translateAlternateColorCodes('&', mensagem);

				String format = pl.getFormat("global");
				format = format.replaceAll("%player%", sender.getName());
				format = format.replaceAll("%prefixWorld% ", ""); //Here have a space, don't recedit this
				format = format.replace("%message%", mensagem);
				format = ChatColor.translateAlternateColorCodes('&', format);
				for (Player all : pl.getServer().getOnlinePlayers()) {
					all.sendMessage(format);
				}
				// The line is also echoed to the console, which is not among the online players.
				sender.sendMessage(format);
			}
		}
		return true;
	}
}

package me.zalrirex.com.worldchat.chat.global;

import me.zalrirex.com.worldchat.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * /ch switches the sender between local and global chat by adding or removing their name from
 * Main.onGlobalChat.
 */
public class CommandCH implements CommandExecutor {
	public static Main pl;

	public CommandCH(Main m) {
		pl = m;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage("§cVocê precisa ser um jogador.");
			return true;
		}
		Player p = (Player) sender;
		if (cmd.getName().equalsIgnoreCase("ch")) {
			if (args.length < 1) {
				p.sendMessage("§cUse: /ch <global ou local>");
				return true;
			}else {
				// Both "global" and "local" flip the current mode instead of setting it. Running
				// "/ch global" while already global switches to local.
				if (args[0].equalsIgnoreCase("global")) {
					if (Main.onGlobalChat.contains(p.getName())) {
						Main.onGlobalChat.remove(p.getName());
						p.sendMessage("§4[WorldChat] §6Chat alterado para: §elocal");
					} else {
						Main.onGlobalChat.add(p.getName());
						p.sendMessage("§4[WorldChat] §6Chat alterado para: §7global");
					}
					return true;
				}else if (args[0].equalsIgnoreCase("local")) {
					if (Main.onGlobalChat.contains(p.getName())) {
						Main.onGlobalChat.remove(p.getName());
						p.sendMessage("§4[WorldChat] §6Chat alterado para: §elocal");
					} else {
						Main.onGlobalChat.add(p.getName());
						p.sendMessage("§4[WorldChat] §6Chat alterado para: §7global");
					}
					return true;
				}else {
					p.sendMessage("§cCanal inexistente.");
					return true;
				}
			}

		}
		return false;
	}
}

/*
 * Handles /ch, which moves a player between global and local chat by adding or removing their name
 * in Main.onGlobalChat, the list ChatListener checks on each message. Only players may use it.
 */
package me.zalrirex.com.worldchat.chat.global;

import me.zalrirex.com.worldchat.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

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
				// Each word sets its own channel, so running it again keeps the sender there.
				if (args[0].equalsIgnoreCase("global")) {
					// Checked first so the name is never listed twice.
					if (!Main.onGlobalChat.contains(p.getName())) {
						Main.onGlobalChat.add(p.getName());
					}
					p.sendMessage("§4[WorldChat] §6Chat alterado para: §7global");
					return true;
				}else if (args[0].equalsIgnoreCase("local")) {
					// Removing a name that is not listed changes nothing.
					Main.onGlobalChat.remove(p.getName());
					p.sendMessage("§4[WorldChat] §6Chat alterado para: §elocal");
					return true;
				}else {
					p.sendMessage("§cCanal inexistente.");
					return true;
				}
			}

		}
		// Reached only when the command name isn't ch.
		return false;
	}
}

/*
 * Handles the plugin's four commands, for players only. wc and worldchat print usage or help text.
 * registerworld stores a colour-coded prefix for the sender's current world under worlds.<world
 * name> in the config and saves it. g joins its arguments into one message and broadcasts it to
 * every online player through the formatg template. The config, reached through the static plugin
 * reference, is the only state these commands share.
 */
package me.zalrirex.com;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class cmds implements CommandExecutor
{
	/**
	 * Static, so each new executor overwrites it, and all instances share the plugin passed in
	 * last.
	 */
	public static main pl;
	public cmds(main main)
	{
		pl = main;
	}
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) 
	{
		// Every command below answers the sender as a Player.
		if(!(sender instanceof Player))
		{
			sender.sendMessage("§4Only players can execute this command.");
			return true;
		}
		Player p = (Player)sender;
		if(cmd.getName().equalsIgnoreCase("wc") || cmd.getName().equalsIgnoreCase("worldchat"))
		{
			if(args.length < 1)
			{
				p.sendMessage("§6-----------------------------------------------------");
				p.sendMessage(" ");
				p.sendMessage("   §4Usage: /" + cmd.getName() + " help.");
				p.sendMessage(" ");
				p.sendMessage("§6-----------------------------------------------------");
				return true;
			}
			if(args.length == 1)
			{
				if(args[0].equalsIgnoreCase("help"))
				{
					p.sendMessage("§6-----------------------------------------------------");
					p.sendMessage(" ");
					p.sendMessage("    §a/registerworld <world> §e- §7to register a world");
					p.sendMessage("    §a/g <message> §e- §7to send a message for all players");
					p.sendMessage(" ");
					p.sendMessage("§6-----------------------------------------------------");
					return true;
				}
				p.sendMessage("§cThis argument not is registered on us database.");
				return true;
			}
			p.sendMessage("§cArguments must be 2.");
			return true;
		}
		if(cmd.getName().equalsIgnoreCase("registerworld"))
		{
			if(!p.hasPermission("wc.registerworlds"))
			{
				p.sendMessage("§4You can't execute this command.");
				return true;
			}
			if(args.length < 1)
			{
				p.sendMessage("§cUsage: /registerworld <prefix>");
				return true;
			}
			if(args.length == 1)
			{
				// Registration happens once per world: an existing key is never overwritten here,
				// so this command cannot change a prefix.
				if(!pl.getConfig().contains("worlds." + p.getWorld().getName())){
				String prefix = args[0];
				// Turns & colour codes into section signs, e.g. "&aLobby" becomes "§aLobby".
				prefix = prefix.replaceAll("&", "§");
				pl.getConfig().set("worlds." + p.getWorld().getName(), prefix);
				pl.saveConfig();
				p.sendMessage("§bWorld " + p.getWorld().getName() + " §bregistered with prefix: " + prefix);
				return true;
				} else 
				{
					p.sendMessage("§4This world already registered.");
					return true;
				}
			}
			p.sendMessage("§cArguments must be 2");
			return true;
		}
		if(cmd.getName().equalsIgnoreCase("g"))
		{
			if(args.length < 1)
			{
				p.sendMessage("§cUsage: /g <message>");
				return true;
			}
			// Rebuilds the message with single spaces, e.g. args ["hi", "all"] give "hi all".
			StringBuilder sb = new StringBuilder();
			sb.append(args[0]);
			for(int i = 1; i < args.length; i ++)
			{
				sb.append(" ");
				sb.append(args[i]);
			}
			// Placeholders are filled in the order %msg%, %player%, %prefix%, so any of the later
			// two typed inside the message are replaced as well.
			String format = pl.getConfig().getString("formatg");
			format = format.replaceAll("&", "§");
			// literal replacement so '$' or '\' in the message are kept as typed
			format = format.replace("%msg%", sb.toString());
			format = format.replaceAll("%player%", p.getName());
			// A world that was never registered has an empty prefix here.
			format = format.replace("%prefix%", pl.getConfig().getString("worlds." + p.getWorld().getName(), "").replaceAll("&", "§"));
			Bukkit.broadcastMessage(format);
			return true;
		}
		// Returning false makes Bukkit send the command's usage text to the sender.
		return false;
	}
}

/*
 * Handles the player commands: wc and worldchat show a usage or help screen, registerworld stores
 * a chat prefix for the world the sender stands in, and g broadcasts a message to the whole
 * server. Every reply text is read from the plugin config, with each & turned into the § color
 * sign and %placeholders% filled in before sending. The static pl, set by the constructor, is
 * shared by all instances, so the four executors main builds all read the same config.
 */
package me.zalrirex.com;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

//this class has all the commands of the plugin
public class cmds implements CommandExecutor {
	
	/**
	 * Overwritten on each construction, so every instance reads config through whichever plugin
	 * was passed last.
	 */
	public static main pl;
	public cmds(main main) {
		pl = main; //set the static main to main
	}

	/**
	 * Returns true once a known command is handled, even on bad input, and false only when the
	 * name matches none of the four, which lets Bukkit show the usage from plugin.yml.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		// Every command below answers the sender as a Player.
		if (!(sender instanceof Player)) {
			sender.sendMessage("§4Only players can execute this command.");
			return true;
		}
		Player p = (Player) sender;
		//worldchat command
		if (cmd.getName().equalsIgnoreCase("wc") || cmd.getName().equalsIgnoreCase("worldchat")) {
			if (args.length < 1) {
				p.sendMessage("§6-----------------------------------------------------");
				p.sendMessage(" ");
				p.sendMessage("   §4Usage: /"+cmd.getName()+" help.");
				p.sendMessage(" ");
				p.sendMessage("§6-----------------------------------------------------");
				return true;
			}
			// With exactly one argument, help prints the command list and anything else is
			// reported as unknown, e.g. /wc foo fills %arg% with foo.
			if (args.length == 1) {
				if (args[0].equalsIgnoreCase("help")) {
					p.sendMessage("§6-----------------------------------------------------");
					p.sendMessage(" ");
					p.sendMessage("    §a/registerworld <world> §e- §7to register a world");
					p.sendMessage("    §a/g <message> §e- §7to send a message for all players");
					p.sendMessage(" ");
					p.sendMessage("§6-----------------------------------------------------");
					return true;
				}
				String argn = pl.getConfig().getString("options.arg-not-exist");
				argn = argn.replaceAll("&","§");
				argn = argn.replace("%arg%", args[0]);
				p.sendMessage(argn);
				return true;
			} else {
				String argsmb = pl.getConfig().getString("options.args-must-be-2");
				argsmb = argsmb.replaceAll("&","§");
				argsmb = argsmb.replaceAll("%cmd%",cmd.getName());
				argsmb = argsmb.replaceAll("%command%",cmd.getName());
				argsmb = argsmb.replace("%arg2%", args[0]);
				p.sendMessage(argsmb);
				return true;
			}
		}
		if (cmd.getName().equalsIgnoreCase("registerworld")) {
			//check if player has permission
			if (!p.hasPermission("wc.registerworlds")) {
				p.sendMessage("§4You can't execute this command.");
				return true;
			}
			//check args
			if (args.length < 1) {
				//if there is no args of the command then send the usage message.
				String usagerw = pl.getConfig().getString("options.usage-register-world");
				usagerw = usagerw.replaceAll("&","§");
				usagerw = usagerw.replaceAll("%cmd%","/registerworld");
				usagerw = usagerw.replaceAll("%command%", "/registerworld");
				p.sendMessage(usagerw);
				return true;
			}
			if (args.length == 1) {
				// The argument is the prefix, not a world name, and the world is the sender's
				// current one: in world nether, /registerworld &cN stores worlds.nether as §cN. A
				// world that is already present is never overwritten.
				if (!pl.getConfig().contains("worlds."+p.getWorld().getName())) {
					String prefix = args[0];
					prefix = prefix.replaceAll("&", "§");
					pl.getConfig().set("worlds."+p.getWorld().getName(), prefix);
					// Writes the config to disk so the registration survives a restart.
					pl.saveConfig(); //save
					p.sendMessage("§bWorld "+p.getWorld().getName()+" §bregistered with prefix: "+prefix);
					return true;
				}
				String nor = pl.getConfig().getString("options.message-world-already-registered");
				nor = nor.replaceAll("&", "§");
				nor = nor.replaceAll("%player%", p.getName());
				p.sendMessage(nor);
				return true;
			}
			String argsmb = pl.getConfig().getString("options.args-must-be-2");
			argsmb = argsmb.replaceAll("&","§");
			argsmb = argsmb.replaceAll("%cmd%",cmd.getName());
			argsmb = argsmb.replaceAll("%command%",cmd.getName());
			argsmb = argsmb.replace("%arg2%", args[0]);
			p.sendMessage(argsmb);
			return true;
		} else
		if (cmd.getName().equalsIgnoreCase("g")) {
			//it checks if the command haven't any msg
			if (args.length < 1) {
				String usage = pl.getConfig().getString("options.usage-g");
				usage = usage.replaceAll("&", "§");
				usage = usage.replaceAll("%cmd%", "/g");
				usage = usage.replaceAll("%command%", "/g");
				p.sendMessage(usage);
				return true;
			}
			else {
				// Joins the arguments with single spaces: /g hello big world gives hello big
				// world.
				StringBuilder msg = new StringBuilder();
				msg.append(args[0]);
				for (int i = 1 ; i < args.length ; i++) {
					msg.append(" ");
					msg.append(args[i]);
				}
				// Colors are translated before %msg% is inserted, so an & typed by the player
				// stays literal.
				String formatg = pl.getConfig().getString("formatg").replaceAll("&","§");
				formatg = formatg.replace("%msg%", msg.toString());
				formatg = formatg.replaceAll("%player%", p.getDisplayName());
				// A world that was never registered has an empty prefix here.
				formatg = formatg.replace("%prefix%", pl.getConfig().getString("worlds."+p.getWorld().getName(), "").replaceAll("&", "§"));
				// Goes to every online player in every world, unlike ordinary chat, which
				// playerlistener limits to the sender's world.
				Bukkit.broadcastMessage(formatg);
				return true;
			}
		}
		return false;
	}
}

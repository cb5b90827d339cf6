/*
 * Handles the admin command under both names, wc and worldchat, for senders with
 * worldchat.manager; others get a short help listing only /g and /ch. With no arguments it lists
 * the subcommands. spy toggles the sender's name in Main.onSpy, chatoff flips Main.chatOff, and
 * prefix stores a world's chat prefix in worlds.yml. An unknown subcommand returns false so the
 * server shows the command's usage.
 */
package me.zalrirex.com.worldchat.chat.global;

import me.zalrirex.com.worldchat.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CommandWC implements CommandExecutor{
    /**
     * Static and overwritten by each constructor call; Main builds two instances, and both hold
     * the same plugin.
     */
    public static Main pl;

    public CommandWC(Main m) {
        pl = m;
    }
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if(cmd.getName().equalsIgnoreCase("wc") || cmd.getName().equalsIgnoreCase("worldchat")) {
            if(sender.hasPermission("worldchat.manager")) {
                if (args.length < 1) {
                    sender.sendMessage("§4===================================");
                    sender.sendMessage("  §a/g <mensagem> §7- §asend a message for all.");
                    sender.sendMessage("  §a/ch <local/global> §7- §achange channel.");
                    // The help uses the invoked command's name, so it reads /wc or /worldchat.
                    sender.sendMessage("  §a/"+cmd.getName()+" prefix <world> <prefix> §7- §aset prefix.");
                    sender.sendMessage("  §a/"+cmd.getName()+" spy §7- §aespie as conversas.");
                    sender.sendMessage("  §a/"+cmd.getName()+" chatoff §7- §aDesligue e ligue o chat.");
                    sender.sendMessage("§4===================================");
                    return true;
                }else {
                    if(args[0].equalsIgnoreCase("spy")) {
                        if(sender.hasPermission("worldchat.manager")) {
                            // The same subcommand toggles: a listed name is removed and any other
                            // is added, so the list holds each name at most once.
                            if (!pl.onSpy.contains(sender.getName())) {
                                pl.onSpy.add(sender.getName());
                                sender.sendMessage("§4[WorldChat] §6Você agora ve todos /tell's");
                            } else {
                                pl.onSpy.remove(sender.getName());
                                sender.sendMessage("§4[WorldChat] §6Chat Spy Desativado!");
                            }
                        }else{
                            sender.sendMessage("§4===================================");
                            sender.sendMessage("  §a/g <mensagem> §7- §asend a message for all.");
                            sender.sendMessage("  §a/ch <local/global> §7- §achange channel.");
                            sender.sendMessage("§4===================================");
                        }
                        return true;
                    }
                    else if (args[0].equalsIgnoreCase("chatoff")) {
                        // Switches chat off for everyone, or back on. The chat listener and /g
                        // read the flag; it lives only in memory.
                        if (!pl.chatOff) {
                            pl.chatOff = true;
                            sender.sendMessage("§4[WorldChat] §6Chat desligado!");
                        } else {
                            pl.chatOff = false;
                            sender.sendMessage("§4[WorldChat] §6Chat ligado!");
                        }
                        return true;
                    }
                    else if (args[0].equalsIgnoreCase("prefix")) {
                        if (args.length < 3) {
                            sender.sendMessage("§cUsage: /"+cmd.getName()+" prefix <world> <prefix>");
                            return true;
                        }else {
                            String world = args[1];
                            String prefix = args[2];
                            // Colour codes are translated only for the reply; the stored prefix
                            // keeps its & codes, which chat turns into colours when it reads the
                            // entry.
                            String toShow = ChatColor.translateAlternateColorCodes('&', prefix);

                            // Any world name is accepted, loaded or not, and only args[2] is
                            // stored, so a prefix typed with spaces keeps just its first word.
                            pl.getWorlds().set("worlds." + world + ".prefix", prefix);
                            // ChatListener and /g read the same in-memory configuration returned
                            // by getWorlds, so the new prefix applies to the next message.
                            pl.saveWorlds();
                            pl.reloadConfig();
                            sender.sendMessage("§4[WorldChat] §6Prefix of the world §c" + world + " §6changed to §f" + toShow);
                            return true;
                        }
                    }
                }
            }else{
                sender.sendMessage("§4===================================");
                sender.sendMessage("  §a/g <mensagem> §7- §asend a message for all.");
                sender.sendMessage("  §a/ch <local/global> §7- §achange channel.");
                sender.sendMessage("§4===================================");
                return true;
            }

        }
        // Reached for an unknown subcommand, and for a command name other than the two.
        return false;
    }
}

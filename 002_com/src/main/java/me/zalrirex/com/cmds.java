package me.zalrirex.com;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /g: sends formatg to every online player, whatever their world.
 */
public class cmds implements CommandExecutor {

 public static main pl;

 public cmds(main main){
	cmds.pl = main;
 }

 public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
	 // The prefix comes from the sender's world, so only a player can send.
	 if(!(sender instanceof Player)){
		 sender.sendMessage("§4Only players can execute this command.");
		 return true;
	 }
	 Player p = (Player) sender;
	 if(args.length < 1){
		 p.sendMessage("§cUsage: /g <message>");
		 return true;
	 }
	 // Joins the arguments with single spaces, so "hi" "all" becomes "hi all".
	 StringBuilder msg = new StringBuilder(args[0]);
	 for(int i = 1; i < args.length; i++){
		 msg.append(" ").append(args[i]);
	 }
	 // The prefix of the first world-NN slot naming the sender's world, matched as the listener
	 // does; empty when no slot names it.
	 String prefix = "";
	 for(int i = 1; i <= 10; i++){
		 String mundo = String.format("world-%02d", i);
		 if(p.getWorld().getName().equalsIgnoreCase(pl.getConfig().getString(mundo))){
			 prefix = pl.getConfig().getString(mundo + "-prefix").replaceAll("&", "§");
			 break;
		 }
	 }
	 String format = pl.getConfig().getString("formatg").replaceAll("&", "§");
	 format = format.replace("%player%", p.getDisplayName());
	 format = format.replace("%prefix%", prefix);
	 // Inserted last and literally, so '$', '\' or a placeholder typed in the message stay as typed.
	 format = format.replace("%msg%", msg.toString());
	 Bukkit.broadcastMessage(format);
	 return true;
 }

}

/*
 * Replaces normal chat with per-world chat. Each message is cancelled, built from the configured
 * format, and then sent only to online players in the sender's world. Up to ten world names are
 * read from the config as world-01 through world-10, each with its own prefix. The config is read
 * again on every chat event, so edits take effect after a reload without re-registering anything.
 * The listener reaches the config through a static plugin reference that its constructor sets.
 */
package me.zalrirex.com;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChatEvent;

public class playerlistener implements Listener {

 /**
  * Static, so every instance shares it; it is set only when the plugin's onEnable builds the
  * listener.
  */
 public static main pl;
 
 public playerlistener(main main){
	playerlistener.pl = main;
 }
 
 @EventHandler 
 public void onchat(PlayerChatEvent e){
	 // Cancelling stops the default broadcast to the whole server, so only the sends below deliver
	 // the message. A sender whose world matches none of the ten names reaches nobody.
	 e.setCancelled(true);
	 // Each "&" becomes the section sign, which turns config colour codes into Minecraft colour
	 // codes. The format and every prefix key must exist, because replaceAll is called on each
	 // returned value.
	 String format = pl.getConfig().getString("format").replaceAll("&", "§");
	 
	 Player p = e.getPlayer();
	 
	 // A missing world key gives null, and equalsIgnoreCase(null) is false, so that slot never
	 // matches.
	 String mundo1 = pl.getConfig().getString("world-01");
	    String mundo1prefix = pl.getConfig().getString("world-01-prefix").replaceAll("&", "§");
	    String mundo2 = pl.getConfig().getString("world-02");
	    String mundo2prefix = pl.getConfig().getString("world-02-prefix").replaceAll("&", "§");
	    String mundo3 = pl.getConfig().getString("world-03");
	    String mundo3prefix = pl.getConfig().getString("world-03-prefix").replaceAll("&", "§");
	    String mundo4 = pl.getConfig().getString("world-04");
	    String mundo4prefix = pl.getConfig().getString("world-04-prefix").replaceAll("&", "§");
	    String mundo5 = pl.getConfig().getString("world-05");
	    String mundo5prefix = pl.getConfig().getString("world-05-prefix").replaceAll("&", "§");
	    String mundo6 = pl.getConfig().getString("world-06");
	    String mundo6prefix = pl.getConfig().getString("world-06-prefix").replaceAll("&", "§");
	    String mundo7 = pl.getConfig().getString("world-07");
	    String mundo7prefix = pl.getConfig().getString("world-07-prefix").replaceAll("&", "§");
	    String mundo8 = pl.getConfig().getString("world-08");
	    String mundo8prefix = pl.getConfig().getString("world-08-prefix").replaceAll("&", "§");
	    String mundo9 = pl.getConfig().getString("world-09");
	    String mundo9prefix = pl.getConfig().getString("world-09-prefix").replaceAll("&", "§");
	    String mundo10 = pl.getConfig().getString("world-10");
	    String mundo10prefix = pl.getConfig().getString("world-10-prefix").replaceAll("&", "§");
	    
	 // literal replacement, so '$' or '\' in the message or name is kept as typed
	 format = format.replace("%msg%", e.getMessage());
	 
	 // For example, "&7%prefix% %player%: %msg%" with player Steve saying "hi" becomes "§7%prefix%
	 // Steve: hi" here.
	 format = format.replace("%player%", p.getDisplayName());
	 
	 // World names are compared without regard to case. If two slots name the same world, both
	 // blocks run and that world's players get the message twice.
	 if(p.getWorld().getName().equalsIgnoreCase(mundo1)){
	        for(Player all : Bukkit.getOnlinePlayers()){
	            if(all.getWorld().getName().equalsIgnoreCase(mundo1)){
	                // The first matching recipient fills in the prefix, and later recipients reuse
	                // the same string. With prefix "[L]", the example becomes "§7[L] Steve: hi"
	                // for everyone in that world.
	                format = format.replaceAll("%prefix%", mundo1prefix);
	                all.sendMessage(format);
	            }
	        }
	    }

	    if(p.getWorld().getName().equalsIgnoreCase(mundo2)){
	        for(Player all : Bukkit.getOnlinePlayers()){
	            if(all.getWorld().getName().equalsIgnoreCase(mundo2)){
	                format = format.replaceAll("%prefix%", mundo2prefix);
	                all.sendMessage(format);
	            }
	        }
	    }

	    if(p.getWorld().getName().equalsIgnoreCase(mundo3)){
	        for(Player all : Bukkit.getOnlinePlayers()){
	            if(all.getWorld().getName().equalsIgnoreCase(mundo3)){
	                format = format.replaceAll("%prefix%", mundo3prefix);
	                all.sendMessage(format);
	            }
	        }
	    }

	    if(p.getWorld().getName().equalsIgnoreCase(mundo4)){
	        for(Player all : Bukkit.getOnlinePlayers()){
	            if(all.getWorld().getName().equalsIgnoreCase(mundo4)){
	                format = format.replaceAll("%prefix%", mundo4prefix);
	                all.sendMessage(format);
	            }
	        }
	    }

	    if(p.getWorld().getName().equalsIgnoreCase(mundo5)){
	        for(Player all : Bukkit.getOnlinePlayers()){
	            if(all.getWorld().getName().equalsIgnoreCase(mundo5)){
	                format = format.replaceAll("%prefix%", mundo5prefix);
	                all.sendMessage(format);
	            }
	        }
	    }

	    if(p.getWorld().getName().equalsIgnoreCase(mundo6)){
	        for(Player all : Bukkit.getOnlinePlayers()){
	            if(all.getWorld().getName().equalsIgnoreCase(mundo6)){
	                format = format.replaceAll("%prefix%", mundo6prefix);
	                all.sendMessage(format);
	            }
	        }
	    }

	    if(p.getWorld().getName().equalsIgnoreCase(mundo7)){
	        for(Player all : Bukkit.getOnlinePlayers()){
	            if(all.getWorld().getName().equalsIgnoreCase(mundo7)){
	                format = format.replaceAll("%prefix%", mundo7prefix);
	                all.sendMessage(format);
	            }
	        }
	    }

	    if(p.getWorld().getName().equalsIgnoreCase(mundo8)){
	        for(Player all : Bukkit.getOnlinePlayers()){
	            if(all.getWorld().getName().equalsIgnoreCase(mundo8)){
	                format = format.replaceAll("%prefix%", mundo8prefix);
	                all.sendMessage(format);
	            }
	        }
	    }

	    if(p.getWorld().getName().equalsIgnoreCase(mundo9)){
	        for(Player all : Bukkit.getOnlinePlayers()){
	            if(all.getWorld().getName().equalsIgnoreCase(mundo9)){
	                format = format.replaceAll("%prefix%", mundo9prefix);
	                all.sendMessage(format);
	            }
	        }
	    }

	    if(p.getWorld().getName().equalsIgnoreCase(mundo10)){
	        for(Player all : Bukkit.getOnlinePlayers()){
	            if(all.getWorld().getName().equalsIgnoreCase(mundo10)){
	                format = format.replaceAll("%prefix%", mundo10prefix);
	                all.sendMessage(format);
	            }
	        }
	        // This is the last block, so returning here ends the handler just as falling through
	        // would.
	        return;
	    }
	 
 }
 
}

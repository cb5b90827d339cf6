// Stand-in for the Bukkit API (stubs/), not the real Bukkit: a player's chat message, for listeners of this older event.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerChatEvent extends PlayerEvent {
	public PlayerChatEvent(Player player, String message) {
		super(player, message);
	}
}

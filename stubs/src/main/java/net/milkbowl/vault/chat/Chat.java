// Stand-in for Vault's chat service (stubs/), not the real Vault: each player's prefix and suffix.
package net.milkbowl.vault.chat;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

public class Chat {
	private final Map<String, String> prefixes = new HashMap<>();
	private final Map<String, String> suffixes = new HashMap<>();

	/** "" when none was set. */
	public String getPlayerPrefix(Player player) {
		return prefixes.getOrDefault(player.getName().toLowerCase(), "");
	}

	/** "" when none was set. */
	public String getPlayerSuffix(Player player) {
		return suffixes.getOrDefault(player.getName().toLowerCase(), "");
	}

	public void setPlayerPrefix(String player, String prefix) {
		prefixes.put(player.toLowerCase(), prefix);
	}

	public void setPlayerSuffix(String player, String suffix) {
		suffixes.put(player.toLowerCase(), suffix);
	}
}

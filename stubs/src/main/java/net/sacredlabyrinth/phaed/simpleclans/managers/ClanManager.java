// Stand-in for SimpleClans (stubs/), not the real SimpleClans: the clan members, by player name.
package net.sacredlabyrinth.phaed.simpleclans.managers;

import java.util.HashMap;
import java.util.Map;

import net.sacredlabyrinth.phaed.simpleclans.Clan;
import net.sacredlabyrinth.phaed.simpleclans.ClanPlayer;

import org.bukkit.entity.Player;

public class ClanManager {
	private final Map<String, ClanPlayer> clanPlayers = new HashMap<>();

	/** null when the player is in no clan. */
	public ClanPlayer getClanPlayer(Player player) {
		return clanPlayers.get(player.getName().toLowerCase());
	}

	/** Puts the player in the clan with that colour tag. */
	public void join(String player, String colorTag) {
		clanPlayers.put(player.toLowerCase(), new ClanPlayer(new Clan(colorTag)));
	}
}

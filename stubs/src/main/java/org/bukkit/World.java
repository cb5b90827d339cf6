// Stand-in for the Bukkit API (stubs/), not the real Bukkit: a world, known by its name.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;

public class World {
	private final String name;
	private final Server server;

	public World(String name, Server server) {
		this.name = name;
		this.server = server;
	}

	public String getName() {
		return name;
	}

	/** The online players who are in this world. */
	public List<Player> getPlayers() {
		List<Player> players = new ArrayList<>();
		for (Player player : server.getOnlinePlayers()) {
			if (player.getWorld() == this) {
				players.add(player);
			}
		}
		return players;
	}
}

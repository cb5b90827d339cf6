// Stand-in for the SimpleClans plug-in (stubs/), not the real SimpleClans: it knows who is in which clan.
package net.sacredlabyrinth.phaed.simpleclans;

import net.sacredlabyrinth.phaed.simpleclans.managers.ClanManager;

import org.bukkit.plugin.java.JavaPlugin;

public class SimpleClans extends JavaPlugin {
	private final ClanManager clanManager = new ClanManager();

	public ClanManager getClanManager() {
		return clanManager;
	}
}

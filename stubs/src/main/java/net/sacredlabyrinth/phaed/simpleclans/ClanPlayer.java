// Stand-in for SimpleClans (stubs/), not the real SimpleClans: a player who is in a clan.
package net.sacredlabyrinth.phaed.simpleclans;

public class ClanPlayer {
	private final Clan clan;

	public ClanPlayer(Clan clan) {
		this.clan = clan;
	}

	public Clan getClan() {
		return clan;
	}
}

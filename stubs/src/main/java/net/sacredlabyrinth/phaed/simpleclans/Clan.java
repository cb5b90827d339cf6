// Stand-in for SimpleClans (stubs/), not the real SimpleClans: a clan, known by its colour tag.
package net.sacredlabyrinth.phaed.simpleclans;

public class Clan {
	private final String colorTag;

	public Clan(String colorTag) {
		this.colorTag = colorTag;
	}

	public String getColorTag() {
		return colorTag;
	}
}

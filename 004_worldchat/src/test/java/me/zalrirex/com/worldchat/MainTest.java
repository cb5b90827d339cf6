/*
 * Checks the worlds.yml build of WorldChat, which adds Vault prefixes and suffixes, SimpleClans
 * tags, a local or global channel per player, private /tell with operator spying, and a chat
 * on/off switch. Chat and /g are checked line by line per recipient, including the console. The
 * "prefix" and "clan" lines typed here set a player's prefix and suffix, and clan tag, before a
 * message is sent.
 */
package me.zalrirex.com.worldchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import org.bukkit.PluginTest;
import org.junit.Before;
import org.junit.Test;

public class MainTest extends PluginTest {

	/**
	 * Main.onGlobalChat is static, so players set to global in one test would stay global in the
	 * next unless cleared.
	 */
	@Before
	public void everyoneLocal() {
		Main.onGlobalChat.clear();
	}

	@Test
	public void enableWritesConfigAndWorldsOnceAndRegistersListenersAndCommands() throws Exception {
		// Enabling writes both files, giving each default world the same prefix.
		assertTrue(read("config.yml").contains("formats:"));
		String yaml = read("worlds.yml");
		for (String world : new String[] {"world", "world_nether", "world_the_end"}) {
			assertTrue(yaml, yaml.contains("  " + world + ":\n    prefix: '&a[&bW&a]&f'\n"));
		}
		edit("worlds.yml", "&bW", "&bO");
		assertEquals("[bob] §e[L] §a[§bO§a]§f bob§7: §fhi\n", type("join bob", "@bob hi"));
		// Only the first line is checked, because a /tell to oneself also sends the sender's copy.
		assertTrue(type("@bob /tell bob hi").startsWith("[bob] §8[bob -> me] §7hi\n"));
		for (String command : new String[] {"g", "worldchat", "wc", "ch"}) {
			assertFalse(command, type("@bob /" + command).contains("Unknown command"));
		}
	}

	@Test
	public void chatGoesToTheWorldOrEveryoneWithClanPrefixAndSuffix() throws Exception {
		type("join bob", "join carol world_nether", "join dave", "prefix bob &c[A]&f &7*", "clan bob &2TAG");
		// Local lines hold [L], the world prefix, the bracketed clan tag, the Vault prefix, the
		// name and the suffix, and reach only the sender's world, not the console. bob's raw &a is
		// kept.
		String local = "§e[L] §a[§bW§a]§f [§2TAG§f] §c[A]§fbob§7*§7: §fhi &ahey\n";
		assertEquals("[bob] " + local + "[dave] " + local, type("@bob hi &ahey"));
		type("op dave", "@dave /ch global");
		// Global lines replace [L] with [G], reach every world and the console, and, from dave
		// after op, turn &a into §a.
		String global = "§7[G] §a[§bW§a]§f dave§7: §fhi §ahey\n";
		assertEquals("[bob] " + global + "[carol] " + global + "[dave] " + global + "[console] " + global, type("@dave hi &ahey"));
		String plain = "<erin> hi\n";
		// creative has no entry in worlds.yml, so the plug-in leaves that chat to the server's
		// plain format.
		assertEquals("[bob] " + plain + "[carol] " + plain + "[dave] " + plain + "[erin] " + plain,
				type("join erin creative", "@erin hi"));
	}

	@Test
	public void chSetsTheChannel() throws Exception {
		assertEquals("[console] §cVocê precisa ser um jogador.\n", type("ch global"));
		assertEquals("[bob] §cUse: /ch <global ou local>\n", type("join bob", "@bob /ch"));
		assertEquals("[bob] §cCanal inexistente.\n", type("@bob /ch foo"));
		String global = "[bob] §4[WorldChat] §6Chat alterado para: §7global\n";
		// Choosing the channel already set answers the same as a real change.
		assertEquals(global + global, type("@bob /ch global", "@bob /ch global"));
		assertTrue(type("@bob hi").contains("[console] §7[G]"));
		String local = "[bob] §4[WorldChat] §6Chat alterado para: §elocal\n";
		assertEquals(local + local, type("@bob /ch local", "@bob /ch local"));
		assertEquals("[bob] §e[L] §a[§bW§a]§f bob§7: §fhi\n", type("@bob hi"));
	}

	@Test
	public void gFromPlayersAndConsole() throws Exception {
		type("join bob", "join carol world_nether");
		String line = "§7[G] §a[§bW§a]§f bob§7: §fhi &aall\n";
		assertEquals("[bob] " + line + "[carol] " + line, type("@bob /g hi &aall"));
		// Console /g has no world prefix and its &a becomes §a; a player's /g, as above, does not
		// reach the console.
		line = "§7[G] CONSOLE§7: §fhi §aall\n";
		assertEquals("[bob] " + line + "[carol] " + line + "[console] " + line, type("g hi &aall"));
		assertEquals("[bob] §cUse: /g <message>\n", type("@bob /g"));
		// zed's unlisted world yields an empty prefix and a double space.
		line = "§7[G]  zed§7: §fhi\n";
		assertEquals("[bob] " + line + "[carol] " + line + "[zed] " + line, type("join zed creative", "@zed /g hi"));
		type("op carol", "@carol /wc chatoff");
		// While chat is off, even a bare /g gets the notice instead of its usage.
		assertEquals("[bob] §cO Chat esta desligado.\n", type("@bob /g"));
		assertEquals("[bob] §cO Chat esta desligado.\n", type("@bob /g hi"));
	}

	@Test
	public void tellReachesTargetSenderAndSpies() throws Exception {
		type("join bob", "join carol world_nether", "join dave", "op dave", "@dave /wc spy");
		// The receiver is told first, then the sender, then each operator with spy on.
		assertEquals("[carol] §8[bob -> me] §7hi there\n[bob] §8[me -> carol] §7hi there\n[dave] §8[Spy] bob -> carol: §7hi there\n",
				type("@bob /tell carol hi there"));
		assertEquals("[bob] §8[dave -> me] §7hi\n[dave] §8[me -> bob] §7hi\n", type("@dave /tell bob hi"));
		assertEquals("[bob] §cUsage: /tell <player> <message>\n", type("@bob /tell carol"));
		assertEquals("[bob] §cThis player are not online.\n", type("@bob /tell zed hi"));
	}

	@Test
	public void worldchatHelpSpyPrefixAndChatoff() throws Exception {
		type("join bob", "join carol");
		String help = type("@bob /wc");
		// The help for a non-operator leaves out the spy entry.
		assertTrue(help.contains("/ch <local/global>") && !help.contains("spy"));
		type("op bob");
		assertTrue(type("@bob /worldchat").contains("[bob]   §a/worldchat chatoff §7- §aDesligue e ligue o chat.\n"));
		// Each /wc spy flips the setting, so a second call turns it back off.
		assertEquals("[bob] §4[WorldChat] §6Você agora ve todos /tell's\n[bob] §4[WorldChat] §6Chat Spy Desativado!\n",
				type("@bob /wc spy", "@bob /wc spy"));
		assertEquals("[bob] §cUsage: /wc prefix <world> <prefix>\n", type("@bob /wc prefix world"));
		assertEquals("[bob] §4[WorldChat] §6Prefix of the world §cworld §6changed to §f§d[Main]\n", type("@bob /wc prefix world &d[Main]"));
		// The new prefix is written to worlds.yml, not only used in memory.
		assertTrue(read("worlds.yml").contains("prefix: '&d[Main]'"));
		assertEquals("[bob] §e[L] §d[Main] carol§7: §fhi\n[carol] §e[L] §d[Main] carol§7: §fhi\n", type("@carol hi"));
		// /wc chatoff flips the switch, and chat sent while it is off returns only the notice to
		// its sender.
		assertEquals("[bob] §4[WorldChat] §6Chat desligado!\n[carol] §cO Chat esta desligado.\n", type("@bob /wc chatoff", "@carol hi"));
		assertEquals("[bob] §4[WorldChat] §6Chat ligado!\n", type("@bob /wc chatoff"));
		assertTrue(type("@carol hi").contains("[carol] §e[L]"));
	}
}

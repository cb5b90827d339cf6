/*
 * Checks an earlier WorldChat build with the same commands as the later one but different wording.
 * It covers config.yml read back on enable and every command registered, and chat confined to the
 * sender's world with names compared regardless of case. It also covers the /worldchat and /wc
 * answers, /registerworld's operator check and persistence across restart(), and /g broadcast to
 * all.
 */
package me.zalrirex.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import org.bukkit.PluginTest;
import org.junit.Test;

public class MainTest extends PluginTest {

	@Test
	public void enableWritesConfigReadsItBackAndRegistersListenerAndCommands() throws Exception {
		edit("config.yml", "%prefix% &f", "%prefix% &e");
		assertEquals("[bob] §a[World] §ebob: §7hi\n", type("join bob", "@bob hi"));
		for (String command : new String[] {"g", "registerworld", "worldchat", "wc"}) {
			assertFalse(command, type("@bob /" + command).contains("Unknown command"));
		}
	}

	@Test
	public void chatReachesOnlyTheSendersWorldIgnoringCase() throws Exception {
		String line = "§a[World] §fbob: §7hi $1\n";
		// dave's "World" is a different world from bob's "world" yet still receives the chat.
		assertEquals("[bob] " + line + "[dave] " + line,
				type("join bob", "join carol world_nether", "join dave World", "@bob hi $1"));
		// An unregistered world's chat is dropped, and only the sender sees an error.
		assertEquals("[erin] §4This world are not registered on config.yml\n", type("join erin world_the_end", "@erin hi"));
	}

	@Test
	public void worldchatAnswersUsageHelpUnknownArgumentAndTooManyArguments() throws Exception {
		assertTrue(type("join bob", "@bob /wc").contains("[bob]    §4Usage: /wc help.\n"));
		assertTrue(type("@bob /worldchat").contains("[bob]    §4Usage: /worldchat help.\n"));
		assertTrue(type("@bob /wc help").contains("[bob]     §a/registerworld <world> §e- §7to register a world\n"));
		// An unknown argument and too many arguments get separate errors here, neither echoing the
		// label.
		assertEquals("[bob] §cThis argument not is registered on us database.\n", type("@bob /wc foo"));
		assertEquals("[bob] §cArguments must be 2.\n", type("@bob /worldchat a b"));
	}

	@Test
	public void registerworldNeedsPermissionAndSavesThePrefixForGood() throws Exception {
		type("join bob world_the_end");
		assertEquals("[bob] §4You can't execute this command.\n", type("@bob /registerworld &5[End]"));
		type("op bob");
		assertEquals("[bob] §cUsage: /registerworld <prefix>\n", type("@bob /registerworld"));
		// Extra arguments are rejected before any registration happens.
		assertEquals("[bob] §cArguments must be 2\n", type("@bob /registerworld a b"));
		assertEquals("[bob] §bWorld world_the_end §bregistered with prefix: §5[End]\n", type("@bob /registerworld &5[End]"));
		// The prefix surviving the restart shows it was saved, not merely held in memory.
		restart();
		type("join bob world_the_end", "op bob");
		// Once registered, a second prefix for the same world is refused.
		assertEquals("[bob] §4This world already registered.\n", type("@bob /registerworld &6x"));
		assertEquals("[bob] §5[End] §fbob: §7hi\n", type("@bob hi"));
	}

	@Test
	public void gReachesEveryWorld() throws Exception {
		assertEquals("[bob] §cUsage: /g <message>\n", type("join bob", "join carol world_nether", "@bob /g"));
		String line = "§6[G] §a[World] §fbob: §7hi all\n";
		assertEquals("[bob] " + line + "[carol] " + line + "[console] " + line, type("@bob /g hi all"));
		// No prefix exists for world_the_end, so two spaces follow [G].
		line = "§6[G]  §ferin: §7hi\n";
		assertEquals("[bob] " + line + "[carol] " + line + "[erin] " + line + "[console] " + line, type("join erin world_the_end", "@erin /g hi"));
	}
}

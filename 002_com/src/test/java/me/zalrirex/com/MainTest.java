/*
 * Checks the slot-based version of the plug-in: config.yml is read back on enable, and chat
 * reaches only the sender's world with that world's slot prefix. It also checks that /g reaches
 * everyone, with an empty prefix for a world that no slot names.
 */
package me.zalrirex.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import org.bukkit.PluginTest;
import org.junit.Test;

public class MainTest extends PluginTest {

	@Test
	public void enableWritesConfigReadsItBackAndRegistersListenerAndG() throws Exception {
		edit("config.yml", "%prefix% &f", "%prefix% &e");
		assertEquals("[bob] §a[World] §ebob: §7hi\n", type("join bob", "@bob hi"));
		assertFalse(type("@bob /g").contains("Unknown command"));
	}

	@Test
	public void chatReachesOnlyTheSlotsWorldWithItsPrefix() throws Exception {
		String line = "§c[Nether] §fbob: §7hi $1\n";
		// carol, in the default world, is left out.
		assertEquals("[bob] " + line + "[dave] " + line,
				type("join bob world_nether", "join carol", "join dave world_nether", "@bob hi $1"));
		// A world no slot names gets no output at all, not even an error.
		assertEquals("", type("join erin creative", "@erin hi"));
	}

	@Test
	public void gReachesEveryWorldWithTheSlotsPrefix() throws Exception {
		assertEquals("[bob] §cUsage: /g <message>\n", type("join bob", "join carol world_the_end", "@bob /g"));
		String line = "§6[G] §5[End] §fcarol: §7hi $1 %player%\n";
		// "$1" and "%player%" stay literal because cmds fills %msg% last with a plain replace.
		assertEquals("[bob] " + line + "[carol] " + line + "[console] " + line, type("@carol /g hi $1 %player%"));
		assertTrue(type("join erin creative", "@erin /g yo").contains("[erin] §6[G]  §ferin: §7yo\n"));
		assertEquals("[console] §4Only players can execute this command.\n", type("g hi"));
	}
}

// Stand-in for the Bukkit API (stubs/), not the real Bukkit: an online player.
package org.bukkit.entity;

import java.io.PrintStream;

import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
	private World world;

	public Player(String name, World world, PrintStream out) {
		super(name, name, out);
		this.world = world;
	}

	public World getWorld() {
		return world;
	}

	public void setWorld(World world) {
		this.world = world;
	}

	/** The stand-in has no nicknames: the display name is the name. */
	public String getDisplayName() {
		return getName();
	}
}

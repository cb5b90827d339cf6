// Stand-in for the Bukkit API (stubs/), not the real Bukkit: a class whose @EventHandler methods get events.
package org.bukkit.event;

public interface Listener {
}

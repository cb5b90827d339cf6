// Stand-in for the Bukkit API (stubs/), not the real Bukkit: handlers are called in this order,
// LOWEST first.
package org.bukkit.event;

public enum EventPriority {
	LOWEST, LOW, NORMAL, HIGH, HIGHEST, MONITOR
}

// Stand-in for the Bukkit API (stubs/), not the real Bukkit: a plug-in, as other plug-ins see it.
package org.bukkit.plugin;

public interface Plugin {
	String getName();

	boolean isEnabled();
}

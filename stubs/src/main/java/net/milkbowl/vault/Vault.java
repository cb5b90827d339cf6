// Stand-in for the Vault plug-in (stubs/), not the real Vault: it offers its Chat to other plug-ins.
package net.milkbowl.vault;

import net.milkbowl.vault.chat.Chat;

import org.bukkit.plugin.java.JavaPlugin;

public class Vault extends JavaPlugin {
	@Override
	public void onEnable() {
		getServer().getServicesManager().register(Chat.class, new Chat());
	}
}

// Stand-in for the Bukkit API (stubs/), not the real Bukkit: a command declared in a plug-in's
// plugin.yml.
package org.bukkit.command;

public class PluginCommand extends Command {
	private final String usage;
	private CommandExecutor executor;

	public PluginCommand(String name, String usage) {
		super(name);
		this.usage = usage;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	/** Runs the executor as the server does: its usage when it returns false, an error message when it throws. */
	public void execute(CommandSender sender, String label, String[] args) {
		try {
			if (executor == null || !executor.onCommand(sender, this, label, args)) {
				sender.sendMessage(usage.replace("<command>", label));
			}
		} catch (Throwable e) {
			e.printStackTrace();
			sender.sendMessage("An internal error occurred while attempting to perform this command");
		}
	}
}

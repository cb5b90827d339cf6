// Stand-in for the Bukkit API (stubs/), not the real Bukkit: who sends commands and receives
// messages. Each message received is printed as one line, "[<tag>] <message>".
package org.bukkit.command;

import java.io.PrintStream;

public class CommandSender {
	private final String name;
	private final String tag;
	private final PrintStream out;
	private boolean op;

	public CommandSender(String name, String tag, PrintStream out) {
		this.name = name;
		this.tag = tag;
		this.out = out;
	}

	public void sendMessage(String message) {
		out.println("[" + tag + "] " + message);
	}

	public String getName() {
		return name;
	}

	public boolean isOp() {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	/** An operator has every permission; anyone else has none. */
	public boolean hasPermission(String permission) {
		return op;
	}
}

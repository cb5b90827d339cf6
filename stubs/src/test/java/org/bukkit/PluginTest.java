package org.bukkit;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/**
 * Base of the parts' tests: the server stand-in in a temporary folder, with the part's plug-in
 * loaded from the test class path as the server starts it.
 */
public abstract class PluginTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	protected Server server;

	@Before
	public void start() throws Exception {
		restart();
	}

	/** Stops the running server, if any, and starts a new one on the same folder. */
	protected void restart() throws Exception {
		if (server != null) {
			server.stop();
		}
		server = new Server(folder.getRoot(), new PrintStream(out, true, "UTF-8"));
		server.load(getClass().getClassLoader());
	}

	/** Types the lines and returns what was printed meanwhile. */
	protected String type(String... lines) throws Exception {
		out.reset();
		for (String line : lines) {
			server.type(line);
		}
		return out.toString("UTF-8");
	}

	/** A file in the plug-in's data folder. */
	protected File dataFile(String name) {
		return new File(folder.getRoot(), "plugins/WorldChat/" + name);
	}
}

package org.bukkit;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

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

	/** A file in the plug-in's data folder, as text. */
	protected String read(String name) throws IOException {
		return new String(Files.readAllBytes(dataFile(name)), StandardCharsets.UTF_8);
	}

	/** Replaces text in a file of the plug-in's data folder, then restarts the server. */
	protected void edit(String name, String from, String to) throws Exception {
		Files.write(dataFile(name), read(name).replace(from, to).getBytes(StandardCharsets.UTF_8));
		restart();
	}

	private Path dataFile(String name) {
		return folder.getRoot().toPath().resolve("plugins/WorldChat/" + name);
	}
}

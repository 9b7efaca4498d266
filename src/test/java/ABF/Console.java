package ABF;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.bukkit.ConsoleServer;

/** A console server session, as a server owner types it: start with a config.yml, then lines. */
class Console {
	static final Path CONFIG = Paths.get("target/server/plugins/OreReplacerABF/config.yml");

	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	private final ConsoleServer server;
	final String started;

	/** Starts the server with this config.yml, or with the shipped one when null. */
	Console(String config) throws Exception {
		Files.deleteIfExists(CONFIG);
		if (config != null) {
			Files.createDirectories(CONFIG.getParent());
			Files.write(CONFIG, config.getBytes("UTF-8"));
		}
		server = new ConsoleServer(new PrintStream(printed, true));
		started = run();
	}

	/** Runs the lines and returns what they printed. */
	String run(String... lines) {
		for (String line : lines) {
			server.handle(line);
		}
		String text = printed.toString();
		printed.reset();
		return text;
	}
}

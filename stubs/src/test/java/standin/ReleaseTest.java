package standin;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import org.junit.jupiter.api.BeforeEach;

/**
 * Base of each release's test, shipped in the stubs test jar. The tests run with the module's
 * target/server as working directory: the server folder, emptied before each test.
 */
public abstract class ReleaseTest {

	protected static final Path FOLDER = Path.of("plugins", "EffectCommands");

	@BeforeEach
	protected void clearServerFolder() throws IOException {
		try (Stream<Path> files = Files.walk(Files.createDirectories(Path.of("plugins")))) {
			files.sorted(Comparator.reverseOrder()).forEach(file -> file.toFile().delete());
		}
	}

	/** Enables the release under test, whose classes are on the test class path. */
	protected static StandInServer start(boolean op, double balance) throws Exception {
		StandInServer server = new StandInServer(op, balance);
		server.enable(ReleaseTest.class.getClassLoader());
		return server;
	}

	/** Writes a file of the plug-in's folder before the server starts. */
	protected static void write(String file, String yaml) throws IOException {
		Files.writeString(Files.createDirectories(FOLDER).resolve(file), yaml);
	}
}

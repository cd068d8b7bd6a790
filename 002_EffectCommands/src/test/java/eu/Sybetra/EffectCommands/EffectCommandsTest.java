/*
 * Checks that release 1.5.3 logs its enable lines, writes config.yml, duration.yml and economy.yml
 * each headed with its version, and runs /Strength.
 */
package eu.Sybetra.EffectCommands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;

import standin.ReleaseTest;
import standin.StandInServer;

class EffectCommandsTest extends ReleaseTest {

	@Test
	void release153EnablesWithMetricsWritesItsVersionAndRunsTheBorrowedCommands() throws Exception {
		// Built and enabled by hand so the log lines that enable returns can be checked.
		StandInServer server = new StandInServer(true, 0);
		assertTrue(server.enable(getClass().getClassLoader()).containsAll(
				List.of("[EffectCommands] EffectCommand v1.5.3 by Kestrelwood.", "[EffectCommands] Plugin successfully enabled!")));
		assertTrue(Files.readString(FOLDER.resolve("config.yml")).startsWith("# EffectCommands v1.5.3 | Confguration"));
		assertTrue(Files.readString(FOLDER.resolve("duration.yml")).startsWith("# EffectCommands v1.5.3 | Duration Configuration"));
		assertTrue(Files.readString(FOLDER.resolve("economy.yml")).startsWith("# EffectCommands v1.5.3 | Economy Configuration"));
		// Only the first line of the reply is checked.
		assertEquals("§6[§aEffectCommands§6]§7 EffectCommands §6v§61.5.3.", server.type("/EffectCommands").get(0));
		// Level 3 gives amplifier 2, and 800 ticks are 40 seconds.
		assertEquals(List.of("effect INCREASE_DAMAGE 2 800", "balance 0.0"), server.type("/Strength 3"));
	}
}

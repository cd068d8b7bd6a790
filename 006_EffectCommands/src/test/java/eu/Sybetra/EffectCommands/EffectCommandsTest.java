/*
 * Checks water breathing durations, its refusals, the help list and /boost in a release where
 * config.yml sets Enable and Duration keys.
 */
package eu.Sybetra.EffectCommands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import standin.ReleaseTest;
import standin.StandInServer;

class EffectCommandsTest extends ReleaseTest {

	@Test
	void waterBreathingGivesEachLevelForItsConfiguredSeconds() throws Exception {
		// Only level 3 is set, to 12 seconds or 240 ticks; the other levels keep the jar's 30
		// seconds, 600 ticks.
		write("config.yml", "EffectCommands:\n  Duration:\n    WaterBreathing:\n      3: 12\n");
		StandInServer server = start(true, 0);
		assertEquals(List.of("effect WATER_BREATHING 0 600", "balance 0.0"), server.type("/WaterBreathing"));
		assertEquals(List.of("effect WATER_BREATHING 2 240", "balance 0.0"), server.type("/waterbreathing 3"));
		// A plain command leaves the level-3 effect in place.
		assertEquals(List.of("effect WATER_BREATHING 2 240", "balance 0.0"), server.type("/WaterBreathing"));
		for (int level = 4; level >= 1; level--) {
			// Only the first line, the effect, is checked, and every numbered level replaces the
			// one before.
			assertEquals("effect WATER_BREATHING " + (level - 1) + " " + (level == 3 ? 240 : 600), server.type("/WaterBreathing " + level).get(0));
		}
	}

	@Test
	void waterBreathingRefusesWithoutOpWhenDisabledAndFromTheConsole() throws Exception {
		assertEquals(List.of("§cYou don't have enough Permissions to use this command!", "balance 0.0"), start(false, 0).type("/WaterBreathing"));
		assertEquals(List.of("[EffectCommands] ... you can't use this Command!"), start(true, 0).type("WaterBreathing"));
		write("config.yml", "EffectCommands:\n  Enable:\n    WaterBreathing: false\n");
		// A disabled effect prints nothing; only the balance line comes back.
		assertEquals(List.of("balance 0.0"), start(true, 0).type("/WaterBreathing 2"));
	}

	@Test
	void helpListsWaterBreathingAndABorrowedCommandWorks() throws Exception {
		StandInServer server = start(true, 0);
		List<String> help = server.type("/effectcommands help");
		assertEquals(11, help.size());
		assertTrue(help.contains("§6/WaterBreathing <1;2;3;4> §8- §6WaterBreathing"));
		// Level 2 gives amplifier 1 for 30 seconds.
		assertEquals(List.of("effect SPEED 1 600", "balance 0.0"), server.type("/boost 2"));
	}
}

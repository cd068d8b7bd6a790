/*
 * Checks night vision in release 1.4.9: durations read from config.yml, the refusals, the enable
 * line and /WaterBreathing.
 */
package eu.Sybetra.EffectCommands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import standin.ReleaseTest;
import standin.StandInServer;

class EffectCommandsTest extends ReleaseTest {

	private static final String LABEL = "§a[§6EffectCommands§a]§7 ";

	@Test
	void nightVisionGivesEachLevelForItsConfiguredSeconds() throws Exception {
		// Seconds equal to the level make each duration easy to tell apart: level 3 gives 3
		// seconds, so 60 ticks.
		write("config.yml", "EffectCommands:\n  Duration:\n    NightVision:\n      1: 1\n      2: 2\n      3: 3\n      4: 4\n");
		StandInServer server = start(true, 0);
		assertEquals(List.of("effect NIGHT_VISION 0 20", "balance 0.0"), server.type("/NightVision"));
		for (int level = 4; level >= 1; level--) {
			// Counting down from 4 shows that a numbered level replaces even a stronger active
			// effect.
			assertEquals(List.of("effect NIGHT_VISION " + (level - 1) + " " + level * 20, "balance 0.0"), server.type("/nightvision " + level));
		}
		server.type("/NightVision 2");
		// A plain command leaves the level-2 effect from the line before, so the amplifier stays
		// 1.
		assertEquals(List.of("effect NIGHT_VISION 1 40", "balance 0.0"), server.type("/NightVision"));
	}

	@Test
	void nightVisionRefusesWithoutOpWhenDisabledAndFromTheConsole() throws Exception {
		assertEquals(List.of("§cYou don't have enough Permissions to use this command!", "balance 0.0"), start(false, 0).type("/NightVision"));
		assertEquals(List.of("[EffectCommands] ... you can't use this Command!"), start(true, 0).type("NightVision 1"));
		write("config.yml", "EffectCommands:\n  Enable:\n    NightVision: false\n");
		// A disabled effect prints nothing; only the balance line comes back.
		assertEquals(List.of("balance 0.0"), start(true, 0).type("/NightVision 1"));
	}

	@Test
	void enableShowsThePluginYmlVersionAndInfoShowsTheRelease() throws Exception {
		StandInServer server = new StandInServer(true, 0);
		assertTrue(server.enable(getClass().getClassLoader())
				.contains("[EffectCommands] EffectCommands [v1.4.9] by Alex Example and Sam Example! "));
		assertEquals(List.of(LABEL + "Version: §61.4.9", LABEL + "Plugin by §6Kim Example", "balance 0.0"), server.type("/effectcommands info"));
	}

	@Test
	void theBorrowedWaterBreathingWorksHere() throws Exception {
		// From the jar's config.yml: level 2 gives amplifier 1 for 30 seconds.
		assertEquals(List.of("effect WATER_BREATHING 1 600", "balance 0.0"), start(true, 0).type("/WaterBreathing 2"));
	}
}

/*
 * Checks one release's commands by typing them into a StandInServer and comparing the lines
 * returned. A line with a leading slash is typed by a player, and its output closes with the
 * player's active effects (type, amplifier and ticks) and then the balance. A bare line is typed
 * at the console and yields only the plugin's log line. write must run before start, since the
 * files it places are read when the plugin starts.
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
	void effectCommandsAnswersPlayersAndRefusesTheConsole() throws Exception {
		StandInServer server = start(true, 0);
		assertEquals(List.of(LABEL + "Version: §61.0", LABEL + "Use §6\"/EffectCommands help\" §7for the Commands.", "balance 0.0"),
				server.type("/effectcommands"));
		List<String> help = server.type("/effectcommands help");
		// The count covers the whole returned list, so adding or dropping a help line fails it.
		assertEquals(6, help.size());
		assertTrue(help.contains("§6/Haste <1;2;3;4> §8- §7Gives you Haste."));
		assertEquals(List.of(LABEL + "Version: §61.0", LABEL + "Plugin by §6Corvane", "balance 0.0"), server.type("/EffectCommands info"));
		assertEquals(List.of("[EffectCommands] You can't use this Command."), server.type("effectcommands"));
	}

	@Test
	void hasteGivesLevelsOneToFourAndOnlyANumberedLevelReplacesAnActiveHaste() throws Exception {
		StandInServer server = start(true, 0);
		for (int level = 4; level >= 1; level--) {
			// Amplifier is level minus one and 700 ticks are 35 seconds; counting down shows that
			// a numbered level replaces even a stronger active haste.
			assertEquals(List.of("effect FAST_DIGGING " + (level - 1) + " 700", "balance 0.0"), server.type("/haste " + level));
		}
		server.type("/haste 3");
		// Plain /haste leaves the level-3 haste from the line before in place.
		assertEquals(List.of("effect FAST_DIGGING 2 700", "balance 0.0"), server.type("/haste"));
		assertEquals(List.of("effect FAST_DIGGING 0 700", "balance 0.0"), server.type("/haste 1"));
		assertEquals(List.of("[EffectCommands] ... you can't use this Command!"), server.type("haste 1"));
	}

	@Test
	void jumpBoostAndBoostTakeTheirSettingsFromTheBundledConfig() throws Exception {
		StandInServer server = start(true, 0);
		assertEquals(List.of("effect JUMP 1 700", "balance 0.0"), server.type("/jumpboost 2"));
		assertEquals(List.of("effect JUMP 1 700", "effect SPEED 0 700", "balance 0.0"), server.type("/boost"));
		assertEquals(List.of("§cYou don't have enough Permissions to use this command!", "balance 0.0"), start(false, 0).type("/jumpboost"));
	}

	@Test
	void anOwnersConfigOverridesTheBundledOne() throws Exception {
		write("config.yml",
				"EffectCommands:\n  Enable:\n    SpeedBoost: false\n  Duration:\n    JumpBoost:\n      3: 5\n");
		StandInServer server = start(true, 0);
		assertEquals(List.of("effect JUMP 2 100", "balance 0.0"), server.type("/jumpboost 3"));
		// With SpeedBoost disabled, /boost 1 adds nothing, so only the jump from the line before
		// is listed.
		assertEquals(List.of("effect JUMP 2 100", "balance 0.0"), server.type("/boost 1"));
	}

	@Test
	void translateAlternateColorsTurnsAmpersandCodesIntoSectionCodes() {
		TranslateAlternateColors colors = new TranslateAlternateColors();
		assertEquals("§6Hi", colors.getColoredMsg("&6Hi"));
		assertEquals("&zHi", colors.getColoredMsg("&zHi"));
	}
}

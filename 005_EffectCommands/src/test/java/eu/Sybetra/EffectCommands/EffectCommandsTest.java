/*
 * Checks a release whose single config.yml holds both Enable switches and Duration seconds for six
 * effects, with /boost giving speed. It covers the defaults enable writes, levels 1 to 4, the
 * refusals and the help list.
 */
package eu.Sybetra.EffectCommands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import standin.ReleaseTest;
import standin.StandInServer;

class EffectCommandsTest extends ReleaseTest {

	private static final Path CONFIG = FOLDER.resolve("config.yml");

	@Test
	void enableWritesTheDefaultsAndKeepsAnOwnersValue() throws Exception {
		// Written before start; enable keeps this value and adds the missing defaults, so /haste 2
		// lasts 7 seconds, 140 ticks.
		write("config.yml", "EffectCommands:\n  Duration:\n    Haste:\n      2: 7\n");
		StandInServer server = start(true, 0);
		assertTrue(Files.readString(CONFIG).startsWith("# EffectCommands Configuration | Duration in Seconds!\n"));
		FileConfiguration written = YamlConfiguration.loadConfiguration(new File(CONFIG.toString()));
		assertTrue(written.getBoolean("EffectCommands.Enable.FireResistance"));
		assertEquals(30, written.getInt("EffectCommands.Duration.SpeedBoost.4"));
		assertEquals(7, written.getInt("EffectCommands.Duration.Haste.2"));
		assertEquals(List.of("effect FAST_DIGGING 1 140", "balance 0.0"), server.type("/haste 2"));
	}

	@ParameterizedTest
	@CsvSource({ "jumpboost, JUMP, JumpBoost", "boost, SPEED, SpeedBoost", "haste, FAST_DIGGING, Haste",
			"strength, INCREASE_DAMAGE, Strength", "resistance, DAMAGE_RESISTANCE, Resistance",
			"fireresistance, FIRE_RESISTANCE, FireResistance" })
	void eachEffectCommandGivesLevelsOneToFourForTheConfiguredSeconds(String command, String type, String key) throws Exception {
		// Seconds equal to the level: level 2 lasts 2 seconds, 40 ticks.
		write("config.yml", "EffectCommands:\n  Duration:\n    " + key + ":\n      1: 1\n      2: 2\n      3: 3\n      4: 4\n");
		StandInServer server = start(true, 0);
		// No level gives level 1: amplifier 0 for 20 ticks.
		assertEquals(List.of("effect " + type + " 0 20", "balance 0.0"), server.type("/" + command));
		for (int level = 4; level >= 1; level--) {
			// Counting down from 4 shows that a numbered level replaces even a stronger active
			// effect.
			assertEquals(List.of("effect " + type + " " + (level - 1) + " " + level * 20, "balance 0.0"), server.type("/" + command + " " + level));
		}
		server.type("/" + command + " 4");
		assertEquals(List.of("effect " + type + " 3 80", "balance 0.0"), server.type("/" + command));
		// Neither a plain command nor level 5 changes the level-4 effect, and level 5 prints no
		// usage line in this release.
		assertEquals(List.of("effect " + type + " 3 80", "balance 0.0"), server.type("/" + command + " 5"));
	}

	@ParameterizedTest
	@CsvSource({ "jumpboost, JumpBoost", "boost, SpeedBoost", "haste, Haste", "strength, Strength", "resistance, Resistance",
			"fireresistance, FireResistance" })
	void eachEffectCommandRefusesWithoutOpWhenDisabledAndFromTheConsole(String command, String key) throws Exception {
		assertEquals(List.of("§cYou don't have enough Permissions to use this command!", "balance 0.0"), start(false, 0).type("/" + command + " 1"));
		assertEquals(List.of("[EffectCommands] ... you can't use this Command!"), start(true, 0).type(command + " 1"));
		write("config.yml", "EffectCommands:\n  Enable:\n    " + key + ": false\n");
		// A disabled effect prints nothing; only the balance line comes back.
		assertEquals(List.of("balance 0.0"), start(true, 0).type("/" + command + " 1"));
	}

	@Test
	void effectCommandsHelpListsTheSixEffects() throws Exception {
		List<String> help = start(true, 0).type("/effectcommands help");
		// The count covers the whole returned list, not just the six effect lines.
		assertEquals(10, help.size());
		assertTrue(help.contains("§6/FireResistance <1;2;3;4> §8 - §6Fire Resistance."));
	}
}

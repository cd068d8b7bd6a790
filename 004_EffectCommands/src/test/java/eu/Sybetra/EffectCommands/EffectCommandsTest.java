/*
 * Checks release 1.5.2, which keeps its settings in three files: config.yml under
 * EffectCommand.EnableEffects, duration.yml with seconds for each level and economy.yml with
 * UseEconomy and a cost for each level. It covers the defaults enable writes, each of the eight
 * effects with and without payment, the refusals and the /EffectCommands replies.
 */
package eu.Sybetra.EffectCommands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import standin.ReleaseTest;
import standin.StandInServer;

class EffectCommandsTest extends ReleaseTest {

	private static final String PREFIX = "§6[§aEffectCommands§6]§7 ";

	/**
	 * Reads a file back from the plugin folder as enable left it; a missing file gives an empty
	 * configuration, so every number reads as 0.
	 */
	private static FileConfiguration read(String file) {
		return YamlConfiguration.loadConfiguration(new File(FOLDER.toFile(), file));
	}

	@Test
	void enableWritesTheThreeFilesWithTheirDefaultsAndKeepsOwnersEdits() throws Exception {
		// Written before start so that enable keeps the owner's 7 seconds while adding the other
		// defaults; /Haste 2 then lasts 140 ticks.
		write("duration.yml", "EffectCommands:\n  Duration:\n    Haste:\n      2: 7\n");
		StandInServer server = start(true, 0);
		assertTrue(Files.readString(FOLDER.resolve("config.yml"))
				.startsWith("# EffectCommands v1.5.2 | Confguration | Developed by ExampleDev\n# Here you can Disable/Enable the Effects.\n"));
		// The enable switches sit under EffectCommand, without the final s used by the other two
		// files.
		assertTrue(read("config.yml").getBoolean("EffectCommand.EnableEffects.NightVision"));
		assertEquals(60, read("duration.yml").getInt("EffectCommands.Duration.JumpBoost.1"));
		assertEquals(30, read("duration.yml").getInt("EffectCommands.Duration.WaterBreathing.4"));
		assertEquals(7, read("duration.yml").getInt("EffectCommands.Duration.Haste.2"));
		assertTrue(Files.readString(FOLDER.resolve("economy.yml")).contains("UseEconomy: false"));
		// Cost is 100 times the level, so level 3 costs 300.
		assertEquals(300.0, read("economy.yml").getDouble("EffectCommands.Economy.cost.Haste.3"));
		assertEquals(List.of("effect FAST_DIGGING 1 140", "balance 0.0"), server.type("/Haste 2"));
	}

	@ParameterizedTest
	@CsvSource({ "JumpBoost, JUMP", "SpeedBoost, SPEED", "Strength, INCREASE_DAMAGE", "Resistance, DAMAGE_RESISTANCE",
			"FireResistance, FIRE_RESISTANCE", "NightVision, NIGHT_VISION", "WaterBreathing, WATER_BREATHING", "Haste, FAST_DIGGING" })
	void eachFreeEffectGivesLevelsOneToFourForDurationYmlsSeconds(String command, String type) throws Exception {
		StandInServer server = start(true, 0);
		assertEquals(List.of("effect " + type + " 0 1200", "balance 0.0"), server.type("/" + command));
		for (int level = 4; level >= 1; level--) {
			// Default seconds are 70 minus ten times the level: level 1 lasts 60 seconds (1200
			// ticks), and level 4 lasts 30 seconds (600 ticks).
			assertEquals(List.of("effect " + type + " " + (level - 1) + " " + (70 - 10 * level) * 20, "balance 0.0"),
					server.type("/" + command + " " + level));
		}
		// A level above 4 or a second argument prints the usage line and leaves the level-1 effect
		// from the loop untouched.
		List<String> usage = List.of("§cPlease use /" + command + " <amplifier>.", "effect " + type + " 0 1200", "balance 0.0");
		assertEquals(usage, server.type("/" + command + " 5"));
		assertEquals(usage, server.type("/" + command + " 1 2"));
	}

	@ParameterizedTest
	@CsvSource({ "JumpBoost", "SpeedBoost", "Strength", "Resistance", "FireResistance", "NightVision", "WaterBreathing", "Haste" })
	void eachEffectRefusesWithoutOpWhenDisabledAndFromTheConsole(String command) throws Exception {
		assertEquals(List.of("§cYou dont have enough Permissions to use this Command.", "balance 0.0"), start(false, 0).type("/" + command + " 1"));
		assertEquals(List.of("[EffectCommands] Just IngameUsers can unse this command."), start(true, 0).type(command + " 1"));
		// Switching off the one effect under test makes the plugin say that command is disabled.
		write("config.yml", "EffectCommand:\n  EnableEffects:\n    " + command + ": false\n");
		assertEquals(List.of("§cCommand §4" + command + "§c is disabled.", "balance 0.0"), start(true, 0).type("/" + command + " 1"));
	}

	@ParameterizedTest
	@CsvSource({ "JumpBoost, JUMP", "SpeedBoost, SPEED", "Strength, INCREASE_DAMAGE", "Resistance, DAMAGE_RESISTANCE",
			"FireResistance, FIRE_RESISTANCE", "NightVision, NIGHT_VISION", "WaterBreathing, WATER_BREATHING", "Haste, FAST_DIGGING" })
	void eachPaidEffectWithdrawsItsCostOrRefusesAPlayerWhoCannotPay(String command, String type) throws Exception {
		write("economy.yml", "EffectCommands:\n  Economy:\n    UseEconomy: true\n");
		StandInServer server = start(true, 1100);
		// A level out of range is refused before any money is taken, so the balance stays 1100.
		assertEquals(List.of("§cPlease use /" + command + " <amplifier>.", "balance 1100.0"), server.type("/" + command + " 9"));
		// No level costs what level 1 costs, 100, leaving 1000.
		assertEquals(List.of("effect " + type + " 0 1200", "balance 1000.0"), server.type("/" + command));
		double balance = 1000;
		for (int level = 1; level <= 4; level++) {
			// The four levels cost 100, 200, 300 and 400, so 1000 goes to 900, 700, 400 and 0.
			balance -= 100 * level;
			assertEquals(List.of("effect " + type + " " + (level - 1) + " " + (70 - 10 * level) * 20, "balance " + balance),
					server.type("/" + command + " " + level));
		}
		// At balance 0 a second level 4 is refused with two lines, and the level-4 effect bought
		// last stays active.
		assertEquals(List.of("§cYou dont have enough Money to use this Command.", "§cYou have §40.0Dollars§c.", "effect " + type + " 3 600",
				"balance 0.0"), server.type("/" + command + " 4"));
	}

	@Test
	void effectCommandsAnswersPlayersAndRefusesTheConsole() throws Exception {
		StandInServer server = start(true, 0);
		assertEquals(List.of(PREFIX + "EffectCommands §6v§61.5.2.", PREFIX + "Plugin developed by §6Jane Doe.", " ",
				PREFIX + "Use §6/EffectCommands help §7 for help.", "balance 0.0"), server.type("/EffectCommands"));
		List<String> help = server.type("/effectcommands help");
		// The count covers the whole returned list, so adding or dropping a help line fails it.
		assertEquals(11, help.size());
		assertTrue(help.contains("§6/Haste <amplifier>§8 - §7Haste"));
		assertEquals(List.of(PREFIX + "Use §6/EffectCommands help §7 for help.", "balance 0.0"), server.type("/EffectCommands info"));
		// Both info and unknown arguments only get the help hint.
		assertEquals(List.of(PREFIX + "Use §6/EffectCommands help §7 for help.", "balance 0.0"), server.type("/EffectCommands a b"));
		assertEquals(List.of("[EffectCommands] Just IngameUsers can unse this command."), server.type("EffectCommands"));
	}
}

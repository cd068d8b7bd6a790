/*
 * Sets up three YAML files, config.yml, duration.yml and economy.yml, in the folder named by
 * Strings.CONFIGURATION_PATH. Each public setup method follows the same steps: load the file, or
 * an empty configuration when it is missing, register default values and a header through one of
 * the *Values helpers, then save. Defaults fill in only keys that are absent, so values an admin
 * has changed survive each start. The only state is the FileConfiguration passed from a setup
 * method to its helper.
 */
package eu.Sybetra.EffectCommands;

import eu.Sybetra.EffectCommands.utils.Strings;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Configuration {

	/**
	 * Calls ConfigValues on both branches, so a new file and an old one get the same defaults; the
	 * only difference is the console notice. Saving an existing file appends any default keys it
	 * lacks.
	 */
	public static void Config(){
		File f = new File(Strings.CONFIGURATION_PATH, "config.yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(f);
		// YamlConfiguration.loadConfiguration has already returned an empty configuration for a
		// missing file, so this check only decides whether to print the notice.
		if (f.exists()) {
			ConfigValues(cfg);
		} else {
			FileDoesNotExists(f);
			ConfigValues(cfg);
		}
		// Save failures are printed and swallowed, so plugin startup continues and the file keeps
		// whatever was on disk before.
		try {
			cfg.save(f);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Same load, default and save steps as Config, for economy.yml; its UseEconomy flag is what
	 * EffectCommands.setupEconomy reads.
	 */
	public static void EconomyConfiguration(){
		File f = new File(Strings.CONFIGURATION_PATH, "economy.yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(f);
		if (f.exists()) {
			EconomyValues(cfg);
		} else {
			FileDoesNotExists(f);
			EconomyValues(cfg);
		}
		try {
			cfg.save(f);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Same load, default and save steps as Config, for duration.yml, filled in by DurationValues.
	 */
	public static void DurationConfiguration(){
		File f = new File(Strings.CONFIGURATION_PATH, "duration.yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(f);
		if (f.exists()) {
			DurationValues(cfg);
		} else {
			FileDoesNotExists(f);
			DurationValues(cfg);
		}
		try {
			cfg.save(f);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Every effect toggle defaults to true under the "EffectCommand.EnableEffects." prefix, so all
	 * eight effects start enabled.
	 */
	public static void ConfigValues(FileConfiguration cfg){
		String path = "EffectCommand.EnableEffects."; 
		
		cfg.options().header(
				"EffectCommands v" + Strings.CONSOLE_VERSION + " | Confguration | Developed by ExampleDev\n" 
				+ "Here you can Disable/Enable the Effects.\n" );
		
		cfg.addDefault(path + "JumpBoost", true);
		cfg.addDefault(path + "SpeedBoost", true);
		cfg.addDefault(path + "Strength", true);
		cfg.addDefault(path + "Resistance", true);
		cfg.addDefault(path + "FireResistance", true);
		cfg.addDefault(path + "NightVision", true);
		cfg.addDefault(path + "WaterBreathing", true);
		cfg.addDefault(path + "Haste", true);
		
		// With copyDefaults on, save writes each default only where the key is absent; for
		// example, a file holding Haste: false keeps false. copyHeader writes the header text at
		// the top of the file.
		cfg.options().copyDefaults(true);
		cfg.options().copyHeader(true);
	}
	
	/**
	 * Keys are built as path + effect name + "." + level, for levels 1 to 4. Values are seconds
	 * per the header, and they fall as the level rises: level 1 gives 60, level 2 gives 50, level
	 * 4 gives 30.
	 */
	public static void DurationValues(FileConfiguration cfg){
		String path = "EffectCommands.Duration.";
		
		cfg.options().header(
				"EffectCommands v" + Strings.CONSOLE_VERSION + " | Duration Configuration | Developed by ExampleDev\n" + 
				"\nTime in Seconds!\n");
		
		//JumpBoostEffect
		cfg.addDefault(path + Strings.JUMP_BOOST_EFFECT + ".1" , 60);
		// Each block below repeats the same pattern of 60, 50, 40 and 30 seconds for one effect
		// name taken from Strings.
		cfg.addDefault(path + Strings.JUMP_BOOST_EFFECT + ".2" , 50);
		cfg.addDefault(path + Strings.JUMP_BOOST_EFFECT + ".3" , 40);
		cfg.addDefault(path + Strings.JUMP_BOOST_EFFECT + ".4" , 30);

		//SpeedBoostEffect
		cfg.addDefault(path + Strings.SPEED_BOOST_EFFECT + ".1" , 60);
		cfg.addDefault(path + Strings.SPEED_BOOST_EFFECT + ".2" , 50);
		cfg.addDefault(path + Strings.SPEED_BOOST_EFFECT + ".3" , 40);
		cfg.addDefault(path + Strings.SPEED_BOOST_EFFECT + ".4" , 30);

		//StrengthEffect
		cfg.addDefault(path + Strings.STRENGTH_EFFECT + ".1" , 60);
		cfg.addDefault(path + Strings.STRENGTH_EFFECT + ".2" , 50);
		cfg.addDefault(path + Strings.STRENGTH_EFFECT + ".3" , 40);
		cfg.addDefault(path + Strings.STRENGTH_EFFECT + ".4" , 30);

		//ResistanceEffect
		cfg.addDefault(path + Strings.RESISTANCE_EFFECT + ".1" , 60);
		cfg.addDefault(path + Strings.RESISTANCE_EFFECT + ".2" , 50);
		cfg.addDefault(path + Strings.RESISTANCE_EFFECT + ".3" , 40);
		cfg.addDefault(path + Strings.RESISTANCE_EFFECT + ".4" , 30);

		//FireResistanceEffect
		cfg.addDefault(path + Strings.FIRE_RESISTANCE_EFFECT + ".1" , 60);
		cfg.addDefault(path + Strings.FIRE_RESISTANCE_EFFECT + ".2" , 50);
		cfg.addDefault(path + Strings.FIRE_RESISTANCE_EFFECT + ".3" , 40);
		cfg.addDefault(path + Strings.FIRE_RESISTANCE_EFFECT + ".4" , 30);

		//NightVisionEffect
		cfg.addDefault(path + Strings.NIGHT_VISION_EFFECT + ".1" , 60);
		cfg.addDefault(path + Strings.NIGHT_VISION_EFFECT + ".2" , 50);
		cfg.addDefault(path + Strings.NIGHT_VISION_EFFECT + ".3" , 40);
		cfg.addDefault(path + Strings.NIGHT_VISION_EFFECT + ".4" , 30);

		//WaterBreathingsEffect
		cfg.addDefault(path + Strings.WATER_BREATHING_EFFECT + ".1" , 60);
		cfg.addDefault(path + Strings.WATER_BREATHING_EFFECT + ".2" , 50);
		cfg.addDefault(path + Strings.WATER_BREATHING_EFFECT + ".3" , 40);
		cfg.addDefault(path + Strings.WATER_BREATHING_EFFECT + ".4" , 30);

		//WaterBreathingsEffect
		cfg.addDefault(path + Strings.WATER_BREATHING_EFFECT + ".1" , 60);
		cfg.addDefault(path + Strings.WATER_BREATHING_EFFECT + ".2" , 50);
		cfg.addDefault(path + Strings.WATER_BREATHING_EFFECT + ".3" , 40);
		cfg.addDefault(path + Strings.WATER_BREATHING_EFFECT + ".4" , 30);

		//HasteEffect
		cfg.addDefault(path + Strings.HASTE_EFFECT + ".1" , 60);
		cfg.addDefault(path + Strings.HASTE_EFFECT + ".2" , 50);
		cfg.addDefault(path + Strings.HASTE_EFFECT + ".3" , 40);
		cfg.addDefault(path + Strings.HASTE_EFFECT + ".4" , 30);
		
		// Must come after the addDefault calls and before the caller's save, or the defaults never
		// reach the file.
		cfg.options().copyDefaults(true);
		cfg.options().copyHeader(true);
	}
	
	/**
	 * Private, unlike the other *Values helpers, so only EconomyConfiguration can apply these
	 * defaults.
	 */
	private static void EconomyValues(FileConfiguration cfg){
		String path = "EffectCommands.Economy.cost.";
		String path1 = "EffectCommands.Economy.";
		
		cfg.options().header(
				"EffectCommands v" + Strings.CONSOLE_VERSION + " | Economy Configuration | Developed by ExampleDev\n" +
				"\nTo use the Economy System you need Vault v1.4.1+\n");
		
		// UseEconomy sits one level above the cost section and defaults to false, so charging
		// stays off until an admin sets it to true.
		cfg.addDefault(path1 + "UseEconomy", false);
		
		//Jump Boost
		cfg.addDefault(path + Strings.JUMP_BOOST_EFFECT + ".1", 100.0);
		// Costs are doubles that rise by 100.0 per level: level 1 is 100.0, level 2 is 200.0, and
		// level 4 is 400.0.
		cfg.addDefault(path + Strings.JUMP_BOOST_EFFECT + ".2", 200.0);
		cfg.addDefault(path + Strings.JUMP_BOOST_EFFECT + ".3", 300.0);
		cfg.addDefault(path + Strings.JUMP_BOOST_EFFECT + ".4", 400.0);

		//Speed Boost
		cfg.addDefault(path + Strings.SPEED_BOOST_EFFECT + ".1", 100.0);
		cfg.addDefault(path + Strings.SPEED_BOOST_EFFECT + ".2", 200.0);
		cfg.addDefault(path + Strings.SPEED_BOOST_EFFECT + ".3", 300.0);
		cfg.addDefault(path + Strings.SPEED_BOOST_EFFECT + ".4", 400.0);

		//Strength
		cfg.addDefault(path + Strings.STRENGTH_EFFECT + ".1", 100.0);
		cfg.addDefault(path + Strings.STRENGTH_EFFECT + ".2", 200.0);
		cfg.addDefault(path + Strings.STRENGTH_EFFECT + ".3", 300.0);
		cfg.addDefault(path + Strings.STRENGTH_EFFECT + ".4", 400.0);

		//Resistance
		cfg.addDefault(path + Strings.RESISTANCE_EFFECT + ".1", 100.0);
		cfg.addDefault(path + Strings.RESISTANCE_EFFECT + ".2", 200.0);
		cfg.addDefault(path + Strings.RESISTANCE_EFFECT + ".3", 300.0);
		cfg.addDefault(path + Strings.RESISTANCE_EFFECT + ".4", 400.0);

		//Fire Resistance
		cfg.addDefault(path + Strings.FIRE_RESISTANCE_EFFECT + ".1", 100.0);
		cfg.addDefault(path + Strings.FIRE_RESISTANCE_EFFECT + ".2", 200.0);
		cfg.addDefault(path + Strings.FIRE_RESISTANCE_EFFECT + ".3", 300.0);
		cfg.addDefault(path + Strings.FIRE_RESISTANCE_EFFECT + ".4", 400.0);

		//Night Vision
		cfg.addDefault(path + Strings.NIGHT_VISION_EFFECT + ".1", 100.0);
		cfg.addDefault(path + Strings.NIGHT_VISION_EFFECT + ".2", 200.0);
		cfg.addDefault(path + Strings.NIGHT_VISION_EFFECT + ".3", 300.0);
		cfg.addDefault(path + Strings.NIGHT_VISION_EFFECT + ".4", 400.0);

		//Water Breathing
		cfg.addDefault(path + Strings.WATER_BREATHING_EFFECT + ".1", 100.0);
		cfg.addDefault(path + Strings.WATER_BREATHING_EFFECT + ".2", 200.0);
		cfg.addDefault(path + Strings.WATER_BREATHING_EFFECT + ".3", 300.0);
		cfg.addDefault(path + Strings.WATER_BREATHING_EFFECT + ".4", 400.0);

		//Water Breathing
		cfg.addDefault(path + Strings.WATER_BREATHING_EFFECT + ".1", 100.0);
		cfg.addDefault(path + Strings.WATER_BREATHING_EFFECT + ".2", 200.0);
		cfg.addDefault(path + Strings.WATER_BREATHING_EFFECT + ".3", 300.0);
		cfg.addDefault(path + Strings.WATER_BREATHING_EFFECT + ".4", 400.0);

		//Haste
		cfg.addDefault(path + Strings.HASTE_EFFECT + ".1", 100.0);
		cfg.addDefault(path + Strings.HASTE_EFFECT + ".2", 200.0);
		cfg.addDefault(path + Strings.HASTE_EFFECT + ".3", 300.0);
		cfg.addDefault(path + Strings.HASTE_EFFECT + ".4", 400.0);
		
		// Same copy rule as in ConfigValues: only missing cost keys are written, so edited prices
		// are kept.
		cfg.options().copyDefaults(true);
		cfg.options().copyHeader(true);
	}
	
	/**
	 * Only prints two notices to standard output rather than the plugin logger. The file itself is
	 * created later by the caller's cfg.save.
	 */
	public static void FileDoesNotExists(File f){
		System.out.println(Strings.CONSOLE_PREFIX + "\"" + f.getName() + "\" does not exist.");
		System.out.println(Strings.CONSOLE_PREFIX + "--> Creating a new one!");
	}

}

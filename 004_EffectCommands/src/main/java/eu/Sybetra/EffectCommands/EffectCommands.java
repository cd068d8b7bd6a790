/*
 * Main plugin class. On enable it resolves a Vault Economy provider if economy.yml turns it on,
 * binds a command executor for each effect command, and then writes the three configuration files.
 * The economy handle is kept in a static field that other code can read.
 */
package eu.Sybetra.EffectCommands;

import eu.Sybetra.EffectCommands.Commands.EffectCommandsCommand;
import eu.Sybetra.EffectCommands.Commands.Effects.FireResistanceEffect;
import eu.Sybetra.EffectCommands.Commands.Effects.HasteEffect;
import eu.Sybetra.EffectCommands.Commands.Effects.JumpBoostEffect;
import eu.Sybetra.EffectCommands.Commands.Effects.NightVisionEffect;
import eu.Sybetra.EffectCommands.Commands.Effects.ResistanceEffect;
import eu.Sybetra.EffectCommands.Commands.Effects.SpeedBoostEffect;
import eu.Sybetra.EffectCommands.Commands.Effects.StrengthEffect;
import eu.Sybetra.EffectCommands.Commands.Effects.WaterBreathingEffect;
import eu.Sybetra.EffectCommands.utils.Strings;

import java.io.File;
import java.util.logging.Logger;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class EffectCommands extends JavaPlugin {
	
	protected Logger log = getLogger();
	/**
	 * Static and shared across the plugin; it stays null when economy is off or no provider is
	 * registered.
	 */
	public static Economy economy = null; 

	@Override
	public void onEnable() {
		// setupEconomy runs before loadUtils writes economy.yml. On a first start the file is
		// missing, loads as empty, and UseEconomy reads as false.
		setupEconomy();
		loadEffects();
		loadUtils();

		log.info("EffectCommand v" + Strings.CONSOLE_VERSION + " by ExampleDev.");
		log.info("Plugin successfully enabled!");
	}

	@Override
	public void onDisable() {
		log.info(Strings.CONSOLE_PREFIX + "EffectCommands v" + Strings.CONSOLE_VERSION + " disabled.");
	}
	
	/**
	 * Each name passed to getCommand must be declared in plugin.yml; otherwise getCommand returns
	 * null and setExecutor throws. Effect executors receive this plugin instance.
	 */
	private void loadEffects(){
		getCommand("EffectCommands").setExecutor(new EffectCommandsCommand());
		getCommand("JumpBoost").setExecutor(new JumpBoostEffect(this));
		getCommand("SpeedBoost").setExecutor(new SpeedBoostEffect(this));
		getCommand("Strength").setExecutor(new StrengthEffect(this));
		getCommand("Resistance").setExecutor(new ResistanceEffect(this));
		getCommand("FireResistance").setExecutor(new FireResistanceEffect(this));
		getCommand("NightVision").setExecutor(new NightVisionEffect(this));
		getCommand("WaterBreathing").setExecutor(new WaterBreathingEffect(this));
		getCommand("Haste").setExecutor(new HasteEffect(this));
	}
	
	private void loadUtils(){
		Configuration.Config();
		Configuration.DurationConfiguration();
		Configuration.EconomyConfiguration();
	}
	
	/**
	 * Returns true only when an Economy provider was found; onEnable ignores the result.
	 */
	private boolean setupEconomy() {
		File f = new File(Strings.CONFIGURATION_PATH, "economy.yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(f);
		if(cfg.getBoolean("EffectCommands.Economy.UseEconomy")){
		    RegisteredServiceProvider<Economy> economyProvider = getServer().getServicesManager().getRegistration(Economy.class);
		    // The registration is null when no plugin has registered an Economy service, and
		    // economy then stays null.
		    if (economyProvider != null) {
		        economy = economyProvider.getProvider();
		    }}else{
		    log.info("Economy disabled!");
		}
		return (economy != null);
	}
	
}

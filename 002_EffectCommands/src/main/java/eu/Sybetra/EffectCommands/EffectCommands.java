/*
 * Enables and disables the plugin: on enable it looks up a Vault economy provider when economy.yml
 * asks for one, binds each effect command name to its executor, runs the three Configuration setup
 * calls and starts metrics. The static economy field is the only place the provider found here is
 * kept. It stays null when economy is switched off or no provider is registered.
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
import java.io.IOException;
import java.util.logging.Logger;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class EffectCommands extends JavaPlugin{
    protected Logger log = getLogger();
    /**
     * Set only by setupEconomy. It is null unless economy.yml enables economy and a provider is
     * registered.
     */
    public static Economy economy = null;

    public void onEnable() {
        // This runs before loadUtils and reads economy.yml straight from disk. If the file is
        // absent, loadConfiguration gives an empty config and getBoolean returns false, so economy
        // stays off for that start.
        setupEconomy();
        loadEffects();
        loadUtils();
        enableMetrics();
        log.info("EffectCommand v" + Strings.CONSOLE_VERSION + " by Kestrelwood.");
        log.info("Plugin successfully enabled!");
    }

    public void onDisable() {
        log.info(Strings.CONSOLE_PREFIX + "EffectCommands v" + Strings.CONSOLE_VERSION + " disabled.");
    }

    private void loadEffects() {
        // getCommand returns null for a name not declared in plugin.yml. Each name here must be
        // declared there, or enabling fails with a NullPointerException.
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

    private void loadUtils() {
        Configuration.Config();
        Configuration.DurationConfiguration();
        Configuration.EconomyConfiguration();
    }

    /**
     * Returns true only when a provider was stored; onEnable ignores the result.
     */
    private boolean setupEconomy() {
        File f = new File(Strings.CONFIGURATION_PATH, "economy.yml");
        FileConfiguration cfg = YamlConfiguration.loadConfiguration(f);
        if (cfg.getBoolean("EffectCommands.Economy.UseEconomy")) {
            RegisteredServiceProvider<Economy>economyProvider = getServer().getServicesManager()
                    .getRegistration(Economy.class);
            // The registration is null when no plugin has registered an Economy service, and then
            // economy stays null.
            if(economyProvider != null) {
                EffectCommands.economy = economyProvider.getProvider();
            }
        } else {
            log.info("Economy disabled!");
        }
        return EffectCommands.economy != null;
    }
    
  /**
   * An IOException from creating or starting Metrics is caught, so enabling still finishes.
   */
  private void enableMetrics() {
    		try {
                    net.milkbowl.vault.Metrics metrics = new net.milkbowl.vault.Metrics(this);
                    metrics.start();
                } catch (IOException e) {

    		}
    }
}

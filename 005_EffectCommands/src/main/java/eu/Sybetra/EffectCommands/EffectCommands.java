/*
 * Plugin entry point. It creates one executor per command, and on enable it writes the default
 * config, binds each executor to its command name and logs start lines. The effect executors hold
 * this plugin and read its config each time a command runs, so they use whatever the config holds
 * at that moment.
 */
package eu.Sybetra.EffectCommands;

import eu.Sybetra.EffectCommands.Commands.EffectCommandsCommand;
import eu.Sybetra.EffectCommands.Commands.FireResistance;
import eu.Sybetra.EffectCommands.Commands.Haste;
import eu.Sybetra.EffectCommands.Commands.JumpBoost;
import eu.Sybetra.EffectCommands.Commands.Resistance;
import eu.Sybetra.EffectCommands.Commands.SpeedBoost;
import eu.Sybetra.EffectCommands.Commands.Strength;

import org.bukkit.plugin.java.JavaPlugin;

public class EffectCommands extends JavaPlugin {

	/**
	 * Executors are built during construction with a reference to the plugin. This works because
	 * they call getConfig only inside onCommand, after the plugin has been enabled.
	 */
	public final EffectCommandsCommand ec = new EffectCommandsCommand();
	public final JumpBoost jb = new JumpBoost(this);
	public final SpeedBoost sb = new SpeedBoost(this);
	public final Haste h = new Haste(this);
	public final Strength s = new Strength(this);
	public final Resistance r = new Resistance(this);
	public final FireResistance fr = new FireResistance(this);

	public void onEnable() {

		// Defaults are written before commands are bound, so the Enable and Duration keys the
		// executors read already exist when a command can run.
		loadConfig();
		loadMessagesConfig();

		this.CommandLoad();

		System.out.println("[EffectCommands] EffectCommands by DevOne and DevTwo! ");
		System.out.println("[EffectCommands] ... Plugin enabled!");

	}


	/**
	 * Shutdown only logs; there is no state to release.
	 */
	public void onDisable() {
		System.out.println("[EffectCommands] EffectCommands by DevOne and DevTwo! Thanks for using! ");
		System.out.println("[EffectCommands] ... Plugin disabled!");
	}

	private void CommandLoad() {
		// Each name must be a command declared for this plugin: getCommand gives null for an
		// unknown name, and setExecutor would then throw. The speed boost executor is bound to
		// "boost", which matches the help text.
		this.getCommand("effectcommands").setExecutor(ec);
		this.getCommand("jumpboost").setExecutor(jb);
		this.getCommand("haste").setExecutor(h);
		this.getCommand("boost").setExecutor(sb);
		this.getCommand("strength").setExecutor(s);
		this.getCommand("resistance").setExecutor(r);
		this.getCommand("fireresistance").setExecutor(fr);
	}

	private void loadConfig() {
		// The header records that durations are in seconds; the executors multiply them by 20 to
		// get ticks.
		this.getConfig().options().header("EffectCommands Configuration | Duration in Seconds!");

		// Each effect's switch defaults to true. An executor whose switch is false ignores its
		// command without a message.
		this.getConfig().addDefault("EffectCommands.Enable.SpeedBoost", true);
		this.getConfig().addDefault("EffectCommands.Enable.JumpBoost", true);
		this.getConfig().addDefault("EffectCommands.Enable.Haste", true);
		this.getConfig().addDefault("EffectCommands.Enable.Strength", true);
		this.getConfig().addDefault("EffectCommands.Enable.Resistance", true);
		this.getConfig().addDefault("EffectCommands.Enable.FireResistance", true);

		// Four duration keys per effect, one per level, all defaulting to 30 seconds (600 ticks).
		this.getConfig().addDefault("EffectCommands.Duration.SpeedBoost.1", 30);
		this.getConfig().addDefault("EffectCommands.Duration.SpeedBoost.2", 30);
		this.getConfig().addDefault("EffectCommands.Duration.SpeedBoost.3", 30);
		this.getConfig().addDefault("EffectCommands.Duration.SpeedBoost.4", 30);

		this.getConfig().addDefault("EffectCommands.Duration.JumpBoost.1", 30);
		this.getConfig().addDefault("EffectCommands.Duration.JumpBoost.2", 30);
		this.getConfig().addDefault("EffectCommands.Duration.JumpBoost.3", 30);
		this.getConfig().addDefault("EffectCommands.Duration.JumpBoost.4", 30);

		this.getConfig().addDefault("EffectCommands.Duration.Haste.1", 30);
		this.getConfig().addDefault("EffectCommands.Duration.Haste.2", 30);
		this.getConfig().addDefault("EffectCommands.Duration.Haste.3", 30);
		this.getConfig().addDefault("EffectCommands.Duration.Haste.4", 30);

		this.getConfig().addDefault("EffectCommands.Duration.Strength.1", 30);
		this.getConfig().addDefault("EffectCommands.Duration.Strength.2", 30);
		this.getConfig().addDefault("EffectCommands.Duration.Strength.3", 30);
		this.getConfig().addDefault("EffectCommands.Duration.Strength.4", 30);

		this.getConfig().addDefault("EffectCommands.Duration.Resistance.1", 30);
		this.getConfig().addDefault("EffectCommands.Duration.Resistance.2", 30);
		this.getConfig().addDefault("EffectCommands.Duration.Resistance.3", 30);
		this.getConfig().addDefault("EffectCommands.Duration.Resistance.4", 30);

		this.getConfig().addDefault("EffectCommands.Duration.FireResistance.1", 30);
		this.getConfig().addDefault("EffectCommands.Duration.FireResistance.2", 30);
		this.getConfig().addDefault("EffectCommands.Duration.FireResistance.3", 30);
		this.getConfig().addDefault("EffectCommands.Duration.FireResistance.4", 30);

		// copyDefaults fills in only keys missing from the loaded config, so values already set in
		// the file are kept. copyHeader keeps the header, and saveConfig then writes the merged
		// result to disk.
		this.getConfig().options().copyDefaults(true);
		this.getConfig().options().copyHeader(true);
		this.saveConfig();
	}

	private void loadMessagesConfig() {
	}
}

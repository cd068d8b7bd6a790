/*
 * Plugin entry point that owns one executor per command, writes the default configuration, and
 * binds each executor to its command name. On enable, the config defaults are registered and saved
 * before the executors are bound, so the effect commands find their Enable and Duration keys the
 * first time they run. Each effect executor is given this plugin so it can read the configuration;
 * the info command gets no reference. Enable and disable log the version from the plugin's
 * description file to standard output.
 */
package eu.Sybetra.EffectCommands;

import eu.Sybetra.EffectCommands.Commands.EffectCommandsCommand;
import eu.Sybetra.EffectCommands.Commands.FireResistance;
import eu.Sybetra.EffectCommands.Commands.Haste;
import eu.Sybetra.EffectCommands.Commands.JumpBoost;
import eu.Sybetra.EffectCommands.Commands.NightVision;
import eu.Sybetra.EffectCommands.Commands.Resistance;
import eu.Sybetra.EffectCommands.Commands.SpeedBoost;
import eu.Sybetra.EffectCommands.Commands.Strength;
import eu.Sybetra.EffectCommands.Commands.Water_Breathing;

import org.bukkit.plugin.java.JavaPlugin;

public class EffectCommands extends JavaPlugin
{
	/**Commands**/
	public final EffectCommandsCommand ec = new EffectCommandsCommand();
	/**
	 * Field initializers run while the plugin object is constructed, before onEnable, so these
	 * executors receive the plugin before its config is loaded; NightVision reads the config only
	 * when a command runs.
	 */
	public final JumpBoost jb = new JumpBoost(this);
	public final SpeedBoost sb = new SpeedBoost(this);
	public final Haste h = new Haste(this);
	public final Strength s = new Strength(this);
	public final Resistance r = new Resistance(this);
	public final FireResistance fr = new FireResistance(this);
	public final Water_Breathing wb = new Water_Breathing(this);
	public final NightVision nv = new NightVision(this);
	
	
	@Override
	public void onEnable()
	{
		// Version string declared in the plugin's description file.
		String ver = this.getDescription().getVersion();
		loadConfig();
		loadMessagesConfig();
		
		
		CommandLoad();
		
		System.out.println("[EffectCommands] EffectCommands [v" + ver + "] by Alex Example and Sam Example! ");
		System.out.println("[EffectCommands] ... Plugin enabled!");
	}
	
	@Override
	public void onDisable()
	{
		String ver = this.getDescription().getVersion();
		System.out.println("[EffectCommands] EffectCommands [v" + ver + "] by Alex Example and Sam Example! Thanks for using! ");
		System.out.println("[EffectCommands] ... Plugin disabled!");
	}
	
	/**
	 * Every name must be declared in the plugin's description file, because getCommand returns
	 * null for an undeclared name and setExecutor would then throw a NullPointerException and
	 * abort enabling.
	 */
	private void CommandLoad()
	{
		getCommand("effectcommands").setExecutor(this.ec);
		getCommand("jumpboost").setExecutor(this.jb);
		getCommand("haste").setExecutor(this.h);
		// The boost command is served by the SpeedBoost executor, whose config keys are named
		// SpeedBoost.
		getCommand("boost").setExecutor(this.sb);
		getCommand("strength").setExecutor(this.s);
		getCommand("resistance").setExecutor(this.r);
		getCommand("fireresistance").setExecutor(this.fr);
		getCommand("WaterBreathing").setExecutor(this.wb);
		getCommand("NightVision").setExecutor(this.nv);
	}	
	
	/**
	 * Registers one Enable flag per effect, all true, and four Duration entries per effect for
	 * levels 1 to 4, each 30 seconds; NightVision level 2, for example, defaults to 30 seconds,
	 * which its executor turns into 600 ticks.
	 */
	private void loadConfig()
	{
		// The header text is written to the file only because copyHeader is set to true further
		// down.
		this.getConfig().options().header("EffectCommands Configuration | Duration in Seconds!");
		this.getConfig().addDefault("EffectCommands.Enable.SpeedBoost", true);
		this.getConfig().addDefault("EffectCommands.Enable.JumpBoost", true);
		this.getConfig().addDefault("EffectCommands.Enable.Haste", true);
		this.getConfig().addDefault("EffectCommands.Enable.Strength", true);
		this.getConfig().addDefault("EffectCommands.Enable.Resistance", true);
		this.getConfig().addDefault("EffectCommands.Enable.FireResistance", true);
		this.getConfig().addDefault("EffectCommands.Enable.WaterBreathing", true);
		this.getConfig().addDefault("EffectCommands.Enable.NightVision", true);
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
		
		this.getConfig().addDefault("EffectCommands.Duration.WaterBreathing.1", 30);
		this.getConfig().addDefault("EffectCommands.Duration.WaterBreathing.2", 30);
		this.getConfig().addDefault("EffectCommands.Duration.WaterBreathing.3", 30);
		this.getConfig().addDefault("EffectCommands.Duration.WaterBreathing.4", 30);
		
		this.getConfig().addDefault("EffectCommands.Duration.NightVision.1", 30);
		this.getConfig().addDefault("EffectCommands.Duration.NightVision.2", 30);
		this.getConfig().addDefault("EffectCommands.Duration.NightVision.3", 30);
		this.getConfig().addDefault("EffectCommands.Duration.NightVision.4", 30);
		
		
		// copyDefaults(true) adds any key missing from the loaded file, so values an admin has
		// already changed are kept while absent keys are filled in.
		this.getConfig().options().copyDefaults(true);
		this.getConfig().options().copyHeader(true);
		// Saving on every enable writes the filled-in defaults back to disk, so a fresh server
		// gets a complete config file.
		saveConfig();
	}
	
	
	
	private void loadMessagesConfig() { }
}

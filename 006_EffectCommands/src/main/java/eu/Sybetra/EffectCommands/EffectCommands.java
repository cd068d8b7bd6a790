/*
 * Main plugin class: it builds one executor per command, writes default settings to config.yml on
 * enable, and binds each executor to its command name. The effect executors receive this instance
 * and read getConfig() when a command runs, so they look up the Enable flags and per-level
 * Duration seconds that loadConfig writes. onEnable loads the configuration before registering
 * commands, so the defaults exist in memory and on disk before any command can run.
 */
package eu.Sybetra.EffectCommands;

import eu.Sybetra.EffectCommands.Commands.EffectCommandsCommand;
import eu.Sybetra.EffectCommands.Commands.FireResistance;
import eu.Sybetra.EffectCommands.Commands.Haste;
import eu.Sybetra.EffectCommands.Commands.JumpBoost;
import eu.Sybetra.EffectCommands.Commands.Resistance;
import eu.Sybetra.EffectCommands.Commands.SpeedBoost;
import eu.Sybetra.EffectCommands.Commands.Strength;
import eu.Sybetra.EffectCommands.Commands.Water_Breathing;

import org.bukkit.plugin.java.JavaPlugin;

public class EffectCommands extends JavaPlugin{
	/**
	 * This ec is the info command executor and takes no plugin reference, unlike the ec field
	 * inside the effect executors, which holds this plugin.
	 */
	public final EffectCommandsCommand ec = new EffectCommandsCommand();
	/**
	 * The executors are created during field initialisation, before onEnable; they only store this
	 * reference and first call getConfig() when a command runs.
	 */
	public final JumpBoost jb = new JumpBoost (this);
	public final SpeedBoost sb = new SpeedBoost (this);
	public final Haste h = new Haste (this);
	public final Strength s = new Strength (this);
	public final Resistance r = new Resistance (this);
	public final FireResistance fr = new FireResistance (this);
	public final Water_Breathing wb = new Water_Breathing (
			this);
	
	@Override
	public void onEnable(){
		loadConfig();
		loadMessagesConfig();
		CommandLoad();
		System.out.println("[EffectCommands] EffectCommands by Jane Doe and John Roe! ");
		System.out.println("[EffectCommands] ... Plugin enabled!");
	}
	
	@Override
	public void onDisable(){
		System.out.println("[EffectCommands] EffectCommands by Jane Doe and John Roe! Thanks for using! ");
		System.out.println("[EffectCommands] ... Plugin disabled!");
	}
	
	private void CommandLoad(){
		// getCommand looks up names declared in the plugin's plugin.yml, and the result is used
		// without a null check, so each of these names must be declared there.
		getCommand("effectcommands").setExecutor(ec);
		getCommand("jumpboost").setExecutor(jb);
		getCommand("haste").setExecutor(h);
		getCommand("boost").setExecutor(sb);
		getCommand("strength").setExecutor(s);
		getCommand("resistance").setExecutor(r);
		getCommand("fireresistance").setExecutor(fr);
		getCommand("WaterBreathing").setExecutor(wb);
	}
	
	private void loadMessagesConfig(){
		
		
	}
	
	private void loadConfig(){
		getConfig().options().header("EffectCommands Configuration | Duration in Seconds!");
		// One on/off flag per effect command, all defaulting to true; the executors skip the
		// effect when their flag is false.
		getConfig().addDefault("EffectCommands.Enable.SpeedBoost", true);
		getConfig().addDefault("EffectCommands.Enable.JumpBoost", true);
		getConfig().addDefault("EffectCommands.Enable.Haste", true);
		getConfig().addDefault("EffectCommands.Enable.Strength", true);
		getConfig().addDefault("EffectCommands.Enable.Resistance", true);
		getConfig().addDefault("EffectCommands.Enable.FireResistance", true);
		getConfig().addDefault("EffectCommands.Enable.WaterBreathing", true);
		
		// Durations are in seconds, four per effect to match command levels 1 to 4; the default 30
		// seconds becomes 600 ticks once the executors multiply by 20.
		getConfig().addDefault("EffectCommands.Duration.SpeedBoost.1", 30);
		getConfig().addDefault("EffectCommands.Duration.SpeedBoost.2", 30);
		getConfig().addDefault("EffectCommands.Duration.SpeedBoost.3", 30);
		getConfig().addDefault("EffectCommands.Duration.SpeedBoost.4", 30);
		
		getConfig().addDefault("EffectCommands.Duration.JumpBoost.1", 30);
		getConfig().addDefault("EffectCommands.Duration.JumpBoost.2", 30);
		getConfig().addDefault("EffectCommands.Duration.JumpBoost.3", 30);
		getConfig().addDefault("EffectCommands.Duration.JumpBoost.4", 30);
		
		getConfig().addDefault("EffectCommands.Duration.Haste.1", 30);
		getConfig().addDefault("EffectCommands.Duration.Haste.2", 30);
		getConfig().addDefault("EffectCommands.Duration.Haste.3", 30);
		getConfig().addDefault("EffectCommands.Duration.Haste.4", 30);
		
		getConfig().addDefault("EffectCommands.Duration.Strength.1", 30);
		getConfig().addDefault("EffectCommands.Duration.Strength.2", 30);
		getConfig().addDefault("EffectCommands.Duration.Strength.3", 30);
		getConfig().addDefault("EffectCommands.Duration.Strength.4", 30);
		
		getConfig().addDefault("EffectCommands.Duration.Resistance.1", 30);
		getConfig().addDefault("EffectCommands.Duration.Resistance.2", 30);
		getConfig().addDefault("EffectCommands.Duration.Resistance.3", 30);
		getConfig().addDefault("EffectCommands.Duration.Resistance.4", 30);
		
		getConfig().addDefault("EffectCommands.Duration.FireResistance.1", 30);
		getConfig().addDefault("EffectCommands.Duration.FireResistance.2", 30);
		getConfig().addDefault("EffectCommands.Duration.FireResistance.3", 30);
		getConfig().addDefault("EffectCommands.Duration.FireResistance.4", 30);
		
		getConfig().addDefault("EffectCommands.Duration.WaterBreathing.1", 30);
		getConfig().addDefault("EffectCommands.Duration.WaterBreathing.2", 30);
		getConfig().addDefault("EffectCommands.Duration.WaterBreathing.3", 30);
		getConfig().addDefault("EffectCommands.Duration.WaterBreathing.4", 30);
		
		// copyDefaults(true) fills in only the keys missing from the loaded config.yml, so values
		// server owners have already edited are kept, and saveConfig then writes the merged result
		// to disk.
		getConfig().options().copyDefaults(true);
		getConfig().options().copyHeader(true);
		saveConfig();
		
	}

}

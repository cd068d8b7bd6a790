/*
 * Serves as the plugin's entry point. It builds one executor per command when the plugin object is
 * created, then on enable binds each executor to its command name and logs to the console.
 */
package eu.Sybetra.EffectCommands;

import eu.Sybetra.EffectCommands.Commands.EffectCommandsCommand;
import eu.Sybetra.EffectCommands.Commands.Haste;
import eu.Sybetra.EffectCommands.Commands.JumpBoost;
import eu.Sybetra.EffectCommands.Commands.SpeedBoost;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.plugin.java.JavaPlugin;

public class EffectCommands extends JavaPlugin {

public final EffectCommandsCommand ec = new EffectCommandsCommand();
/**
 * Passing this here hands the plugin to the executors before onEnable has run.
 */
public final JumpBoost jb = new JumpBoost(this);
public final SpeedBoost sb = new SpeedBoost(this);
public final Haste h = new Haste(this);

public static Economy economy = null;


	public void onEnable(){
		CommandLoad();
		System.out.println("[EffectCommands] EffectCommands by Alderwick and Brantley! ");
		System.out.println("[EffectCommands] ... Plugin enabled!");
		
	}

	public void onDisable(){
		System.out.println("[EffectCommands] EffectCommands by Alderwick and Brantley! Thanks for using! ");
		System.out.println("[EffectCommands] ... Plugin disabled!");
		
	}

	
	private void CommandLoad(){
		
		// Each name must be declared in plugin.yml, since getCommand returns null for an
		// undeclared one.
		getCommand("effectcommands").setExecutor(ec);
		getCommand("jumpboost").setExecutor(jb);
		getCommand("haste").setExecutor(h);
		getCommand("boost").setExecutor(sb);
		
	}
}

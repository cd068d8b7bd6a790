/*
 * Handles a player command that grants the Strength effect (the INCREASE_DAMAGE potion type) at
 * one of four levels, optionally charging money through the Vault economy. onCommand checks three
 * things in order: the sender is a player, the effect's enable flag in config.yml is set, and the
 * player has permission. It then reads UseEconomy from economy.yml to choose between EconEffect
 * and Effect. Both paths read durations from duration.yml, and every YAML file is reloaded from
 * Strings.CONFIGURATION_PATH on each call, so edits on disk apply without a restart.
 */
package eu.Sybetra.EffectCommands.Commands.Effects;

import eu.Sybetra.EffectCommands.EffectCommands;
import eu.Sybetra.EffectCommands.utils.Constructors;
import eu.Sybetra.EffectCommands.utils.Strings;

import java.io.File;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class StrengthEffect implements CommandExecutor{
	
	/**
	 * Read from the static field once, when the executor is constructed, so EffectCommands.economy
	 * must already be set by then and later changes to it are not seen here.
	 */
	private Economy econ = EffectCommands.economy;

    public StrengthEffect(final EffectCommands ec){
	}

	/**
	 * Always returns true, so Bukkit never prints the usage text from the command's registration;
	 * every rejection is reported through Constructors instead.
	 */
	@Override
	public boolean onCommand(final CommandSender sender, final Command cmd, 
			final String label, final String[] args) {
		
		//config.yml + file
		final File file = new File(Strings.CONFIGURATION_PATH, "config.yml");
	    final FileConfiguration configuration = YamlConfiguration.loadConfiguration(file);
	      
		// The casts to Player further down depend on this check; a console or other non-player
		// sender only reaches NoPlayer.
		if(sender instanceof Player){
			// getBoolean gives false for a missing key, so the command stays disabled until this
			// flag is set to true in config.yml.
			if(configuration.getBoolean("EffectCommand.EnableEffects.Strength")){
				//economy.yml + file
				final File f = new File(Strings.CONFIGURATION_PATH, "economy.yml");
				final FileConfiguration cfg = YamlConfiguration.loadConfiguration(f);
				
				// economy.yml is read here only to pick a path; the same permission node guards
				// both branches.
				if(cfg.getBoolean("EffectCommands.Economy.UseEconomy")){
					final Player p = (Player) sender;
					if(p.hasPermission("EffectCommands.Command.Strength")){
						EconEffect(p, cfg, cmd, args);	
					}else{
						Constructors.NoPerms(p);
					}
				}else{
					final Player p = (Player) sender;
					if(p.hasPermission("EffectCommands.Command.Strength")){
						Effect(p, cmd, args);
					}else{
						Constructors.NoPerms(p);
					}
				}
			}else{
				final Player p = (Player) sender;
				Constructors.DisabledCmd(p, cmd);
			}
		}else{
			Constructors.NoPlayer();
		}
		return true;
	}
	/**
	 * Charges the configured cost for the requested level, then applies the effect; nothing is
	 * withdrawn when funds are short or the argument is not a known level.
	 */
	private void EconEffect(final Player p, final FileConfiguration cfg, final Command cmd,
			final String[] args){
		//define economy.yml + file
		final File f = new File(Strings.CONFIGURATION_PATH, "economy.yml");
		final FileConfiguration confg = YamlConfiguration.loadConfiguration(f);
		//define duration.yml + file
		final File file = new File(Strings.CONFIGURATION_PATH, "duration.yml");
		final FileConfiguration config = YamlConfiguration.loadConfiguration(file);
        
		// With no argument the command acts as level 1, using the same cost key, duration key and
		// amplifier 0.
		if(args.length == 0){
			// The balance is checked, then withdrawn by player name; a missing cost key reads as
			// 0.0, which makes that level free.
			if(econ.has(p.getName(), confg.getDouble("EffectCommands.Economy.cost.Strength.1"))){
				econ.withdrawPlayer(p.getName(), confg.getDouble("EffectCommands.Economy.cost.Strength.1"));
				// Durations are stored in seconds and multiplied by 20 to give ticks, so 30
				// seconds becomes 600 ticks; a missing key gives 0 and an effect with no length.
				final int duration = config.getInt("EffectCommands.Duration.Strength.1");
				// Removing an active Strength effect before adding means the new level and
				// duration replace it outright, whether the old one was stronger, weaker, longer
				// or shorter.
				if(!p.hasPotionEffect(PotionEffectType.INCREASE_DAMAGE)){
					p.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, duration * 20, 0));
				}else{
			        p.removePotionEffect(PotionEffectType.INCREASE_DAMAGE);
					p.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, duration * 20, 0));
				}
			}else{
				Constructors.NotEnoughMoney(p, econ);
			}
		}else if (args.length == 1){
			// Levels are matched as the literal strings 1 to 4; anything else, such as "5" or
			// "two", falls through to the usage message without charging.
			if (args[0].equalsIgnoreCase("1")){
				if(econ.has(p.getName(), confg.getDouble("EffectCommands.Economy.cost.Strength.1"))){
					econ.withdrawPlayer(p.getName(), confg.getDouble("EffectCommands.Economy.cost.Strength.1"));
					final int duration = config.getInt("EffectCommands.Duration.Strength.1");
					if(!p.hasPotionEffect(PotionEffectType.INCREASE_DAMAGE)){
						p.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, duration * 20, 0));
					}else{
				        p.removePotionEffect(PotionEffectType.INCREASE_DAMAGE);
						p.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, duration * 20, 0));
					}
				}else{
					Constructors.NotEnoughMoney(p, econ);
				}
			}else if(args[0].equalsIgnoreCase("2")){
				if(econ.has(p.getName(), confg.getDouble("EffectCommands.Economy.cost.Strength.2"))){
					econ.withdrawPlayer(p.getName(), confg.getDouble("EffectCommands.Economy.cost.Strength.2"));
					final int duration = config.getInt("EffectCommands.Duration.Strength.2");
					if(!p.hasPotionEffect(PotionEffectType.INCREASE_DAMAGE)){
						// The amplifier is the level minus one, so level 2 gives amplifier 1,
						// which the game shows as Strength II.
						p.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, duration * 20, 1));
					}else{
				        p.removePotionEffect(PotionEffectType.INCREASE_DAMAGE);
						p.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, duration * 20, 1));
					}
				}else{
					Constructors.NotEnoughMoney(p, econ);
				}
			}else if(args[0].equalsIgnoreCase("3")){
				if(econ.has(p.getName(), confg.getDouble("EffectCommands.Economy.cost.Strength.3"))){
					econ.withdrawPlayer(p.getName(), confg.getDouble("EffectCommands.Economy.cost.Strength.3"));
					final int duration = config.getInt("EffectCommands.Duration.Strength.3");
					if(!p.hasPotionEffect(PotionEffectType.INCREASE_DAMAGE)){
						p.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, duration * 20, 2));
					}else{
				        p.removePotionEffect(PotionEffectType.INCREASE_DAMAGE);
						p.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, duration * 20, 2));
					}
				}else{
					Constructors.NotEnoughMoney(p, econ);
				}
			}else if(args[0].equalsIgnoreCase("4")){
				if(econ.has(p.getName(), confg.getDouble("EffectCommands.Economy.cost.Strength.4"))){
					econ.withdrawPlayer(p.getName(), confg.getDouble("EffectCommands.Economy.cost.Strength.4"));
					final int duration = config.getInt("EffectCommands.Duration.Strength.4");
					if(!p.hasPotionEffect(PotionEffectType.INCREASE_DAMAGE)){
						p.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, duration * 20, 3));
					}else{
				        p.removePotionEffect(PotionEffectType.INCREASE_DAMAGE);
						p.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, duration * 20, 3));
					}
				}else{
					Constructors.NotEnoughMoney(p, econ);
				}
			}else{
			    p.sendMessage("§cPlease use /" + cmd.getName() + " <amplifier>.");
			}
		}else{
			// Two or more arguments get the same usage message as an unknown level.
			p.sendMessage("§cPlease use /" + cmd.getName() + " <amplifier>.");
		}
	}
	/**
	 * Uses the same level handling as EconEffect, with no balance check or withdrawal; only
	 * duration.yml is read.
	 */
	private void Effect(final Player p, final Command cmd, final String[] args){
		//duration.yml + file
		final File file = new File(Strings.CONFIGURATION_PATH, "duration.yml");
	    final FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	    
		// No argument again means level 1, with amplifier 0 and the .1 duration key.
		if(args.length == 0){
			final int duration = cfg.getInt("EffectCommands.Duration.Strength.1");
			if(!p.hasPotionEffect(PotionEffectType.INCREASE_DAMAGE)){
				p.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, duration * 20, 0));
			}else{
		        p.removePotionEffect(PotionEffectType.INCREASE_DAMAGE);
				p.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, duration * 20, 0));
			}
		}else if (args.length == 1){
			if (args[0].equalsIgnoreCase("1")){
				final int duration = cfg.getInt("EffectCommands.Duration.Strength.1");
				if(!p.hasPotionEffect(PotionEffectType.INCREASE_DAMAGE)){
					p.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, duration * 20, 0));
				}else{
			        p.removePotionEffect(PotionEffectType.INCREASE_DAMAGE);
					p.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, duration * 20, 0));
				}
			}else if(args[0].equalsIgnoreCase("2")){
				final int duration = cfg.getInt("EffectCommands.Duration.Strength.2");
				if(!p.hasPotionEffect(PotionEffectType.INCREASE_DAMAGE)){
					p.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, duration * 20, 1));
				}else{
			        p.removePotionEffect(PotionEffectType.INCREASE_DAMAGE);
					p.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, duration * 20, 1));
				}
			}else if(args[0].equalsIgnoreCase("3")){
				final int duration = cfg.getInt("EffectCommands.Duration.Strength.3");
				if(!p.hasPotionEffect(PotionEffectType.INCREASE_DAMAGE)){
					p.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, duration * 20, 2));
				}else{
			        p.removePotionEffect(PotionEffectType.INCREASE_DAMAGE);
					p.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, duration * 20, 2));
				}
			}else if(args[0].equalsIgnoreCase("4")){
				// Level 4 maps to amplifier 3 and the duration key ending in .4.
				final int duration = cfg.getInt("EffectCommands.Duration.Strength.4");
				if(!p.hasPotionEffect(PotionEffectType.INCREASE_DAMAGE)){
					p.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, duration * 20, 3));
				}else{
			        p.removePotionEffect(PotionEffectType.INCREASE_DAMAGE);
					p.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, duration * 20, 3));
				}
			}else{
			    p.sendMessage("§cPlease use /" + cmd.getName() + " <amplifier>.");
			}
		}else{
			p.sendMessage("§cPlease use /" + cmd.getName() + " <amplifier>.");
		}
	}
}

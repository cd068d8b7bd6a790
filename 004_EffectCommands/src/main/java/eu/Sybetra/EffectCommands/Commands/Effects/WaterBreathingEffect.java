/*
 * Handles a player command that grants Water Breathing at a chosen level from 1 to 4. When
 * economy.yml enables it, the command first takes a per-level price through Vault. onCommand
 * checks, in order, that the sender is a player, that the WaterBreathing flag in config.yml is on,
 * and that the player has permission. Only then does it hand the player, command and arguments to
 * EconEffect or Effect. config.yml, economy.yml and duration.yml are loaded fresh on every
 * invocation rather than cached, and no state is kept between calls apart from the economy handle.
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

public class WaterBreathingEffect implements CommandExecutor{

	/**
	 * Captured from EffectCommands.economy when this object is created; the plugin's economy must
	 * be assigned before the executor is built.
	 */
	private Economy econ = EffectCommands.economy;

    public WaterBreathingEffect(final EffectCommands ec){
	}

	/**
	 * The result is always true, so the usage line registered for the command never appears;
	 * feedback comes only from Constructors helpers or the messages sent below.
	 */
	@Override
	public boolean onCommand(final CommandSender sender, final Command cmd, 
			final String label, final String[] args) {

		//config.yml + file
		final File file = new File(Strings.CONFIGURATION_PATH, "config.yml");
	    final FileConfiguration configuration = YamlConfiguration.loadConfiguration(file);
	      
		// Guards the Player casts in both branches; any other sender gets only the NoPlayer call
		// and no effect.
		if(sender instanceof Player){
			// A missing or false flag disables the command, because getBoolean defaults to false.
			if(configuration.getBoolean("EffectCommand.EnableEffects.WaterBreathing")){
				//economy.yml + file
				final File f = new File(Strings.CONFIGURATION_PATH, "economy.yml");
				final FileConfiguration cfg = YamlConfiguration.loadConfiguration(f);
				
				// When UseEconomy is absent it reads as false and the free path in Effect runs.
				if(cfg.getBoolean("EffectCommands.Economy.UseEconomy")){
					final Player p = (Player) sender;
					if(p.hasPermission("EffectCommands.Command.WaterBreathing")){
						EconEffect(p, cfg, cmd, args);	
					}else{
						Constructors.NoPerms(p);
					}
				}else{
					final Player p = (Player) sender;
					if(p.hasPermission("EffectCommands.Command.WaterBreathing")){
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
	 * Looks up the price and duration for the requested level, withdraws the price if the balance
	 * covers it, then applies Water Breathing; a wrong argument costs nothing.
	 */
	private void EconEffect(final Player p, final FileConfiguration cfg, final Command cmd,
			final String[] args){
		//define economy.yml + file
		final File f = new File(Strings.CONFIGURATION_PATH, "economy.yml");
		final FileConfiguration confg = YamlConfiguration.loadConfiguration(f);
		//define duration.yml + file
		final File file = new File(Strings.CONFIGURATION_PATH, "duration.yml");
		final FileConfiguration config = YamlConfiguration.loadConfiguration(file);
        
		// An empty argument list is handled as level 1, with the .1 cost and duration keys and
		// amplifier 0.
		if(args.length == 0){
			// has() and withdrawPlayer() both take the player name and the same configured price;
			// an unset price reads as 0.0 and always passes.
			if(econ.has(p.getName(), confg.getDouble("EffectCommands.Economy.cost.WaterBreathing.1"))){
				econ.withdrawPlayer(p.getName(), confg.getDouble("EffectCommands.Economy.cost.WaterBreathing.1"));
				// The config value is in seconds; multiplying by 20 turns it into game ticks, so
				// 45 gives 900 ticks. An unset key gives 0.
				final int duration = config.getInt("EffectCommands.Duration.WaterBreathing.1");
				// An existing Water Breathing effect is removed first so that the purchased
				// amplifier and duration always take its place, even if the old effect was
				// stronger or longer.
				if(!p.hasPotionEffect(PotionEffectType.WATER_BREATHING)){
					p.addPotionEffect(new PotionEffect(PotionEffectType.WATER_BREATHING, duration * 20, 0));
				}else{
			        p.removePotionEffect(PotionEffectType.WATER_BREATHING);
					p.addPotionEffect(new PotionEffect(PotionEffectType.WATER_BREATHING, duration * 20, 0));
				}
			}else{
				Constructors.NotEnoughMoney(p, econ);
			}
		}else if (args.length == 1){
			// Only the exact digits 1, 2, 3 and 4 are accepted; other text reaches the usage
			// message and leaves the balance untouched.
			if (args[0].equalsIgnoreCase("1")){
				if(econ.has(p.getName(), confg.getDouble("EffectCommands.Economy.cost.WaterBreathing.1"))){
					econ.withdrawPlayer(p.getName(), confg.getDouble("EffectCommands.Economy.cost.WaterBreathing.1"));
					final int duration = config.getInt("EffectCommands.Duration.WaterBreathing.1");
					if(!p.hasPotionEffect(PotionEffectType.WATER_BREATHING)){
						p.addPotionEffect(new PotionEffect(PotionEffectType.WATER_BREATHING, duration * 20, 0));
					}else{
				        p.removePotionEffect(PotionEffectType.WATER_BREATHING);
						p.addPotionEffect(new PotionEffect(PotionEffectType.WATER_BREATHING, duration * 20, 0));
					}
				}else{
					Constructors.NotEnoughMoney(p, econ);
				}
			}else if(args[0].equalsIgnoreCase("2")){
				if(econ.has(p.getName(), confg.getDouble("EffectCommands.Economy.cost.WaterBreathing.2"))){
					econ.withdrawPlayer(p.getName(), confg.getDouble("EffectCommands.Economy.cost.WaterBreathing.2"));
					final int duration = config.getInt("EffectCommands.Duration.WaterBreathing.2");
					if(!p.hasPotionEffect(PotionEffectType.WATER_BREATHING)){
						// The amplifier sent to PotionEffect is one less than the level typed, so
						// "2" becomes amplifier 1.
						p.addPotionEffect(new PotionEffect(PotionEffectType.WATER_BREATHING, duration * 20, 1));
					}else{
				        p.removePotionEffect(PotionEffectType.WATER_BREATHING);
						p.addPotionEffect(new PotionEffect(PotionEffectType.WATER_BREATHING, duration * 20, 1));
					}
				}else{
					Constructors.NotEnoughMoney(p, econ);
				}
			}else if(args[0].equalsIgnoreCase("3")){
				if(econ.has(p.getName(), confg.getDouble("EffectCommands.Economy.cost.WaterBreathing.3"))){
					econ.withdrawPlayer(p.getName(), confg.getDouble("EffectCommands.Economy.cost.WaterBreathing.3"));
					final int duration = config.getInt("EffectCommands.Duration.WaterBreathing.3");
					if(!p.hasPotionEffect(PotionEffectType.WATER_BREATHING)){
						p.addPotionEffect(new PotionEffect(PotionEffectType.WATER_BREATHING, duration * 20, 2));
					}else{
				        p.removePotionEffect(PotionEffectType.WATER_BREATHING);
						p.addPotionEffect(new PotionEffect(PotionEffectType.WATER_BREATHING, duration * 20, 2));
					}
				}else{
					Constructors.NotEnoughMoney(p, econ);
				}
			}else if(args[0].equalsIgnoreCase("4")){
				if(econ.has(p.getName(), confg.getDouble("EffectCommands.Economy.cost.WaterBreathing.4"))){
					econ.withdrawPlayer(p.getName(), confg.getDouble("EffectCommands.Economy.cost.WaterBreathing.4"));
					final int duration = config.getInt("EffectCommands.Duration.WaterBreathing.4");
					if(!p.hasPotionEffect(PotionEffectType.WATER_BREATHING)){
						// Level 4 is the highest offered and uses amplifier 3.
						p.addPotionEffect(new PotionEffect(PotionEffectType.WATER_BREATHING, duration * 20, 3));
					}else{
				        p.removePotionEffect(PotionEffectType.WATER_BREATHING);
						p.addPotionEffect(new PotionEffect(PotionEffectType.WATER_BREATHING, duration * 20, 3));
					}
				}else{
					Constructors.NotEnoughMoney(p, econ);
				}
			}else{
			    p.sendMessage("§cPlease use /" + cmd.getName() + " <amplifier>.");
			}
		}else{
			// More than one argument is refused with the same usage text, before any price is
			// read.
			p.sendMessage("§cPlease use /" + cmd.getName() + " <amplifier>.");
		}
	}
	/**
	 * Runs when the economy is off. It applies the same level-to-amplifier mapping and durations
	 * as EconEffect, without checking or taking money.
	 */
	private void Effect(final Player p, final Command cmd, final String[] args){
		//duration.yml + file
		final File file = new File(Strings.CONFIGURATION_PATH, "duration.yml");
	    final FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	    
		// Without arguments the effect is given at level 1 for the duration under
		// WaterBreathing.1.
		if(args.length == 0){
			final int duration = cfg.getInt("EffectCommands.Duration.WaterBreathing.1");
			if(!p.hasPotionEffect(PotionEffectType.WATER_BREATHING)){
				p.addPotionEffect(new PotionEffect(PotionEffectType.WATER_BREATHING, duration * 20, 0));
			}else{
		        p.removePotionEffect(PotionEffectType.WATER_BREATHING);
				p.addPotionEffect(new PotionEffect(PotionEffectType.WATER_BREATHING, duration * 20, 0));
			}
		}else if (args.length == 1){
			if (args[0].equalsIgnoreCase("1")){
				final int duration = cfg.getInt("EffectCommands.Duration.WaterBreathing.1");
				if(!p.hasPotionEffect(PotionEffectType.WATER_BREATHING)){
					p.addPotionEffect(new PotionEffect(PotionEffectType.WATER_BREATHING, duration * 20, 0));
				}else{
			        p.removePotionEffect(PotionEffectType.WATER_BREATHING);
					p.addPotionEffect(new PotionEffect(PotionEffectType.WATER_BREATHING, duration * 20, 0));
				}
			}else if(args[0].equalsIgnoreCase("2")){
				// Each level reads its own duration key, so levels can last different lengths; for
				// example, key .2 at 60 seconds gives 1200 ticks at amplifier 1.
				final int duration = cfg.getInt("EffectCommands.Duration.WaterBreathing.2");
				if(!p.hasPotionEffect(PotionEffectType.WATER_BREATHING)){
					p.addPotionEffect(new PotionEffect(PotionEffectType.WATER_BREATHING, duration * 20, 1));
				}else{
			        p.removePotionEffect(PotionEffectType.WATER_BREATHING);
					p.addPotionEffect(new PotionEffect(PotionEffectType.WATER_BREATHING, duration * 20, 1));
				}
			}else if(args[0].equalsIgnoreCase("3")){
				final int duration = cfg.getInt("EffectCommands.Duration.WaterBreathing.3");
				if(!p.hasPotionEffect(PotionEffectType.WATER_BREATHING)){
					p.addPotionEffect(new PotionEffect(PotionEffectType.WATER_BREATHING, duration * 20, 2));
				}else{
			        p.removePotionEffect(PotionEffectType.WATER_BREATHING);
					p.addPotionEffect(new PotionEffect(PotionEffectType.WATER_BREATHING, duration * 20, 2));
				}
			}else if(args[0].equalsIgnoreCase("4")){
				final int duration = cfg.getInt("EffectCommands.Duration.WaterBreathing.4");
				if(!p.hasPotionEffect(PotionEffectType.WATER_BREATHING)){
					p.addPotionEffect(new PotionEffect(PotionEffectType.WATER_BREATHING, duration * 20, 3));
				}else{
			        p.removePotionEffect(PotionEffectType.WATER_BREATHING);
					p.addPotionEffect(new PotionEffect(PotionEffectType.WATER_BREATHING, duration * 20, 3));
				}
			}else{
			    // An argument outside 1 to 4 is answered with the usage text naming the command as
			    // invoked by cmd.getName().
			    p.sendMessage("§cPlease use /" + cmd.getName() + " <amplifier>.");
			}
		}else{
			p.sendMessage("§cPlease use /" + cmd.getName() + " <amplifier>.");
		}
	}
}

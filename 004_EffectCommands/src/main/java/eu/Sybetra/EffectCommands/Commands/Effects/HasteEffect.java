/*
 * Grants the haste effect (the FAST_DIGGING potion type) on command, following the same flow as
 * the fire resistance executor: enablement from config.yml, paid or free mode from economy.yml,
 * then the Haste permission. The chosen level 1 to 4, or 1 when no argument is given, picks a cost
 * and a duration in seconds under its own Haste keys and sets the amplifier one below the level.
 * In paid mode the Vault balance is checked and the cost withdrawn before the effect is applied;
 * in free mode only the duration is read. The YAML files are reread on every call.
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

public class HasteEffect implements CommandExecutor {
/**
 * The plugin argument is discarded; the class reaches the economy through the static field
 * instead.
 */
public HasteEffect(EffectCommands ec) {
		super();
	}
	
	/**
	 * Captured at construction from EffectCommands.economy, so this executor has to be created
	 * only after the economy has been set up; every paid call uses whatever that field held at
	 * that moment.
	 */
	private Economy econ = EffectCommands.economy;
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		File file = new File(Strings.CONFIGURATION_PATH, "config.yml");
		FileConfiguration configuration = YamlConfiguration.loadConfiguration(file);
		
		if(sender instanceof Player) {
			// A missing config.yml or key loads as an empty configuration, so getBoolean gives
			// false and the player is told the command is disabled.
			if(configuration.getBoolean("EffectCommand.EnableEffects.Haste") == true) {
				File f = new File(Strings.CONFIGURATION_PATH, "economy.yml");
				FileConfiguration cfg = YamlConfiguration.loadConfiguration(f);
		
				if(cfg.getBoolean("EffectCommands.Economy.UseEconomy") == true) {
					Player p = (Player) sender;
					// Both economy branches check the same Haste permission node; lacking it stops
					// the command before any money is touched.
					if(p.hasPermission("EffectCommands.Command.Haste")) {
						EconEffect(p, cfg, cmd, args);
					} else {
						Constructors.NoPerms(p);
					}
				} else {
					Player p = (Player) sender;
					if(p.hasPermission("EffectCommands.Command.Haste")) {
						Effect(p, cmd, args);
					} else {
						Constructors.NoPerms(p);
					}
				}
			} else {
				Player p = (Player) sender;
				Constructors.DisabledCmd(p, cmd);
			}
		} else {
			Constructors.NoPlayer();
		}
		return true;
	}
	
	/**
	 * Paid path for haste: each level branch repeats the same sequence of cost check, withdrawal,
	 * duration lookup, then effect replacement.
	 */
	private void EconEffect(Player p, FileConfiguration cfg, Command cmd, String[] args) {
		File f = new File(Strings.CONFIGURATION_PATH, "economy.yml");
		FileConfiguration confg = YamlConfiguration.loadConfiguration(f);
		
		File file = new File(Strings.CONFIGURATION_PATH, "duration.yml");
		FileConfiguration config = YamlConfiguration.loadConfiguration(file);
		
		if(args.length == 0) {
			// The no-argument case charges the level-1 cost, so it must stay in step with the
			// explicit 1 branch below.
			if(econ.has(p.getName(), confg.getDouble("EffectCommands.Economy.cost.Haste.1"))) {
				// The cost is read twice from the same key, so the checked and withdrawn amounts
				// match.
				econ.withdrawPlayer(p.getName(), confg.getDouble("EffectCommands.Economy.cost.Haste.1"));
				int duration = config.getInt("EffectCommands.Duration.Haste.1");
		        if(!p.hasPotionEffect(PotionEffectType.FAST_DIGGING)) {
		        	p.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, duration*20, 0));
			    } else {
			    	// Removing an active haste effect before adding lets a lower or shorter
			    	// purchase overwrite a stronger one, so the new values win.
			    	p.removePotionEffect(PotionEffectType.FAST_DIGGING);
			   	 	p.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, duration*20, 0));
			    }
			} else {
				Constructors.NotEnoughMoney(p, econ);
			}
		} else if(args.length == 1) {
			if(args[0].equalsIgnoreCase("1")) {
				if(econ.has(p.getName(), confg.getDouble("EffectCommands.Economy.cost.Haste.1"))) {
					econ.withdrawPlayer(p.getName(), confg.getDouble("EffectCommands.Economy.cost.Haste.1"));
					
					int duration = config.getInt("EffectCommands.Duration.Haste.1");
					if(!p.hasPotionEffect(PotionEffectType.FAST_DIGGING)) {
						p.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, duration*20, 0));
					} else {
						p.removePotionEffect(PotionEffectType.FAST_DIGGING);
						p.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, duration*20, 0));
					}
				} else {
					Constructors.NotEnoughMoney(p, econ);
				}
			} else if(args[0].equalsIgnoreCase("2")) {
				if(econ.has(p.getName(), confg.getDouble("EffectCommands.Economy.cost.Haste.2"))) {
					econ.withdrawPlayer(p.getName(), confg.getDouble("EffectCommands.Economy.cost.Haste.2"));
					
					// For level 2, a Duration.Haste.2 of 45 seconds gives 900 ticks at amplifier
					// 1, shown in game as Haste II.
					int duration = config.getInt("EffectCommands.Duration.Haste.2");
					if(!p.hasPotionEffect(PotionEffectType.FAST_DIGGING)) {
						p.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, duration*20, 1));
					} else {
						p.removePotionEffect(PotionEffectType.FAST_DIGGING);
						p.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, duration*20, 1));
					}
				} else {
					Constructors.NotEnoughMoney(p, econ);
				}
			} else if(args[0].equalsIgnoreCase("3")) {
				if(econ.has(p.getName(), confg.getDouble("EffectCommands.Economy.cost.Haste.3"))) {
					econ.withdrawPlayer(p.getName(), confg.getDouble("EffectCommands.Economy.cost.Haste.3"));
					
					int duration = config.getInt("EffectCommands.Duration.Haste.3");
					if(!p.hasPotionEffect(PotionEffectType.FAST_DIGGING)) {
						p.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, duration*20, 2));
					} else {
						p.removePotionEffect(PotionEffectType.FAST_DIGGING);
						p.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, duration*20, 2));
					}
				} else {
					Constructors.NotEnoughMoney(p, econ);
				}
			} else if(args[0].equalsIgnoreCase("4")) {
				if(econ.has(p.getName(), confg.getDouble("EffectCommands.Economy.cost.Haste.4"))) {
					econ.withdrawPlayer(p.getName(), confg.getDouble("EffectCommands.Economy.cost.Haste.4"));
					
					// Level 4 is the highest accepted; amplifier 3 means Haste IV.
					int duration = config.getInt("EffectCommands.Duration.Haste.4");
					if(!p.hasPotionEffect(PotionEffectType.FAST_DIGGING)) {
						p.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, duration*20, 3));
					} else {
						p.removePotionEffect(PotionEffectType.FAST_DIGGING);
						p.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, duration*20, 3));
					}
				} else {
					Constructors.NotEnoughMoney(p, econ);
				}
			} else {
				// Anything outside 1 to 4 gets the usage hint before any balance check, so no
				// money is taken.
				p.sendMessage("§cPlease use /" + cmd.getName() + " <amplifier>.");
			}
		} else {
			// More than one argument is rejected without charging.
			p.sendMessage("§cPlease use /" + cmd.getName() + " <amplifier>.");
		}
	}

	/**
	 * Free path: the same level mapping as EconEffect, read only from duration.yml, with no cost
	 * involved.
	 */
	private void Effect(Player p, Command cmd, String[] args) {
		File file = new File(Strings.CONFIGURATION_PATH, "duration.yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		
		// As in the paid path, no argument means level 1 with amplifier 0.
		if(args.length == 0) {
			int duration = cfg.getInt("EffectCommands.Duration.Haste.1");
			if(!p.hasPotionEffect(PotionEffectType.FAST_DIGGING)) {
				p.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, duration*20, 0));
			} else {
				p.removePotionEffect(PotionEffectType.FAST_DIGGING);
				p.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, duration*20, 0));
			}
		} else if(args.length == 1) {
				if(args[0].equalsIgnoreCase("1")) {
					int duration = cfg.getInt("EffectCommands.Duration.Haste.1");
					if(!p.hasPotionEffect(PotionEffectType.FAST_DIGGING)) {
						p.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, duration*20, 0));
					} else {
						p.removePotionEffect(PotionEffectType.FAST_DIGGING);
						p.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, duration*20, 0));
					}
				} else if(args[0].equalsIgnoreCase("2")) {
					int duration = cfg.getInt("EffectCommands.Duration.Haste.2");
					if(!p.hasPotionEffect(PotionEffectType.FAST_DIGGING)) {
						p.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, duration*20, 1));
					} else {
						p.removePotionEffect(PotionEffectType.FAST_DIGGING);
						p.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, duration*20, 1));
					}
				} else if(args[0].equalsIgnoreCase("3")) {
					int duration = cfg.getInt("EffectCommands.Duration.Haste.3");
					if(!p.hasPotionEffect(PotionEffectType.FAST_DIGGING)) {
						p.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, duration*20, 2));
					} else {
						p.removePotionEffect(PotionEffectType.FAST_DIGGING);
						p.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, duration*20, 2));
					}
				} else if(args[0].equalsIgnoreCase("4")) {
					// For example, a Duration.Haste.4 set to 0 or absent yields a zero-tick effect
					// after any old haste is removed.
					int duration = cfg.getInt("EffectCommands.Duration.Haste.4");
					if(!p.hasPotionEffect(PotionEffectType.FAST_DIGGING)) {
						p.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, duration*20, 3));
					} else {
						p.removePotionEffect(PotionEffectType.FAST_DIGGING);
						p.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, duration*20, 3));
					}
				} else {
					// Non-numeric or out-of-range levels fall here.
					p.sendMessage("§cPlease use /" + cmd.getName() + " <amplifier>.");
				}
		} else {
			p.sendMessage("§cPlease use /" + cmd.getName() + " <amplifier>.");
		}
		
	}
}

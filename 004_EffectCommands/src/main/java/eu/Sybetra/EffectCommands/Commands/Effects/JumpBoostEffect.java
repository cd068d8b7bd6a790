/*
 * Grants a player the jump effect at one of four levels, either for free or for a price taken
 * through the Vault economy. onCommand rereads config.yml and economy.yml on every call. It checks
 * that the sender is a player, that the effect is switched on and that the player holds the
 * permission. It then passes to EconEffect when economy use is on, or to Effect otherwise. Both
 * paths map the optional argument "1" to "4" to a duration.yml key and to an amplifier one lower,
 * and EconEffect first checks the balance and withdraws the cost read from economy.yml.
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

/**
 * Apart from the economy handle, this executor keeps no state; every setting comes from YAML files
 * read when the command runs.
 */
public class JumpBoostEffect implements CommandExecutor {

    /**
     * The plugin instance is accepted but not stored, so nothing later in this class depends on
     * it.
     */
    public JumpBoostEffect(EffectCommands plugin) {
    }

    /**
     * Set once when the executor is built, from the static field on the main plugin class, so it
     * keeps whatever that field referenced at that moment.
     */
    private Economy econ = EffectCommands.economy;

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Loading the file on each call means edits to config.yml take effect on the next command
        // without a reload; a missing key makes getBoolean return false, which counts as disabled.
        File file = new File(Strings.CONFIGURATION_PATH, "config.yml");
        FileConfiguration configuration = YamlConfiguration.loadConfiguration(file);

        // Non-player senders such as the console get the NoPlayer response, since potion effects
        // can only be applied to a Player.
        if (sender instanceof Player) {
            if (configuration.getBoolean("EffectCommand.EnableEffects.JumpBoost")) {
                File f = new File(Strings.CONFIGURATION_PATH, "economy.yml");
                FileConfiguration cfg = YamlConfiguration.loadConfiguration(f);
                // The economy switch lives in economy.yml, not config.yml; if the key is absent it
                // reads as false and the free path is taken.
                if (cfg.getBoolean("EffectCommands.Economy.UseEconomy")) {
                    Player p = (Player) sender;
                    // The same permission node guards both the paid and the free path, so turning
                    // economy on only changes whether the player pays.
                    if (p.hasPermission("EffectCommands.Command.JumpBoost")) {
                        EconEffect(p, cfg, cmd, args);
                    } else {
                        Constructors.NoPerms(p);
                    }
                } else {
                    Player p = (Player) sender;
                    if (p.hasPermission("EffectCommands.Command.JumpBoost")) {
                        Effect(p, cmd, args);
                    } else {
                        Constructors.NoPerms(p);
                    }
                }
            } else {
                Player p = (Player) sender;
                Constructors.DisabledCmd(p, cmd);
            }
        } else Constructors.NoPlayer();

        // Every branch returns true, so Bukkit never prints the command's usage text from the
        // plugin description; all feedback comes from the messages sent above.
        return true;
    }

    /**
     * Costs are read from economy.yml, loaded again here as confg, and seconds per level come from
     * duration.yml. The argument selects both keys, and the amplifier is the level minus one, so
     * "3" means amplifier 2.
     */
    private void EconEffect(Player p, FileConfiguration cfg, Command cmd, String[] args) {
        File f = new File(Strings.CONFIGURATION_PATH, "economy.yml");
        FileConfiguration confg = YamlConfiguration.loadConfiguration(f);
        File file = new File(Strings.CONFIGURATION_PATH, "duration.yml");
        FileConfiguration config = YamlConfiguration.loadConfiguration(file);
        // With no argument the command acts as level 1: duration key JumpBoost.1 and amplifier 0.
        if (args.length == 0) {
            // The balance check and the withdrawal are separate calls keyed by player name; money
            // is taken only after has() succeeds, and the effect is applied only after the
            // withdrawal.
            if(econ.has(p.getName(), confg.getDouble("EffectCommands.Economy.cost.JumpBoost.1"))) {
                econ.withdrawPlayer(p.getName(), confg.getDouble("EffectCommands.Economy.cost." + Strings.JUMP_BOOST_EFFECT + ".1"));
                // The configured number is treated as seconds and multiplied by 20 ticks per
                // second, so 30 becomes 600 ticks; a missing key reads as 0.
                int duration = config.getInt("EffectCommands.Duration.JumpBoost.1");
                // If a jump effect is already active it is removed first, so the newly bought
                // duration and amplifier are applied as given rather than competing with the old
                // effect.
                if (!p.hasPotionEffect(PotionEffectType.JUMP)) {
                    p.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, duration * 20, 0));
                } else {
                    p.removePotionEffect(PotionEffectType.JUMP);
                    p.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, duration * 20, 0));
                }
            } else {
                Constructors.NotEnoughMoney(p, econ);
            }
        } else if (args.length == 1) {
            // Only the exact strings "1" to "4" are accepted; values such as "5", "01" or "two"
            // fall through to the usage message.
            if (args[0].equalsIgnoreCase("1")) {
                if(econ.has(p.getName(), confg.getDouble("EffectCommands.Economy.cost.JumpBoost.1"))) {
                    econ.withdrawPlayer(p.getName(), confg.getDouble("EffectCommands.Economy.cost.JumpBoost.1"));
                    int duration = config.getInt("EffectCommands.Duration.JumpBoost.1");
                    if (!p.hasPotionEffect(PotionEffectType.JUMP)) {
                        p.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, duration * 20, 0));
                    } else {
                        p.removePotionEffect(PotionEffectType.JUMP);
                        p.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, duration * 20, 0));
                    }
                } else {
                    Constructors.NotEnoughMoney(p, econ);
                }
            } else if (args[0].equalsIgnoreCase("2")) {
                // Level 2 reads the cost and duration keys ending in .2 and applies amplifier 1,
                // which the game shows as level II.
                if (econ.has(p.getName(), confg.getDouble("EffectCommands.Economy.cost.JumpBoost.2"))) {
                    econ.withdrawPlayer(p.getName(), confg.getDouble("EffectCommands.Economy.cost.JumpBoost.2"));
                    int duration = config.getInt("EffectCommands.Duration.JumpBoost.2");
                    if (!p.hasPotionEffect(PotionEffectType.JUMP)) {
                        p.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, duration * 20, 1));
                    } else {
                        p.removePotionEffect(PotionEffectType.JUMP);
                        p.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, duration * 20, 1));
                    }
                } else {
                    Constructors.NotEnoughMoney(p, econ);
                }
            } else if (args[0].equalsIgnoreCase("3")) {
                // Level 3 uses the keys ending in .3 and amplifier 2.
                if (econ.has(p.getName(), confg.getDouble("EffectCommands.Economy.cost.JumpBoost.3"))) {
                    econ.withdrawPlayer(p.getName(), confg.getDouble("EffectCommands.Economy.cost.JumpBoost.3"));
                    int duration = config.getInt("EffectCommands.Duration.JumpBoost.3");
                    if (!p.hasPotionEffect(PotionEffectType.JUMP)) {
                        p.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, duration * 20, 2));
                    } else {
                        p.removePotionEffect(PotionEffectType.JUMP);
                        p.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, duration * 20, 2));
                    }
                } else {
                    Constructors.NotEnoughMoney(p, econ);
                }
            } else if (args[0].equalsIgnoreCase("4")) {
                // Level 4 is the highest offered: keys ending in .4 and amplifier 3.
                if (econ.has(p.getName(), confg.getDouble("EffectCommands.Economy.cost.JumpBoost.4"))) {
                    econ.withdrawPlayer(p.getName(), confg.getDouble("EffectCommands.Economy.cost.JumpBoost.4"));
                    int duration = config.getInt("EffectCommands.Duration.JumpBoost.4");
                    if (!p.hasPotionEffect(PotionEffectType.JUMP)) {
                        p.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, duration * 20, 3));
                    } else {
                        p.removePotionEffect(PotionEffectType.JUMP);
                        p.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, duration * 20, 3));
                    }
                } else {
                    // When the balance is too low, no money is taken and any current effect is
                    // left untouched; NotEnoughMoney receives the economy handle to build its
                    // reply.
                    Constructors.NotEnoughMoney(p, econ);
                }
            } else {
                // The usage hint uses the command's registered name, not the alias the player
                // typed, which arrives separately as label.
                p.sendMessage("§cPlease use /" + cmd.getName() + " <amplifier>.");
            }
        } else {
            // Two or more arguments are rejected outright instead of ignoring the extras.
            p.sendMessage("§cPlease use /" + cmd.getName() + " <amplifier>.");
        }
    }
    /**
     * Free path: same argument-to-level mapping as EconEffect, but it reads only duration.yml and
     * charges nothing.
     */
    private void Effect(Player p, Command cmd, String[] args) {
        File file = new File(Strings.CONFIGURATION_PATH, "duration.yml");
        FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
        // With no argument, level 1 is applied: duration key JumpBoost.1 and amplifier 0.
        if (args.length == 0) {
            int duration = cfg.getInt("EffectCommands.Duration.JumpBoost.1");
            if (!p.hasPotionEffect(PotionEffectType.JUMP)) {
                p.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, duration * 20, 0));
            } else {
                // Removing the active effect before adding the new one lets a shorter or weaker
                // level replace a longer or stronger one.
                p.removePotionEffect(PotionEffectType.JUMP);
                p.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, duration * 20, 0));
            }
        } else if (args.length == 1) {
            if (args[0].equalsIgnoreCase("1")) {
                int duration = cfg.getInt("EffectCommands.Duration.JumpBoost.1");
                if (!p.hasPotionEffect(PotionEffectType.JUMP)) {
                    p.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, duration * 20, 0));
                } else {
                    p.removePotionEffect(PotionEffectType.JUMP);
                    p.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, duration * 20, 0));
                }
            } else if (args[0].equalsIgnoreCase("2")) {
                // For example, "2" with JumpBoost.2 set to 60 gives 1200 ticks at amplifier 1.
                int duration = cfg.getInt("EffectCommands.Duration.JumpBoost.2");
                if (!p.hasPotionEffect(PotionEffectType.JUMP)) {
                    p.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, duration * 20, 1));
                } else {
                    p.removePotionEffect(PotionEffectType.JUMP);
                    p.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, duration * 20, 1));
                }
            } else if (args[0].equalsIgnoreCase("3")) {
                int duration = cfg.getInt("EffectCommands.Duration.JumpBoost.3");
                if (!p.hasPotionEffect(PotionEffectType.JUMP)) {
                    p.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, duration * 20, 2));
                } else {
                    p.removePotionEffect(PotionEffectType.JUMP);
                    p.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, duration * 20, 2));
                }
            } else if (args[0].equalsIgnoreCase("4")) {
                // Level 4 uses duration key JumpBoost.4 and amplifier 3, the highest this command
                // grants.
                int duration = cfg.getInt("EffectCommands.Duration.JumpBoost.4");
                if (!p.hasPotionEffect(PotionEffectType.JUMP)) {
                    p.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, duration * 20, 3));
                } else {
                    p.removePotionEffect(PotionEffectType.JUMP);
                    p.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, duration * 20, 3));
                }
            } else {
                // An unrecognised single argument leaves any current effect unchanged and only
                // sends the usage hint.
                p.sendMessage("§cPlease use /" + cmd.getName() + " <amplifier>.");
            }
        } else {
            p.sendMessage("§cPlease use /" + cmd.getName() + " <amplifier>.");
        }
    }
}

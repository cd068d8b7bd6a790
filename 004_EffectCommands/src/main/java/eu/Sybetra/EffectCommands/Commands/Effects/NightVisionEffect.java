/*
 * Grants a player night vision at one of four configured levels, free or paid through Vault. Each
 * call of onCommand reloads config.yml and economy.yml. It rejects non-players, disabled effects
 * and players lacking the permission, then routes to EconEffect when UseEconomy is true and to
 * Effect when it is not. Both helpers turn the optional argument "1" to "4" into a NightVision
 * duration key in duration.yml and an amplifier equal to the level minus one. The paid helper also
 * checks the balance and withdraws the matching cost key from economy.yml before applying
 * anything.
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
 * Holds only the economy handle as a field; enable flags, prices and durations are all read from
 * disk on each command.
 */
public class NightVisionEffect implements CommandExecutor {

    /**
     * The plugin reference passed in is discarded after construction.
     */
    public NightVisionEffect(EffectCommands plugin) {
    }

    /**
     * Copied once from the main class's static economy field when this executor is created; later
     * changes to that static field are not seen here.
     */
    private Economy econ = EffectCommands.economy;

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Reading config.yml per call lets a changed enable flag apply at once; an absent
        // NightVision flag reads as false, so the command replies as disabled.
        File file = new File(Strings.CONFIGURATION_PATH, "config.yml");
        FileConfiguration configuration = YamlConfiguration.loadConfiguration(file);

        // Anything that is not a Player takes the NoPlayer branch, because only a Player can
        // receive a potion effect.
        if (sender instanceof Player) {
            if (configuration.getBoolean("EffectCommand.EnableEffects.NightVision")) {
                File f = new File(Strings.CONFIGURATION_PATH, "economy.yml");
                FileConfiguration cfg = YamlConfiguration.loadConfiguration(f);
                // UseEconomy comes from economy.yml; absent, it defaults to false and the effect
                // is given without charge.
                if (cfg.getBoolean("EffectCommands.Economy.UseEconomy")) {
                    Player p = (Player) sender;
                    // One permission node covers both modes, so economy settings never change who
                    // may use the command, only whether they pay.
                    if (p.hasPermission("EffectCommands.Command.NightVision")) {
                        EconEffect(p, cfg, cmd, args);
                    } else {
                        Constructors.NoPerms(p);
                    }
                } else {
                    Player p = (Player) sender;
                    if (p.hasPermission("EffectCommands.Command.NightVision")) {
                        Effect(p, cmd, args);
                    } else {
                        Constructors.NoPerms(p);
                    }
                }
            } else {
                // The disabled message is sent to the player together with the command, so it can
                // name what was blocked.
                Player p = (Player) sender;
                Constructors.DisabledCmd(p, cmd);
            }
        } else Constructors.NoPlayer();

        // Always reporting success suppresses Bukkit's automatic usage output, even for rejected
        // senders.
        return true;
    }

    /**
     * Prices come from economy.yml, reloaded here as confg, and seconds per level come from
     * duration.yml. Level n uses keys ending in .n and amplifier n minus 1.
     */
    private void EconEffect(Player p, FileConfiguration cfg, Command cmd, String[] args) {
        File f = new File(Strings.CONFIGURATION_PATH, "economy.yml");
        FileConfiguration confg = YamlConfiguration.loadConfiguration(f);
        File file = new File(Strings.CONFIGURATION_PATH, "duration.yml");
        FileConfiguration config = YamlConfiguration.loadConfiguration(file);
        // An empty argument list is charged and applied exactly as level 1.
        if (args.length == 0) {
            // has() and withdrawPlayer() are called with the same configured price, in that order,
            // so the effect is granted only to a player whose balance covered it.
            if(econ.has(p.getName(), confg.getDouble("EffectCommands.Economy.cost.NightVision.1"))) {
                econ.withdrawPlayer(p.getName(), confg.getDouble("EffectCommands.Economy.cost.NightVision.1"));
                // Seconds from the file are multiplied by 20 ticks per second; for instance 120
                // becomes 2400 ticks, while a missing key gives 0.
                int duration = config.getInt("EffectCommands.Duration.NightVision.1");
                // An active night vision effect is cleared first, so the freshly paid duration and
                // amplifier replace it instead of the old one remaining in force.
                if (!p.hasPotionEffect(PotionEffectType.NIGHT_VISION)) {
                    p.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, duration * 20, 0));
                } else {
                    p.removePotionEffect(PotionEffectType.NIGHT_VISION);
                    p.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, duration * 20, 0));
                }
            } else {
                Constructors.NotEnoughMoney(p, econ);
            }
        } else if (args.length == 1) {
            // The argument must be exactly one of "1" to "4"; anything else, such as "0" or "4.0",
            // reaches the usage reply without any charge.
            if (args[0].equalsIgnoreCase("1")) {
                if(econ.has(p.getName(), confg.getDouble("EffectCommands.Economy.cost.NightVision.1"))) {
                    econ.withdrawPlayer(p.getName(), confg.getDouble("EffectCommands.Economy.cost.NightVision.1"));
                    int duration = config.getInt("EffectCommands.Duration.NightVision.1");
                    if (!p.hasPotionEffect(PotionEffectType.NIGHT_VISION)) {
                        p.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, duration * 20, 0));
                    } else {
                        p.removePotionEffect(PotionEffectType.NIGHT_VISION);
                        p.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, duration * 20, 0));
                    }
                } else {
                    Constructors.NotEnoughMoney(p, econ);
                }
            } else if (args[0].equalsIgnoreCase("2")) {
                // Level 2 charges NightVision.2 and applies amplifier 1 for NightVision.2 seconds.
                if (econ.has(p.getName(), confg.getDouble("EffectCommands.Economy.cost.NightVision.2"))) {
                    econ.withdrawPlayer(p.getName(), confg.getDouble("EffectCommands.Economy.cost.NightVision.2"));
                    int duration = config.getInt("EffectCommands.Duration.NightVision.2");
                    if (!p.hasPotionEffect(PotionEffectType.NIGHT_VISION)) {
                        p.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, duration * 20, 1));
                    } else {
                        p.removePotionEffect(PotionEffectType.NIGHT_VISION);
                        p.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, duration * 20, 1));
                    }
                } else {
                    Constructors.NotEnoughMoney(p, econ);
                }
            } else if (args[0].equalsIgnoreCase("3")) {
                // Level 3 charges NightVision.3 and applies amplifier 2.
                if (econ.has(p.getName(), confg.getDouble("EffectCommands.Economy.cost.NightVision.3"))) {
                    econ.withdrawPlayer(p.getName(), confg.getDouble("EffectCommands.Economy.cost.NightVision.3"));
                    int duration = config.getInt("EffectCommands.Duration.NightVision.3");
                    if (!p.hasPotionEffect(PotionEffectType.NIGHT_VISION)) {
                        p.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, duration * 20, 2));
                    } else {
                        p.removePotionEffect(PotionEffectType.NIGHT_VISION);
                        p.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, duration * 20, 2));
                    }
                } else {
                    Constructors.NotEnoughMoney(p, econ);
                }
            } else if (args[0].equalsIgnoreCase("4")) {
                // Level 4, the top level, charges NightVision.4 and applies amplifier 3.
                if (econ.has(p.getName(), confg.getDouble("EffectCommands.Economy.cost.NightVision.4"))) {
                    econ.withdrawPlayer(p.getName(), confg.getDouble("EffectCommands.Economy.cost.NightVision.4"));
                    int duration = config.getInt("EffectCommands.Duration.NightVision.4");
                    if (!p.hasPotionEffect(PotionEffectType.NIGHT_VISION)) {
                        p.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, duration * 20, 3));
                    } else {
                        p.removePotionEffect(PotionEffectType.NIGHT_VISION);
                        p.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, duration * 20, 3));
                    }
                } else {
                    // A short balance leaves both the account and any existing effect unchanged.
                    Constructors.NotEnoughMoney(p, econ);
                }
            } else {
                // cmd.getName() gives the registered command name, so the hint shows it even when
                // the player used an alias.
                p.sendMessage("§cPlease use /" + cmd.getName() + " <amplifier>.");
            }
        } else {
            // Supplying more than one argument also ends in the usage hint, with no charge and no
            // effect.
            p.sendMessage("§cPlease use /" + cmd.getName() + " <amplifier>.");
        }
    }
    /**
     * Unpaid variant: identical level handling, reading only duration.yml and performing no
     * economy calls.
     */
    private void Effect(Player p, Command cmd, String[] args) {
        File file = new File(Strings.CONFIGURATION_PATH, "duration.yml");
        FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
        // No argument grants level 1: NightVision.1 seconds at amplifier 0.
        if (args.length == 0) {
            int duration = cfg.getInt("EffectCommands.Duration.NightVision.1");
            if (!p.hasPotionEffect(PotionEffectType.NIGHT_VISION)) {
                p.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, duration * 20, 0));
            } else {
                // Clearing the current effect first means running the command again always resets
                // to the newly chosen duration and amplifier, even a lower one.
                p.removePotionEffect(PotionEffectType.NIGHT_VISION);
                p.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, duration * 20, 0));
            }
        } else if (args.length == 1) {
            if (args[0].equalsIgnoreCase("1")) {
                int duration = cfg.getInt("EffectCommands.Duration.NightVision.1");
                if (!p.hasPotionEffect(PotionEffectType.NIGHT_VISION)) {
                    p.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, duration * 20, 0));
                } else {
                    p.removePotionEffect(PotionEffectType.NIGHT_VISION);
                    p.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, duration * 20, 0));
                }
            } else if (args[0].equalsIgnoreCase("2")) {
                // For example, "2" with NightVision.2 set to 45 applies amplifier 1 for 900 ticks.
                int duration = cfg.getInt("EffectCommands.Duration.NightVision.2");
                if (!p.hasPotionEffect(PotionEffectType.NIGHT_VISION)) {
                    p.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, duration * 20, 1));
                } else {
                    p.removePotionEffect(PotionEffectType.NIGHT_VISION);
                    p.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, duration * 20, 1));
                }
            } else if (args[0].equalsIgnoreCase("3")) {
                int duration = cfg.getInt("EffectCommands.Duration.NightVision.3");
                if (!p.hasPotionEffect(PotionEffectType.NIGHT_VISION)) {
                    p.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, duration * 20, 2));
                } else {
                    p.removePotionEffect(PotionEffectType.NIGHT_VISION);
                    p.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, duration * 20, 2));
                }
            } else if (args[0].equalsIgnoreCase("4")) {
                // Level 4 reads NightVision.4 and applies amplifier 3.
                int duration = cfg.getInt("EffectCommands.Duration.NightVision.4");
                if (!p.hasPotionEffect(PotionEffectType.NIGHT_VISION)) {
                    p.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, duration * 20, 3));
                } else {
                    p.removePotionEffect(PotionEffectType.NIGHT_VISION);
                    p.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, duration * 20, 3));
                }
            } else {
                // An argument outside "1" to "4" changes nothing on the player and only sends the
                // usage line.
                p.sendMessage("§cPlease use /" + cmd.getName() + " <amplifier>.");
            }
        } else {
            // More than one argument is refused in the same way as an unknown level.
            p.sendMessage("§cPlease use /" + cmd.getName() + " <amplifier>.");
        }
    }
}

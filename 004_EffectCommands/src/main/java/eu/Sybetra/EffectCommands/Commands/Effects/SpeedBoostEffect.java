/*
 * Handles the player command that grants the speed potion effect at level 1 to 4, with the level
 * taken from the optional first argument. On each call it reads config.yml, economy.yml and
 * duration.yml from disk, so setting changes apply without a reload. onCommand filters by sender
 * type, enable flag and permission. It then sends the request to EconEffect, which withdraws a
 * per-level cost through Vault before applying the effect, or to Effect, which applies it for
 * free. Durations are configured in seconds and converted to ticks.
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
 * Executor for the speed command. It keeps no per-player state, so each command is handled on its
 * own.
 */
public class SpeedBoostEffect implements CommandExecutor
{

 /**
  * Read once from EffectCommands.economy when the executor is built. Later changes to that static
  * field do not reach this copy.
  */
 private Economy econ = EffectCommands.economy;

 /**
  * The plugin instance passed in is ignored.
  */
 public SpeedBoostEffect(EffectCommands ec)
 {
 }

 /**
  * The checks run in this order: player sender, then enable flag, then permission. Only a sender
  * that passes all three reaches EconEffect or Effect.
  */
 public boolean onCommand(CommandSender sender, Command cmd, String label,
   String[] args)
 {
  File file = new File(
    Strings.CONFIGURATION_PATH, "config.yml");
  FileConfiguration configuration = YamlConfiguration.loadConfiguration(file);
  if (sender instanceof Player)
  {
   // The enable flag is read from config.yml under the EffectCommand.EnableEffects section. A
   // missing key reads as false, so the command is reported as disabled.
   if (configuration.getBoolean("EffectCommand.EnableEffects.SpeedBoost"))
   {
    File f = new File(Strings.CONFIGURATION_PATH, "economy.yml");
    FileConfiguration cfg = YamlConfiguration.loadConfiguration(f);
    // This choice is made per call from economy.yml, so switching UseEconomy takes effect on the
    // next command.
    if (cfg.getBoolean("EffectCommands.Economy.UseEconomy"))
    {
     Player p = (Player) sender;
     if (p.hasPermission("EffectCommands.Command.SpeedBoost"))
     {
      EconEffect(p, cfg, cmd, args);
     }
     else
     {
      Constructors.NoPerms(p);
     }
    }
    else
    {
     Player p = (Player) sender;
     if (p.hasPermission("EffectCommands.Command.SpeedBoost"))
     {
      Effect(p, cmd, args);
     }
     else
     {
      Constructors.NoPerms(p);
     }
    }
   }
   else
   {
    // Reached only by players, so this cast cannot fail.
    Player p = (Player) sender;
    Constructors.DisabledCmd(p, cmd);
   }
  }
  else
  {
   Constructors.NoPlayer();
  }
  // Always true, so Bukkit never adds its own usage message on top of the replies sent above.
  return true;
 }

 /**
  * Paid path. The cost key is picked by level and checked against the Vault balance before the
  * withdrawal, and the effect is applied only after payment succeeds.
  */
 private void EconEffect(Player p, FileConfiguration cfg, Command cmd,
   String[] args)
 {
  File f = new File(Strings.CONFIGURATION_PATH, "economy.yml");
  FileConfiguration confg = YamlConfiguration.loadConfiguration(f);
  File file = new File(
    Strings.CONFIGURATION_PATH, "duration.yml");
  FileConfiguration config = YamlConfiguration.loadConfiguration(file);
  // A bare command counts as level 1: cost.SpeedBoost.1 and amplifier 0.
  if (args.length == 0)
  {
   // The balance check comes before the withdrawal. If it were dropped, a player who could not pay
   // would still be charged or receive the effect.
   if (econ.has(p.getName(), confg.getDouble("EffectCommands.Economy.cost.SpeedBoost.1")))
   {
    econ.withdrawPlayer(p.getName(), confg.getDouble("EffectCommands.Economy.cost.SpeedBoost.1"));
    int duration = config.getInt("EffectCommands.Duration.SpeedBoost.1");
    if (!p.hasPotionEffect(PotionEffectType.SPEED))
    {
     // Ticks equal seconds times 20, so a configured 60 gives 1200 ticks at speed level I.
     p.addPotionEffect(new PotionEffect(
       PotionEffectType.SPEED, (duration * 20), 0));
    }
    else
    {
     // The old speed effect is cleared so that the new one fully replaces it, whatever its
     // previous level or remaining time.
     p.removePotionEffect(PotionEffectType.SPEED);
     p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED,
       (duration * 20), 0));
    }
   }
   else
   {
    Constructors.NotEnoughMoney(p, econ);
   }
  }
  else
  {
   // Only one argument is accepted. Its text selects the level, and the amplifier is one less than
   // that level.
   if (args.length == 1)
   {
    if (args[0].equalsIgnoreCase("1"))
    {
     if (econ.has(p.getName(), confg.getDouble("EffectCommands.Economy.cost.SpeedBoost.1")))
     {
      econ.withdrawPlayer(p.getName(), confg.getDouble("EffectCommands.Economy.cost.SpeedBoost.1"));
      int duration = config.getInt("EffectCommands.Duration.SpeedBoost.1");
      if (!p.hasPotionEffect(PotionEffectType.SPEED))
      {
       p.addPotionEffect(new PotionEffect(
         PotionEffectType.SPEED, (duration * 20), 0));
      }
      else
      {
       p.removePotionEffect(PotionEffectType.SPEED);
       p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED,
         (duration * 20), 0));
      }
     }
     else
     {
      Constructors.NotEnoughMoney(p, econ);
     }
    }
    else
    {
     // "2" maps to amplifier 1 and to the level-2 cost and duration keys.
     if (args[0].equalsIgnoreCase("2"))
     {
      if (econ.has(p.getName(), confg.getDouble("EffectCommands.Economy.cost.SpeedBoost.2")))
      {
       econ.withdrawPlayer(p.getName(), confg.getDouble("EffectCommands.Economy.cost.SpeedBoost.2"));
       int duration = config.getInt("EffectCommands.Duration.SpeedBoost.2");
       if (!p.hasPotionEffect(PotionEffectType.SPEED))
       {
        p.addPotionEffect(new PotionEffect(
          PotionEffectType.SPEED, (duration * 20), 1));
       }
       else
       {
        p.removePotionEffect(PotionEffectType.SPEED);
        p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED,
          (duration * 20), 1));
       }
      }
      else
      {
       Constructors.NotEnoughMoney(p, econ);
      }
     }
     else
     {
      // "3" maps to amplifier 2.
      if (args[0].equalsIgnoreCase("3"))
      {
       if (econ.has(p.getName(), confg.getDouble("EffectCommands.Economy.cost.SpeedBoost.3")))
       {
        econ.withdrawPlayer(p.getName(), confg.getDouble("EffectCommands.Economy.cost.SpeedBoost.3"));
        int duration = config.getInt("EffectCommands.Duration.SpeedBoost.3");
        if (!p.hasPotionEffect(PotionEffectType.SPEED))
        {
         p.addPotionEffect(new PotionEffect(
           PotionEffectType.SPEED, (duration * 20), 2));
        }
        else
        {
         p.removePotionEffect(PotionEffectType.SPEED);
         p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED,
           (duration * 20), 2));
        }
       }
       else
       {
        Constructors.NotEnoughMoney(p, econ);
       }
      }
      else
      {
       // "4" maps to amplifier 3, the highest level handled.
       if (args[0].equalsIgnoreCase("4"))
       {
        if (econ.has(p.getName(), confg.getDouble("EffectCommands.Economy.cost.SpeedBoost.4")))
        {
         econ.withdrawPlayer(p.getName(), confg.getDouble("EffectCommands.Economy.cost.SpeedBoost.4"));
         int duration = config.getInt("EffectCommands.Duration.SpeedBoost.4");
         if (!p.hasPotionEffect(PotionEffectType.SPEED))
         {
          p.addPotionEffect(new PotionEffect(
            PotionEffectType.SPEED, (duration * 20), 3));
         }
         else
         {
          p.removePotionEffect(PotionEffectType.SPEED);
          p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED,
            (duration * 20), 3));
         }
        }
        else
        {
         Constructors.NotEnoughMoney(p, econ);
        }
       }
       else
       {
        // An unrecognised argument ends here without any charge.
        p.sendMessage("§cPlease use /" + cmd.getName() + " <amplifier>.");
       }
      }
     }
    }
   }
   else
   {
    // Extra arguments are refused with the same usage hint.
    p.sendMessage("§cPlease use /" + cmd.getName() + " <amplifier>.");
   }
  }

 }

 /**
  * Free path with the same argument-to-level mapping as EconEffect, reading only duration.yml.
  */
 private void Effect(Player p, Command cmd, String[] args)
 {
  File file = new File(
    Strings.CONFIGURATION_PATH, "duration.yml");
  FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
  if (args.length == 0)
  {
   // A missing duration key reads as 0, which yields an effect lasting zero ticks.
   int duration = cfg.getInt("EffectCommands.Duration.SpeedBoost.1");
   if (!p.hasPotionEffect(PotionEffectType.SPEED))
   {
    p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED,
      (duration * 20), 0));
   }
   else
   {
    // Removing before adding makes a repeat command reset the timer and level instead of keeping
    // the old effect.
    p.removePotionEffect(PotionEffectType.SPEED);
    p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED,
      (duration * 20), 0));
   }
  }
  else
  {
   // The single argument must be "1" to "4". Case-insensitive matching has no effect on digits.
   if (args.length == 1)
   {
    if (args[0].equalsIgnoreCase("1"))
    {
     int duration = cfg.getInt("EffectCommands.Duration.SpeedBoost.1");
     if (!p.hasPotionEffect(PotionEffectType.SPEED))
     {
      p.addPotionEffect(new PotionEffect(
        PotionEffectType.SPEED, (duration * 20), 0));
     }
     else
     {
      p.removePotionEffect(PotionEffectType.SPEED);
      p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED,
        (duration * 20), 0));
     }
    }
    else
    {
     if (args[0].equalsIgnoreCase("2"))
     {
      int duration = cfg.getInt("EffectCommands.Duration.SpeedBoost.2");
      if (!p.hasPotionEffect(PotionEffectType.SPEED))
      {
       p.addPotionEffect(new PotionEffect(
         PotionEffectType.SPEED, (duration * 20), 1));
      }
      else
      {
       p.removePotionEffect(PotionEffectType.SPEED);
       p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED,
         (duration * 20), 1));
      }
     }
     else
     {
      if (args[0].equalsIgnoreCase("3"))
      {
       int duration = cfg.getInt("EffectCommands.Duration.SpeedBoost.3");
       if (!p.hasPotionEffect(PotionEffectType.SPEED))
       {
        p.addPotionEffect(new PotionEffect(
          PotionEffectType.SPEED, (duration * 20), 2));
       }
       else
       {
        p.removePotionEffect(PotionEffectType.SPEED);
        p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED,
          (duration * 20), 2));
       }
      }
      else
      {
       // Level 4 with a 20-second setting gives amplifier 3 for 400 ticks.
       if (args[0].equalsIgnoreCase("4"))
       {
        int duration = cfg.getInt("EffectCommands.Duration.SpeedBoost.4");
        if (!p.hasPotionEffect(PotionEffectType.SPEED))
        {
         p.addPotionEffect(new PotionEffect(
           PotionEffectType.SPEED, (duration * 20), 3));
        }
        else
        {
         p.removePotionEffect(PotionEffectType.SPEED);
         p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED,
           (duration * 20), 3));
        }
       }
       else
       {
        // Any other argument only triggers the usage hint.
        p.sendMessage("§cPlease use /" + cmd.getName() + " <amplifier>.");
       }
      }
     }
    }
   }
   else
   {
    // More than one argument is rejected with the same usage hint.
    p.sendMessage("§cPlease use /" + cmd.getName() + " <amplifier>.");
   }
  }
 }
}

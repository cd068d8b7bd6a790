/*
 * Handles the player command that grants the damage resistance potion effect, at a level from 1 to
 * 4 chosen by the optional first argument. Each call reads config.yml, economy.yml and
 * duration.yml from disk again, so edits to those files apply on the next use without a reload.
 * onCommand checks, in order, that the sender is a player, that the effect is switched on and that
 * the player has the permission. It then passes control to EconEffect when the economy is enabled,
 * or to Effect when it is not. Both apply the effect the same way, and EconEffect first charges
 * the player through Vault.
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
 * Command executor for the resistance command. It keeps no per-player state between calls.
 */
public class ResistanceEffect implements CommandExecutor
{
 /**
  * Copied from the static EffectCommands.economy once, when this executor is constructed, so it
  * holds whatever that field held at that moment.
  */
 private Economy econ = EffectCommands.economy;
 /**
  * The plugin instance is accepted but not stored; all settings come from the YAML files at
  * command time.
  */
 public ResistanceEffect(EffectCommands ec)
 {
 }

 /**
  * The checks are nested, so a player only reaches a branch that applies an effect after the
  * enable flag and the permission check both pass. Console and other non-player senders never get
  * an effect.
  */
 public boolean onCommand(CommandSender sender, Command cmd, String label,
   String[] args)
 {
  // The configuration is read anew on every invocation rather than cached.
  File file = new File(
    Strings.CONFIGURATION_PATH, "config.yml");
  FileConfiguration configuration = YamlConfiguration.loadConfiguration(file);
  if (sender instanceof Player)
  {
   if (configuration.getBoolean("EffectCommand.EnableEffects.Resistance"))
   {
    File f = new File(Strings.CONFIGURATION_PATH, "economy.yml");
    FileConfiguration cfg = YamlConfiguration.loadConfiguration(f);
    // The UseEconomy flag picks the paid path (EconEffect) or the free path (Effect). Both paths
    // require the same permission node.
    if (cfg.getBoolean("EffectCommands.Economy.UseEconomy"))
    {
     Player p = (Player) sender;
     if (p.hasPermission("EffectCommands.Command.Resistance"))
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
     if (p.hasPermission("EffectCommands.Command.Resistance"))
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
    // The cast is valid here because the outer check has already confirmed the sender is a Player.
    Player p = (Player) sender;
    Constructors.DisabledCmd(p, cmd);
   }
  }
  else
  {
   Constructors.NoPlayer();
  }
  // Returning true in every case keeps Bukkit from also printing the command's usage text, so each
  // failure relies on the message sent by the branch above.
  return true;
 }

 /**
  * Charges the player the cost of the requested level, then applies the effect. It reads its own
  * copy of economy.yml instead of using the cfg argument.
  */
 private void EconEffect(Player p, FileConfiguration cfg, Command cmd,
   String[] args)
 {
  File f = new File(Strings.CONFIGURATION_PATH, "economy.yml");
  FileConfiguration confg = YamlConfiguration.loadConfiguration(f);
  File file = new File(
    Strings.CONFIGURATION_PATH, "duration.yml");
  FileConfiguration config = YamlConfiguration.loadConfiguration(file);
  // With no argument the command uses level 1, charging cost.Resistance.1 and applying amplifier
  // 0.
  if (args.length == 0)
  {
   // The balance is checked before the withdrawal, so a player who cannot pay is not charged and
   // gets no effect. A missing cost key reads as 0.0, which makes that level free.
   if (econ.has(p.getName(), confg.getDouble("EffectCommands.Economy.cost.Resistance.1")))
   {
    econ.withdrawPlayer(p.getName(), confg.getDouble("EffectCommands.Economy.cost.Resistance.1"));
    // Durations are stored in seconds. A missing key reads as 0, which gives a zero-tick effect.
    int duration = config.getInt("EffectCommands.Duration.Resistance.1");
    if (!p.hasPotionEffect(PotionEffectType.DAMAGE_RESISTANCE))
    {
     // Seconds are converted to server ticks at 20 per second, so a duration of 30 becomes 600
     // ticks. Amplifier 0 is level I.
     p.addPotionEffect(new PotionEffect(
       PotionEffectType.DAMAGE_RESISTANCE, (duration * 20), 0));
    }
    else
    {
     // The active effect is removed first so that the new duration and level replace it, even when
     // the current effect is stronger or lasts longer.
     p.removePotionEffect(PotionEffectType.DAMAGE_RESISTANCE);
     p.addPotionEffect(new PotionEffect(
       PotionEffectType.DAMAGE_RESISTANCE, (duration * 20), 0));
    }
   }
   else
   {
    Constructors.NotEnoughMoney(p, econ);
   }
  }
  else
  {
   // Exactly one argument is accepted. The text must be "1" to "4", and each level maps to
   // amplifier level minus one.
   if (args.length == 1)
   {
    if (args[0].equalsIgnoreCase("1"))
    {
     if (econ.has(p.getName(), confg.getDouble("EffectCommands.Economy.cost.Resistance.1")))
     {
      econ.withdrawPlayer(p.getName(), confg.getDouble("EffectCommands.Economy.cost.Resistance.1"));
      int duration = config.getInt("EffectCommands.Duration.Resistance.1");
      if (!p.hasPotionEffect(PotionEffectType.DAMAGE_RESISTANCE))
      {
       p.addPotionEffect(new PotionEffect(
         PotionEffectType.DAMAGE_RESISTANCE, (duration * 20), 0));
      }
      else
      {
       p.removePotionEffect(PotionEffectType.DAMAGE_RESISTANCE);
       p.addPotionEffect(new PotionEffect(
         PotionEffectType.DAMAGE_RESISTANCE, (duration * 20), 0));
      }
     }
     else
     {
      Constructors.NotEnoughMoney(p, econ);
     }
    }
    else
    {
     // Level 2 uses the cost.Resistance.2 and Duration.Resistance.2 keys with amplifier 1.
     if (args[0].equalsIgnoreCase("2"))
     {
      if (econ.has(p.getName(), confg.getDouble("EffectCommands.Economy.cost.Resistance.2")))
      {
       econ.withdrawPlayer(p.getName(), confg.getDouble("EffectCommands.Economy.cost.Resistance.2"));
       int duration = config.getInt("EffectCommands.Duration.Resistance.2");
       if (!p.hasPotionEffect(PotionEffectType.DAMAGE_RESISTANCE))
       {
        p.addPotionEffect(new PotionEffect(
          PotionEffectType.DAMAGE_RESISTANCE, (duration * 20), 1));
       }
       else
       {
        p.removePotionEffect(PotionEffectType.DAMAGE_RESISTANCE);
        p.addPotionEffect(new PotionEffect(
          PotionEffectType.DAMAGE_RESISTANCE, (duration * 20), 1));
       }
      }
      else
      {
       Constructors.NotEnoughMoney(p, econ);
      }
     }
     else
     {
      // Level 3 uses amplifier 2 with the level-3 cost and duration keys.
      if (args[0].equalsIgnoreCase("3"))
      {
       if (econ.has(p.getName(), confg.getDouble("EffectCommands.Economy.cost.Resistance.3")))
       {
        econ.withdrawPlayer(p.getName(), confg.getDouble("EffectCommands.Economy.cost.Resistance.3"));
        int duration = config.getInt("EffectCommands.Duration.Resistance.3");
        if (!p.hasPotionEffect(PotionEffectType.DAMAGE_RESISTANCE))
        {
         p.addPotionEffect(new PotionEffect(
           PotionEffectType.DAMAGE_RESISTANCE, (duration * 20), 2));
        }
        else
        {
         p.removePotionEffect(PotionEffectType.DAMAGE_RESISTANCE);
         p.addPotionEffect(new PotionEffect(
           PotionEffectType.DAMAGE_RESISTANCE, (duration * 20), 2));
        }
       }
       else
       {
        Constructors.NotEnoughMoney(p, econ);
       }
      }
      else
      {
       // Level 4 uses amplifier 3, the highest level this command offers.
       if (args[0].equalsIgnoreCase("4"))
       {
        if (econ.has(p.getName(), confg.getDouble("EffectCommands.Economy.cost.Resistance.4")))
        {
         econ.withdrawPlayer(p.getName(), confg.getDouble("EffectCommands.Economy.cost.Resistance.4"));
         int duration = config.getInt("EffectCommands.Duration.Resistance.4");
         if (!p.hasPotionEffect(PotionEffectType.DAMAGE_RESISTANCE))
         {
          p.addPotionEffect(new PotionEffect(
            PotionEffectType.DAMAGE_RESISTANCE, (duration * 20), 3));
         }
         else
         {
          p.removePotionEffect(PotionEffectType.DAMAGE_RESISTANCE);
          p.addPotionEffect(new PotionEffect(
            PotionEffectType.DAMAGE_RESISTANCE, (duration * 20), 3));
         }
        }
        else
        {
         Constructors.NotEnoughMoney(p, econ);
        }
       }
       else
       {
        // Any other argument, such as "5" or "abc", only gets this usage hint, and no money is
        // withdrawn.
        p.sendMessage("§cPlease use /" + cmd.getName() + " <amplifier>.");
       }
      }
     }
    }
   }
   else
   {
    // Two or more arguments also lead to the usage hint.
    p.sendMessage("§cPlease use /" + cmd.getName() + " <amplifier>.");
   }
  }
 }

 /**
  * Free path: it follows the same argument rules as EconEffect but reads only duration.yml and
  * charges nothing.
  */
 private void Effect(Player p, Command cmd, String[] args)
 {
  File file = new File(
    Strings.CONFIGURATION_PATH, "duration.yml");
  FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
  if (args.length == 0)
  {
   // No argument means level 1 with amplifier 0. A duration of 10 seconds becomes 200 ticks.
   int duration = cfg.getInt("EffectCommands.Duration.Resistance.1");
   if (!p.hasPotionEffect(PotionEffectType.DAMAGE_RESISTANCE))
   {
    p.addPotionEffect(new PotionEffect(
      PotionEffectType.DAMAGE_RESISTANCE, (duration * 20), 0));
   }
   else
   {
    p.removePotionEffect(PotionEffectType.DAMAGE_RESISTANCE);
    p.addPotionEffect(new PotionEffect(
      PotionEffectType.DAMAGE_RESISTANCE, (duration * 20), 0));
   }
  }
  else
  {
   // The same mapping applies here: "1" to "4" become amplifiers 0 to 3.
   if (args.length == 1)
   {
    if (args[0].equalsIgnoreCase("1"))
    {
     int duration = cfg.getInt("EffectCommands.Duration.Resistance.1");
     if (!p.hasPotionEffect(PotionEffectType.DAMAGE_RESISTANCE))
     {
      p.addPotionEffect(new PotionEffect(
        PotionEffectType.DAMAGE_RESISTANCE, (duration * 20), 0));
     }
     else
     {
      p.removePotionEffect(PotionEffectType.DAMAGE_RESISTANCE);
      p.addPotionEffect(new PotionEffect(
        PotionEffectType.DAMAGE_RESISTANCE, (duration * 20), 0));
     }
    }
    else
    {
     if (args[0].equalsIgnoreCase("2"))
     {
      int duration = cfg.getInt("EffectCommands.Duration.Resistance.2");
      if (!p.hasPotionEffect(PotionEffectType.DAMAGE_RESISTANCE))
      {
       p.addPotionEffect(new PotionEffect(
         PotionEffectType.DAMAGE_RESISTANCE, (duration * 20), 1));
      }
      else
      {
       p.removePotionEffect(PotionEffectType.DAMAGE_RESISTANCE);
       p.addPotionEffect(new PotionEffect(
         PotionEffectType.DAMAGE_RESISTANCE, (duration * 20), 1));
      }
     }
     else
     {
      if (args[0].equalsIgnoreCase("3"))
      {
       int duration = cfg.getInt("EffectCommands.Duration.Resistance.3");
       if (!p.hasPotionEffect(PotionEffectType.DAMAGE_RESISTANCE))
       {
        p.addPotionEffect(new PotionEffect(
          PotionEffectType.DAMAGE_RESISTANCE, (duration * 20), 2));
       }
       else
       {
        p.removePotionEffect(PotionEffectType.DAMAGE_RESISTANCE);
        p.addPotionEffect(new PotionEffect(
          PotionEffectType.DAMAGE_RESISTANCE, (duration * 20), 2));
       }
      }
      else
      {
       // The top level maps to amplifier 3, so with a 15-second setting the effect runs for 300
       // ticks.
       if (args[0].equalsIgnoreCase("4"))
       {
        int duration = cfg.getInt("EffectCommands.Duration.Resistance.4");
        if (!p.hasPotionEffect(PotionEffectType.DAMAGE_RESISTANCE))
        {
         p.addPotionEffect(new PotionEffect(
           PotionEffectType.DAMAGE_RESISTANCE, (duration * 20), 3));
        }
        else
        {
         p.removePotionEffect(PotionEffectType.DAMAGE_RESISTANCE);
         p.addPotionEffect(new PotionEffect(
           PotionEffectType.DAMAGE_RESISTANCE, (duration * 20), 3));
        }
       }
       else
       {
        p.sendMessage("§cPlease use /" + cmd.getName() + " <amplifier>.");
       }
      }
     }
    }
   }
   else
   {
    // More than one argument is rejected here with the same hint as in the paid path.
    p.sendMessage("§cPlease use /" + cmd.getName() + " <amplifier>.");
   }
  }
 }
}

/*
 * Applies night vision to the player running the command, at one of four levels chosen by the
 * argument, for a duration read from the plugin config. The config's Enable flag gates the whole
 * command, and a permission check follows it. Durations are stored in seconds and multiplied by 20
 * to get ticks. In the numbered branches any current night vision is removed first, so the new
 * level and duration take its place. Non-player senders get a console line, and the method always
 * returns true.
 */
package eu.Sybetra.EffectCommands.Commands;

import eu.Sybetra.EffectCommands.EffectCommands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class NightVision implements CommandExecutor
{
	/**
	 * Plugin instance, used here only to read the configuration.
	 */
	private EffectCommands ec;
	
	public NightVision(EffectCommands ec)
    {
      this.ec = ec;
    }
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		if(sender instanceof Player)
		{
			Player p = (Player)sender;
			
			// When the flag is false the command does nothing and sends no message, even to
			// players who hold the permission.
			if(ec.getConfig().getBoolean("EffectCommands.Enable.NightVision"))
			{
				if(p.hasPermission("EffectCommands.Command.NightVision"))
				{
					// With no argument the level 1 duration is used at amplifier 0, and no
					// existing effect is removed first.
					if(args.length == 0)
					{
						// Configured duration is in seconds; effects take ticks (20 per second)
						int Duration = ec.getConfig().getInt("EffectCommands.Duration.NightVision.1");
						p.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, Duration*20,0));
					} else if(args.length == 1)
					{
						// Argument "n" reads Duration.NightVision.n and uses amplifier n-1; for
						// example "3" with the default 30 seconds gives 600 ticks at amplifier 2.
						// Any other single argument, or two or more arguments, applies nothing and
						// sends no message.
						if(args[0].equalsIgnoreCase("1"))
						{
							int Duration = ec.getConfig().getInt("EffectCommands.Duration.NightVision.1");
							// The current effect is removed before adding so the chosen level and
							// duration replace it.
							if(p.hasPotionEffect(PotionEffectType.NIGHT_VISION))
							{
								p.removePotionEffect(PotionEffectType.NIGHT_VISION);
								p.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, Duration*20,0));
							} else {
								p.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, Duration*20,0));
							}
						}
						if(args[0].equalsIgnoreCase("2"))
						{
							int Duration = ec.getConfig().getInt("EffectCommands.Duration.NightVision.2");
							if(p.hasPotionEffect(PotionEffectType.NIGHT_VISION))
							{
								p.removePotionEffect(PotionEffectType.NIGHT_VISION);
								p.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, Duration*20,1));
							} else {
								p.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, Duration*20,1));
							}
						}
						if(args[0].equalsIgnoreCase("3"))
						{
							int Duration = ec.getConfig().getInt("EffectCommands.Duration.NightVision.3");
							if(p.hasPotionEffect(PotionEffectType.NIGHT_VISION))
							{
								p.removePotionEffect(PotionEffectType.NIGHT_VISION);
								p.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, Duration*20,2));
							} else {
								p.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, Duration*20,2));
							}
						}
						if(args[0].equalsIgnoreCase("4"))
						{
							int Duration = ec.getConfig().getInt("EffectCommands.Duration.NightVision.4");
							if(p.hasPotionEffect(PotionEffectType.NIGHT_VISION))
							{
								p.removePotionEffect(PotionEffectType.NIGHT_VISION);
								p.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, Duration*20,3));
							} else {
								p.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, Duration*20,3));
							}
						}
						
						
					}
				} else {
					// Reached only when the feature is enabled but the player lacks the permission
					// node.
					p.sendMessage("§cYou don't have enough Permissions to use this command!");
				}
			}
		} else {
			System.out.println("[EffectCommands] ... you can't use this Command!");
		}
		return true;
	}
}

/*
 * Applies the water breathing potion effect to the player who runs the command, at a level from 1
 * to 4 given as the only argument. The plugin instance passed to the constructor is read on every
 * call for the enable flag and the duration of each level, so edited config values apply without
 * recreating this executor. Checks run in order: player sender, enable flag, permission, then
 * argument.
 */
package eu.Sybetra.EffectCommands.Commands;

import eu.Sybetra.EffectCommands.EffectCommands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Water_Breathing implements CommandExecutor{
	/**
	 * Plugin instance, used here only to read its configuration.
	 */
	private EffectCommands ec; 
	String label = "§a[§6EffectCommands§a]§7 ";
	public Water_Breathing(EffectCommands ec) {
		this.ec = ec;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd,
			String commandLabel, String[] args) {
		if(sender instanceof Player){
			Player p = (Player)sender;
			// When the enable flag is false the command returns without any message to the player.
			if(ec.getConfig().getBoolean("EffectCommands.Enable.WaterBreathing")){
			if(p.hasPermission("EffectCommands.Command.WaterBreathing")){
				// Durations are configured in seconds; potion effects take ticks (20 per second)
				if(args.length == 0){
					// With no argument, level 1 is applied, with the duration from the .1 key and
					// amplifier 0, and any active effect is not removed first.
					int Duration = ec.getConfig().getInt("EffectCommands.Duration.WaterBreathing.1");
					p.addPotionEffect(new PotionEffect(PotionEffectType.WATER_BREATHING, Duration*20, 0));
				}else if(args.length == 1){
					// Each level n reads its own duration key and uses amplifier n-1, since
					// amplifier 0 is the first potion level; for example, "3" with the default 30
					// seconds gives 600 ticks at amplifier 2. An argument other than 1 to 4
					// matches none of these checks and does nothing.
					if(args[0].equalsIgnoreCase("1")){
						int Duration = ec.getConfig().getInt("EffectCommands.Duration.WaterBreathing.1");
						// An active water breathing effect is removed before the new one is added,
						// so the chosen duration and amplifier replace it instead of depending on
						// how the server combines effects.
						if(p.hasPotionEffect(PotionEffectType.WATER_BREATHING)){
							p.removePotionEffect(PotionEffectType.WATER_BREATHING);
							p.addPotionEffect(new PotionEffect(PotionEffectType.WATER_BREATHING, Duration*20, 0));
						}
						else{
							p.addPotionEffect(new PotionEffect(PotionEffectType.WATER_BREATHING, Duration*20, 0));	
						}
					}
					if(args[0].equalsIgnoreCase("2")){
						int Duration = ec.getConfig().getInt("EffectCommands.Duration.WaterBreathing.2");
						if(p.hasPotionEffect(PotionEffectType.WATER_BREATHING)){
							p.removePotionEffect(PotionEffectType.WATER_BREATHING);
							p.addPotionEffect(new PotionEffect(PotionEffectType.WATER_BREATHING, Duration*20, 1));
						}else{
							p.addPotionEffect(new PotionEffect(PotionEffectType.WATER_BREATHING, Duration*20, 1));
						}
					}
					if(args[0].equalsIgnoreCase("3")){
						int Duration = ec.getConfig().getInt("EffectCommands.Duration.WaterBreathing.3");
						if(p.hasPotionEffect(PotionEffectType.WATER_BREATHING)){
							p.removePotionEffect(PotionEffectType.WATER_BREATHING);
							p.addPotionEffect(new PotionEffect(PotionEffectType.WATER_BREATHING, Duration*20, 2));
						}else{
							p.addPotionEffect(new PotionEffect(PotionEffectType.WATER_BREATHING, Duration*20, 2));
						}
					}
					if(args[0].equalsIgnoreCase("4")){
						int Duration = ec.getConfig().getInt("EffectCommands.Duration.WaterBreathing.4");
						if(p.hasPotionEffect(PotionEffectType.WATER_BREATHING)){
							p.removePotionEffect(PotionEffectType.WATER_BREATHING);
							p.addPotionEffect(new PotionEffect(PotionEffectType.WATER_BREATHING, Duration*20, 3));
						}else{
							p.addPotionEffect(new PotionEffect(PotionEffectType.WATER_BREATHING, Duration*20, 3));
						}
					}
				}
			}else{
				p.sendMessage("§cYou don't have enough Permissions to use this command!");
			}
			}
		}else{
			System.out.println("[EffectCommands] ... you can't use this Command!");
		}
		// Always true, so Bukkit never falls back to the usage message, even for unknown
		// arguments.
		return true;
	}
	
}

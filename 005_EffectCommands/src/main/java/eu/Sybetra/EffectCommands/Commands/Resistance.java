/*
 * Gives a player resistance at level 1 to 4 through Bukkit's DAMAGE_RESISTANCE effect type. The
 * config switch Enable.Resistance and the permission EffectCommands.Command.Resistance are checked
 * in that order before anything happens. The duration in seconds is read per level and multiplied
 * by 20 into ticks.
 */
package eu.Sybetra.EffectCommands.Commands;

import eu.Sybetra.EffectCommands.EffectCommands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Resistance implements CommandExecutor {

	/**
	 * Plugin instance whose config supplies the switch and the durations.
	 */
	private EffectCommands ec;

	public Resistance(EffectCommands ec) {
		this.ec = ec;
	}

	@Override
	public boolean onCommand(final CommandSender sender, final Command cmd, final String alias, final String[] args) {

		if (sender instanceof Player) {

			Player p = (Player) sender;

			// A false switch stops here with no reply, so the permission is never checked.
			if (ec.getConfig().getBoolean("EffectCommands.Enable.Resistance") == true) {

				if (p.hasPermission("EffectCommands.Command.Resistance")) {

					if (args.length == 0) { // /Resistance
						// The default path takes the level-1 duration and amplifier 0. A default
						// of 30 seconds becomes 600 ticks, and any active resistance is left in
						// place rather than removed.
						int Duration = ec.getConfig().getInt("EffectCommands.Duration.Resistance.1");
						p.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, Duration * 20, 0));
					} else if (args.length == 1) { // /Resistance <Stufe>

						// Amplifiers are zero-based, so level "1" maps to 0 and "4" to 3.
						// Arguments outside 1 to 4 fall through every check and do nothing.
						if (args[0].equalsIgnoreCase("1")) {
							int Duration = ec.getConfig().getInt("EffectCommands.Duration.Resistance.1");
							// Removing before adding makes the new level and duration replace the
							// active resistance rather than merging with it.
							if (p.hasPotionEffect(PotionEffectType.DAMAGE_RESISTANCE)) {
								p.removePotionEffect(PotionEffectType.DAMAGE_RESISTANCE);
								p.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, Duration * 20, 0));
							} else {
								p.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, Duration * 20, 0));
							}
						}
						if (args[0].equalsIgnoreCase("2")) {
							int Duration = ec.getConfig().getInt("EffectCommands.Duration.Resistance.2");
							if (p.hasPotionEffect(PotionEffectType.DAMAGE_RESISTANCE)) {
								p.removePotionEffect(PotionEffectType.DAMAGE_RESISTANCE);
								p.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, Duration * 20, 1));
							} else {
								p.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, Duration * 20, 1));
							}
						}
						if (args[0].equalsIgnoreCase("3")) {
							int Duration = ec.getConfig().getInt("EffectCommands.Duration.Resistance.3");
							if (p.hasPotionEffect(PotionEffectType.DAMAGE_RESISTANCE)) {
								p.removePotionEffect(PotionEffectType.DAMAGE_RESISTANCE);
								p.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, Duration * 20, 2));
							} else {
								p.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, Duration * 20, 2));
							}
						}
						if (args[0].equalsIgnoreCase("4")) {
							int Duration = ec.getConfig().getInt("EffectCommands.Duration.Resistance.4");
							if (p.hasPotionEffect(PotionEffectType.DAMAGE_RESISTANCE)) {
								p.removePotionEffect(PotionEffectType.DAMAGE_RESISTANCE);
								p.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, Duration * 20, 3));
							} else {
								p.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, Duration * 20, 3));
							}
						}
					}
				} else {
					p.sendMessage("§cYou don't have enough Permissions to use this command!");
				}
			}
		} else {
			// Non-player senders only cause this line on standard output; no effect is applied.
			System.out.println("[EffectCommands] ... you can't use this Command!");
		}

		return true;
	}
}

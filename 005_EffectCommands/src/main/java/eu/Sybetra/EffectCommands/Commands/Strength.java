package eu.Sybetra.EffectCommands.Commands;

import eu.Sybetra.EffectCommands.EffectCommands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Strength implements CommandExecutor {

	/**
	 * Plugin instance, read on every call for the enable switch and the per-level durations.
	 */
	private EffectCommands ec;

	public Strength(EffectCommands ec) {
		this.ec = ec;
	}

	String label = "§a[§6EffectCommands§a]§7 ";

	public boolean onCommand(CommandSender sender, Command cmd, final String label, final String[] args) {

		if (sender instanceof Player) {

			Player p = (Player) sender;

			// With the switch off, the command does nothing, not even a message to the player.
			if (ec.getConfig().getBoolean("EffectCommands.Enable.Strength")) {

				if (p.hasPermission("EffectCommands.Command.Strength")) {

					if (args.length == 0) {

						int Duration = ec.getConfig().getInt("EffectCommands.Duration.Strength.1");
						
						// Amplifier 0 is level I; with a configured 45 seconds this lasts 900
						// ticks.
						p.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, Duration * 20, 0));

					} else {

						if (args.length == 1) {

							// Each argument check is a separate if, but at most one can match
							// since the values differ.
							if (args[0].equalsIgnoreCase("1")) {

								int Duration = ec.getConfig().getInt("EffectCommands.Duration.Strength.1");
								
								if (p.hasPotionEffect(PotionEffectType.INCREASE_DAMAGE)) {

									// The current Strength effect is cleared so the new level and
									// duration apply even if lower than what the player has.
									p.removePotionEffect(PotionEffectType.INCREASE_DAMAGE);
									p.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, Duration * 20, 0));

								} else {

									p.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, Duration * 20, 0));

								}

							}

							if (args[0].equalsIgnoreCase("2")) {

								int Duration = ec.getConfig().getInt("EffectCommands.Duration.Strength.2");
								
								if (p.hasPotionEffect(PotionEffectType.INCREASE_DAMAGE)) {

									p.removePotionEffect(PotionEffectType.INCREASE_DAMAGE);
									p.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, Duration * 20, 1));

								} else {
									
									p.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, Duration * 20, 1));

								}
								
							}

							if (args[0].equalsIgnoreCase("3")) {

								int Duration = ec.getConfig().getInt("EffectCommands.Duration.Strength.3");
								
								if (p.hasPotionEffect(PotionEffectType.INCREASE_DAMAGE)) {

									p.removePotionEffect(PotionEffectType.INCREASE_DAMAGE);
									p.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, Duration * 20, 2));

								} else {
									
									p.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, Duration * 20, 2));

								}
								
							}

							if (args[0].equalsIgnoreCase("4")) {

								int Duration = ec.getConfig().getInt("EffectCommands.Duration.Strength.4");
								
								if (p.hasPotionEffect(PotionEffectType.INCREASE_DAMAGE)) {

									p.removePotionEffect(PotionEffectType.INCREASE_DAMAGE);
									// Amplifier 3 is level IV, the highest this command offers.
									p.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, Duration * 20, 3));

								} else {
									
									p.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, Duration * 20, 3));

								}
								
							}

						}

					}

				} else {

					p.sendMessage("§cYou don't have enough Permissions to use this command!");

				}

			}

		} else {

			// Console and other non-player senders get only this line on standard output, not a
			// reply through the sender.
			System.out.println("[EffectCommands] ... you can't use this Command!");

		}

		return true;

	}

}

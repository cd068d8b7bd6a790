package eu.Sybetra.EffectCommands.Commands;

import eu.Sybetra.EffectCommands.EffectCommands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class SpeedBoost implements CommandExecutor {

	private EffectCommands ec;

	public SpeedBoost(EffectCommands ec) {
		this.ec = ec;
	}

	String label = "§a[§6EffectCommands§a]§7 ";

	public boolean onCommand(CommandSender sender, Command cmd, final String label, final String[] args) {

		if (sender instanceof Player) {

			Player p = (Player) sender;

			if (ec.getConfig().getBoolean("EffectCommands.Enable.SpeedBoost")) {

				if (p.hasPermission("EffectCommands.Command.SpeedBoost")) {

					if (args.length == 0) {

						// The config holds seconds: with 30 the effect lasts 30 * 20 = 600 ticks
						// at amplifier 0, which is level I.
						int Duration = ec.getConfig().getInt("EffectCommands.Duration.SpeedBoost.1");
						
						// Unlike the argument branches, this one does not remove an existing Speed
						// effect first.
						p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, Duration * 20, 0));

					} else {

						// More than one argument, or one argument other than 1 to 4, applies
						// nothing and sends no message.
						if (args.length == 1) {

							if (args[0].equalsIgnoreCase("1")) {

								int Duration = ec.getConfig().getInt("EffectCommands.Duration.SpeedBoost.1");
								
								if (p.hasPotionEffect(PotionEffectType.SPEED)) {

									// Removing first makes the new level and duration replace the
									// current Speed effect, even when they are lower.
									p.removePotionEffect(PotionEffectType.SPEED);
									p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, Duration * 20, 0));

								} else {

									p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, Duration * 20, 0));

								}

							}

							if (args[0].equalsIgnoreCase("2")) {

								// Argument 2 reads the .2 duration key and uses amplifier 1;
								// arguments 3 and 4 follow with amplifiers 2 and 3.
								int Duration = ec.getConfig().getInt("EffectCommands.Duration.SpeedBoost.2");
								
								if (p.hasPotionEffect(PotionEffectType.SPEED)) {

									p.removePotionEffect(PotionEffectType.SPEED);
									p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, Duration * 20, 1));

								} else {
									
									p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, Duration * 20, 1));

								}
								
							}

							if (args[0].equalsIgnoreCase("3")) {

								int Duration = ec.getConfig().getInt("EffectCommands.Duration.SpeedBoost.3");
								
								if (p.hasPotionEffect(PotionEffectType.SPEED)) {

									p.removePotionEffect(PotionEffectType.SPEED);
									p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, Duration * 20, 2));

								} else {
									
									p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, Duration * 20, 2));

								}
								
							}

							if (args[0].equalsIgnoreCase("4")) {

								int Duration = ec.getConfig().getInt("EffectCommands.Duration.SpeedBoost.4");
								
								if (p.hasPotionEffect(PotionEffectType.SPEED)) {

									p.removePotionEffect(PotionEffectType.SPEED);
									p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, Duration * 20, 3));

								} else {
									
									p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, Duration * 20, 3));

								}
								
							}

						}

					}

				} else {

					p.sendMessage("§cYou don't have enough Permissions to use this command!");

				}

			}

		} else {

			System.out.println("[EffectCommands] ... you can't use this Command!");

		}

		// Returns true on every path, so the server never shows the command's usage text.
		return true;

	}

}

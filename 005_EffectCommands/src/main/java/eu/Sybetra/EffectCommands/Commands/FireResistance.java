/*
 * Gives a player fire resistance at level 1 to 4, but only when its switch in the plugin config is
 * on and the player has the matching permission. The duration in seconds comes from a per-level
 * config key and is converted to ticks. The level becomes the amplifier.
 */
package eu.Sybetra.EffectCommands.Commands;

import eu.Sybetra.EffectCommands.EffectCommands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class FireResistance implements CommandExecutor {

	/**
	 * Plugin instance, used only to read its config when the command runs.
	 */
	private EffectCommands ec;

	public FireResistance(EffectCommands ec) {
		this.ec = ec;
	}

	@Override
	public boolean onCommand(final CommandSender sender, final Command cmd, final String alias, final String[] args) {

		if (sender instanceof Player) {

			Player p = (Player) sender;

			// When the switch is false the player gets neither a message nor an effect.
			if (ec.getConfig().getBoolean("EffectCommands.Enable.FireResistance") == true) {

				if (p.hasPermission("EffectCommands.Command.FireResistance")) {

					if (args.length == 0) { // /FireResistance
						// No argument uses the level-1 duration and amplifier 0, so the default of
						// 30 seconds gives 30 * 20 = 600 ticks. Unlike the numbered branches, it
						// adds the effect without removing an existing one first.
						int Duration = ec.getConfig().getInt("EffectCommands.Duration.FireResistance.1");
						p.addPotionEffect(new PotionEffect(PotionEffectType.FIRE_RESISTANCE, Duration * 20, 0));
					} else if (args.length == 1) { // /FireResistance <Stufe>

						// Each numbered branch reads its own duration key and passes the level
						// minus one as the amplifier. For example, "3" reads
						// Duration.FireResistance.3 and uses amplifier 2. Any other text, such as
						// "5", matches no branch and does nothing.
						if (args[0].equalsIgnoreCase("1")) {
							int Duration = ec.getConfig().getInt("EffectCommands.Duration.FireResistance.1");
							// Removing the active effect first makes the new level and duration
							// replace it, instead of depending on how an add merges with an
							// existing effect.
							if (p.hasPotionEffect(PotionEffectType.FIRE_RESISTANCE)) {
								p.removePotionEffect(PotionEffectType.FIRE_RESISTANCE);
								p.addPotionEffect(new PotionEffect(PotionEffectType.FIRE_RESISTANCE, Duration * 20, 0));
							} else {
								p.addPotionEffect(new PotionEffect(PotionEffectType.FIRE_RESISTANCE, Duration * 20, 0));
							}
						}
						if (args[0].equalsIgnoreCase("2")) {
							int Duration = ec.getConfig().getInt("EffectCommands.Duration.FireResistance.2");
							if (p.hasPotionEffect(PotionEffectType.FIRE_RESISTANCE)) {
								p.removePotionEffect(PotionEffectType.FIRE_RESISTANCE);
								p.addPotionEffect(new PotionEffect(PotionEffectType.FIRE_RESISTANCE, Duration * 20, 1));
							} else {
								p.addPotionEffect(new PotionEffect(PotionEffectType.FIRE_RESISTANCE, Duration * 20, 1));
							}
						}
						if (args[0].equalsIgnoreCase("3")) {
							int Duration = ec.getConfig().getInt("EffectCommands.Duration.FireResistance.3");
							if (p.hasPotionEffect(PotionEffectType.FIRE_RESISTANCE)) {
								p.removePotionEffect(PotionEffectType.FIRE_RESISTANCE);
								p.addPotionEffect(new PotionEffect(PotionEffectType.FIRE_RESISTANCE, Duration * 20, 2));
							} else {
								p.addPotionEffect(new PotionEffect(PotionEffectType.FIRE_RESISTANCE, Duration * 20, 2));
							}
						}
						if (args[0].equalsIgnoreCase("4")) {
							int Duration = ec.getConfig().getInt("EffectCommands.Duration.FireResistance.4");
							if (p.hasPotionEffect(PotionEffectType.FIRE_RESISTANCE)) {
								p.removePotionEffect(PotionEffectType.FIRE_RESISTANCE);
								p.addPotionEffect(new PotionEffect(PotionEffectType.FIRE_RESISTANCE, Duration * 20, 3));
							} else {
								p.addPotionEffect(new PotionEffect(PotionEffectType.FIRE_RESISTANCE, Duration * 20, 3));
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

		return true;
	}
}

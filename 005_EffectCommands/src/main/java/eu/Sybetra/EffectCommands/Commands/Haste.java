/*
 * Gives a player haste at level 1 to 4, using Bukkit's FAST_DIGGING effect type. The command is
 * gated first by the Enable.Haste config switch and then by a permission. The seconds read from
 * the level's Duration key are multiplied by 20 to get ticks, and the level minus one is the
 * amplifier.
 */
package eu.Sybetra.EffectCommands.Commands;

import eu.Sybetra.EffectCommands.EffectCommands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Haste implements CommandExecutor {

	/**
	 * Plugin reference supplied at construction. Its config is read fresh on each command.
	 */
	private EffectCommands ec;

	public Haste(EffectCommands ec) {
		this.ec = ec;
	}

	String label = "§a[§6EffectCommands§a]§7 ";

	@Override
	public boolean onCommand(final CommandSender sender, final Command cmd, final String alias, final String[] args) {
		if (sender instanceof Player) {

			Player p = (Player) sender;

			// A disabled switch ends the command silently, before any permission check.
			if (ec.getConfig().getBoolean("EffectCommands.Enable.Haste") == true) {

				if (p.hasPermission("EffectCommands.Command.Haste")) {

					if (args.length == 0) { // Haste
						// With no argument, the level-1 duration applies at amplifier 0, and any
						// haste already active is not removed first.
						int Duration = ec.getConfig().getInt("EffectCommands.Duration.Haste.1");
						p.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, Duration * 20, 0));
					} else if (args.length == 1) { // Haste (Value)

						// The branches are independent ifs, but only one can match a given
						// argument. "2" reads Duration.Haste.2 and gives amplifier 1; with the
						// default of 30 that lasts 600 ticks.
						if (args[0].equalsIgnoreCase("1")) {
							int Duration = ec.getConfig().getInt("EffectCommands.Duration.Haste.1");
							// Clearing an existing haste before adding lets a lower level or
							// shorter time replace the current one.
							if (p.hasPotionEffect(PotionEffectType.FAST_DIGGING)) {
								p.removePotionEffect(PotionEffectType.FAST_DIGGING);
								p.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, Duration * 20, 0));
							} else {
								p.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, Duration * 20, 0));
							}
						}
						if (args[0].equalsIgnoreCase("2")) {
							int Duration = ec.getConfig().getInt("EffectCommands.Duration.Haste.2");
							if (p.hasPotionEffect(PotionEffectType.FAST_DIGGING)) {
								p.removePotionEffect(PotionEffectType.FAST_DIGGING);
								p.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, Duration * 20, 1));
							} else {
								p.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, Duration * 20, 1));
							}
						}
						if (args[0].equalsIgnoreCase("3")) {
							int Duration = ec.getConfig().getInt("EffectCommands.Duration.Haste.3");
							if (p.hasPotionEffect(PotionEffectType.FAST_DIGGING)) {
								p.removePotionEffect(PotionEffectType.FAST_DIGGING);
								p.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, Duration * 20, 2));
							} else {
								p.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, Duration * 20, 2));
							}
						}
						if (args[0].equalsIgnoreCase("4")) {
							int Duration = ec.getConfig().getInt("EffectCommands.Duration.Haste.4");
							if (p.hasPotionEffect(PotionEffectType.FAST_DIGGING)) {
								p.removePotionEffect(PotionEffectType.FAST_DIGGING);
								p.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, Duration * 20, 3));
							} else {
								p.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, Duration * 20, 3));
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
		// True is returned even for denied or ignored input, so Bukkit never shows the usage line.
		return true;
	}
}

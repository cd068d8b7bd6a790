/*
 * Gives the calling player the haste effect for 700 ticks, at a level chosen by an optional
 * argument from 1 to 4. With no argument it applies the lowest level without touching any current
 * haste. With one argument it removes any active haste first and then adds the new one. Other
 * arguments and extra arguments have no effect, and non-player senders only get a console message.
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

	private EffectCommands ec;

	public Haste(EffectCommands ec) {
		this.ec = ec;
	}

	String label = "§a[§6EffectCommands§a]§7 ";

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String alias,
			String[] args) {
		if (sender instanceof Player) {

			Player p = (Player) sender;

			if (args.length == 0) {

				// Amplifier 0 is the first level, the same one that "/haste 1" gives.
				p.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, 700, 0));

			} else if (args.length == 1) {

				// The argument maps to an amplifier one lower, so "3" gives amplifier 2. The four
				// checks are separate ifs, but at most one can match.
				if (args[0].equalsIgnoreCase("1")) {

					// Removing the current haste first means the new level and a fresh 700-tick
					// duration replace it.
					if (p.hasPotionEffect(PotionEffectType.FAST_DIGGING)) {
						
						p.removePotionEffect(PotionEffectType.FAST_DIGGING);
						p.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, 700, 0));
						
					} else {
						
						p.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, 700, 0));
						
					}

				}

				if (args[0].equalsIgnoreCase("2")) {

					if (p.hasPotionEffect(PotionEffectType.FAST_DIGGING)) {
						
						p.removePotionEffect(PotionEffectType.FAST_DIGGING);
						p.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, 700, 1));
						
					} else {
						
						p.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, 700, 1));
						
					}

				}
				
				if (args[0].equalsIgnoreCase("3")) {

					if (p.hasPotionEffect(PotionEffectType.FAST_DIGGING)) {
						
						p.removePotionEffect(PotionEffectType.FAST_DIGGING);
						p.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, 700, 2));
						
					} else {
						
						p.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, 700, 2));
						
					}

				}
				
				if (args[0].equalsIgnoreCase("4")) {

					if (p.hasPotionEffect(PotionEffectType.FAST_DIGGING)) {
						
						p.removePotionEffect(PotionEffectType.FAST_DIGGING);
						p.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, 700, 3));
						
					} else {
						
						p.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, 700, 3));
						
					}

				}

			}
		} else {
			
			System.out.println("[EffectCommands] ... you can't use this Command!");
			
		}

		return true;
	}

}

/*
 * Gives a player jump boost at level 1 to 4 through the JUMP effect type. The command runs only
 * when Enable.JumpBoost is true in the plugin config and the player has
 * EffectCommands.Command.JumpBoost. Each level has its own duration key in seconds, which is
 * multiplied by 20 into ticks.
 */
package eu.Sybetra.EffectCommands.Commands;

import eu.Sybetra.EffectCommands.EffectCommands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class JumpBoost implements CommandExecutor {

	private EffectCommands ec;

	public JumpBoost(EffectCommands ec) {
		this.ec = ec;
	}

	String label = "§a[§6EffectCommands§a]§7 ";

	@Override
	public boolean onCommand(final CommandSender sender, final Command cmd, final String alias, final String[] args) {

		if (sender instanceof Player) {

			Player p = (Player) sender;

			// With the switch off, the command quietly does nothing, even for permitted players.
			if (ec.getConfig().getBoolean("EffectCommands.Enable.JumpBoost") == true) {

				// The permission message is the only feedback a player can get from this command.
				if (p.hasPermission("EffectCommands.Command.JumpBoost")) {

					if (args.length == 0) { // JumpBoost
						// A bare command applies level 1 (amplifier 0) for the level-1 duration,
						// without clearing an active jump effect.
						int Duration = ec.getConfig().getInt("EffectCommands.Duration.JumpBoost.1");
						p.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, Duration * 20, 0));
					} else if (args.length == 1) { // JumpBoost <Stufe>

						// A level argument picks both the key and the amplifier: "4" reads
						// Duration.JumpBoost.4 and uses amplifier 3. Text outside 1 to 4 applies
						// nothing and sends nothing.
						if (args[0].equalsIgnoreCase("1")) {
							int Duration = ec.getConfig().getInt("EffectCommands.Duration.JumpBoost.1");
							// The existing effect is removed first so the requested level and
							// duration take over instead of merging with it.
							if (p.hasPotionEffect(PotionEffectType.JUMP)) {
								p.removePotionEffect(PotionEffectType.JUMP);
								p.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, Duration * 20, 0));
							} else {
								p.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, Duration * 20, 0));
							}
						}
						if (args[0].equalsIgnoreCase("2")) {
							int Duration = ec.getConfig().getInt("EffectCommands.Duration.JumpBoost.2");
							if (p.hasPotionEffect(PotionEffectType.JUMP)) {
								p.removePotionEffect(PotionEffectType.JUMP);
								p.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, Duration * 20, 1));
							} else {
								p.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, Duration * 20, 1));
							}
						}
						if (args[0].equalsIgnoreCase("3")) {
							int Duration = ec.getConfig().getInt("EffectCommands.Duration.JumpBoost.3");
							if (p.hasPotionEffect(PotionEffectType.JUMP)) {
								p.removePotionEffect(PotionEffectType.JUMP);
								p.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, Duration * 20, 2));
							} else {
								p.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, Duration * 20, 2));
							}
						}
						if (args[0].equalsIgnoreCase("4")) {
							int Duration = ec.getConfig().getInt("EffectCommands.Duration.JumpBoost.4");
							if (p.hasPotionEffect(PotionEffectType.JUMP)) {
								p.removePotionEffect(PotionEffectType.JUMP);
								p.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, Duration * 20, 3));
							} else {
								p.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, Duration * 20, 3));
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

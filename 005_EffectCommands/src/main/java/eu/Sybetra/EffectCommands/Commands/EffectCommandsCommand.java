/*
 * Answers the plugin's information command for players. With no argument, or with more than one,
 * it shows the version and points to the help subcommand. With "help" it lists the effect
 * commands, and with "info" it shows the version and credits. Console senders only get a line on
 * standard output.
 */
package eu.Sybetra.EffectCommands.Commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class EffectCommandsCommand implements CommandExecutor {
	/**
	 * Prefix for console output, kept separate from the coloured chat prefix below.
	 */
	String labelCmd = "[EffectCommands] ";
	String labelChat = "§a[§6EffectCommands§a]§7 ";
	String version = "§61.3.2";

	@Override
	public boolean onCommand(final CommandSender sender, final Command cmd, final String alias, final String[] args) {

		if (sender instanceof Player) {

			Player p = (Player) sender;

			if (args.length == 0) { // EffectCommands

				p.sendMessage(labelChat + "Version: " + version);
				p.sendMessage(labelChat + "Use §6\"/EffectCommands help\" §7for the Commands.");
			} else if (args.length == 1) { // EffectCommands Command
				if (args[0].equalsIgnoreCase("help")) {
					p.sendMessage("§7+-------------§8[§6 EffectCommands §8]§7-------------+");
					p.sendMessage(" ");
					p.sendMessage("§6/EffectCommands§8 - §7Plugin Information command");
					p.sendMessage("§6/JumpBoost <1;2;3;4> §8- §7Give you an §6JumpBoost.");
					p.sendMessage("§6/Boost <1;2;3;4> §8- §7Give you an §6SpeedBoost.");
					p.sendMessage("§6/Haste <1;2;3;4> §8- §7Gives you §6Haste.");
					p.sendMessage("§6/strength <1;2;3;4> §8- §7Gives you §6Strength.");
					p.sendMessage("§6/Resistance <1;2;3;4> §8- §7Gives you §6Resistance.");
					p.sendMessage("§6/FireResistance <1;2;3;4> §8 - §6Fire Resistance.");

				} else if (args[0].equalsIgnoreCase("info")) {
					p.sendMessage(labelChat + "Version: " + version);
					p.sendMessage(labelChat + "Plugin by §6DevThree");
				}
			}
			else{
				p.sendMessage(labelChat + "Version: " + version);
				p.sendMessage(labelChat + "Use §6\"/EffectCommands help\" §7for the Commands.");
			}
		} else { // Die Konsole kann nicht verwendet werden
			System.out.println(labelCmd + "You can't use this Command.");
		}

		// Returning true on every path keeps Bukkit from echoing the command's usage text.
		return true;
	}
}

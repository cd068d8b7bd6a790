/*
 * Answers the plugin's base command for players. With no arguments it prints a version and credit
 * banner plus a pointer to the help subcommand. With the single argument help it hands the player
 * to Constructors.HelpMessages, and with anything else it repeats the help pointer.
 */
package eu.Sybetra.EffectCommands.Commands;

import eu.Sybetra.EffectCommands.utils.Constructors;
import eu.Sybetra.EffectCommands.utils.Strings;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class EffectCommandsCommand implements CommandExecutor {
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Only players get a reply. Any other sender gets the NoPlayer line on the console, and the
		// command still returns true.
		if(sender instanceof Player) {
			// Any argument count other than zero or one falls to the final branch and gets the
			// same hint as an unknown single argument.
			if(args.length == 0) {
				Player p = (Player) sender;
				p.sendMessage(Strings.CHAT_PREFIX + "EffectCommands §6v" + Strings.CHAT_VERSION + ".");
				p.sendMessage(Strings.CHAT_PREFIX + "Plugin developed by §6Jane Doe.");
				p.sendMessage(" ");
				p.sendMessage(Strings.CHAT_PREFIX + "Use §6/EffectCommands help §7 for help.");
			} else if(args.length == 1) {
				if(args[0].equalsIgnoreCase("help")) {
					Player p = (Player) sender;
					Constructors.HelpMessages(p);
				} else {
					Player p = (Player) sender;
					p.sendMessage(Strings.CHAT_PREFIX + "Use §6/EffectCommands help §7 for help.");
				}
			} else {
				Player p = (Player) sender;
				p.sendMessage(Strings.CHAT_PREFIX + "Use §6/EffectCommands help §7 for help.");
			}
		} else {
			Constructors.NoPlayer();
		}
		return true;
	}
}

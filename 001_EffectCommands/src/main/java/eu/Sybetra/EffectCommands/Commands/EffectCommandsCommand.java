/*
 * Handles the plugin's main command. Players get the version and a hint for no argument or several
 * arguments, a command list for "help", and version and author for "info". Console senders only
 * get a refusal on standard output.
 */
package eu.Sybetra.EffectCommands.Commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class EffectCommandsCommand implements CommandExecutor {

	/**
	 * Plain prefix for console output, unlike labelChat, which carries chat formatting codes.
	 */
	String labelCmd = "[EffectCommands] ";
	String labelChat = "§a[§6EffectCommands§a]§7 ";
	String version = "§61.0";

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String alias,
			String[] args) {
		if (sender instanceof Player) {

			Player p = (Player) sender;

			if (args.length == 0) {

				p.sendMessage(labelChat + "Version: " + version);
				p.sendMessage(labelChat + "Use §6\"/EffectCommands help\" §7for the Commands.");

			} else if (args.length == 1) {

				// Subcommands match case-insensitively, and a single argument other than help or
				// info sends nothing back.
				if(args[0].equalsIgnoreCase("help")){
					
					p.sendMessage("§7+-------------§8[§6 EffectCommands §8]§7-------------+");
					p.sendMessage(" ");
					p.sendMessage("§6/JumpBoost <1;2;3;4> §8- §7Give you an §6JumpBoost.");
					p.sendMessage("§6/Boost <1;2;3;4> §8- §7Give you an §6SpeedBoost.");
					p.sendMessage("§6/Haste <1;2;3;4> §8- §7Gives you Haste.");

				} else if(args[0].equalsIgnoreCase("info")){

					p.sendMessage(labelChat + "Version: " + version);
					p.sendMessage(labelChat + "Plugin by §6Corvane");
					
				}

			} else {

				p.sendMessage(labelChat + "Version: " + version);
				p.sendMessage(labelChat + "Use §6\"/EffectCommands help\" §7for the Commands.");

			}

		} else {
			
			System.out.println(labelCmd + "You can't use this Command.");
			
		}

		// Returning true in every case keeps Bukkit from echoing the command's usage text.
		return true;
	}

}

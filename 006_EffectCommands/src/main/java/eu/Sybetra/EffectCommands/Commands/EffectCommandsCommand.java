/*
 * Answers the plugin's information command for players. With no arguments, or more than one, it
 * prints the version and a pointer to the help subcommand. "help" lists the effect commands with
 * their levels 1 to 4, and "info" prints the version and credit line. Console senders only get a
 * refusal on standard output.
 */
package eu.Sybetra.EffectCommands.Commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class EffectCommandsCommand implements CommandExecutor{
	String labelCmd = "[EffectCommands] ";
	/**
	 * § codes are Minecraft colour codes; labelChat prefixes in-game messages while labelCmd is
	 * for console output.
	 */
	String labelChat = "§a[§6EffectCommands§a]§7 ";
	String version = "§61.4.7";
	@Override
	public boolean onCommand(CommandSender sender, Command cmd,
			String commandLabel, String[] args) {
		if(sender instanceof Player){
			Player p = (Player)sender;
		if(args.length == 0){
			p.sendMessage(labelChat + "Version: " + version);
			p.sendMessage(labelChat + "Use §6\"/EffectCommands help\" §7for the Commands.");
		}else if(args.length == 1){
			// A single argument other than help or info matches neither branch and sends nothing.
			if(args[0].equalsIgnoreCase("help")){
				p.sendMessage("§7+-------------§8[§6 EffectCommands §8]§7-------------+");
				p.sendMessage(" ");
				p.sendMessage("§6/EffectCommands§8 - §7Plugin Information command");
				p.sendMessage("§6/JumpBoost <1;2;3;4> §8- §7Give you an §6JumpBoost.");
				p.sendMessage("§6/Boost <1;2;3;4> §8- §7Give you an §6SpeedBoost.");
				p.sendMessage("§6/Haste <1;2;3;4> §8- §7Gives you §6Haste.");
				p.sendMessage("§6/strength <1;2;3;4> §8- §7Gives you §6Strength.");
				p.sendMessage("§6/Resistance <1;2;3;4> §8- §7Gives you §6Resistance.");
				p.sendMessage("§6/FireResistance <1;2;3;4> §8- §6Fire Resistance.");
				p.sendMessage("§6/WaterBreathing <1;2;3;4> §8- §6WaterBreathing");
				
			}else if(args[0].equalsIgnoreCase("info")){
				p.sendMessage(labelChat + "Version: " + version);
				p.sendMessage(labelChat + "Plugin by §6Alex Sample");
			}
		}else{
			p.sendMessage(labelChat + "Version: " + version);
			p.sendMessage(labelChat + "Use §6\"/EffectCommands help\" §7for the Commands.");
		}
		}else{
			System.out.println(labelCmd + "You can't use this Command.");
		}
		// Returning true tells Bukkit the command was handled, so the usage text from plugin.yml
		// is never shown.
		return true;
	}

}

/*
 * Answers the plugin's info command for players. With no arguments, or more than one, it shows the
 * version and points to the help subcommand; "help" lists the effect commands and "info" shows the
 * version and credits. Non-player senders get only a line on standard output. It always returns
 * true, so Bukkit never falls back to printing the command's usage text.
 */
package eu.Sybetra.EffectCommands.Commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class EffectCommandsCommand implements CommandExecutor  
{
	/**
	 * Prefix for console output, kept free of color codes.
	 */
	String labelCmd = "[EffectCommands] ";
	/**
	 * Chat prefix; each § sequence is a Minecraft color code.
	 */
	String labelChat = "§a[§6EffectCommands§a]§7 ";
	String version = "§61.4.9";
	
	

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		if(sender instanceof Player)
		{
			Player p = (Player)sender;
			if(args.length == 0)
			{
				p.sendMessage(labelChat + "Version: " + this.version);
				p.sendMessage(labelChat + "Use §6\"/EffectCommands help\" §7for the Commands.");
			}
			else if(args.length == 1)
			{
				// A single argument other than help or info matches neither branch, so nothing is
				// sent.
				if(args[0].equalsIgnoreCase("help"))
				{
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
					p.sendMessage("§6/NightVision <1;2;3;4> §8- §7NightVision");
				}
				else if(args[0].equalsIgnoreCase("info"))
				{
					p.sendMessage(labelChat + "Version: " + this.version);
					p.sendMessage(labelChat + "Plugin by §6Kim Example");
				}
			}
			else
			{
				p.sendMessage(labelChat + "Version: " + this.version);
				p.sendMessage(labelChat + "Use §6\"/EffectCommands help\" §7for the Commands.");
			}	
		}
		else
		{
			System.out.println(labelCmd + "You can't use this Command.");
		}
		return true;
	}
}

package org.bukkit.command;

/**
 * Stand-in for the server API's PluginCommand: a command declared in a plugin.yml, run by the
 * executor the plug-in sets on it.
 */
public class PluginCommand extends Command {

	private CommandExecutor executor;

	public PluginCommand(String name) {
		super(name);
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	/** Runs the command as typed; false when no executor is set or the executor returns false. */
	public boolean execute(CommandSender sender, String label, String[] args) {
		return executor != null && executor.onCommand(sender, this, label, args);
	}
}

package org.bukkit;

import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.ServicesManager;

/**
 * Stand-in for the server API's Server: what a plug-in reaches through getServer() and getCommand().
 */
public interface Server {

	ServicesManager getServicesManager();

	/** The command of that name from a loaded plugin.yml, in any case, or null. */
	PluginCommand getPluginCommand(String name);
}

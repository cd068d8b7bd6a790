package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

/**
 * Stand-in for the server API's JavaPlugin, the base of a plug-in's main class. The plug-in's folder
 * is plugins/&lt;name&gt; in the server folder, which is the working directory.
 */
public abstract class JavaPlugin {

	private static Server loadingServer;
	private static PluginDescriptionFile loadingDescription;

	private final Server server = loadingServer;
	private final PluginDescriptionFile description = loadingDescription;
	private final Logger logger = new Logger(description.getName(), null) {
		@Override
		public void log(LogRecord record) {
			System.out.println("[" + getName() + "] " + record.getMessage());
		}
	};
	private FileConfiguration config;

	/**
	 * The host's loader: creates the main class that the description names. Server, description and
	 * logger are set before the main class's own field initialisers run.
	 */
	public static JavaPlugin load(Server server, PluginDescriptionFile description, ClassLoader loader)
			throws ReflectiveOperationException {
		loadingServer = server;
		loadingDescription = description;
		return (JavaPlugin) Class.forName(description.getMain(), true, loader).getDeclaredConstructor().newInstance();
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public Server getServer() {
		return server;
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public Logger getLogger() {
		return logger;
	}

	public PluginCommand getCommand(String name) {
		return server.getPluginCommand(name);
	}

	/** plugins/&lt;name&gt;/config.yml, with the jar's own config.yml, if it has one, as defaults. */
	public FileConfiguration getConfig() {
		if (config == null) {
			config = YamlConfiguration.loadConfiguration(configFile());
			URL bundled = getClass().getClassLoader().getResource("config.yml");
			if (bundled != null) {
				try (Reader reader = new InputStreamReader(bundled.openStream(), StandardCharsets.UTF_8)) {
					config.setDefaults(YamlConfiguration.loadConfiguration(reader));
				} catch (IOException e) {
					throw new UncheckedIOException(e);
				}
			}
		}
		return config;
	}

	public void saveConfig() {
		try {
			getConfig().save(configFile());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private File configFile() {
		return new File(new File("plugins", description.getName()), "config.yml");
	}
}

package org.bukkit.configuration.file;

/**
 * Stand-in for the server API's configuration options: the header and whether save() writes it and
 * the defaults.
 */
public class FileConfigurationOptions {

	String header;
	boolean copyDefaults;
	boolean copyHeader = true;

	public FileConfigurationOptions header(String value) {
		header = value;
		return this;
	}

	public FileConfigurationOptions copyDefaults(boolean value) {
		copyDefaults = value;
		return this;
	}

	public FileConfigurationOptions copyHeader(boolean value) {
		copyHeader = value;
		return this;
	}
}

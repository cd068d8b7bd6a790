package net.milkbowl.vault;

import java.io.IOException;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plain stand-in for the statistics service that Vault ships: it contacts nothing and sends
 * nothing.
 */
public class Metrics {

	public Metrics(JavaPlugin plugin) throws IOException {
	}

	public void start() {
	}
}

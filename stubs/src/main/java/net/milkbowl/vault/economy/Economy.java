package net.milkbowl.vault.economy;

import org.bukkit.entity.Player;

/**
 * Stand-in for Vault's economy API: the members the plug-ins call.
 */
public interface Economy {

	boolean has(String playerName, double amount);

	void withdrawPlayer(String playerName, double amount);

	double getBalance(Player player);

	String currencyNamePlural();
}

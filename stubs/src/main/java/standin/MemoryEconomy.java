/*
 * Balances live in memory by player name, and an account never written reads as the starting
 * balance.
 */
package standin;

import java.util.HashMap;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.entity.Player;

/**
 * The stand-in server's economy: accounts by player name, kept in memory, each opening at the
 * starting balance.
 */
public class MemoryEconomy implements Economy {

	private final Map<String, Double> accounts = new HashMap<>();
	private final double startingBalance;

	public MemoryEconomy(double startingBalance) {
		this.startingBalance = startingBalance;
	}

	@Override
	public boolean has(String playerName, double amount) {
		return balance(playerName) >= amount;
	}

	@Override
	public void withdrawPlayer(String playerName, double amount) {
		accounts.put(playerName, balance(playerName) - amount);
	}

	@Override
	public double getBalance(Player player) {
		return balance(player.getName());
	}

	@Override
	public String currencyNamePlural() {
		return "Dollars";
	}

	private double balance(String playerName) {
		return accounts.getOrDefault(playerName, startingBalance);
	}
}

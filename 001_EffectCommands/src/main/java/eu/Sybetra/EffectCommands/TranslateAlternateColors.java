/*
 * Converts '&'-prefixed color codes in a message into Bukkit chat colors.
 */
package eu.Sybetra.EffectCommands;

import org.bukkit.ChatColor;

public class TranslateAlternateColors {

	public String getColoredMsg(String message) {
		return ChatColor.translateAlternateColorCodes('&', message);
	}
}

package org.bukkit.potion;

/**
 * Stand-in for the server API's PotionEffectType: the types the plug-ins give.
 */
public enum PotionEffectType {
	FAST_DIGGING, JUMP, SPEED, INCREASE_DAMAGE, DAMAGE_RESISTANCE, FIRE_RESISTANCE, NIGHT_VISION, WATER_BREATHING
}

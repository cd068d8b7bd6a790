/*
 * Holds shared constant texts: console and chat prefixes, version labels, the configuration folder
 * and effect names. The chat strings carry § colour codes.
 */
package eu.Sybetra.EffectCommands.utils;

public class Strings {
    public static String CONSOLE_PREFIX = "[EffectCommands] ";
    public static String CONSOLE_VERSION = "1.5.3";
    public static String CHAT_PREFIX = "§6[§aEffectCommands§6]§7 ";
    public static String CHAT_VERSION = "§61.5.3";
    /**
     * This is a relative path, resolved against the server's working directory when setupEconomy
     * builds its File.
     */
    public static String CONFIGURATION_PATH = "plugins/EffectCommands";
    /**
     * Each effect name matches a command name bound in loadEffects.
     */
    public static String JUMP_BOOST_EFFECT = "JumpBoost";
    public static String SPEED_BOOST_EFFECT = "SpeedBoost";
    public static String STRENGTH_EFFECT = "Strength";
    public static String RESISTANCE_EFFECT = "Resistance";
    public static String FIRE_RESISTANCE_EFFECT = "FireResistance";
    public static String NIGHT_VISION_EFFECT = "NightVision";
    public static String WATER_BREATHING_EFFECT = "WaterBreathing";
    public static String HASTE_EFFECT = "Haste";
}

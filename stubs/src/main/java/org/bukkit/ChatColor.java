package org.bukkit;

/**
 * Stand-in for the server API's ChatColor: only the translation of alternate colour codes that the
 * plug-ins call.
 */
public final class ChatColor {

	private static final String CODES = "0123456789abcdefklmnor";

	private ChatColor() {
	}

	/**
	 * Each altColorChar followed by a colour or format code becomes '§' and that code in lower case;
	 * all other text stays as it is.
	 */
	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		StringBuilder out = new StringBuilder(textToTranslate.length());
		for (int i = 0; i < textToTranslate.length(); i++) {
			char c = textToTranslate.charAt(i);
			char code = i + 1 < textToTranslate.length() ? Character.toLowerCase(textToTranslate.charAt(i + 1)) : ' ';
			if (c == altColorChar && CODES.indexOf(code) >= 0) {
				out.append('§').append(code);
				i++;
			} else {
				out.append(c);
			}
		}
		return out.toString();
	}
}

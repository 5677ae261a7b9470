package org.bukkit;

/**
 * Stand-in for the Bukkit API: the chat colours the plugin uses, as Minecraft's colour codes.
 */
public enum ChatColor {
	DARK_BLUE('1'), DARK_GREEN('2'), DARK_AQUA('3'), DARK_RED('4'), GOLD('6'), GREEN('a'), AQUA('b'),
	RED('c'), YELLOW('e'), WHITE('f');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}

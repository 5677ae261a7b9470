/*
 * Gathers output helpers: chat messages to players, prefixed messages to command senders, and
 * console lines through the plugin's log. The constructor must run first, since it sets the shared
 * plugin and the fixed name, website and author that the static getters return.
 */
package me.MimeTro.net.Stuffs;

import me.MimeTro.net.Config.LanguageConfig;
import me.MimeTro.net.MimeTro;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Log {

	private static MimeTro plugin;
	private static String version;
	private static String name;
	private static String website;
	private static String author;

	public Log(MimeTro instance) {
		plugin = instance;
		name = "MimeTro";
		website = "http://plugin-page.example/";
		author = "ExampleDev";
	}

	public static String version() {
		// Reads the version fresh from the plugin description on every call and also stores it in
		// the field.
		return version = plugin.getDescription().getVersion();
	}

	public static String pluginName() {
		return name;
	}

	public static String website() {
		return website;
	}

	public static String author() {
		return author;
	}

	// Sending Language Messages
	public static void sendLangMsg(Player player, ChatColor color,
			String langString) {
		// When the key is missing from both file and defaults, getString gives null and the player
		// sees the color followed by "null".
		player.sendMessage(color
				+ LanguageConfig.getConfig().getString(langString));
	}
	// Sending Noraml Messages
	public static void sendMsg(Player player, ChatColor color, String message) {
		player.sendMessage(color + message);
	}

	public static void onPlayerCommand(String[] args, Player player,
			String commandLabel) {
		StringBuilder arg = new StringBuilder();
		// For label "login" and args ["a","b"] this logs "[PLAYER_COMMAND] Steve: /login a b";
		// trim removes the trailing space left by the loop.
		for (int i = 0; i < args.length; i++) {
			arg.append(args[i] + " ");
		}
		plugin.log.info("[PLAYER_COMMAND] " + player.getName() + ": /"
				+ commandLabel + " " + arg.toString().trim());
	}

	// Console Messages
	public static void consoleMsg(String message) {
		plugin.log.info("[" + Log.pluginName() + "] " + message);
	}

	public static void senderMsg(CommandSender sender, ChatColor color,
			String message) {
		// The prefix is always yellow; the given color applies only to the message after it.
		sender.sendMessage(ChatColor.YELLOW + "[" + Log.pluginName() + "] "
				+ color + message);
	}
}

/*
 * Defines the plugin's permission nodes, each the prefix "mimetro." followed by an action name,
 * and sends the localized no-permission message. The nodes are built at class initialization, so
 * they exist before the constructor runs.
 */
package me.MimeTro.net.Stuffs;

import me.MimeTro.net.Config.LanguageConfig;
import me.MimeTro.net.MimeTro;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.permissions.Permission;

public class Permissions {

	public static MimeTro plugin;

	public Permissions(MimeTro instance) {
		plugin = instance;
	}

	/**
	 * permString is a method, so calling it here works despite being declared below; login becomes
	 * "mimetro.login".
	 */
	public static final Permission login = new Permission(permString() + "login");
	public static final Permission setpassword = new Permission(permString() + "setpassword");
	public static final Permission setotherspassword = new Permission(permString() + "setotherspassword");
	public static final Permission logout = new Permission(permString() + "logout");
	public static final Permission reload = new Permission(permString() + "reload");
	public static final Permission mustnotLogin = new Permission(permString() + "mustnotlogin");
	public static final Permission info = new Permission(permString() + "info");

	public static void haveNotPermission(Player player){
		// Text comes from the language key playerHaventPermMsg.
		player.sendMessage(ChatColor.DARK_RED
				+ LanguageConfig.getConfig().getString("playerHaventPermMsg"));
	}

	private static String permString() {
		return "mimetro.";
	}

}

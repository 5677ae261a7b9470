/*
 * Holds the plugin's message texts in a YAML file under the plugin data folder, named by the main
 * config key Settings.languageFileDirection. All state sits in static fields shared by every
 * caller, so the constructor must run first to set the plugin, after which getConfig loads the
 * file lazily on first use. A file of the same name bundled in the plugin jar, when present,
 * becomes the fallback defaults, and addDefaults adds built-in English texts that lookups fall
 * back to for keys the file lacks.
 */
package me.MimeTro.net.Config;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import me.MimeTro.net.MimeTro;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class LanguageConfig {

	private static FileConfiguration config = null;
	/**
	 * Resolved only once, so a later change to the configured file name is not picked up while
	 * this stays set.
	 */
	private static File configFile = null;
	private static MimeTro plugin;

	YamlConfiguration yconfig = null;

	public LanguageConfig(MimeTro instance) {
		plugin = instance;
	}

	public static void loadLangConfig() {
		if (configFile == null) {
			configFile = new File(plugin.getDataFolder(), plugin.getConfig().getString("Settings.languageFileDirection"));
		}
		// The same configured name is read again to find the bundled copy inside the plugin jar.
		String fileDir = plugin.getConfig().getString(
				"Settings.languageFileDirection");
		// Each load replaces the object, so defaults added earlier through addDefaults are not
		// carried over.
		config = YamlConfiguration.loadConfiguration(configFile);
		// getResource yields null when the jar has no entry of that name, and then no defaults are
		// attached.
		InputStream defConfigStream = plugin.getResource(fileDir);
		if (defConfigStream != null) {
			YamlConfiguration defConfig = YamlConfiguration
					.loadConfiguration(defConfigStream);
			config.setDefaults(defConfig);
		}
	}

	public static FileConfiguration getConfig() {
		if (config == null) {
			loadLangConfig();
		}
		return config;
	}

	public static void reloadLangConfig() {
		// After the check, the file is read from disk again and written back to the same path; any
		// exception is printed, not rethrown.
		if (config == null || configFile == null) {
			loadLangConfig();
		}
		try {
			loadLangConfig();
			getConfig().save(configFile);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void saveLangConfig() {
		// Saving before any load does nothing, since there is no file or content to write.
		if (config == null || configFile == null) {
			return;
		} else {
			try {
				getConfig().save(configFile);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	// The Default Settings
	public void addDefaults() {
		// addDefault only supplies fallbacks and never overwrites a value already present in the
		// file; tokens such as <oldpass>, <newpass> and <player> are stored as written.
		FileConfiguration config = getConfig();
		config.addDefault(
				"playerHasNotPlayedBeforeMsg",
				"Welcome! I know you're new but you must login before you can do somthing. Type /logmein <password>");
		config.addDefault("playerHasPlayedBeforeMsg",
				"Welcome! You must login before you can do something. Type /logmein <password>");
		config.addDefault("playerLoginMsg",
				"You Have Logged In To The Server!");
		config.addDefault("playerLogoutMsg",
				"You Have Logged Out From The Server!");
		config.addDefault("mustLoginMsg",
				"You must login before you can do something, type: /login <password>.");
		config.addDefault("mustNotLoginMsg",
				"You don't must login!");
		config.addDefault("passwordChangeMsg",
				"Your Password Has Been Changed From <oldpass> To <newpass>");
		config.addDefault("firstJoinPassMsg",
				"Here Are Your Password To Login. I Recomend To Change The Password. (/setpassword <oldpassword> <newpassword>)");
		config.addDefault("setOthersPasswordMsg",
				"You Have Changed <player>s Password To <newpass>");
		config.addDefault("passChangedByAnotherPlayerMsg",
				"<player> Has Changed Your Password To <newpass>");
		config.addDefault("playerHaventPermMsg",
				"You Do Not Have Permission To Do That!");
	}
}

/*
 * Sets the plugin's main config defaults and offers save and reload helpers through a static
 * plugin reference that only the constructor sets. Every static method therefore needs a
 * CoreConfig to have been built first, which MimeTro does in its field initializers.
 */
package me.MimeTro.net.Config;

import me.MimeTro.net.MimeTro;
import me.MimeTro.net.Stuffs.Log;

import org.bukkit.configuration.file.FileConfiguration;

public class CoreConfig {
	private static MimeTro plugin;

	public CoreConfig(MimeTro mimeTro) {
		plugin = mimeTro;
	}

	/**
	 * Does nothing when load is false. Otherwise it registers defaults for the two file names, the
	 * six not-logged-in actions (all false) and opMustLogin (true).
	 */
	public static void loadConfig(boolean load) {
		if (load) {
			FileConfiguration config = plugin.getConfig();
			config.options().header(
					"Config For MimeTro v" + Log.version());
			config.addDefault("Settings.languageFileDirection",
					"english.yml");
			config.addDefault("Settings.passwordFileDirection",
					"passwords.yml");
			config.addDefault(
					"Settings.whenPlayerHasNotLoggedIn.canPlayerMove",
					false);
			config.addDefault(
					"Settings.whenPlayerHasNotLoggedIn.canPlayerDoCommands",
					false);
			config.addDefault(
					"Settings.whenPlayerHasNotLoggedIn.canPlayerPickupItems",
					false);
			config.addDefault(
					"Settings.whenPlayerHasNotLoggedIn.canPlayerDropItems",
					false);
			config.addDefault(
					"Settings.whenPlayerHasNotLoggedIn.canPlayerBreakBlock",
					false);
			config.addDefault(
					"Settings.whenPlayerHasNotLoggedIn.canPlayerPlaceBlock",
					false);
			config.addDefault("Permissions.opMustLogin", true);
			// With copyDefaults on, saveConfig writes any missing keys to disk and keeps values
			// the file already has.
			config.options().copyDefaults(true);
			plugin.saveConfig();
		}
	}

	public static void reloadConfig() {
		// Defaults are written before reading from disk.
		if (plugin.getConfig() == null) {
			CoreConfig.loadConfig(true);
		}
		plugin.reloadConfig();
	}

	public static void saveConfig() {
		if (plugin.getConfig() == null) {
			CoreConfig.loadConfig(true);
		}
		plugin.saveConfig();
	}

}

package me.MimeTro.net.Config;

import me.MimeTro.net.MimeTro;
import me.MimeTro.net.Stuffs.Log;

import org.bukkit.configuration.file.FileConfiguration;

public class CoreConfig {

	private static MimeTro plugin;

	public CoreConfig(MimeTro instance) {
		plugin = instance;
	}

	// Load the Config.yml file
	public static void loadConfig(boolean bool) {
		if (bool)// set default settings
		{
			// Creates config.yml with settings
			FileConfiguration config = plugin.getConfig();
			config.options().header("Config For MimeTro v" + Log.version());
			config.addDefault("Settings.languageFileDirection",
					"english.yml");
			config.addDefault("Settings.passwordFileDirection",
					"passwords.yml");
			config.addDefault("Permissions.opMustLogin", true);
			config.options().copyDefaults(true);
			plugin.saveConfig();
		}
	}

	public static void reloadConfig() {
		if (plugin.getConfig() == null)
			loadConfig(true);
		plugin.reloadConfig();
	}
	public static void saveConfig() {
		if (plugin.getConfig() == null)
			loadConfig(true);
		plugin.saveConfig();
	}
}

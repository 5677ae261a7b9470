/*
 * Stores each player's login password in a YAML file under the plugin data folder, named by
 * Settings.passwordFileDirection and keyed by player name. Static state is shared across the
 * plugin; the constructor must set the plugin before any load, and getConfig loads lazily. setPass
 * writes a value and saves at once, while getPass reads back the stored value or a default.
 */
package me.MimeTro.net.Config;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import me.MimeTro.net.MimeTro;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class PasswordConfig {

	private static FileConfiguration config = null;
	private static File configFile = null;
	private static MimeTro plugin;

	public PasswordConfig(MimeTro instance) {
		plugin = instance;
	}

	public static void loadPassConfig() {
		if (configFile == null) {
			configFile = new File(plugin.getDataFolder(),
					plugin.getConfig().getString(
							"Settings.passwordFileDirection"));
		}
		config = YamlConfiguration.loadConfiguration(configFile);
		InputStream defConfigStream = plugin
				.getResource(plugin.getConfig()
						.getString("Settings.passwordFileDirection"));
		if (defConfigStream != null) {
			YamlConfiguration defConfig = YamlConfiguration
					.loadConfiguration(defConfigStream);
			config.setDefaults(defConfig);
		}
	}
	public static FileConfiguration getConfig() {
		if (config == null) {
			loadPassConfig();
		}
		return config;
	}

	public static void savePassConfig() {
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

	public static void reloadPassConfig() {
		if (config == null || configFile == null) {
			loadPassConfig();
		}
		try {
			loadPassConfig();
			getConfig().save(configFile);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public static void addPass(Player player) {
		// For a player named Steve the key is "Steve.Password"; addDefault only sets a fallback,
		// so the file keeps no value for it unless copyDefaults is enabled.
		getConfig().addDefault(player.getName() + ".Password", "changeme");
		savePassConfig();
	}

	public static void setPass(Player player, String password) {
		getConfig().set(player.getName() + ".Password", password);
		savePassConfig();
	}

	public static String getPass(Player player) {
		// Returns null when neither the file nor the defaults hold the player's key.
		return getConfig().getString(player.getName() + ".Password");
	}

}

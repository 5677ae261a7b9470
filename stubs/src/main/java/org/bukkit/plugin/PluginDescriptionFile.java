package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Stand-in for the Bukkit API: a plugin's plugin.yml.
 */
public class PluginDescriptionFile {
	private final YamlConfiguration yml;

	/**
	 * A plugin.yml lacking name, main or version passes here, where Bukkit throws
	 * InvalidDescriptionException.
	 */
	public PluginDescriptionFile(InputStream stream) {
		yml = YamlConfiguration.loadConfiguration(stream);
	}

	public String getName() {
		return yml.getString("name");
	}

	public String getMain() {
		return yml.getString("main");
	}

	public String getVersion() {
		return yml.getString("version");
	}

	@SuppressWarnings("unchecked")
	public Set<String> getCommands() {
		Object commands = yml.get("commands");
		return commands instanceof Map ? ((Map<String, ?>) commands).keySet() : Collections.<String>emptySet();
	}
}

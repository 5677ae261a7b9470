package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for the Bukkit API: a configuration read from and written to YAML, through snakeyaml.
 */
public class YamlConfiguration extends FileConfiguration {

	private static Yaml yaml() {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		return new Yaml(options);
	}

	/**
	 * An empty configuration when the file does not exist.
	 */
	public static YamlConfiguration loadConfiguration(File file) {
		try {
			return load(file.exists() ? Files.readString(file.toPath()) : "");
		} catch (IOException e) {
			// An unreadable file throws here, where Bukkit's loadConfiguration logs the error and
			// returns the empty configuration instead.
			throw new UncheckedIOException(e);
		}
	}

	public static YamlConfiguration loadConfiguration(InputStream stream) {
		try (InputStream in = stream) {
			return load(new String(in.readAllBytes(), StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * Leading # lines become the header.
	 */
	@SuppressWarnings("unchecked")
	private static YamlConfiguration load(String text) {
		YamlConfiguration config = new YamlConfiguration();
		StringBuilder header = new StringBuilder();
		for (String line : text.split("\n")) {
			if (!line.startsWith("#")) {
				break;
			}
			header.append(header.length() > 0 ? "\n" : "").append(line.replaceFirst("^# ?", ""));
		}
		if (header.length() > 0) {
			config.options().header(header.toString());
		}
		Object loaded = yaml().load(text);
		if (loaded instanceof Map) {
			config.values = new LinkedHashMap<String, Object>((Map<String, Object>) loaded);
		}
		return config;
	}

	@Override
	public String saveToString() {
		StringBuilder text = new StringBuilder();
		if (options().header() != null) {
			for (String line : options().header().split("\n")) {
				text.append("# ").append(line).append('\n');
			}
		}
		Map<String, Object> values = valuesToSave();
		return text.append(values.isEmpty() ? "" : yaml().dump(values)).toString();
	}
}

/*
 * Keeps values as nested maps under dot-split paths, falls back on defaults in get, and merges
 * missing defaults into saves under copyDefaults.
 */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the Bukkit API: values under dotted paths (alice.Password), kept as nested maps,
 * with defaults to fall back on.
 */
public abstract class FileConfiguration {
	protected Map<String, Object> values = new LinkedHashMap<String, Object>();
	private FileConfiguration defaults;
	private final FileConfigurationOptions options = new FileConfigurationOptions();

	public FileConfigurationOptions options() {
		return options;
	}

	public void setDefaults(FileConfiguration defaults) {
		this.defaults = defaults;
	}

	public void addDefault(String path, Object value) {
		if (defaults == null) {
			defaults = new YamlConfiguration();
		}
		defaults.set(path, value);
	}

	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		Map<String, Object> section = values;
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1; i++) {
			Object child = section.get(keys[i]);
			if (!(child instanceof Map)) {
				child = new LinkedHashMap<String, Object>();
				section.put(keys[i], child);
			}
			section = (Map<String, Object>) child;
		}
		// A null value is stored here as an entry, whereas Bukkit's set removes the key.
		section.put(keys[keys.length - 1], value);
	}

	/**
	 * The value at the path, else the default's, else null.
	 */
	public Object get(String path) {
		Object value = values;
		for (String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		if (value == null && defaults != null) {
			return defaults.get(path);
		}
		return value;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	/**
	 * False where the path holds no boolean.
	 */
	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public void save(File file) throws IOException {
		file.getAbsoluteFile().getParentFile().mkdirs();
		Files.write(file.toPath(), saveToString().getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * The values, and with copyDefaults the defaults they lack, ready to be saved.
	 */
	protected Map<String, Object> valuesToSave() {
		if (!options.copyDefaults() || defaults == null) {
			return values;
		}
		return merge(values, defaults.valuesToSave());
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> merge(Map<String, Object> values, Map<String, Object> defaults) {
		Map<String, Object> merged = new LinkedHashMap<String, Object>(values);
		for (Map.Entry<String, Object> entry : defaults.entrySet()) {
			Object value = merged.get(entry.getKey());
			if (value == null) {
				merged.put(entry.getKey(), entry.getValue());
			} else if (value instanceof Map && entry.getValue() instanceof Map) {
				merged.put(entry.getKey(), merge((Map<String, Object>) value, (Map<String, Object>) entry.getValue()));
			}
		}
		return merged;
	}

	public abstract String saveToString();
}

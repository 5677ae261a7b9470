package org.bukkit.configuration.file;

/**
 * Stand-in for the Bukkit API: how a configuration is saved.
 */
public class FileConfigurationOptions {
	private String header;
	private boolean copyDefaults;

	/**
	 * The text written above the values, as # lines.
	 */
	public FileConfigurationOptions header(String header) {
		this.header = header;
		return this;
	}

	public String header() {
		return header;
	}

	/**
	 * Whether a save writes the defaults that have no value of their own.
	 */
	public FileConfigurationOptions copyDefaults(boolean copyDefaults) {
		this.copyDefaults = copyDefaults;
		return this;
	}

	public boolean copyDefaults() {
		return copyDefaults;
	}
}

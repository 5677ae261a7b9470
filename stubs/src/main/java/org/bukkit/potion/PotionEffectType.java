package org.bukkit.potion;

/**
 * Stand-in for the Bukkit API: the potion effects the plugin gives.
 */
public class PotionEffectType {
	public static final PotionEffectType BLINDNESS = new PotionEffectType("BLINDNESS");

	private final String name;

	private PotionEffectType(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}

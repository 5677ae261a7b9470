package org.bukkit.potion;

/**
 * Stand-in for the Bukkit API: an effect of a type, lasting some ticks, at an amplifier (0 is
 * level I).
 */
public class PotionEffect {
	private final PotionEffectType type;
	private final int duration;
	private final int amplifier;

	public PotionEffect(PotionEffectType type, int duration, int amplifier) {
		this.type = type;
		this.duration = duration;
		this.amplifier = amplifier;
	}

	@Override
	public String toString() {
		return type.getName() + " for " + duration + " ticks at amplifier " + amplifier;
	}
}

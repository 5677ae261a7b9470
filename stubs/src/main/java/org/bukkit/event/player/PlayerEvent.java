package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/**
 * Stand-in for the Bukkit API: an event a player causes.
 */
public abstract class PlayerEvent extends Event {
	private final Player player;

	protected PlayerEvent(Player player) {
		this.player = player;
	}

	public Player getPlayer() {
		return player;
	}
}

package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Stand-in for the Bukkit API.
 */
public class PlayerPickupItemEvent extends PlayerEvent {
	public PlayerPickupItemEvent(Player player) {
		super(player);
	}
}

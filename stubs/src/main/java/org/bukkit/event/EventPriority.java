package org.bukkit.event;

/**
 * Stand-in for the Bukkit API: handlers run in this order, NORMAL before HIGH before HIGHEST.
 */
public enum EventPriority {
	NORMAL, HIGH, HIGHEST
}

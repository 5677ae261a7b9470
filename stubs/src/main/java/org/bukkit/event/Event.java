package org.bukkit.event;

/**
 * Stand-in for the Bukkit API: something that happens on the server. A cancelled event does not
 * take place.
 */
public abstract class Event {
	private boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}

package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

/**
 * Stand-in for the Bukkit API: what a plugin asks of the server it runs on.
 */
public interface Server {
	PluginManager getPluginManager();

	/**
	 * The online player of that name, or null.
	 */
	Player getPlayer(String name);
}

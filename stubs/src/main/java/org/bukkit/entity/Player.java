package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.permissions.Permission;
import org.bukkit.potion.PotionEffect;

/**
 * Stand-in for the Bukkit API: a player on the server.
 */
public interface Player extends Entity, CommandSender {
	String getName();

	boolean isOp();

	/**
	 * An operator holds every permission, any other player those granted to him.
	 */
	boolean hasPermission(Permission permission);

	/**
	 * False during a player's first join, true on every later one.
	 */
	boolean hasPlayedBefore();

	boolean addPotionEffect(PotionEffect effect);

	boolean teleport(Location location);
}

package org.bukkit.entity;

/**
 * Stand-in for the Bukkit API: anything in the world that can be hurt.
 */
public interface Entity {
}

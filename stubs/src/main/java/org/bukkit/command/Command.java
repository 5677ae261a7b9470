package org.bukkit.command;

/**
 * Stand-in for the Bukkit API: a command the server hands on to its executor.
 */
public abstract class Command {
}

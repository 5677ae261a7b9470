/*
 * Tracks which players have not logged in yet, in one static map shared by the whole plugin; add
 * marks a player, remove clears the mark and contains checks it.
 */
package me.MimeTro.net.Stuffs;

import java.util.HashMap;

import me.MimeTro.net.MimeTro;

import org.bukkit.entity.Player;

public class List {
	public MimeTro plugin;

	public List(MimeTro mimetro) {
		plugin = mimetro;
	}

	/**
	 * Values are always null; only the Player keys carry meaning.
	 */
	private static final HashMap<Player, String> notLoggedInYetList = new HashMap<Player, String>();

	public static void add(Player player) {
		notLoggedInYetList.put(player, null);

	}

	public static void remove(Player player) {
		notLoggedInYetList.remove(player);
	}

	public static boolean contains(Player player) {
		return notLoggedInYetList.containsKey(player);
	}

}

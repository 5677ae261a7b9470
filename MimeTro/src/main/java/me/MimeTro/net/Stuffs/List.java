package me.MimeTro.net.Stuffs;

import java.util.HashMap;

import me.MimeTro.net.MimeTro;

import org.bukkit.entity.Player;

public class List {
	public MimeTro plugin;

	public List(MimeTro mimetro) {
		plugin = mimetro;
	}

	private static final HashMap<Player, String> notLoggedInJetList = new HashMap<Player, String>();

	public static void add(Player player) {
		notLoggedInJetList.put(player, null);

	}

	public static void remove(Player player) {
		notLoggedInJetList.remove(player);
	}

	public static boolean contains(Player player) {
		return notLoggedInJetList.containsKey(player);
	}

}

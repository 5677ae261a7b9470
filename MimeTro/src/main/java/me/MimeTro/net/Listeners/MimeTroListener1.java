/*
 * Decides on each join whether a player must log in. Players who are let off only get
 * mustNotLoginMsg. Everyone else is added to the shared List of players awaiting login, gets a
 * PasswordConfig entry and gets a language message. A second, later handler blinds anyone still in
 * that List. The opMustLogin setting is read again from the config on every join, so a change to
 * it applies from the next join.
 */
package me.MimeTro.net.Listeners;

import me.MimeTro.net.Config.PasswordConfig;
import me.MimeTro.net.MimeTro;
import me.MimeTro.net.Stuffs.List;
import me.MimeTro.net.Stuffs.Log;
import me.MimeTro.net.Stuffs.Permissions;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class MimeTroListener1 implements Listener {
	private MimeTro plugin;

	public MimeTroListener1(MimeTro instance) {
		this.plugin = instance;
	}

	/**
	 * Picks the message key by whether the player has joined before, then picks the path by
	 * opMustLogin, which is always true or false here.
	 */
	@EventHandler(priority = EventPriority.HIGH)
	public void onPlayerJoin(PlayerJoinEvent event) {
		Player player = event.getPlayer();
		// Stored on the shared plugin field, so anything reading plugin.opMustLogin sees the value
		// from the latest join.
		this.plugin.opMustLogin = plugin.getConfig().getBoolean(
				"Permissions.opMustLogin");

		if (player.hasPlayedBefore() == false) {
			// With opMustLogin off, holders of mustnotLogin and ops skip login entirely and are
			// never added to List.
			if (plugin.opMustLogin == false) {
				if (player.hasPermission(Permissions.mustnotLogin)) {
					Log.sendLangMsg(player, ChatColor.DARK_AQUA,
							"mustNotLoginMsg");
				} else if (player.isOp()) {
					Log.sendLangMsg(player, ChatColor.DARK_AQUA,
							"mustNotLoginMsg");
				} else {
					List.add(player);
					PasswordConfig.addPass(player);
					Log.sendLangMsg(player, ChatColor.DARK_AQUA,
							"playerHasNotPlayedBeforeMsg");
				}
			} else if (plugin.opMustLogin == true) {
				if (player.isOp() == true) {
					List.add(player);
					Log.sendLangMsg(player, ChatColor.DARK_AQUA,
							"playerHasNotPlayedBeforeMsg");
					PasswordConfig.addPass(player);
				} else {
					List.add(player);
					Log.sendLangMsg(player, ChatColor.DARK_AQUA,
							"playerHasNotPlayedBeforeMsg");
					PasswordConfig.addPass(player);
				}

			} else if (PasswordConfig.getPass(player) == null) {
				List.add(player);
				Log.sendLangMsg(player, ChatColor.DARK_AQUA,
						"playerHasPlayedBeforeMsg");
				PasswordConfig.addPass(player);
			} else if (List.contains(player)) {
				player.addPotionEffect(new PotionEffect(
						PotionEffectType.BLINDNESS, 1000, 1));
			} else {
				List.add(player);
				Log.sendLangMsg(player, ChatColor.DARK_AQUA,
						"playerHasPlayedBeforeMsg");
			}
		} else if (player.hasPlayedBefore() == true) {
			// For returning players with opMustLogin off, mustnotLogin or op status exempts them.
			if (plugin.opMustLogin == false) {
				if (player.hasPermission(Permissions.mustnotLogin) || player.isOp()) {
					Log.sendLangMsg(player, ChatColor.DARK_AQUA,
							"mustNotLoginMsg");
				} else {
					List.add(player);
					PasswordConfig.addPass(player);
					Log.sendLangMsg(player, ChatColor.DARK_AQUA,
							"playerHasPlayedBeforeMsg");
				}
			} else if (plugin.opMustLogin == true) {
				if (player.isOp() == true) {
					List.add(player);
					Log.sendLangMsg(player, ChatColor.DARK_AQUA,
							"playerHasPlayedBeforeMsg");
					PasswordConfig.addPass(player);
				} else {
					List.add(player);
					Log.sendLangMsg(player, ChatColor.DARK_AQUA,
							"playerHasPlayedBeforeMsg");
					PasswordConfig.addPass(player);
				}

			} else if (PasswordConfig.getPass(player) == null) {
				List.add(player);
				Log.sendLangMsg(player, ChatColor.DARK_AQUA,
						"playerHasPlayedBeforeMsg");
				PasswordConfig.addPass(player);
			} else {
				List.add(player);
				Log.sendLangMsg(player, ChatColor.DARK_AQUA,
						"playerHasPlayedBeforeMsg");
			}
		}
	}

	// Blinds players that still have to log in
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPlayerJoinEvent(PlayerJoinEvent event) {
		// HIGHEST handlers run after the HIGH handler above, so this sees List once that handler
		// has added the player for this join.
		Player player = event.getPlayer();
		// The duration is in server ticks, so 1000 ticks is about 50 seconds at 20 ticks per
		// second. Amplifier 1 is effect level II.
		if (List.contains(player)) {
			player.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS,
					1000, 1));
		}
	}
}

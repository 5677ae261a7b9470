package me.MimeTro.net.Listeners;

import me.MimeTro.net.Config.PasswordConfig;
import me.MimeTro.net.MimeTro;
import me.MimeTro.net.Stuffs.List;
import me.MimeTro.net.Stuffs.Log;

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
		plugin = instance;
	}

	/**
	 * Bukkit calls HIGH handlers after NORMAL ones, so this runs after onPlayerJoinEvent. Players
	 * added to List here are restricted by MimeTroListener2.
	 */
	@EventHandler(priority = EventPriority.HIGH)
	public void onPlayerJoin(PlayerJoinEvent event) {
		Player player = event.getPlayer();
		if (!player.hasPlayedBefore()) { // if player hasn't played before,
			// The op checks come before the password check, so an op always gets addPass whether
			// or not a password is saved.
			if (player.isOp() && plugin.getConfig().getBoolean("Permissions.opMustLogin")) {
				Log.sendLangMsg(player, ChatColor.DARK_AQUA,"mustNotLoginMsg");
				PasswordConfig.addPass(player);
			} else if (player.isOp() && !plugin.getConfig().getBoolean("Permissions.opMustLogin")) {
				List.add(player);
				Log.sendLangMsg(player, ChatColor.DARK_AQUA,"playerHasNotPlayedBeforeMsg");
				PasswordConfig.addPass(player);
			} else if (PasswordConfig.getPass(player) == null) { // if there is no saved password
				List.add(player);
				Log.sendLangMsg(player, ChatColor.DARK_AQUA, "playerHasPlayedBeforeMsg");
				PasswordConfig.addPass(player);
			} else if (List.contains(player)) {
				// 1000 ticks is 50 seconds at 20 ticks per second, and amplifier 1 is level II.
				player.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 1000, 1));
			} else {
				List.add(player);
				Log.sendLangMsg(player, ChatColor.DARK_AQUA, "playerHasPlayedBeforeMsg");
			}
		} else if (player.hasPlayedBefore()) { // if player has played before
			if (player.isOp() && plugin.getConfig().getBoolean("Permissions.opMustLogin")) {
				Log.sendLangMsg(player, ChatColor.DARK_AQUA,"mustNotLoginMsg");
				PasswordConfig.addPass(player);
				player.sendMessage("haa");
			} else if (player.isOp() && !plugin.getConfig().getBoolean("Permissions.opMustLogin")) {
				List.add(player);
				Log.sendLangMsg(player, ChatColor.DARK_AQUA, "playerHasPlayedBeforeMsg");
				PasswordConfig.addPass(player); 
				player.sendMessage("hej");
			} else if (PasswordConfig.getPass(player) == null) { // if the player has played before, but there is no saved password
				List.add(player);
				Log.sendLangMsg(player, ChatColor.DARK_AQUA, "playerHasPlayedBeforeMsg");
				PasswordConfig.addPass(player);		
			} else {
				List.add(player);
				Log.sendLangMsg(player, ChatColor.DARK_AQUA, "playerHasPlayedBeforeMsg");
			}
		}
		
	}
	
	/**
	 * This runs before onPlayerJoin, so it only blinds players who were already in List before
	 * this join.
	 */
	@EventHandler(priority = EventPriority.NORMAL)
	public void onPlayerJoinEvent(PlayerJoinEvent event) {
		Player player = event.getPlayer();
		if (List.contains(player)) {
			player.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 1000, 1));
		}
	}

}

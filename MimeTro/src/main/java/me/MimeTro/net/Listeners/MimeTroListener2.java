/*
 * Blocks or undoes the actions of players for whom List.contains returns true, with each handler
 * reading its own flag under Settings.whenPlayerHasNotLoggedIn in the plugin config. Every handler
 * follows the same path: it tests membership, reads the flag, and when the flag is false cancels
 * the event and sends the mustLoginMsg language message in red. Damage is the exception and is
 * cancelled without a message. The config is read on every event, so changes to the loaded config
 * take effect without registering the listener again.
 */
package me.MimeTro.net.Listeners;

import me.MimeTro.net.MimeTro;
import me.MimeTro.net.Stuffs.List;
import me.MimeTro.net.Stuffs.Log;

import org.bukkit.ChatColor;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;

public class MimeTroListener2 implements Listener {
	
	/**
	 * Held only to reach the plugin configuration from each handler.
	 */
	private MimeTro plugin;
	
	public MimeTroListener2(MimeTro mimeTro) {
		this.plugin = mimeTro;
	}
	
	
	@EventHandler (priority = EventPriority.NORMAL)
	public void onPlayerMove(PlayerMoveEvent event) { //check if player can move
		Player player = event.getPlayer();
		if (List.contains(player)) {
			// Under Bukkit's getBoolean, a key that is absent and has no default reads as false,
			// so the restriction applies.
			if (!plugin.getConfig().getBoolean("Settings.whenPlayerHasNotLoggedIn.canPlayerMove")) {
				// Movement is undone by teleporting the player back to the event's starting
				// location rather than by cancelling the event. The message is sent again on each
				// move event that gets reverted.
				player.teleport(event.getFrom());
				Log.sendLangMsg(player, ChatColor.RED, "mustLoginMsg");
			}
		}
	}

	@EventHandler (priority = EventPriority.NORMAL)
	public void onBlockPlace(BlockPlaceEvent event) {//check if player can place block
		Player player = event.getPlayer();
		if (List.contains(player)) {
			if (!plugin.getConfig().getBoolean("Settings.whenPlayerHasNotLoggedIn.canPlayerPlaceBlock")) {
				event.setCancelled(true);
				Log.sendLangMsg(player, ChatColor.RED, "mustLoginMsg");
			}
		}
	}
	
	@EventHandler (priority = EventPriority.NORMAL)
	public void onItemDrop(PlayerDropItemEvent event) {//check if player can drop item
		Player player = event.getPlayer();
		if (List.contains(player)) {
			if (!plugin.getConfig().getBoolean("Settings.whenPlayerHasNotLoggedIn.canPlayerDropItems")) {
				event.setCancelled(true);
				Log.sendLangMsg(player, ChatColor.RED, "mustLoginMsg");
			}
		}
	}
	@EventHandler (priority = EventPriority.NORMAL)
	public void onItemPickup(PlayerPickupItemEvent event) {//check if player can pickup item
		Player player = event.getPlayer();
		if (List.contains(player)) {
			if (!plugin.getConfig().getBoolean("Settings.whenPlayerHasNotLoggedIn.canPlayerPickupItems")) {
				event.setCancelled(true);
				Log.sendLangMsg(player, ChatColor.RED, "mustLoginMsg");
			}
		}
	}
	
	
	@EventHandler (priority = EventPriority.NORMAL)
	public void onBlockBreak(BlockBreakEvent event) {//check if player can break block
		Player player = event.getPlayer();
		if (List.contains(player)) {
			if (!plugin.getConfig().getBoolean("Settings.whenPlayerHasNotLoggedIn.canPlayerBreakBlock")) {
				event.setCancelled(true);
				Log.sendLangMsg(player, ChatColor.RED, "mustLoginMsg");
			}
		}
	}
	
	@EventHandler (priority = EventPriority.NORMAL)
	public void onPlayerCommand(PlayerCommandPreprocessEvent event) {//check if player can do commands
		Player player = event.getPlayer();
		if (List.contains(player)) {
			// Messages starting with /login pass even when commands are disabled, so a listed
			// player can still log in.
			if (!plugin.getConfig().getBoolean("Settings.whenPlayerHasNotLoggedIn.canPlayerDoCommands") && !event.getMessage().startsWith("/login")) {
				event.setCancelled(true);
				Log.sendLangMsg(player, ChatColor.RED, "mustLoginMsg");
			}
		}
	}
	
	@EventHandler (priority = EventPriority.NORMAL)
	public void onPlayerChat(PlayerChatEvent event) {//check if player can chat
		Player player = event.getPlayer();
		if (List.contains(player)) {
			if (!plugin.getConfig().getBoolean("Settings.whenPlayerHasNotLoggedIn.canPlayerChat") && !event.getMessage().startsWith("/login")) {
				event.setCancelled(true);
				Log.sendLangMsg(player, ChatColor.RED, "mustLoginMsg");
			}
		}
	}
	
	@EventHandler (priority = EventPriority.NORMAL)
	public void onPlayerHurt(EntityDamageEvent event) {//check if player can be hurt
		Entity entity = event.getEntity();
		try {
			// A non-player entity makes this cast throw ClassCastException, which the catch below
			// swallows, so damage to other entities is left unchanged.
			if (List.contains((Player)entity)) {
				if (!plugin.getConfig().getBoolean("Settings.whenPlayerHasNotLoggedIn.canPlayerHurt")) {
					event.setCancelled(true);
					// Damage is set to zero as well as cancelled, and no message is sent for this
					// case.
					event.setDamage(0);
				}
			}
		} catch (Exception ex) {
			//do nothing
		} 
	}

}

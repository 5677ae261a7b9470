package me.MimeTro.net.Listeners;

import me.MimeTro.net.Config.PasswordConfig;
import me.MimeTro.net.MimeTro;
import me.MimeTro.net.Stuffs.List;
import me.MimeTro.net.Stuffs.Log;
import me.MimeTro.net.Stuffs.Permissions;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class MimeTroListener1 implements Listener {

	private MimeTro plugin;

	public MimeTroListener1(MimeTro instance) {
		plugin = instance;
	}

	@EventHandler
	public void onPlayerJoin(final PlayerJoinEvent event) {
		Player player = event.getPlayer();
		plugin.opMustLogin = plugin.getConfig().getBoolean(
				"Permissions.opMustLogin");

		if (!player.hasPlayedBefore()) {// if player hasn't played before.
			if (!plugin.opMustLogin) {// If all Ops Don't must login.
				if (player.hasPermission(Permissions.mustnotLogin)) {// if has
																	// permission
																	// to not
																	// login
					Log.sendLangMsg(player, ChatColor.DARK_AQUA,
							"mustNotLoginMsg");
				} else if (player.isOp()) {// if Ops Don't must login.
					Log.sendLangMsg(player, ChatColor.DARK_AQUA,
							"mustNotLoginMsg");
				} else {// if player is not op
					List.add(player);
					PasswordConfig.addPass(player);
					Log.sendLangMsg(player, ChatColor.DARK_AQUA,
							"playerHasNotPlayedBeforeMsg");
				}
			}// if all OP must Login, add them to
			// notLoggedInJetList(Recommended).
			else if (plugin.opMustLogin) {
				if (player.isOp()) {// if player is op
					List.add(player);
					Log.sendLangMsg(player, ChatColor.DARK_AQUA,
							"playerHasNotPlayedBeforeMsg");
					PasswordConfig.addPass(player);
				} else {// other players in group
					List.add(player);
					Log.sendLangMsg(player, ChatColor.DARK_AQUA,
							"playerHasNotPlayedBeforeMsg");
					PasswordConfig.addPass(player);
				}
			} else {
				if (PasswordConfig.getPass(player) == null) {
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
		} else if (player.hasPlayedBefore()) {// if player has played before

			if (!plugin.opMustLogin) {// If all Ops Don't must login.
				if (player.isOp()) {// if Ops Don't must login.
					Log.sendLangMsg(player, ChatColor.DARK_AQUA,
							"mustNotLoginMsg");
				} else {// If play is not OP
					List.add(player);
					PasswordConfig.addPass(player);
					Log.sendLangMsg(player, ChatColor.DARK_AQUA,
							"playerHasPlayedBeforeMsg");
				}
			}// if all OP must Login, add them to
			// notLoggedInJetList(Recommended).
			else if (plugin.opMustLogin) {
				if (player.isOp()) {// if player is op
					List.add(player);
					Log.sendLangMsg(player, ChatColor.DARK_AQUA,
							"playerHasPlayedBeforeMsg");
					PasswordConfig.addPass(player);
				} else {// other players in group
					List.add(player);
					Log.sendLangMsg(player, ChatColor.DARK_AQUA,
							"playerHasPlayedBeforeMsg");
					PasswordConfig.addPass(player);
				}
			} else {
				if (PasswordConfig.getPass(player) == null) {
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
	}
}

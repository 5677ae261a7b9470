/*
 * Handles /logout: a player with the logout permission and no arguments is added to the shared
 * List, which Login treats as the set of players not logged in, and the command is recorded
 * through Log.onPlayerCommand.
 */
package me.MimeTro.net.Commands;

import me.MimeTro.net.MimeTro;
import me.MimeTro.net.Stuffs.List;
import me.MimeTro.net.Stuffs.Log;
import me.MimeTro.net.Stuffs.Permissions;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Logout implements CommandExecutor{
	private MimeTro plugin;

	public Logout(MimeTro instance) {
		plugin = instance;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if(commandLabel.equalsIgnoreCase("logout")) {
			if(sender instanceof Player) {
				Player player = (Player) sender;
				if(player.hasPermission(Permissions.logout)) {
					if(args.length == 0) {
						Log.sendLangMsg(player, ChatColor.GREEN, "playerLogoutMsg");
						// No contains check guards this add, so a player already logged out comes
						// through here again; a repeat add then does whatever List does with it.
						List.add(player);
						Log.onPlayerCommand(args, player, commandLabel);
					} else {
						player.sendMessage(ChatColor.RED + "Too many arguments!");
						player.sendMessage(ChatColor.RED + "Usage: /logout");
					}
				} else {
					Permissions.haveNotPermission(player);
				}
			} else {
				sender.sendMessage("You Must Be A Player To Do That!");
			}
		}
		return true;
	}
}

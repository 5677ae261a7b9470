/*
 * Handles /setotherspassword: a player with the setotherspassword permission names an online
 * target, that target's current password and a new one. The target is looked up by name through
 * the server, and the new password is written with PasswordConfig.setPass. Both players then get
 * LanguageConfig templates with <player> and <newpass> replaced, and the command goes to
 * Log.onPlayerCommand.
 */
package me.MimeTro.net.Commands;

import me.MimeTro.net.Config.LanguageConfig;
import me.MimeTro.net.Config.PasswordConfig;
import me.MimeTro.net.MimeTro;
import me.MimeTro.net.Stuffs.Log;
import me.MimeTro.net.Stuffs.Permissions;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Setotherpassword implements CommandExecutor {
	private MimeTro plugin;

	public Setotherpassword(MimeTro instance) {
		plugin = instance;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if(commandLabel.equalsIgnoreCase("setotherspassword")) {
			if(sender instanceof Player) {
				Player player = (Player) sender;
				if(player.hasPermission(Permissions.setotherspassword)) {
					if(args.length == 0) {
						player.sendMessage(ChatColor.RED + "Usage: /setotherspassword <Player> <Old Password> <New Password>");
					} else if(args.length == 1) {
						player.sendMessage(ChatColor.RED + "Too Few Arguments!");
						player.sendMessage(ChatColor.RED + "Usage: /setotherspassword <Player> <Old Password> <New Password>");
					} else {
						// A missing target and a wrong old password get the same reply; the null
						// check comes first, so getPass is never called with a null player.
						if(plugin.getServer().getPlayer(args[0]) != null && args[1].equals(PasswordConfig.getPass(plugin.getServer().getPlayer(args[0])))) {
							Player targetPlayer = plugin.getServer().getPlayer(args[0]);
							// Only exactly three arguments change anything; four or more get Too
							// Many Arguments.
							if(args.length == 3) {
								PasswordConfig.setPass(targetPlayer, args[2]);
								targetPlayer.sendMessage(ChatColor.GREEN + LanguageConfig.getConfig().getString("passChangedByAnotherPlayerMsg").replace("<player>", player.getName()).replace("<newpass>", args[2]));
								player.sendMessage(ChatColor.GREEN + LanguageConfig.getConfig().getString("setOthersPasswordMsg").replace("<newpass>", args[2]).replace("<player>", targetPlayer.getName()));
								Log.onPlayerCommand(args, player, commandLabel);
							} else {
								if(args.length == 1 || args.length == 2) {
									player.sendMessage(ChatColor.RED + "Too Few Arguments!");
									player.sendMessage(ChatColor.RED + "Usage: /setotherspassword <Player> <Old Password> <New Password>");
								} else {
									player.sendMessage(ChatColor.RED + "Too Many Arguments!");
									player.sendMessage(ChatColor.RED + "Usage: /setotherspassword <Player> <Old Password> <New Password>");
								}
							}
						} else {
							player.sendMessage(ChatColor.RED + "Wrong Password Or Player!");
						}
					}
				} else {
					Permissions.haveNotPermission(player);
				}
			} else {
				Log.senderMsg(sender, ChatColor.RED, "That Commmand Can Only Be Used By A Player!");
			}
		}
		return true;
	}
}

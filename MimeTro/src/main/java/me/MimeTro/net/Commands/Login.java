/*
 * Handles /login for a player with the login permission who gives exactly one argument, compared
 * with the password PasswordConfig returns for that player. Being in the shared List marks a
 * player as not logged in, so a match removes them from it and logs the login; Logout puts players
 * back. Every path returns true, so Bukkit never prints the command's usage text.
 */
package me.MimeTro.net.Commands;

import me.MimeTro.net.Config.PasswordConfig;
import me.MimeTro.net.MimeTro;
import me.MimeTro.net.Stuffs.List;
import me.MimeTro.net.Stuffs.Log;
import me.MimeTro.net.Stuffs.Permissions;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Login implements CommandExecutor {

	public MimeTro plugin;

	public Login(MimeTro instance) {
		plugin = instance;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (commandLabel.equalsIgnoreCase("login")) {
			if(sender instanceof Player) {
				Player player = (Player) sender;
				if(player.hasPermission(Permissions.login)) {
					if(args.length == 0) {
						player.sendMessage(ChatColor.RED + "Too few arguments!");
						player.sendMessage(ChatColor.RED + "Usage: /login <password>");
					} else {
						if(args.length > 1) {
							player.sendMessage(ChatColor.RED + "Too many arguments!");
							player.sendMessage(ChatColor.RED + "Usage: /login <password>");
						} else {
							// The match is exact and case-sensitive; if getPass returns null,
							// equals yields false and the wrong-password branch runs.
							if(args[0].equals(PasswordConfig.getPass(player))) {
								if(List.contains(player)) {
									// Both branches log the player in the same way; this one adds
									// a hint when the matched password is the literal changeme.
									if(args[0].equals("changeme")) {
										Log.sendLangMsg(player, ChatColor.GREEN, "playerLoginMsg");
										List.remove(player);
										Log.consoleMsg(player.getName() + " Has Logged In!");
										Log.onPlayerCommand(args, player, commandLabel);
										player.sendMessage(ChatColor.AQUA + "We Recommend You To Change The Password To Something Other Than 'changeme'");
									} else {
										Log.sendLangMsg(player, ChatColor.GREEN, "playerLoginMsg");
										List.remove(player);
										Log.consoleMsg(player.getName() + " Has Logged In!");
										Log.onPlayerCommand(args, player, commandLabel);
									}
								} else {
									Log.sendMsg(player, ChatColor.AQUA, "You Have Already Logged In!");
								}
							} else {
								// The password is checked before List, so a wrong guess from a
								// player already out of List gets the already-logged-in reply.
								if(List.contains(player)) {
									player.sendMessage(ChatColor.RED + "Wrong Password!");
								} else {
									player.sendMessage(ChatColor.RED + "You Have Already Logged In");
								}
							}
						}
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

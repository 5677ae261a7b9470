/*
 * Handles /setpassword for a player with the setpassword permission: the first argument must equal
 * the player's current password from PasswordConfig, then exactly two arguments replace it. The
 * config is saved and the player gets the passwordChangeMsg template with <oldpass> and <newpass>
 * filled in. Console senders get a refusal through Log.senderMsg.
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

public class SetPassword implements CommandExecutor{
	private MimeTro plugin;

	public SetPassword(MimeTro instance) {
		plugin = instance;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if(commandLabel.equalsIgnoreCase("setpassword")) {
			if(sender instanceof Player) {
				Player player = (Player) sender;
				if(player.hasPermission(Permissions.setpassword)) {
					if(args.length == 0) {
						player.sendMessage(ChatColor.RED + "Usage: /setpassword <oldpassword> <newpassword>");
					} else {
						// The old password is checked before the argument count, so /setpassword
						// wrong gets Wrong Password! rather than a usage hint; only a correct old
						// password reaches the count errors.
						if(args[0].equals(PasswordConfig.getPass(player))) {
							if(args.length == 2) {
								// The old value is read before setPass so the message can still
								// show it; <newpass> is read back from PasswordConfig after the
								// save.
								String oldpass = PasswordConfig.getPass(player);
								PasswordConfig.setPass(player, args[1]);
                                PasswordConfig.savePassConfig();
								Log.consoleMsg(player.getName() + " Has Changed The Password");
								player.sendMessage(ChatColor.GREEN + LanguageConfig.getConfig().getString("passwordChangeMsg").replace("<oldpass>", oldpass).replace("<newpass>", PasswordConfig.getPass(player)));
							} else {
								if(args.length == 1) {
									player.sendMessage(ChatColor.RED + "Too few arguments!");
									player.sendMessage(ChatColor.RED + "Usage: /setpassword <oldpassword> <newpassword>");
								} else {
									player.sendMessage(ChatColor.RED + "Too many arguments!");
									player.sendMessage(ChatColor.RED + "Usage: /setpassword <oldpassword> <newpassword>");
								}
							}
						} else {
							player.sendMessage(ChatColor.RED + "Wrong Password!");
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

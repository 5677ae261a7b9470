/*
 * Handles the /mimetro command: with no arguments it sends the help list of the plugin's commands,
 * with "reload" it reloads the language, password and core configs, and with "info" it shows
 * version, author and website. A player needs the reload or info permission for those two
 * subcommands, while the console is not checked. The plugin instance is kept only to read the
 * version for the console's info reply. Every path ends by returning true.
 */
package me.MimeTro.net.Commands;

import me.MimeTro.net.Config.CoreConfig;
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

public class Mimetro implements CommandExecutor{

	/**
	 * Read only by the console info branch, which takes the version from the plugin description.
	 */
	private MimeTro plugin;

	public Mimetro(MimeTro instance) {
		plugin = instance;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		// The label is the name the sender typed, and any other label sends nothing and still
		// returns true.
		if(commandLabel.equalsIgnoreCase("mimetro")) {
			if(args.length == 0) {
				// Players and the console get the same help lines; the two branches differ only in
				// the variable the header goes through.
				if(sender instanceof Player) {
					Player player = (Player) sender;
					player.sendMessage(ChatColor.YELLOW + "----------|>" + ChatColor.GOLD + "[LogMeIn]" + ChatColor.YELLOW + "<|----------");
					sender.sendMessage(ChatColor.GREEN + "/login"+ ChatColor.WHITE + " | " + ChatColor.DARK_GREEN + "Login To The Server");
					sender.sendMessage(ChatColor.GREEN + "/setpassword" + ChatColor.WHITE + " | " + ChatColor.DARK_GREEN + "Set Your Password");
					sender.sendMessage(ChatColor.GREEN + "/setotherspassword" + ChatColor.WHITE + " | " + ChatColor.DARK_GREEN + "Set An Others Players Password");
					sender.sendMessage(ChatColor.GREEN + "/logout" + ChatColor.WHITE + " | " + ChatColor.DARK_GREEN + "Log You Out From The Server");
					sender.sendMessage(ChatColor.GREEN + "/mimetro info" + ChatColor.WHITE + " | " + ChatColor.DARK_GREEN + "Info About MimeTro!");
					sender.sendMessage(ChatColor.GREEN + "/mimetro reload" + ChatColor.WHITE + " | " + ChatColor.DARK_GREEN + "Reload The Config!");
				} else {
					sender.sendMessage(ChatColor.YELLOW + "----------|>" + ChatColor.GOLD + "[LogMeIn]" + ChatColor.YELLOW + "<|----------");
					sender.sendMessage(ChatColor.GREEN + "/login"+ ChatColor.WHITE + " | " + ChatColor.DARK_GREEN + "Login To The Server");
					sender.sendMessage(ChatColor.GREEN + "/setpassword" + ChatColor.WHITE + " | " + ChatColor.DARK_GREEN + "Set Your Password");
					sender.sendMessage(ChatColor.GREEN + "/setotherspassword" + ChatColor.WHITE + " | " + ChatColor.DARK_GREEN + "Set An Others Players Password");
					sender.sendMessage(ChatColor.GREEN + "/logout" + ChatColor.WHITE + " | " + ChatColor.DARK_GREEN + "Log You Out From The Server");
					sender.sendMessage(ChatColor.GREEN + "/mimetro info" + ChatColor.WHITE + " | " + ChatColor.DARK_GREEN + "Info About MimeTro!");
					sender.sendMessage(ChatColor.GREEN + "/mimetro reload" + ChatColor.WHITE + " | " + ChatColor.DARK_GREEN + "Reload The Config!");
				}
			} else {
				// Arguments after the first are ignored, and a first argument other than reload or
				// info sends nothing.
				if(args[0].equalsIgnoreCase("reload")) {
					if(sender instanceof Player) {
						Player player = (Player) sender;
						// A player without the reload permission gets the shared refusal message
						// and nothing is reloaded.
						if(player.hasPermission(Permissions.reload)) {
							try {
								player.sendMessage(ChatColor.DARK_GREEN + "MimeTro Reloading...");
								// The three reloads share one try, so if the language reload
								// throws, the password and core configs keep their old contents
								// and the player is told to check the console.
								LanguageConfig.reloadLangConfig();
								PasswordConfig.reloadPassConfig();
								CoreConfig.reloadConfig();
								player.sendMessage(ChatColor.DARK_GREEN + "Complete!");
								// Logged to the console as well, so a reload by a player is
								// visible in the server log.
								Log.consoleMsg("The Config Has Been Reloaded!");
							} catch(Exception ch) {
								ch.printStackTrace();
								player.sendMessage(ChatColor.DARK_RED + "It Was An Error When Reloading The Config! Check In The Console.");
							}
						} else {
							Permissions.haveNotPermission(player);
						}
					} else {
						// The console reloads with no permission check, and a failure here is only
						// printed as a stack trace.
						try {
							LanguageConfig.reloadLangConfig();
							PasswordConfig.reloadPassConfig();
							CoreConfig.reloadConfig();
							Log.consoleMsg("The Config Has Been Reloaded!");
						} catch(Exception ch) {
							ch.printStackTrace();
						}
					}
				} else if(args[0].equalsIgnoreCase("info")) {
					if(sender instanceof Player) {
						Player player = (Player) sender;
						if(player.hasPermission(Permissions.info)) {
							player.sendMessage(ChatColor.YELLOW + "----------|>" + ChatColor.GOLD + "[LogMeIn]" + ChatColor.YELLOW + "<|----------");
							// Player info goes through Log.sendMsg with a colour, while the
							// console branch below builds the same lines with sendMessage.
							Log.sendMsg(player, ChatColor.DARK_BLUE, "                    Info:");
							Log.sendMsg(player, ChatColor.DARK_BLUE, "Version: " + ChatColor.DARK_RED + Log.version());
							Log.sendMsg(player, ChatColor.DARK_BLUE, "Author: " + ChatColor.DARK_RED + Log.author());
							Log.sendMsg(player, ChatColor.DARK_BLUE, "Website: " + ChatColor.DARK_RED + Log.website());
						} else {
							Permissions.haveNotPermission(player);
						}
					} else {
						sender.sendMessage(ChatColor.YELLOW + "----------|>" + ChatColor.GOLD + "[LogMeIn]" + ChatColor.YELLOW + "<|----------");
						sender.sendMessage(ChatColor.DARK_BLUE + "              Info:");
						// The console reads the version straight from the plugin description,
						// where the player branch asks Log.version().
						sender.sendMessage(ChatColor.DARK_BLUE + "Version: " + ChatColor.DARK_RED + plugin.getDescription().getVersion());
						sender.sendMessage(ChatColor.DARK_BLUE + "Author: " + ChatColor.DARK_RED + Log.author());
						sender.sendMessage(ChatColor.DARK_BLUE + "Website: " + ChatColor.DARK_RED + Log.website());
					}
				}
			}
		}
		// Returning true on every path means the server never answers with the command's usage
		// text from plugin.yml.
		return true;
	}
}

/*
 * Main plugin class. Enabling prepares the core, password and language config files, then
 * registers two listeners, five command executors and seven permissions. Disabling saves all three
 * configs. Helpers, listeners and commands are built as field initializers with this instance, so
 * static helpers such as CoreConfig have their plugin reference before onEnable runs. onEnable
 * then sets the static plugin field that other classes can read.
 */
package me.MimeTro.net;

import java.util.logging.Logger;

import me.MimeTro.net.Commands.Login;
import me.MimeTro.net.Commands.Logout;
import me.MimeTro.net.Commands.Mimetro;
import me.MimeTro.net.Commands.SetPassword;
import me.MimeTro.net.Commands.Setotherpassword;
import me.MimeTro.net.Config.CoreConfig;
import me.MimeTro.net.Config.LanguageConfig;
import me.MimeTro.net.Config.PasswordConfig;
import me.MimeTro.net.Listeners.MimeTroListener1;
import me.MimeTro.net.Listeners.MimeTroListener2;
import me.MimeTro.net.Stuffs.Log;
import me.MimeTro.net.Stuffs.Permissions;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class MimeTro extends JavaPlugin {
	/**
	 * Stays null until onEnable runs.
	 */
	public static MimeTro plugin;

	/**
	 * Field initializers run in declaration order when the plugin object is created, which is
	 * before onLoad and onEnable.
	 */
	private final PasswordConfig passConfig = new PasswordConfig(this);
	private final LanguageConfig langConfig = new LanguageConfig(this);
	private final Permissions perm = new Permissions(this);
	public final Logger log = Logger.getLogger("Minecraft");
	private final Log logHelper = new Log(this);
	private final MimeTroListener1 listener1 = new MimeTroListener1(this);
	private final MimeTroListener2 listener2 = new MimeTroListener2(this);
	private final CoreConfig config = new CoreConfig(this);
	private final Login logincommand = new Login(this);
	private final Logout logoutcommand = new Logout(this);
	private final SetPassword setpasscommand = new SetPassword(this);
	private final Mimetro basiccommand = new Mimetro(this);
	private final Setotherpassword setotherpasscommand = new Setotherpassword(
			this);
	/**
	 * Written by the join listener on every join from Permissions.opMustLogin.
	 */
	public boolean opMustLogin;
	public int trys = 0;
	protected int configTrys;

	/**
	 * Bukkit calls this before onEnable, so the static plugin field is still null here.
	 */
	public void onLoad() {
		Log.consoleMsg("Everything Loaded!");
	}

	public void onEnable() {
		plugin = this;
		PluginManager pm = getServer().getPluginManager();
		// Each block has its own catch, so a failure disables the plugin and ends onEnable there.
		try {
			// Config manager
			CoreConfig.loadConfig(true);
			PasswordConfig.getConfig().options().copyDefaults(true);
			PasswordConfig.savePassConfig();
			LanguageConfig.getConfig().options().copyDefaults(true);
			// Language defaults are added to the instance before saving, so the saved file holds
			// every default key.
			getLangConfig().addDefaults();
			LanguageConfig.saveLangConfig();
			Log.consoleMsg("Using '"
					+ getConfig().getString(
							"Settings.passwordFileDirection")
					+ "' As Password File.");
			Log.consoleMsg("Using '"
					+ getConfig().getString(
							"Settings.languageFileDirection")
					+ "' As Langugae File.");
		} catch (Exception e) {
			e.printStackTrace();
			// Returning stops the remaining registration steps, so a half-enabled plugin never
			// registers commands or permissions.
			pm.disablePlugin(plugin);
			return;
		}
		try {

			// Event registration
			pm.registerEvents(listener1, this);
			pm.registerEvents(listener2, this);
		} catch (Exception e) {
			e.printStackTrace();
			pm.disablePlugin(plugin);
			return;
		}
		try {
			// Command registration
			getCommand("login").setExecutor(logincommand);
			getCommand("logout").setExecutor(logoutcommand);
			getCommand("setpassword").setExecutor(setpasscommand);
			getCommand("mimetro").setExecutor(basiccommand);
			getCommand("setotherspassword").setExecutor(setotherpasscommand);
		} catch (Exception e) {
			e.printStackTrace();
			pm.disablePlugin(plugin);
			return;
		}
		try {
			// Permission registration
			pm.addPermission(Permissions.login);
			pm.addPermission(Permissions.logout);
			pm.addPermission(Permissions.setpassword);
			pm.addPermission(Permissions.setotherspassword);
			pm.addPermission(Permissions.reload);
			pm.addPermission(Permissions.mustnotLogin);
			pm.addPermission(Permissions.info);
		} catch (Exception e) {
			e.printStackTrace();
			pm.disablePlugin(plugin);
			return;
		}

		// Finale
		Log.consoleMsg("- Made By: ExampleDev");
		Log.consoleMsg("v" + Log.version() + " Has Been Enabled!");
	}

	/**
	 * Saves passwords, language and core config in that order. A failure is logged, and the
	 * disable messages are still printed.
	 */
	public void onDisable() {
		try {
			PasswordConfig.savePassConfig();
			LanguageConfig.saveLangConfig();
			CoreConfig.saveConfig();
			Log.consoleMsg("The Config Has Been Saved!");
		} catch (Exception e) {
			Log.consoleMsg("Couldn't Save The Config: " + e);
			e.printStackTrace();
		}
		Log.consoleMsg("- Made By: ExampleDev");
		Log.consoleMsg("v" + Log.version() + " Has Been Disabled!");
	}

	/**
	 * Returns the instance created during field initialization, not a new one.
	 */
	public PasswordConfig getPassConfig() {
		return passConfig;
	}

	public LanguageConfig getLangConfig() {
		return langConfig;
	}
}

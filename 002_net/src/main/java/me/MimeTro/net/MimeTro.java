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

	//Objects
    public static MimeTro plugin;
    private final PasswordConfig passConfig = new PasswordConfig(this);
    private final LanguageConfig langConfig = new LanguageConfig(this);
    private final Permissions perm = new Permissions(this);
    public final Logger log = Logger.getLogger("Minecraft");
    private final Log l = new Log(this);
    private final MimeTroListener1 listener1 = new MimeTroListener1(this);
    private final MimeTroListener2 listener2 = new MimeTroListener2(this);
    private final CoreConfig config = new CoreConfig(this);
    private final Login logincommand = new Login(this);
    private final Logout logoutcommand = new Logout(this);
    private final SetPassword setpasscommand = new SetPassword(this);
    private final Mimetro basiccommand = new Mimetro(this);
    private final Setotherpassword setotherpasscommand = new Setotherpassword(this);

    public boolean opMustLogin;

    public void onLoad() {
    	Log.consoleMsg("Everything Loaded!");
    }


    public void onEnable() {
        plugin = this;
        PluginManager pm = getServer().getPluginManager();

        //Config stuffs
        try {
            CoreConfig.loadConfig(true);
            
            PasswordConfig.getConfig().options().copyDefaults(true);
            PasswordConfig.savePassConfig();
            
            LanguageConfig.getConfig().options().copyDefaults(true);
            getLangConfig().addDefaults();
            LanguageConfig.saveLangConfig();
      
            Log.consoleMsg("Using '" + getConfig().getString("Settings.passwordFileDirection") + "' As Password File.");
            Log.consoleMsg("Using '" + getConfig().getString("Settings.languageFileDirection") + "' As Langugae File.");

        } catch(Exception catchException) {
        	catchException.printStackTrace();
        	pm.disablePlugin(plugin);
        }
        //Registering Listeners.
        try {
            pm.registerEvents(listener1, this);
            pm.registerEvents(listener2, this);
        } catch(Exception catchException) {
        	catchException.printStackTrace();
        	pm.disablePlugin(plugin);
        }
        //Registering Commands
        try {
            getCommand("login").setExecutor(logincommand);
            getCommand("logout").setExecutor(logoutcommand);
            getCommand("setpassword").setExecutor(setpasscommand);
            getCommand("mimetro").setExecutor(basiccommand);
            getCommand("setotherspassword").setExecutor(setotherpasscommand);
        } catch(Exception catchException) {
        	catchException.printStackTrace();
        	pm.disablePlugin(plugin);
        }
        //Registering permissions
        try {
            pm.addPermission(Permissions.login);
            pm.addPermission(Permissions.logout);
            pm.addPermission(Permissions.setpassword);
            pm.addPermission(Permissions.setotherspassword);
            pm.addPermission(Permissions.reload);
            pm.addPermission(Permissions.mustnotLogin);
            pm.addPermission(Permissions.info);
        } catch(Exception catchException) {
        	catchException.printStackTrace();
        	pm.disablePlugin(plugin);
        }
        
        //Normal logs

        Log.consoleMsg("- Made By: ExampleDev");
        Log.consoleMsg("v" + Log.version() + " Has Been Enabled!");
    }

    public void onDisable() {
        try {
        	PasswordConfig.savePassConfig();
            LanguageConfig.saveLangConfig();
            CoreConfig.saveConfig();
            Log.consoleMsg("The Config Has Been Saved!");
        } catch(Exception catchException) {
            Log.consoleMsg("Couldn't Save The Config: " + catchException);
            catchException.printStackTrace();
        }
        Log.consoleMsg("- Made By: ExampleDev");
        Log.consoleMsg("v" + Log.version() + " Has Been Disabled!");
    }
    
    public PasswordConfig getPassConfig() {
    	return passConfig;
    }
    public LanguageConfig getLangConfig() {
    	return langConfig;
    }
}

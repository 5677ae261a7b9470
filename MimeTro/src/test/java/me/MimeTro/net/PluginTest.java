/*
 * Checks what enabling writes and registers, what stopping saves, that a password outlives a
 * restart, and the /mimetro help, info and reload replies for players and the console. Several
 * tests stop the server or edit the plugin's files between runs, then call start or /mimetro
 * reload so the plugin reads them again.
 */
package me.MimeTro.net;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * MimeTro's enable and disable, the config files, and the /mimetro command.
 */
public class PluginTest extends ServerTest {

	@Test
	public void enableWritesTheFilesAndRegistersThePermissions() throws Exception {
		// run with no lines returns what start printed.
		assertPrinted(run(), "[MimeTro] Everything Loaded!", "[MimeTro] Using 'passwords.yml' As Password File.",
				"[MimeTro] v1.0 Has Been Enabled!");
		String config = read("config.yml");
		// The config file begins with its header comment naming the version.
		assertTrue(config.startsWith("# Config For MimeTro v1.0\n"));
		assertPrinted(config, "languageFileDirection: english.yml", "passwordFileDirection: passwords.yml",
				"canPlayerMove: false", "canPlayerDoCommands: false", "canPlayerPickupItems: false",
				"canPlayerDropItems: false", "canPlayerBreakBlock: false", "canPlayerPlaceBlock: false",
				"opMustLogin: true");
		assertPrinted(read("english.yml"), "playerHasNotPlayedBeforeMsg:", "playerHasPlayedBeforeMsg:",
				"playerLoginMsg:", "playerLogoutMsg:", "mustLoginMsg:", "mustNotLoginMsg:", "passwordChangeMsg:",
				"firstJoinPassMsg:", "setOthersPasswordMsg:", "passChangedByAnotherPlayerMsg:", "playerHaventPermMsg:");
		assertTrue(file("passwords.yml").exists());
		// Each of the seven nodes must be registered under the mimetro prefix.
		for (String node : "login logout setpassword setotherspassword reload mustnotlogin info".split(" ")) {
			assertNotNull(node, server.getPluginManager().getPermission("mimetro." + node));
		}
	}

	@Test
	public void stopSavesTheFilesAndDisables() throws Exception {
		run("join alice");
		for (String name : new String[] { "config.yml", "english.yml", "passwords.yml" }) {
			// The files are deleted so that stop has to write them again from memory.
			assertTrue(file(name).delete());
		}
		assertPrinted(run("stop"), "[MimeTro] The Config Has Been Saved!", "[MimeTro] v1.0 Has Been Disabled!");
		assertPrinted(read("config.yml"), "opMustLogin: true");
		assertPrinted(read("english.yml"), "playerLoginMsg: You Have Logged In To The Server!");
		// alice was never logged in, yet her changeme entry from the join is saved.
		assertPrinted(read("passwords.yml"), "alice:\n  Password: changeme");
	}

	@Test
	public void aPasswordSurvivesAStopAndANewStart() throws Exception {
		// start reuses the same temporary folder, so the saved password file is read back.
		run("join alice op", "alice /login changeme", "alice /setpassword changeme secret", "stop");
		start();
		run("join alice op");
		assertTold(run("alice /login changeme"), "alice", "Wrong Password!");
		assertTold(run("alice /login secret"), "alice", "You Have Logged In To The Server!");
	}

	@Test
	public void helpListsTheCommandsToPlayersAndTheConsole() {
		run("join alice op", "alice /login changeme");
		assertTold(run("alice /mimetro"), "alice", "/setotherspassword | Set An Others Players Password");
		// The section sign and the character after it are stripped so the plain help text can be
		// matched.
		assertPrinted(run("/mimetro").replaceAll("\u00a7.", ""), "[to console] /mimetro reload | Reload The Config!");
	}

	@Test
	public void infoGivesVersionAuthorAndWebsite() {
		run("join alice op", "alice /login changeme", "join bob mimetro.login", "bob /login changeme");
		String printed = run("alice /mimetro info");
		assertTold(printed, "alice", "Version: 1.0");
		assertTold(printed, "alice", "Author: ExampleDev");
		assertTold(printed, "alice", "Website: http://plugin-page.example/");
		assertTold(run("bob /mimetro info"), "bob", "You Do Not Have Permission To Do That!");
		assertPrinted(run("/mimetro info").replaceAll("\u00a7.", ""), "[to console] Version: 1.0",
				"[to console] Author: ExampleDev");
	}

	@Test
	public void reloadAppliesAnEditedMessagePasswordAndFlag() throws Exception {
		// bob may log in and out but not reload.
		run("join alice op", "alice /login changeme", "join bob mimetro.login mimetro.logout");
		edit("english.yml", "You Have Logged In To The Server!", "Hello again!");
		edit("passwords.yml", "bob:\n  Password: changeme", "bob:\n  Password: secret");
		edit("config.yml", "canPlayerDropItems: false", "canPlayerDropItems: true");
		// The edited drop flag takes no effect before a reload, so the drop is still refused.
		assertTold(run("bob drop"), "bob", MUST_LOGIN);
		String printed = run("alice /mimetro reload");
		assertTold(printed, "alice", "Complete!");
		assertPrinted(printed, "[MimeTro] The Config Has Been Reloaded!");
		printed = run("bob drop", "bob pickup");
		// Only the drop flag was changed, so pickup stays cancelled.
		assertPrinted(printed, "bob's drop went through", "bob's pickup was cancelled");
		// The new password and the edited login message both apply after the reload.
		assertTold(run("bob /login secret"), "bob", "Hello again!");

		assertTold(run("bob /mimetro reload"), "bob", "You Do Not Have Permission To Do That!");
		edit("english.yml", "You Have Logged Out From The Server!", "Bye!");
		// The console reloads with no permission check.
		assertPrinted(run("/mimetro reload"), "[MimeTro] The Config Has Been Reloaded!");
		assertTold(run("bob /logout"), "bob", "Bye!");
	}
}

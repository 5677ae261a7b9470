/*
 * Drives the login, logout and password commands through console lines, checking the reply each
 * player or the console gets, the lines printed to the server log, and what passwords.yml holds
 * afterwards. Each test joins players with the permissions or op status it needs and logs them in
 * with the default password changeme where a later command needs that. Refusal tests try each
 * wrong use in turn and then check that no new password reached the file.
 */
package me.MimeTro.net;

import static org.junit.Assert.assertFalse;

import org.junit.Test;

/**
 * /login, /logout, /setpassword and /setotherspassword.
 */
public class CommandTest extends ServerTest {
	/**
	 * Shared by every refusal for a missing permission.
	 */
	private static final String NO_PERMISSION = "You Do Not Have Permission To Do That!";

	@Test
	public void loginWithTheRightPasswordFreesThePlayer() {
		// The permission after the name is granted on join, and a new player starts with the
		// password changeme.
		run("join alice mimetro.login");
		String printed = run("alice /login changeme");
		assertTold(printed, "alice", "You Have Logged In To The Server!");
		assertPrinted(printed, "[MimeTro] alice Has Logged In!");
		// This hint follows a login whose password is still changeme.
		assertTold(printed, "alice", "We Recommend You To Change The Password To Something Other Than 'changeme'");
		// A move now goes through: alice ends at 1.0 instead of being teleported back to 0.0.
		assertPrinted(run("alice move"), "alice stands at 1.0, 64.0, 0.0");
	}

	@Test
	public void loginRefusesEachWrongUse() {
		// bob joins with no permissions, so his /login is refused.
		run("join alice mimetro.login", "join bob");
		assertTold(run("alice /login nope"), "alice", "Wrong Password!");
		assertTold(run("alice /login"), "alice", "Too few arguments!");
		assertTold(run("alice /login changeme a b"), "alice", "Too many arguments!");
		assertTold(run("bob /login changeme"), "bob", NO_PERMISSION);
		// A line with no player name runs as the console.
		assertTold(run("/login changeme"), "console", "You Must Be A Player To Do That!");
		run("alice /login changeme");
		// Once logged in, even a wrong password gets an already-logged-in reply, so that state is
		// checked before the password.
		assertTold(run("alice /login changeme"), "alice", "You Have Already Logged In!");
		assertTold(run("alice /login nope"), "alice", "You Have Already Logged In");
	}

	@Test
	public void logoutPutsThePlayerBackUnderGuard() {
		// alice is op, and bob has only mimetro.login, which is why his /logout below is refused.
		run("join alice op", "alice /login changeme", "join bob mimetro.login", "bob /login changeme");
		// An extra argument gets the usage line instead of a logout.
		assertTold(run("alice /logout now"), "alice", "Usage: /logout");
		assertTold(run("bob /logout"), "bob", NO_PERMISSION);
		assertTold(run("alice /logout"), "alice", "You Have Logged Out From The Server!");
		// After logout the guard blocks her move again.
		assertTold(run("alice move"), "alice", MUST_LOGIN);
	}

	@Test
	public void setPasswordSavesTheNewPassword() throws Exception {
		run("join alice op", "alice /login changeme");
		assertTold(run("alice /setpassword changeme secret"), "alice",
				"Your Password Has Been Changed From changeme To secret");
		// The password is saved under the player's name as a Password key.
		assertPrinted(read("passwords.yml"), "alice:\n  Password: secret");
	}

	@Test
	public void setPasswordRefusesEachWrongUse() throws Exception {
		run("join alice op", "alice /login changeme", "join bob mimetro.login", "bob /login changeme");
		assertTold(run("alice /setpassword"), "alice", "Usage: /setpassword <oldpassword> <newpassword>");
		// The old password must match the saved one before anything changes.
		assertTold(run("alice /setpassword nope secret"), "alice", "Wrong Password!");
		assertTold(run("alice /setpassword changeme"), "alice", "Too few arguments!");
		assertTold(run("alice /setpassword changeme a b"), "alice", "Too many arguments!");
		assertTold(run("bob /setpassword changeme secret"), "bob", NO_PERMISSION);
		assertTold(run("/setpassword changeme secret"), "console",
				"[MimeTro] That Commmand Can Only Be Used By A Player!");
		// None of the refused calls may have written the new password.
		assertFalse(read("passwords.yml").contains("secret"));
	}

	@Test
	public void setOthersPasswordSavesItAndTellsBoth() throws Exception {
		run("join alice op", "alice /login changeme", "join bob");
		// The target's current password changeme must be given, and both the target and the
		// changer are told.
		String printed = run("alice /setotherspassword bob changeme secret");
		assertTold(printed, "bob", "alice Has Changed Your Password To secret");
		assertTold(printed, "alice", "You Have Changed bobs Password To secret");
		assertPrinted(read("passwords.yml"), "bob:\n  Password: secret");
	}

	@Test
	public void setOthersPasswordRefusesEachWrongUse() throws Exception {
		run("join alice op", "alice /login changeme", "join bob mimetro.login", "bob /login changeme");
		// A wrong password and an unknown player get the same reply.
		assertTold(run("alice /setotherspassword bob nope secret"), "alice", "Wrong Password Or Player!");
		assertTold(run("alice /setotherspassword carol changeme secret"), "alice", "Wrong Password Or Player!");
		// One or two arguments both get the too-few reply, since three are needed.
		assertTold(run("alice /setotherspassword bob"), "alice", "Too Few Arguments!");
		assertTold(run("alice /setotherspassword bob changeme"), "alice", "Too Few Arguments!");
		assertTold(run("alice /setotherspassword bob changeme a b"), "alice", "Too Many Arguments!");
		assertTold(run("bob /setotherspassword alice changeme secret"), "bob", NO_PERMISSION);
		assertTold(run("/setotherspassword bob changeme secret"), "console",
				"[MimeTro] That Commmand Can Only Be Used By A Player!");
		// Every refusal above leaves passwords.yml without the new password.
		assertFalse(read("passwords.yml").contains("secret"));
	}
}

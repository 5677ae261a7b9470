/*
 * Checks on join who must log in and what each is told, that a new player gets changeme in
 * passwords.yml and is blinded, and that the guard cancels or undoes each action until /login and
 * lets it through afterwards. The opMustLogin test edits config.yml while the server is stopped
 * and starts it again so the new value is read.
 */
package me.MimeTro.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

/**
 * MimeTroListener1, who must log in on a join, and MimeTroListener2, the guard until then.
 */
public class ListenerTest extends ServerTest {
	private static final String NEW_WELCOME = "Welcome! I know you're new but you must login before you can do somthing. Type /logmein <password>";
	private static final String MUST_NOT_LOGIN = "You don't must login!";

	@Test
	public void joinWelcomesANewPlayerAndGivesHimChangeme() throws Exception {
		assertTold(run("join alice"), "alice", NEW_WELCOME);
		assertPrinted(read("passwords.yml"), "alice:\n  Password: changeme");
		assertTold(run("alice move"), "alice", MUST_LOGIN);
	}

	@Test
	public void anOperatorMustLogInByDefault() {
		// opMustLogin is true in the default config, so an op is welcomed and held like anyone
		// else.
		assertTold(run("join root op"), "root", NEW_WELCOME);
		assertTold(run("root move"), "root", MUST_LOGIN);
	}

	@Test
	public void withOpMustLoginOffOperatorsAndFirstTimeMustNotLoginHoldersStayFree() throws Exception {
		// The config is edited while stopped, and the server started again so the new file is
		// loaded.
		run("stop");
		edit("config.yml", "opMustLogin: true", "opMustLogin: false");
		start();
		String printed = run("join root op", "join carol mimetro.mustnotlogin", "join dave", "root move", "carol move");
		assertTold(printed, "root", MUST_NOT_LOGIN);
		assertTold(printed, "carol", MUST_NOT_LOGIN);
		assertTold(printed, "dave", NEW_WELCOME);
		assertPrinted(printed, "root stands at 1.0, 64.0, 0.0", "carol stands at 1.0, 64.0, 0.0");
		// An exempt player never gets a password entry.
		assertFalse(read("passwords.yml").contains("root"));
		// On a later join both stay free, and neither is blinded.
		printed = run("quit root", "quit carol", "join root op", "join carol mimetro.mustnotlogin", "carol move");
		assertTold(printed, "root", MUST_NOT_LOGIN);
		assertTold(printed, "carol", MUST_NOT_LOGIN);
		// Her second move puts her at 2.0, so the first move was kept.
		assertPrinted(printed, "carol stands at 2.0, 64.0, 0.0");
		assertFalse(printed.contains("BLINDNESS"));
	}

	@Test
	public void aPlayerWhoMustLogInIsBlindedOnJoin() {
		String printed = run("join alice op");
		// 1000 ticks at amplifier 1, the values the join handler passes.
		assertPrinted(printed, "alice gets BLINDNESS for 1000 ticks at amplifier 1");
		assertTold(printed, "alice", NEW_WELCOME);
	}

	@Test
	public void guardUndoesEveryActionUntilLogin() {
		run("join alice op");
		String printed = run("alice move", "alice place", "alice break", "alice drop", "alice pickup", "alice hello",
				"alice /mimetro", "alice hurt");
		assertPrinted(printed, "alice is teleported to 0.0, 64.0, 0.0", "alice stands at 0.0, 64.0, 0.0",
				"alice's place was cancelled", "alice's break was cancelled", "alice's drop was cancelled",
				"alice's pickup was cancelled", "alice's chat was cancelled", "alice's command was cancelled",
				"alice's hurt was cancelled", "took 0.0 damage");
		// Splitting with limit -1 keeps trailing empty pieces, so pieces minus one counts the
		// reminders: seven for the eight actions.
		assertEquals(7, printed.split(MUST_LOGIN, -1).length - 1);

		printed = run("alice /login changeme", "alice move", "alice place", "alice break", "alice drop",
				"alice pickup", "alice hello", "alice hurt");
		assertFalse(printed.contains("cancelled"));
		// After login, chat reaches the player and damage applies.
		assertPrinted(printed, "alice stands at 1.0, 64.0, 0.0", "[to alice] <alice> hello", "took 1.0 damage");
	}
}

package me.MimeTro.net;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

import stubs.server.StubServer;

/**
 * Starts the server stand-in on a fresh folder with the plugin as its plugin.yml declares it, and
 * drives it with the console lines a person types.
 */
public abstract class ServerTest {
	protected static final String MUST_LOGIN = "You must login before you can do something, type: /login <password>.";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private final ByteArrayOutputStream output = new ByteArrayOutputStream();
	protected StubServer server;

	@Before
	public void start() throws Exception {
		server = new StubServer(folder.getRoot(), new PrintStream(output, true, StandardCharsets.UTF_8));
		server.start(new File("target/classes").toURI().toURL());
	}

	/**
	 * Runs the console lines and returns all that was printed since the last call.
	 */
	protected String run(String... lines) {
		for (String line : lines) {
			server.handle(line);
		}
		String printed = output.toString(StandardCharsets.UTF_8);
		output.reset();
		return printed;
	}

	protected File file(String name) {
		return new File(folder.getRoot(), "plugins/MimeTro/" + name);
	}

	protected String read(String name) throws IOException {
		return Files.readString(file(name).toPath());
	}

	protected void edit(String name, String from, String to) throws IOException {
		String text = read(name);
		assertTrue(text.contains(from));
		Files.writeString(file(name).toPath(), text.replace(from, to));
	}

	protected static void assertPrinted(String printed, String... texts) {
		for (String text : texts) {
			assertTrue("'" + text + "' not in:\n" + printed, printed.contains(text));
		}
	}

	/**
	 * The player got this very message, colour codes aside.
	 */
	protected static void assertTold(String printed, String player, String message) {
		assertTrue("'" + player + "' was not told '" + message + "' in:\n" + printed, printed.lines()
				.anyMatch(line -> line.replaceAll("\u00a7.", "").equals("[to " + player + "] " + message)));
	}
}

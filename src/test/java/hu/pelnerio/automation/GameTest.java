package hu.pelnerio.automation;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.minecraft.client.main.Main;
import net.minecraft.server.MinecraftServer;

import org.junit.Before;

/**
 * Base of the job tests: the mod is loaded once through the stand-in loader, and every test gets a
 * new server and client world and plays its actions through the start's commands.
 */
public abstract class GameTest {

	private static boolean loaded;

	protected MinecraftServer server;
	private ByteArrayOutputStream output;
	private Main game;

	@Before
	public void startGame() throws Exception {
		server = new MinecraftServer();
		output = new ByteArrayOutputStream();
		game = new Main(server, new PrintStream(output, true, "UTF-8"));
		if (!loaded) {
			loaded = true;
			game.load(EAuto.class.getName());
		}
	}

	/** Runs the lines as the start would and gives what they printed. */
	protected String run(String... lines) throws Exception {
		output.reset();
		for (String line : lines) {
			game.run(line);
		}
		return output.toString("UTF-8");
	}
}

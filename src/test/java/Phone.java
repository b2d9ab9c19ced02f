import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.concurrent.Callable;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Runs the real CMIDlet in MicroEmulator without a window, in the test's JVM, and presses its keys.
 */
public final class Phone {

	/** What MicroEmulator prints, such as the URLs the MIDlet asks the phone to open. */
	public static ByteArrayOutputStream out = new ByteArrayOutputStream();

	/**
	 * Starts the MIDlet and waits until the splash has handed over to play and play has ticked.
	 */
	public static void start() throws Exception {
		// Stdout is captured with autoflush so urlRequested can search what MicroEmulator prints.
		System.setOut(new PrintStream(out, true));
		Thread t = new Thread(() -> Headless.main(new String[] { "--usesystemclassloader", "CMIDlet" }));
		// As a daemon, the emulator thread does not keep the JVM alive after the tests.
		t.setDaemon(true);
		t.start();
		// Play alone is not enough; the tests also need a scene to have taken over.
		waitFor(() -> Game.state == 2 && Game.activeScreen != null);
	}

	/**
	 * Presses the key as the phone does, then waits until the game shows its effect.
	 */
	public static void press(int keyCode, Callable<Boolean> effect) throws Exception {
		// The key goes through the emulator's display, so the canvas gets it like a real key
		// event.
		MIDletBridge.getMIDletAccess().getDisplayAccess().keyPressed(keyCode);
		waitFor(effect);
	}

	/**
	 * Whether the game has stopped and its MIDlet has ended.
	 */
	public static boolean ended() {
		// Both must hold: the loop has stopped and the emulator no longer holds CMIDlet.
		return !Game.running && !(MIDletBridge.getCurrentMIDlet() instanceof CMIDlet);
	}

	public static boolean urlRequested() {
		return out.toString().contains("following URL: " + Splash.url);
	}

	public static void waitFor(Callable<Boolean> condition) throws Exception {
		// It polls every 100 ms up to 300 times, about 30 seconds, then asserts once more.
		for (int i = 0; i < 300 && !condition.call(); i++)
			Thread.sleep(100);
		assertTrue(condition.call());
	}
}

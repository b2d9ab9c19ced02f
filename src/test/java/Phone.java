import static org.junit.Assert.assertTrue;

import java.util.concurrent.Callable;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Runs the real CMIDlet in MicroEmulator without a window, in the test's JVM, and presses its keys.
 */
public final class Phone {

	public static void start() throws Exception {
		Thread t = new Thread(() -> Headless.main(new String[] { "--usesystemclassloader", "CMIDlet" }));
		t.setDaemon(true);
		t.start();
		waitFor(() -> Game.state == 2);
	}

	public static void press(int keyCode) throws Exception {
		MIDletBridge.getMIDletAccess().getDisplayAccess().keyPressed(keyCode);
		Thread.sleep(200);
	}

	public static void waitFor(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 300 && !condition.call(); i++)
			Thread.sleep(100);
		assertTrue(condition.call());
	}
}

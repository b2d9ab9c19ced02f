/**
 * The keys that went down since the last tick, as masks: 65536 the left soft key, 131072 the right
 * one, 1 << the game action for the others.
 */
public final class Input {

	private static int pending = 0;
	private static int pressed = 0;

	/**
	 * Called from the canvas' key events; key codes -6 and -7 are the left and right soft keys.
	 */
	public static synchronized void press(int keyCode, int gameAction) {
		// Each press adds its mask to pending. A key with game action 0 still sets bit 1.
		pending |= keyCode == -6 ? 65536 : keyCode == -7 ? 131072 : 1 << gameAction;
	}

	/**
	 * Makes the keys pressed since the last call the ones that wasPressed answers for.
	 */
	public static synchronized void tick() {
		// Keys pressed during a tick are seen on the next one, and only for that one tick.
		pressed = pending;
		pending = 0;
	}

	public static boolean wasPressed(int mask) {
		return (pressed & mask) != 0;
	}
}

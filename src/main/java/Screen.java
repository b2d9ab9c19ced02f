/**
 * The base of a level's scenes: bounds (x, y, width, height), attributes, a target and flags.
 */
public abstract class Screen {

	public static byte[] defaultTiles = new byte[0];

	public short[] bounds;
	public int[] attributes;
	public int targetIndex = 0;
	public int flags = 0;

	/**
	 * This returns the array itself, so changing it moves the scene.
	 */
	public final short[] getBounds() {
		return bounds;
	}

	/**
	 * Flags are a bit set. This adds the given bits and keeps the others.
	 */
	public final void setFlag(int flag) {
		flags |= flag;
	}

	public final void clearFlag(int flag) {
		// Only the given bits are cleared.
		flags &= ~flag;
	}

	public abstract void tick();

	public abstract byte[][] getTiles();

	public abstract void reset();

	/**
	 * Makes this the active screen when it should be; true when it did.
	 */
	public abstract boolean enter();

	public abstract boolean isLocked();

	public abstract boolean isBusy();
}

/**
 * The level: its state values, its scenes and the ids of its maps.
 */
public final class Level {

	/** values[8] and values[9] are the player's x and y. */
	public int[] values = new int[10];
	public Screen[] screens = {};
	public int[] maps = {};
}

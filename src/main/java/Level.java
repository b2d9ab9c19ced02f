/**
 * The level: its state values, its scenes and the ids of its maps.
 */
public final class Level {

	/** values[8] and values[9] are the player's x and y; the player starts in the first scene. */
	public int[] values = { 0, 0, 0, 0, 0, 0, 0, 0, 44, 100 };
	/** Two scenes side by side; a scene's attributes[1] is the id of its map. */
	public Screen[] screens = { new MenuScene(), new MenuScene() };
	/**
	 * currentMap is an index into this array, so map 7 is 0 and map 3 is 1.
	 */
	public int[] maps = { 7, 3 };

	public Level() {
		// The first scene covers x 8 to 87, the second 88 to 167, and both cover y 40 to 159. The
		// start point (44, 100) lies in the first.
		screens[0].bounds = new short[] { 8, 40, 80, 120 };
		screens[0].attributes = new int[] { 0, 7 };
		screens[1].bounds = new short[] { 88, 40, 80, 120 };
		screens[1].attributes = new int[] { 0, 3 };
	}
}

/**
 * Geometry of the level.
 */
public final class Physics {

	/**
	 * Whether the point lies inside the rectangle bounds (x, y, width, height).
	 */
	public static boolean isInside(int x, int y, short[] bounds) {
		// The left and top edges are inside and the right and bottom are not. Width 30 from x 10
		// covers 10 to 39.
		return x >= bounds[0] && x < bounds[0] + bounds[2] && y >= bounds[1]
				&& y < bounds[1] + bounds[3];
	}
}

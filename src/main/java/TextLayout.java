/**
 * Text placement shared by the drawing code.
 */
public final class TextLayout {

	/** What the HCENTER | BASELINE anchor adds to y. */
	public static int baselineOffset = 0;
}

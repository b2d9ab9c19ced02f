import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class PlayTest {

	/** Walking right from the first scene into the second makes the second the active screen. */
	@Test
	public void walkingIntoTheSecondSceneMakesItActive() throws Exception {
		Phone.start();
		Screen first = Game.level.screens[0];
		Screen second = Game.level.screens[1];
		assertSame(first, Game.activeScreen);
		// 0 is the index of map 7, the first scene's map.
		assertEquals(0, Game.currentMap);
		// The flags are set here so that the 8192 checked at the end is what the handover leaves.
		first.flags = 24;
		// Ten steps of 8 carry x from 44 to 124, past the second scene's left edge at 88.
		for (int i = 0; i < 10 && Game.activeScreen == first; i++) {
			final int x = Game.level.values[8];
			Phone.press(-4, () -> Game.level.values[8] == x + 8);
		}
		assertSame(second, Game.activeScreen);
		assertEquals(1, Game.currentMap);
		assertEquals(-1, first.targetIndex);
		assertEquals(8192, first.flags);
	}
}

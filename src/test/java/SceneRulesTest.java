/*
 * Checks scene hand-over and the point-in-rectangle test directly, without starting the emulator.
 */
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SceneRulesTest {

	@Test
	public void aSceneTakesOverWhenEnteredOrReadyButNotTwice() {
		// Game.level is static, so a fresh Level keeps scenes left by other tests out of these
		// checks.
		Game.level = new Level();
		Screen first = Game.level.screens[0];
		MenuScene second = (MenuScene) Game.level.screens[1];
		assertTrue(first.enter());
		assertFalse(first.enter());
		assertFalse(second.enter());
		second.markReady();
		assertTrue(second.enter());
		assertSame(second, Game.activeScreen);
	}

	@Test
	public void isInsideAtTheEdges() {
		// Inside means x 10..39 and y 20..59, so x 40 and y 60 are outside.
		short[] r = { 10, 20, 30, 40 };
		assertTrue(Physics.isInside(10, 20, r));
		assertTrue(Physics.isInside(39, 59, r));
		assertFalse(Physics.isInside(9, 20, r));
		assertFalse(Physics.isInside(40, 20, r));
		assertFalse(Physics.isInside(10, 19, r));
		assertFalse(Physics.isInside(10, 60, r));
	}
}

/**
 * A Screen that does nothing on tick or reset, never reports locked or busy, and supplies
 * Screen.defaultTiles with an empty second array; enter makes it the active screen, demotes the
 * previous one and switches Game.currentMap.
 */
public final class MenuScene extends Screen {

	private boolean ready;
	
	public final void tick() {
	}

	public final byte[][] getTiles() {
		return new byte[][] { Screen.defaultTiles, new byte[0] };
	}

	public final void reset() {
	}
	
	public final void markReady(){
		ready = true;
	}

	public final boolean enter() {
		if (Game.activeScreen == this)
			return false;
		// Once markReady has run, the Physics.isInside position test is skipped.
		if (ready || Physics.isInside(Game.level.values[8],
				Game.level.values[9], getBounds())) {
			if (Game.activeScreen != null && Game.activeScreen != this) {
				Game.activeScreen.targetIndex = -1;
				Game.activeScreen.setFlag(8192);
				Game.activeScreen.clearFlag(8);
				Game.activeScreen.clearFlag(16);
			}
			Game.currentMap = Game.findMap(attributes[1]);
			Game.activeScreen = this;
			return true;
		} else
			return false;
	}

	public final boolean isLocked() {
		return false;
	}

	public final boolean isBusy() {
		return false;
	}
}

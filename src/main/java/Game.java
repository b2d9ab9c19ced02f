import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

/**
 * The game canvas and its loop: one state at a time (0 the splash, 2 play, 3 the quit prompt, 4
 * the visit prompt), ticked and painted.
 */
public final class Game extends GameCanvas implements Runnable {

	public static boolean running = true;
	public static byte state = 0;
	public static Level level = new Level();
	public static Screen activeScreen;
	public static int currentMap = -1;

	public Game() {
		super(false);
		setFullScreenMode(true);
		new Splash();
	}

	/**
	 * A dialog (3 or 4) loads moreGame; play releases it.
	 */
	public static void setState(byte s) {
		state = s;
		// States 3 and 4 are the dialogs, so they load moreGame. States 0 and 2 release it.
		if (s > 2)
			Splash.loadMoreGame();
		else
			Splash.releaseMoreGame();
	}

	/**
	 * Ticks and paints the current state every 40 ms until running turns false, then ends the
	 * MIDlet.
	 */
	public void run() {
		Graphics g = getGraphics();
		while (running) {
			Input.tick();
			tick();
			paint(g);
			flushGraphics();
			try {
				// With a 40 ms sleep the loop runs at most 25 ticks a second.
				Thread.sleep(40);
			} catch (InterruptedException e) {
			}
		}
		// This is reached only once running is false, and it ends the MIDlet from the loop thread.
		CMIDlet.instance.notifyDestroyed();
	}

	/**
	 * In play the arrow keys move the player, every scene of the level is offered enter() and the
	 * active one is ticked; the right soft key opens the quit prompt, the left one the visit prompt.
	 */
	private static void tick() {
		if (state == 2) {
			int[] v = level.values;
			// Each arrow press moves the player 8 pixels. If right and left were both pressed in
			// one tick, right wins.
			v[8] += Input.wasPressed(RIGHT_PRESSED) ? 8 : Input.wasPressed(LEFT_PRESSED) ? -8 : 0;
			v[9] += Input.wasPressed(DOWN_PRESSED) ? 8 : Input.wasPressed(UP_PRESSED) ? -8 : 0;
			// Every scene is offered enter() on every tick, so any scene can take over.
			for (int i = 0; i < level.screens.length; i++)
				level.screens[i].enter();
			if (activeScreen != null)
				activeScreen.tick();
			// These are Input's soft key masks: 131072 is right and 65536 is left. If both were
			// pressed in one tick, the quit prompt wins.
			if (Input.wasPressed(131072))
				setState((byte) 3);
			else if (Input.wasPressed(65536))
				setState((byte) 4);
		} else if (state > 2)
			Splash.handleKey(state == 4);
	}

	public void paint(Graphics g) {
		switch (state) {
		case 0:
			Splash.render(g);
			break;
		case 2:
			drawBackground(g, 0);
			for (int i = 0; i < level.screens.length; i++) {
				short[] b = level.screens[i].getBounds();
				g.setColor(level.screens[i] == activeScreen ? 0xffff00 : 0x606060);
				// drawRect covers width+1 by height+1 pixels, so subtracting 1 keeps the outline
				// inside the bounds.
				g.drawRect(b[0], b[1], b[2] - 1, b[3] - 1);
			}
			g.setColor(0xff0000);
			// This is a 5 by 5 square centred on the player, from x-2 to x+2.
			g.fillRect(level.values[8] - 2, level.values[9] - 2, 5, 5);
			break;
		case 3:
		case 4:
			Splash.drawExitDialog(g, state == 4);
			break;
		}
	}

	protected void keyPressed(int keyCode) {
		Input.press(keyCode, getGameAction(keyCode));
	}

	/**
	 * Fills the screen with the colour.
	 */
	public static void drawBackground(Graphics g, int color) {
		g.setColor(color);
		// It fills a fixed 176 by 204 area whatever the real screen size is.
		g.fillRect(0, 0, 176, 204);
	}

	/**
	 * The index of the map with that id among the level's maps, -1 when there is none.
	 */
	public static int findMap(int id) {
		// If ids repeat, the first match wins.
		for (int i = 0; i < level.maps.length; i++)
			if (level.maps[i] == id)
				return i;
		return -1;
	}
}

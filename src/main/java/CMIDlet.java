import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet that the phone loads: it creates the Game canvas once, shows it and runs its loop.
 */
public final class CMIDlet extends MIDlet {

	public static MIDlet instance;
	private static Game game;

	protected void startApp() {
		instance = this;
		// startApp can run again after a pause, and this check keeps a single Game and a single
		// loop thread.
		if (game == null) {
			game = new Game();
			new Thread(game).start();
		}
		Display.getDisplay(this).setCurrent(game);
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
	}
}

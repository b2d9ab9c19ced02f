import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class QuitWithoutVisitTest {

	/** "退出" on the "more games" page quits without asking the phone to open the url. */
	@Test
	public void moreGamesExitQuitsWithoutTheUrl() throws Exception {
		Phone.start();
		Phone.press(-7, () -> Game.state == 3);
		Phone.press(-7, () -> Splash.moreGameShown);
		// Pressing the right soft key on the more games page ends the MIDlet without a url.
		Phone.press(-7, Phone::ended);
		assertFalse(Phone.urlRequested());
	}
}

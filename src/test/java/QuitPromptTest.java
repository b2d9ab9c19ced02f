import org.junit.Test;

public class QuitPromptTest {

	/** "否" goes back to play; "是" shows the "more games" page, where "确认" opens the url and quits. */
	@Test
	public void quitPromptBackToPlayThenMoreGamesVisitsAndQuits() throws Exception {
		Phone.start();
		// The right soft key opens the quit prompt, which loads moreGame.
		Phone.press(-7, () -> Game.state == 3 && Splash.moreGame != null);
		Phone.press(-6, () -> Game.state == 2 && Splash.moreGame == null);
		Phone.press(-7, () -> Game.state == 3);
		Phone.press(-7, () -> Splash.moreGameShown);
		Phone.press(-6, Phone::ended);
		// The url is waited for separately because the output can lag behind the MIDlet ending.
		Phone.waitFor(Phone::urlRequested);
	}
}

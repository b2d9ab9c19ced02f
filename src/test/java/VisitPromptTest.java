import org.junit.Test;

public class VisitPromptTest {

	/** "返回" goes back to play; "确定" opens the url and quits. */
	@Test
	public void visitPromptBackToPlayThenVisitsAndQuits() throws Exception {
		Phone.start();
		// The left soft key opens the visit prompt. In it, left goes back and right visits.
		Phone.press(-6, () -> Game.state == 4 && Splash.moreGame != null);
		Phone.press(-6, () -> Game.state == 2 && Splash.moreGame == null);
		Phone.press(-6, () -> Game.state == 4);
		Phone.press(-7, Phone::ended);
		Phone.waitFor(Phone::urlRequested);
	}
}

/*
 * Starts the MIDlet, waits for play, then checks the state the splash ends in.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Field;

import org.junit.Test;

public class SplashTest {

	@Test
	public void splashPlaysIntoPlayAndReleasesItsImages() throws Exception {
		Phone.start();
		// logos is private, so it is read by reflection; null shows the images were released.
		Field logos = Splash.class.getDeclaredField("logos");
		logos.setAccessible(true);
		assertNull(logos.get(null));
		assertEquals(0, Splash.frameIndex);
		assertEquals(2, Splash.state);
	}
}

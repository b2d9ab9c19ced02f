/*
 * Runs the startup splash and the exit prompt. render dispatches on state: state 0 shows the game
 * logo for 20 calls and then switches to state 2, where each call draws one row of frames and
 * advances frameIndex. After the last row the images are released and Game.setState(2) is called.
 * drawExitDialog and handleKey share moreGameShown and url: one draws the quit or visit prompt,
 * the other reads the soft keys to stop the game, open url or leave.
 */
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class Splash {

	private static Image gameLogo;	
	private static Image logo51;
	private static Image logo52;
	public static Image moreGame;
	private static Image background;	
	private static Image[] logos;	


	/**
	 * Used as the index 6 value of most rows; the first row uses 500 and the last 1000.
	 */
	private static int frameTimer = 40;
	private static int logoY = 0;
	private static int variantY = 0;
	
	public static int frameIndex = 0;

	public static boolean flag = false;
	public static int[] columnX = { 35, 88, 140 };
	public static int[] dist = { 16, 14, 5, 1, -3, -2, 2 };
	public static int[] dist2 = { 18, 15, -2, 0 };
	/**
	 * Each row holds three (image index, y offset) pairs, one per column in columnX, followed by
	 * a delay at index 6. Index -1 draws nothing. 3 and 4 draw at columnX[0] and columnX[2]
	 * whatever the column. 5 draws a logo51 or logo52 variant chosen by the offset.
	 */
	public static int[][] frames = {
		{ 2, dist[6], 0, dist[6], 1, dist[6], 500 },
		{ 2, dist[2], 0, dist[2], 1, dist[2], frameTimer },
		{ 2, dist[1], 0, dist[1], 1, dist[1], frameTimer },
		{ 2, dist[0], 0, dist[0], 1, dist[0], frameTimer, 2 },
		{ -1, dist2[0], -1, dist2[0], -1, dist2[0], frameTimer },
		{ -1, dist2[0], 5, dist2[0], -1, dist2[0], frameTimer },
		{ -1, dist2[0], 5, dist2[1], -1, dist2[0], frameTimer },
		{ -1, dist2[0], 5, dist2[2], -1, dist2[0], frameTimer },
		{ -1, dist2[0], 5, dist2[3], -1, dist2[0], frameTimer },
		{ -1, dist2[0], 5, dist2[0], -1, dist2[0], frameTimer },
		{ -1, dist2[0], 5, dist2[1], 5, dist2[0], frameTimer, 1 },
		{ -1, dist2[0], 5, dist2[2], 5, dist2[1], frameTimer },
		{ 5, dist2[0], 5, dist2[3], 5, dist2[2], frameTimer },
		{ 5, dist2[1], 5, dist2[0], 5, dist2[3], frameTimer },
		{ 5, dist2[2], 5, dist2[1], 5, dist2[0], frameTimer },
		{ 5, dist2[3], 5, dist2[2], 5, dist2[1], frameTimer },
		{ 5, dist2[0], 5, dist2[3], 5, dist2[2], frameTimer },
		{ 5, dist2[1], 5, dist2[0], 5, dist2[3], frameTimer },
		{ 5, dist2[2], 2, dist[0], 5, dist2[0], frameTimer },
		{ 5, dist2[3], 2, dist[1], 5, dist2[1], frameTimer },
		{ 5, dist2[0], 2, dist[2], 5, dist2[2], frameTimer },
		{ 5, dist2[1], 2, dist[3], 5, dist2[3], frameTimer },
		{ 5, dist2[2], 2, dist[4], 5, dist2[0], frameTimer },
		{ 5, dist2[3], 2, dist[5], 5, dist2[1], frameTimer },
		{ 3, dist[0], 2, dist[6], 5, dist2[2], frameTimer },
		{ 3, dist[1], 2, dist[6], 5, dist2[3], frameTimer },
		{ 3, dist[2], 2, dist[6], 5, dist2[0], frameTimer },
		{ 3, dist[3], 2, dist[6], 5, dist2[1], frameTimer },
		{ 3, dist[4], 2, dist[6], 5, dist2[2], frameTimer },
		{ 3, dist[5], 2, dist[6], 5, dist2[3], frameTimer },
		{ 4, dist[0], 2, dist[6], 3, dist[6], frameTimer },
		{ 4, dist[1], 2, dist[6], 3, dist[6], frameTimer },
		{ 4, dist[2], 2, dist[6], 3, dist[6], frameTimer },
		{ 4, dist[6], 2, dist[6], 3, dist[6], 1000 } };
	public static int state = 0;
	/**
	 * Counts drawSplash calls; at 20 the state moves to 2.
	 */
	private static int stateTicks = 0;

	public Splash() {
		// Falls back to the built-in address when midlet-url is absent or only whitespace.
		url = CMIDlet.instance.getAppProperty("midlet-url");
		if (url == null || url.trim().length() == 0)
			url = "http://portal.example/gamecms/go/jpgd"; 
		loadImages();
	}

	public final void loadImages() {
		try {
			logos = new Image[6];
			gameLogo = loadImage("/bin/sp/gamelogo.png");
			for (int i = 0; i < logos.length; i++) {
				logos[i] = loadImage("/bin/sp/logo" + i + ".png");
			}
			background = loadImage("/bin/sp/bg.png");
			logo51 = loadImage("/bin/sp/logo51.png");
			logo52 = loadImage("/bin/sp/logo52.png");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private static void drawFrame(Graphics g) {
		// Anchor 3 is HCENTER|VCENTER, centring the background on (88,102), the middle of the 176
		// by 204 area.
		g.drawImage(background, 88, 102, 3);
		for (int id = 0; id < 3; id++) {
			try {
				// Row 1 has ids 0 and 1 at offset dist[2], so that frame sleeps 500 ms for each, 1
				// s in total.
				if ((frames[frameIndex][id * 2] == 0 || frames[frameIndex][id * 2] == 1)
						&& frames[frameIndex][id * 2 + 1] == dist[2])
					Thread.sleep(500);
			} catch (Exception e) {
			}
			if (frames[frameIndex][id * 2] == -1)
				continue;
			// In row 30, column 2 holds id 3, so logos[3] is drawn at x 35 instead of 140.
			int x = columnX[id];
			if (frames[frameIndex][id * 2] == 3)
				x = columnX[0];
			else if (frames[frameIndex][id * 2] == 4)
				x = columnX[2];
			if (frames[frameIndex][id * 2] == 5) {
				int[] logoX51 = { 0, -1, -1 };
				// Offset dist2[0] (18) draws logo51 top-centred at 73+variantY, dist2[1] (15)
				// draws logos[5] centred at 100+logoY, dist2[2] (-2) draws logo52 and dist2[3] (0)
				// draws nothing; logoX51 shifts columns 1 and 2 one pixel left.
				if (frames[frameIndex][id * 2 + 1] == dist2[0])
					g.drawImage(logo51, x + logoX51[id], 73 + variantY, 17);
				else if (frames[frameIndex][id * 2 + 1] == dist2[1])
					g.drawImage(logos[frames[frameIndex][id * 2]], x, 100 + logoY, 3);
				else if (frames[frameIndex][id * 2 + 1] == dist2[2])
					g.drawImage(logo52, x + logoX51[id], 72 + variantY, 17);
			} else {
				// The offset shifts down from 100: row 3 centres logos[2], logos[0] and logos[1]
				// at y 116 while logoY is 0.
				g.drawImage(logos[frames[frameIndex][id * 2]], x, frames[frameIndex][id * 2 + 1]
						+ (100 + logoY), 3);
			}
		}
		// After row 33 the images are freed, frameIndex returns to 0 and control passes on after a
		// one-second pause.
		if (++frameIndex >= frames.length) {
			releaseImages();
			Game.setState((byte) 2);
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
			}
			return;
		}
	}

	public static final void releaseImages() {
		gameLogo = null;
		background = null;
		for (int i = 0; i < logos.length; i++) {
			logos[i] = null;
		}
		logos = null;
		logo51 = null;
		logo52 = null;
		frameIndex = 0;
	}

	public static final void render(Graphics g) {
		switch (state) {
		case 0:
			drawSplash(g);
			break;
		case 1:
			drawLogo(g);
			break;
		case 2:
			drawFrames(g);
			break;
		}
	}

	public static final void drawSplash(Graphics g) {
		g.setColor(0x00000000);
		g.fillRect(0, 0, 176, 204);
		// Shift binds looser than subtraction, so x is (176 - width) / 2 and y is (102 - height) /
		// 2; a 40-pixel-high logo sits at y 31, anchor 20 being TOP|LEFT.
		g.drawImage(gameLogo, 176 - gameLogo.getWidth() >> 1, 102
				- gameLogo.getHeight() >> 1, 20);
		// Placed 40 pixels below the logo's bottom edge: y 111 for a 40-pixel logo, top-centred by
		// anchor 17.
		g.drawImage(logos[2], 88, (102 - gameLogo.getHeight() >> 1)
				+ gameLogo.getHeight() + 40, 17);
		stateTicks++;
		if (stateTicks >= 20) {
			state = 2;
		}
	}

	/**
	 * Same picture as drawSplash but counts no ticks, so state 1 holds until state changes.
	 */
	public static final void drawLogo(Graphics g) {
		g.setColor(0x00000000);
		g.fillRect(0, 0, 176, 204);
		g.drawImage(gameLogo, 176 - gameLogo.getWidth() >> 1, 102
				- gameLogo.getHeight() >> 1, 20);
		g.drawImage(logos[2], 88, (102 - gameLogo.getHeight() >> 1)
				+ gameLogo.getHeight() + 40, 17);
	}

	public static final void drawFrames(Graphics g) {
		g.setColor(0x00000000);
		g.fillRect(0, 0, 176, 204);
		drawFrame(g);
	}

	public static boolean moreGameShown = false;

	public static final void loadMoreGame() {
		// Loads at most once; after releaseMoreGame the next call reloads it.
		if (moreGame == null)
			moreGame = loadImage("/bin/sp/moreGame.png");
	}

	public static final void releaseMoreGame() {
		moreGame = null;
	}

	public static final void drawExitDialog(Graphics g, boolean visit) {
		// Draws nothing once handleKey has cleared Game.running.
		if (!Game.running)
			return;
		Game.drawBackground(g, 0);
		String lines[] = new String[3];
		g.setColor(0xffffff);
		if (visit) {
			g.drawImage(moreGame, 88, 102, Graphics.HCENTER | Graphics.VCENTER);
			lines[0] = "你确定访问";
			lines[1] = "游戏频道";
			lines[2] = " 并退出游戏？";
			// Lines are bottom-anchored from 102 and spaced by font height plus one: with a
			// 12-pixel font their bottoms fall at 102, 115 and 128.
			for (int i = 0; i < lines.length; i++) {
				g.drawString(lines[i], 88, 102 + (i * (g.getFont().getHeight() + 1)),
						Graphics.HCENTER | Graphics.BOTTOM);
			}
			g.drawString("返回", 5, 199, Graphics.LEFT | Graphics.BOTTOM);
			g.drawString("确定", 171, 199, Graphics.RIGHT | Graphics.BOTTOM);
		} else {
			// The first press shows a plain confirm-quit prompt. Pressing the right soft key then
			// switches to the "more games" page.
			if (moreGameShown) {
				g.drawImage(moreGame, 88, 102, Graphics.HCENTER | Graphics.VCENTER);
				lines[0] = "更多精彩游戏";
				lines[1] = "尽在游戏频道";
				lines[2] = "wap.portal.example";
				for (int i = 0; i < lines.length; i++) {
					g.drawString(lines[i], 88, 102 + (i * (g.getFont().getHeight() + 1)),
							Graphics.HCENTER | Graphics.BOTTOM);
				}
				drawOutlinedString(g, "确认", 5, 199, Graphics.LEFT | Graphics.BOTTOM,
						0x000000, 0xff0000);
				drawOutlinedString(g, "退出", 171, 199, Graphics.RIGHT | Graphics.BOTTOM,
						0x000000, 0x00ff00);
			} else {
				Game.drawBackground(g, 0);
				drawOutlinedString(g, "确认退出", 88, 102, Graphics.HCENTER
						| Graphics.BOTTOM, 0x000000, 0xffffff);
				drawOutlinedString(g, "是", 171, 199, Graphics.RIGHT | Graphics.BOTTOM,
						0x000000, 0xff0000);
				drawOutlinedString(g, "否", 5, 199, Graphics.LEFT | Graphics.BOTTOM,
						0x000000, 0x00ff00);
			}
		}
	}

	public static String url = null;

	// 131072 and 65536 are the key masks of the two soft keys
	public static final void handleKey(boolean visit) {
		if (visit) {
			// The running check lets the address be requested only once, since the first request
			// clears running.
			if (Input.wasPressed(131072)
					&& Game.running) {
				Game.running = false;
				try {
					CMIDlet.instance.platformRequest(url);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (Input.wasPressed(65536)) {
				Game.setState((byte) 2);
			}
		} else {
			if (moreGameShown) {
				// On the "more games" page, the right key only stops the game. The left key opens
				// the URL and stops it.
				if (Input.wasPressed(131072)) {
					Game.running = false;
				}
				// The right key clears running first, so both keys in one call stop the game
				// without opening the address.
				if (Input.wasPressed(65536)
						&& Game.running) {
					Game.running = false;
					try {
						CMIDlet.instance.platformRequest(url);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} else {
				if (Input.wasPressed(131072)) {
					// Only switches the page; drawExitDialog reads this flag on its next call.
					moreGameShown = true;
				}
				if (Input.wasPressed(65536)) {
					Game.setState((byte) 2);
				}
			}
		}
	}

	/**
	 * Returns null when the resource cannot be read, leaving the field null instead of throwing.
	 */
	private static Image loadImage(String path) {
		Image image = null;
		try {
			image = Image.createImage(path);
		} catch (IOException e) {
		}
		return image;
	}

	// draws the text with a one-pixel outline in outlineColor
	public static final void drawOutlinedString(Graphics g, String s, int x, int y,
			int anchor, int color, int outlineColor) {
		int oldColor = g.getColor();
		// Only the exact HCENTER|BASELINE anchor gets the TextLayout.baselineOffset shift.
		if (anchor == (Graphics.HCENTER | Graphics.BASELINE))
			y += TextLayout.baselineOffset;
		g.setColor(outlineColor);
		// Four copies offset left, right, up and down form the outline before the main text is
		// drawn over them.
		g.drawString(s, x - 1, y, anchor);
		g.drawString(s, x + 1, y, anchor);
		g.drawString(s, x, y - 1, anchor);
		g.drawString(s, x, y + 1, anchor);
		g.setColor(color);
		g.drawString(s, x, y, anchor);
		g.setColor(oldColor);
	}
}

package LorlaTro.menus;

import LorlaTro.BasicCanvas;

import com.norrolio.render.Font;
import com.norrolio.render.Graphics;

/**
 * A page of text lines, centred. A scrolling screen moves its lines up from the bottom edge and
 * starts over once they have left the top.
 */
public class TitlesScreen extends BasicScreen {

	/**
	 * Scrolling speed in pixels per second.
	 */
	private static final int SCROLL_SPEED = 40;

	private final String[] myLines;
	private final boolean myIsScrolling;
	private long myStartTime;

	public TitlesScreen(int x, int y, int width, int height, String[] lines, BasicCanvas owner, Font font, boolean scrolling) {
		super(x, y, width, height, font);
		myLines = lines;
		myIsScrolling = scrolling;
		initRuntime();
	}

	/**
	 * True when there is no line with any text.
	 */
	public boolean isEmpty() {
		for (int i = 0; i < myLines.length; ++i) {
			if (myLines[i] != null && myLines[i].length() > 0)
				return false;
		}
		return true;
	}

	/**
	 * Starts the lines again from the beginning.
	 */
	public void initRuntime() {
		myStartTime = System.currentTimeMillis();
	}

	@Override
	protected void paintScreen(Graphics g) {
		g.setAlpha(255);
		g.setColor(BACKGROUND_COLOR);
		g.fillRect(myX, myY, myWidth, myHeight);

		final int lineHeight = myFont.getHeight();
		final int textHeight = myLines.length * lineHeight;
		int top;
		if (myIsScrolling) {
			final int travel = myHeight + textHeight;
			final int scrolled = (int) ((System.currentTimeMillis() - myStartTime) * SCROLL_SPEED / 1000 % travel);
			top = myY + myHeight - scrolled;
		} else {
			top = myY + (myHeight - textHeight) / 2;
		}

		g.setColor(TEXT_COLOR);
		for (int i = 0; i < myLines.length; ++i) {
			if (myLines[i] != null)
				g.drawString(myLines[i], myX + (myWidth - myFont.stringWidth(myLines[i])) / 2, top, myFont);
			top += lineHeight;
		}
	}
}

/*
 * Paints the high scores page: an opaque fill of the screen's box, then its title centred across
 * the top. Touch and soft-key handling come from the base screen.
 */
package LorlaTro.menus;

import LorlaTro.BasicCanvas;

import com.norrolio.render.Font;
import com.norrolio.render.Graphics;

import platforms.base.ResourceManager;

/**
 * The high scores page: its title on a plain background.
 */
public class Highscores extends BasicScreen {

	public Highscores(int x, int y, int width, int height, BasicCanvas owner, Font font) {
		super(x, y, width, height, font);
	}

	@Override
	protected void paintScreen(Graphics g) {
		g.setAlpha(255);
		g.setColor(BACKGROUND_COLOR);
		g.fillRect(myX, myY, myWidth, myHeight);

		final String title = ResourceManager.Strings[593];
		g.setColor(TEXT_COLOR);
		// Centres the title by halving the spare width: a 240-wide box and a 100-wide title start
		// 70 pixels in.
		g.drawString(title, myX + (myWidth - myFont.stringWidth(title)) / 2, myY + myFont.getHeight(), myFont);
	}
}

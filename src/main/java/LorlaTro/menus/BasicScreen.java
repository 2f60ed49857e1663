package LorlaTro.menus;

import LorlaTro.AbstractCanvas;
import LorlaTro.tools.Command;
import LorlaTro.tools.CommandListener;

import com.norrolio.render.Font;
import com.norrolio.render.Graphics;

/**
 * A full screen or a box on the canvas's screen stack. It is drawn over the game and, while
 * visible, takes every touch. Its left and right soft-key commands are shown in the bottom
 * corners of the screen and reach the command listener when tapped.
 */
public class BasicScreen {

	static final int TOUCH_STARTED = 1;
	static final int TOUCH_MOVED = 2;
	static final int TOUCH_ENDED = 4;

	protected static final int BACKGROUND_COLOR = 0x000000;
	protected static final int TEXT_COLOR = 0xFFFFFF;
	protected static final int HIGHLIGHT_COLOR = 0x505050;

	protected int myX;
	protected int myY;
	protected int myWidth;
	protected int myHeight;
	protected final Font myFont;

	private boolean myIsVisible = true;
	private boolean myIsSuppressKeys = true;

	private Command myLeftCommand;
	private Command myRightCommand;
	private CommandListener myCommandListener;
	/**
	 * The soft key under a touch that has not ended yet.
	 */
	private Command myPressedCommand;

	public BasicScreen(int x, int y, int width, int height, Font font) {
		myX = x;
		myY = y;
		myWidth = width;
		myHeight = height;
		myFont = font;
	}

	public void setX(int x) {
		myX = x;
	}

	public void setY(int y) {
		myY = y;
	}

	public int getWidth() {
		return myWidth;
	}

	public int getHeight() {
		return myHeight;
	}

	/**
	 * A hidden screen draws nothing and takes no touches.
	 */
	public void setVisible(boolean visible) {
		myIsVisible = visible;
	}

	/**
	 * While the top screen suppresses keys, the game's own touch handling is flushed.
	 */
	public boolean isSuppressKeys() {
		return myIsSuppressKeys;
	}

	public void setSuppressKeys(boolean suppressKeys) {
		myIsSuppressKeys = suppressKeys;
	}

	public void setLeftCommand(Command command) {
		myLeftCommand = command;
	}

	public void setRightCommand(Command command) {
		myRightCommand = command;
	}

	public void setCommandListener(CommandListener listener) {
		myCommandListener = listener;
	}

	public void paint(Graphics g) {
		if (!myIsVisible)
			return;

		final int prevColor = g.getColor();
		paintScreen(g);
		paintCommand(g, myLeftCommand, true);
		paintCommand(g, myRightCommand, false);
		g.setAlpha(255);
		g.setColor(prevColor);
	}

	/**
	 * Takes a touch in internal pixels (type 1 started, 2 moved, 4 ended). Returns false only
	 * when the screen is hidden.
	 */
	public boolean onTouch(int x, int y, int type) {
		if (!myIsVisible)
			return false;

		if (type == TOUCH_STARTED) {
			myPressedCommand = getCommandAt(x, y);
		}
		if (myPressedCommand != null) {
			if (type == TOUCH_ENDED) {
				final Command command = myPressedCommand;
				myPressedCommand = null;
				if (command == getCommandAt(x, y) && myCommandListener != null)
					myCommandListener.commandAction(command, this);
			}
			return true;
		}

		onScreenTouch(x, y, type);
		return true;
	}

	protected void paintScreen(Graphics g) {
	}

	protected void onScreenTouch(int x, int y, int type) {
	}

	protected int getSoftKeyHeight() {
		return myFont.getHeight() * 2;
	}

	private Command getCommandAt(int x, int y) {
		if (y < AbstractCanvas.InternalHeight - getSoftKeyHeight())
			return null;
		if (x < AbstractCanvas.InternalWidth / 2)
			return myLeftCommand;
		return myRightCommand;
	}

	private void paintCommand(Graphics g, Command command, boolean left) {
		if (command == null || command.getLabel() == null)
			return;

		final int keyHeight = getSoftKeyHeight();
		final int keyWidth = AbstractCanvas.InternalWidth / 2;
		final int keyX = left ? 0 : AbstractCanvas.InternalWidth - keyWidth;
		final int keyY = AbstractCanvas.InternalHeight - keyHeight;

		g.setAlpha(255);
		g.setColor(command == myPressedCommand ? HIGHLIGHT_COLOR : BACKGROUND_COLOR);
		g.fillRect(keyX, keyY, keyWidth, keyHeight);
		g.setColor(TEXT_COLOR);
		final int margin = myFont.getHeight() / 2;
		final int textX = left ? keyX + margin : keyX + keyWidth - margin - myFont.stringWidth(command.getLabel());
		g.drawString(command.getLabel(), textX, keyY + (keyHeight - myFont.getHeight()) / 2, myFont);
	}
}

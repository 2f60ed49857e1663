package LorlaTro.menus;

import LorlaTro.BasicCanvas;

import com.norrolio.render.Font;
import com.norrolio.render.Graphics;

import java.util.ArrayList;

/**
 * A vertical list of menu items. With a background the box shrinks to fit its items, so the
 * owner can centre it; without one the items are centred in the given box. A tap that starts
 * and ends on the same button activates it.
 */
public class BasicMenu extends BasicScreen {

	final ArrayList<MenuItem> myItems = new ArrayList<MenuItem>();

	/**
	 * Width in pixels of the frame drawn around the background.
	 */
	private final int myFrameWidth;
	/**
	 * Pixels between two items.
	 */
	private final int mySpacing;

	private boolean myHasBackground = false;

	/**
	 * The button under a touch that has not ended yet, and whether the touch is still on it.
	 */
	private MenuItem myPressedItem;
	private boolean myIsPressedItemHovered;

	/**
	 * The box alignment code is not used: the owner places the box with setX and setY.
	 */
	public BasicMenu(int x, int y, int width, int height, int alignment, int frameWidth, int spacing, BasicCanvas owner, Font font) {
		super(x, y, width, height, font);
		myFrameWidth = frameWidth;
		mySpacing = spacing;
	}

	public void appendItem(MenuItem item) {
		myItems.add(item);
	}

	public void clearItems() {
		myItems.clear();
		myPressedItem = null;
	}

	public int getItemCount() {
		return myItems.size();
	}

	/**
	 * The button currently pressed, or null.
	 */
	public MenuItem getHoveredItem() {
		return myIsPressedItemHovered ? myPressedItem : null;
	}

	public void enableBackground() {
		myHasBackground = true;
	}

	/**
	 * Forgets any press, so a rebuilt room starts with nothing highlighted.
	 */
	public void invalidate() {
		myPressedItem = null;
		myIsPressedItemHovered = false;
	}

	@Override
	public int getHeight() {
		if (myHasBackground && !myItems.isEmpty())
			return getContentHeight();
		return myHeight;
	}

	@Override
	protected void paintScreen(Graphics g) {
		layout();
		final int height = getHeight();

		if (myHasBackground) {
			g.setAlpha(255);
			g.setColor(BACKGROUND_COLOR);
			g.fillRect(myX, myY, myWidth, height);
			g.setColor(TEXT_COLOR);
			for (int i = 0; i < myFrameWidth; ++i)
				g.drawRect(myX + i, myY + i, myWidth - 2 * i - 1, height - 2 * i - 1);
		}

		final int padding = getPadding();
		final int innerWidth = getInnerWidth();
		for (int i = 0; i < myItems.size(); ++i) {
			final MenuItem item = myItems.get(i);
			final boolean pressed = item == myPressedItem && myIsPressedItemHovered;
			Font font = item.myFont;

			// Without a background each row gets its own, so the label stays readable over the room.
			if (!myHasBackground) {
				g.setColor(BACKGROUND_COLOR);
				g.fillRect(myX + padding, item.myTop, innerWidth, item.myRowHeight);
			}
			if (pressed) {
				if (item.myUseFontInversing && item.myInverseFont != null) {
					font = item.myInverseFont;
				} else {
					g.setColor(HIGHLIGHT_COLOR);
					g.fillRect(myX + padding, item.myTop, innerWidth, item.myRowHeight);
				}
			} else if (item.myIsSelectable) {
				g.setColor(HIGHLIGHT_COLOR);
				g.drawRect(myX + padding, item.myTop, innerWidth - 1, item.myRowHeight - 1);
			}

			g.setColor(TEXT_COLOR);
			final String[] lines = item.getLines(innerWidth - 2 * getItemPadding(item));
			int lineY = item.myTop + getItemPadding(item);
			for (int l = 0; l < lines.length; ++l) {
				final int lineWidth = font.stringWidth(lines[l]);
				final int lineX = item.myAlign == MenuItem.ALIGN_CENTER ? myX + (myWidth - lineWidth) / 2
						: myX + padding + getItemPadding(item);
				g.drawString(lines[l], lineX, lineY, font);
				lineY += item.myFont.getHeight();
			}
		}
	}

	@Override
	protected void onScreenTouch(int x, int y, int type) {
		layout();
		final MenuItem touched = getItemAt(x, y);

		if (type == TOUCH_STARTED) {
			myPressedItem = touched;
			myIsPressedItemHovered = touched != null;
		} else if (type == TOUCH_MOVED) {
			myIsPressedItemHovered = myPressedItem != null && touched == myPressedItem;
		} else if (type == TOUCH_ENDED) {
			final MenuItem item = myPressedItem;
			myPressedItem = null;
			myIsPressedItemHovered = false;
			if (item != null && touched == item)
				item.handleClick(MenuItem.EVENT_ACTIVATED);
		}
	}

	/**
	 * The button whose row holds the point, or null.
	 */
	private MenuItem getItemAt(int x, int y) {
		if (x < myX || x >= myX + myWidth)
			return null;
		for (int i = 0; i < myItems.size(); ++i) {
			final MenuItem item = myItems.get(i);
			if (item.myIsSelectable && y >= item.myTop && y < item.myTop + item.myRowHeight)
				return item;
		}
		return null;
	}

	/**
	 * Places every item's row from the current position and size.
	 */
	private void layout() {
		final int padding = getPadding();
		int top = myHasBackground ? myY + padding : myY + (myHeight - getContentHeight()) / 2 + padding;
		for (int i = 0; i < myItems.size(); ++i) {
			final MenuItem item = myItems.get(i);
			item.myTop = top;
			item.myRowHeight = getRowHeight(item);
			top += item.myRowHeight + mySpacing;
		}
	}

	private int getContentHeight() {
		int height = 2 * getPadding();
		for (int i = 0; i < myItems.size(); ++i) {
			if (i > 0)
				height += mySpacing;
			height += getRowHeight(myItems.get(i));
		}
		return height;
	}

	private int getRowHeight(MenuItem item) {
		return item.getLines(getInnerWidth() - 2 * getItemPadding(item)).length * item.myFont.getHeight()
				+ 2 * getItemPadding(item);
	}

	private int getPadding() {
		return myFrameWidth + myFont.getHeight() / 2;
	}

	private int getItemPadding(MenuItem item) {
		return item.myFont.getHeight() / 4;
	}

	private int getInnerWidth() {
		return myWidth - 2 * getPadding();
	}
}

package LorlaTro.menus;

import com.norrolio.render.Font;

import java.util.ArrayList;

/**
 * One line of a menu: a button that tells its listener when it is activated, or a plain label.
 * Long texts wrap at spaces to the menu's width.
 */
public class MenuItem {

	static final int EVENT_ACTIVATED = 256;

	static final int ALIGN_CENTER = 2;

	protected final String myText;
	final int myAlign;
	final Font myFont;
	final Font myInverseFont;
	final boolean myIsSelectable;
	/**
	 * A pressed item is drawn with the inverse font when it has one and inversing is on;
	 * otherwise its row is highlighted.
	 */
	boolean myUseFontInversing = true;
	protected IMenuItemListener myListener;

	/**
	 * Top and height of the item's row in internal pixels, set by the menu's layout.
	 */
	int myTop;
	int myRowHeight;

	/**
	 * A button. The inverse font may be null.
	 */
	public MenuItem(String text, int align, Font font, Font inverseFont) {
		this(text, align, true, font, inverseFont);
	}

	public MenuItem(String text, int align, boolean selectable, Font font) {
		this(text, align, selectable, font, null);
	}

	private MenuItem(String text, int align, boolean selectable, Font font, Font inverseFont) {
		myText = text;
		myAlign = align;
		myIsSelectable = selectable;
		myFont = font;
		myInverseFont = inverseFont;
	}

	public void setButtonListener(IMenuItemListener listener) {
		myListener = listener;
	}

	public void setUseFontInversing(boolean useFontInversing) {
		myUseFontInversing = useFontInversing;
	}

	public void handleClick(int eventType) {
		if (myListener != null)
			myListener.handleStateChange(this, eventType);
	}

	/**
	 * The text as shown.
	 */
	String getDisplayText() {
		return myText != null ? myText : "";
	}

	/**
	 * The shown text broken into lines no wider than the given width. A single word wider than
	 * the width stays on its own line.
	 */
	String[] getLines(int width) {
		final String text = getDisplayText();
		final ArrayList<String> lines = new ArrayList<String>();
		String line = "";
		for (String word : text.split(" ")) {
			final String candidate = line.length() == 0 ? word : line + " " + word;
			if (line.length() > 0 && myFont.stringWidth(candidate) > width) {
				lines.add(line);
				line = word;
			} else {
				line = candidate;
			}
		}
		lines.add(line);
		return lines.toArray(new String[lines.size()]);
	}
}

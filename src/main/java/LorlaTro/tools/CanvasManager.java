package LorlaTro.tools;

import LorlaTro.AbstractCanvas;

import com.norrolio.render.Font;
import com.norrolio.render.Graphics;
import com.norrolio.render.Render;
import com.norrolio.runtime.IntIntMap;
import com.norrolio.support.IPoolable;
import com.norrolio.support.MemorySupport;
import com.norrolio.support.MutableString;

/**
 * The drawn items of one sprite: up to five items, each a text or a filled box, placed by its
 * parameters inside the sprite's box and drawn in its colour. Item 0 is drawn last, on top.
 */
public class CanvasManager implements IPoolable {

	private static final int ITEM_COUNT = 5;

	/**
	 * Parameter ids. Positions are offsets from the sprite's top-left corner and sizes are in
	 * precision; an unset position centres the item, moved by its relative changes, and an unset
	 * size takes the sprite's.
	 */
	private static final int PARAM_X = 1;
	private static final int PARAM_Y = 2;
	private static final int PARAM_WIDTH = 3;
	private static final int PARAM_HEIGHT = 4;
	private static final int PARAM_COLOR = 6;

	private static final int PARAM_COUNT = 7;

	private static final int DEFAULT_COLOR = 0xFFFFFF;

	/**
	 * Hitbox ids of one canvas are packed below this multiple of its canvas id.
	 */
	private static final int HITBOXES_PER_CANVAS = 256;

	/**
	 * Concrete hitbox id (see getConcreteHitboxId) to the canvas hitbox index that collision
	 * events use for hitbox-based resolution.
	 */
	public static final IntIntMap sHitboxToCanvasIndex = new IntIntMap();

	private static int sCanvasItemIdCount = 0;

	private final String[] myTexts = new String[ITEM_COUNT];
	private final int[][] myParams = new int[ITEM_COUNT][PARAM_COUNT];
	/**
	 * Bit n of an item's mask is set once its parameter n has a value.
	 */
	private final int[] mySetParams = new int[ITEM_COUNT];
	private final int[] myColors = new int[ITEM_COUNT];
	private final int[] myAlphas = new int[ITEM_COUNT];

	private int myCanvasItemId = -1;

	public CanvasManager() {
		resetToNew();
	}

	@Override
	public void resetToNew() {
		for (int i = 0; i < ITEM_COUNT; ++i) {
			myTexts[i] = null;
			for (int p = 0; p < PARAM_COUNT; ++p)
				myParams[i][p] = 0;
			mySetParams[i] = 0;
			myColors[i] = DEFAULT_COLOR;
			myAlphas[i] = 255;
		}
		myCanvasItemId = -1;
	}

	/**
	 * Canvas ids, and with them the hitbox mapping, restart for each room.
	 */
	public static void resetCanvasItemIdCount() {
		sCanvasItemIdCount = 0;
		sHitboxToCanvasIndex.clear();
	}

	/**
	 * Turns a hitbox id local to the sprite into an id unique in the room, the key of
	 * sHitboxToCanvasIndex. A sprite without a canvas gives -1.
	 */
	public static int getConcreteHitboxId(BasicSprite sprite, int hitboxId) {
		final CanvasManager canvas = sprite.myCanvasManager;
		if (canvas == null)
			return -1;
		if (canvas.myCanvasItemId == -1)
			canvas.myCanvasItemId = sCanvasItemIdCount++;
		return canvas.myCanvasItemId * HITBOXES_PER_CANVAS + hitboxId;
	}

	/**
	 * Takes the text over: it is copied and handed back to the string pool.
	 */
	public void setText(int item, MutableString text, boolean dynamic) {
		myTexts[item] = text.toString();
		MemorySupport.Strings.recycle(text);
	}

	/**
	 * Sets a parameter, or with relative adds to it.
	 */
	public void setParam(int item, int paramId, int value, boolean relative) {
		if (relative) {
			myParams[item][paramId] += value;
			if ((paramId == PARAM_X || paramId == PARAM_Y) && (mySetParams[item] & (1 << paramId)) == 0)
				return;
		} else
			myParams[item][paramId] = value;
		mySetParams[item] |= 1 << paramId;
	}

	/**
	 * A colour is {red, green, blue} or {red, green, blue, alpha}, each 0..255; a single value
	 * is 0xRRGGBB.
	 */
	public void setColor(int item, int paramId, int[] color) {
		if (color.length >= 3) {
			myColors[item] = ((color[0] & 0xFF) << 16) | ((color[1] & 0xFF) << 8) | (color[2] & 0xFF);
			myAlphas[item] = color.length >= 4 ? color[3] & 0xFF : 255;
		} else {
			myColors[item] = color[0] & 0xFFFFFF;
			myAlphas[item] = 255;
		}
		mySetParams[item] |= 1 << paramId;
	}

	/**
	 * Draws the items inside the sprite's box, given in internal pixels, with the sprite's alpha
	 * (0..255) over each item's own. Texts are drawn with the item colour; an item without text is
	 * a filled box once it has a colour or a width.
	 */
	public void paint(Graphics g, int x, int y, int w, int h, int alpha) {
		final int prevColor = g.getColor();
		Font font = null;

		for (int i = ITEM_COUNT - 1; i >= 0; --i) {
			final int set = mySetParams[i];
			final String text = myTexts[i];
			final boolean hasText = text != null && text.length() > 0;
			final boolean isBox = !hasText && (set & ((1 << PARAM_COLOR) | (1 << PARAM_WIDTH))) != 0;
			if (!hasText && !isBox)
				continue;

			g.setColor(myColors[i]);
			g.setAlpha(myAlphas[i] * alpha / 255);

			if (isBox) {
				final int boxW = (set & (1 << PARAM_WIDTH)) != 0 ? toPixelsX(myParams[i][PARAM_WIDTH]) : w;
				final int boxH = (set & (1 << PARAM_HEIGHT)) != 0 ? toPixelsY(myParams[i][PARAM_HEIGHT]) : h;
				final int boxX = x + toPixelsX(myParams[i][PARAM_X]) + ((set & (1 << PARAM_X)) != 0 ? 0 : (w - boxW) / 2);
				final int boxY = y + toPixelsY(myParams[i][PARAM_Y]) + ((set & (1 << PARAM_Y)) != 0 ? 0 : (h - boxH) / 2);
				g.fillRect(boxX, boxY, boxW, boxH);
			} else {
				if (font == null)
					font = Render.getFactory().getFontManager().getFont(Font.MENU_FONT_ID);
				final int textX = x + toPixelsX(myParams[i][PARAM_X]) + ((set & (1 << PARAM_X)) != 0 ? 0 : (w - font.stringWidth(text)) / 2);
				final int textY = y + toPixelsY(myParams[i][PARAM_Y]) + ((set & (1 << PARAM_Y)) != 0 ? 0 : (h - font.getHeight()) / 2);
				g.drawString(text, textX, textY, font);
			}
		}

		g.setAlpha(255);
		g.setColor(prevColor);
	}

	private static int toPixelsX(int value) {
		return (int) ((long) value * AbstractCanvas.InternalWidth / Defines.LOGICAL_WIDTH);
	}

	private static int toPixelsY(int value) {
		return (int) ((long) value * AbstractCanvas.InternalHeight / Defines.LOGICAL_HEIGHT);
	}
}

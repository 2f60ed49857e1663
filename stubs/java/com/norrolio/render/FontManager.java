// Stands in for the engine's font manager: one font per id, made on first use.
package com.norrolio.render;

import java.util.HashMap;

public class FontManager {
	private final HashMap<Integer, Font> myFonts = new HashMap<Integer, Font>();

	public synchronized Font getFont(int id) {
		Font font = myFonts.get(id);
		if (font == null) {
			font = new Font(id);
			myFonts.put(id, font);
		}
		return font;
	}
}

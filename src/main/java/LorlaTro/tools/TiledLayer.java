/*
 * Loads the background's image once, when it is built, and tiles it over the internal screen in
 * paint, shifted by the background's on-screen position. dispose releases the image only while it
 * is held and clears it, so later calls to paint draw nothing and isLoaded reports false.
 */
package LorlaTro.tools;

import LorlaTro.AbstractCanvas;

import com.norrolio.platform.Platform;
import com.norrolio.render.Graphics;
import com.norrolio.render.Image;

import platforms.base.ResourceManager;

/**
 * The drawn part of a TiledBackground: its image repeated across the screen. A tile is as many
 * logical units wide and high as the image has pixels.
 */
public final class TiledLayer {
	private final TiledBackground myBackground;
	private final short myImageId;
	private Image myImage;

	TiledLayer(TiledBackground background, short imageId) {
		myBackground = background;
		myImageId = imageId;
		myImage = Platform.getFactory().getResourceManager().getImage(imageId, ResourceManager.IMAGES_SUBFOLDER, false);
	}

	boolean isLoaded() {
		return myImage != null;
	}

	void dispose() {
		if (myImage != null) {
			Platform.getFactory().getResourceManager().releaseImage(myImageId);
			myImage = null;
		}
	}

	public void paint(Graphics g) {
		if (myImage == null) {
			return;
		}
		// Image pixels count as logical units and are scaled to internal pixels. The minimum of 1
		// keeps the loops advancing.
		final int tileWidth = Math.max(1, myImage.getWidth() * AbstractCanvas.InternalWidth / 800);
		final int tileHeight = Math.max(1, myImage.getHeight() * AbstractCanvas.InternalHeight / 480);
		final int offsetX = (int) ((long) myBackground.getLogicalXOnScreen() * AbstractCanvas.InternalWidth / Defines.LOGICAL_WIDTH);
		final int offsetY = (int) ((long) myBackground.getLogicalYOnScreen() * AbstractCanvas.InternalHeight / Defines.LOGICAL_HEIGHT);

		// Starting one tile before the wrapped offset covers the edge for any offset. For example,
		// an offset of -30 with 128-wide tiles starts at 98 - 128 = -30.
		for (int y = Math.floorMod(offsetY, tileHeight) - tileHeight; y < AbstractCanvas.InternalHeight; y += tileHeight) {
			for (int x = Math.floorMod(offsetX, tileWidth) - tileWidth; x < AbstractCanvas.InternalWidth; x += tileWidth) {
				g.drawImage(myImage, x, y, tileWidth, tileHeight, 0);
			}
		}
	}
}

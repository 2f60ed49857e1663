// Stands in for the engine's OpenGL render factory: the back buffer, fonts, textures and animation descriptors of the renderer.
package com.norrolio.render;

import LorlaTro.AbstractCanvas;

import android.graphics.Bitmap;

import com.norrolio.render.gl.AndroidGLCanvas;
import com.norrolio.render.gl.GLDescriptors;
import com.norrolio.render.gl.GLTextureManager;

public class RenderFactory {
	private static RenderFactory sInstance;

	private final FontManager myFontManager = new FontManager();
	private final GLTextureManager myTextureManager = new GLTextureManager();
	private final GLDescriptors myDescriptors = new GLDescriptors();
	private Bitmap myBackBitmap;
	private Graphics myGraphics;

	static synchronized RenderFactory getInstance() {
		if (sInstance == null) {
			sInstance = new RenderFactory();
		}
		return sInstance;
	}

	/**
	 * Readies the renderer for the surface. The back buffer is the process's own, so a surface
	 * made again for a new activity shows the same frames.
	 */
	public static void init(AndroidGLCanvas canvas) {
		getInstance();
	}

	public FontManager getFontManager() {
		return myFontManager;
	}

	/**
	 * The back buffer, AbstractCanvas.InternalWidth x InternalHeight, made on first use.
	 */
	public synchronized Graphics getGraphics() {
		if (myGraphics == null) {
			myBackBitmap = Bitmap.createBitmap(AbstractCanvas.InternalWidth, AbstractCanvas.InternalHeight, Bitmap.Config.ARGB_8888);
			myGraphics = new Graphics(myBackBitmap);
		}
		return myGraphics;
	}

	/**
	 * The pixels of the back buffer, null until it is made.
	 */
	public synchronized Bitmap getBackBitmap() {
		return myBackBitmap;
	}

	public GLTextureManager getTextureManager() {
		return myTextureManager;
	}

	public GLDescriptors getGLDescriptors() {
		return myDescriptors;
	}
}

/*
 * Caches GL textures for numbered images and reference-counts them so they can be evicted under
 * memory pressure. Every load goes through the private preloadImage, which builds a path from a
 * subfolder and the image number, loads the texture through the subclass's loadFromLocation, binds
 * and registers it, and stores it in myImagesTable. getImage and the font and animation preloaders
 * all route into that method. Callers pair getImage or a needed preload with releaseImage. Images
 * whose count has fallen to zero or below are dropped by releaseUnusedImages, oldest first, while
 * purgeAllImages disposes everything regardless of count.
 */
package com.norrolio.platform;

import com.norrolio.render.Image;
import com.norrolio.render.gl.GLAnimationDescriptor;
import com.norrolio.render.gl.GLRender;
import com.norrolio.render.gl.GLTexture;
import com.norrolio.runtime.GenericIterator;
import com.norrolio.runtime.IntImageDescriptorMap;
import com.norrolio.runtime.IntIterator;
import com.norrolio.support.Deleter;
import com.norrolio.support.Deleters;
import com.norrolio.support.MemorySupport;

import java.io.IOException;

import platforms.base.ResourceManager;

public abstract class GLResourceManager extends ResourceManager {

	/**
	 * Keyed by the image number widened to int; each descriptor holds the texture, its reference
	 * count and the time it was last touched.
	 */
	protected IntImageDescriptorMap myImagesTable = new IntImageDescriptorMap(MemorySupport.IntMemory);
	/**
	 * Handed to the table's clear in purgeAllImages as the deleter for its descriptors.
	 */
	private static final Deleter<ImageDescriptor> sImageDescDeleter = new Deleters.DeleteDeleter<ImageDescriptor>();
	
    /**
     * Load an image identified by a number, all the images are predefined on build time.
     * 
     * @param aImageID short - an image identifier from the list of predefined images.
     * @param aSubFolder the folder the image is loaded from.
     * @return a valid Image; an exception is thrown if the image could not be loaded.
     * 
     */
	@Override
	public Image getImage(short aImageID, String aSubFolder, boolean aCalledFromPreloadImage) {
		ImageDescriptor aImageDescriptor = myImagesTable.get(aImageID);
		
	    // A cache hit needs a live texture; a descriptor whose texture is null falls through to
	    // the load path.
	    if (aImageDescriptor != null && aImageDescriptor.Texture != null) {
	    	aImageDescriptor.ReferenceCount++;
	    } else {
	    	try {
				// Priority 0 makes the load bind with true, and aIsNeeded true gives a new
				// descriptor a count of 1, so no separate increment is needed on this path.
				preloadImage(aImageID, aSubFolder, 0, true);
			} catch (IOException aEx) {
				throw new RuntimeException("getImage failed!", aEx);
			}
	    	// preloadImage returns nothing, so the table is read again to learn whether the load
	    	// produced a texture.
	    	aImageDescriptor = myImagesTable.get(aImageID);
	    	if (aImageDescriptor == null || aImageDescriptor.Texture == null) {
	    		throw new IllegalArgumentException("ERROR: ResourceManager " + Strings[626] + " " + aImageID);
	    	}
	    }
	    
		// Stamped on every successful get; this is the age releaseUnusedImages compares when
		// choosing what to evict.
		aImageDescriptor.LastUsageTime = System.currentTimeMillis();
		return aImageDescriptor.Texture;
	}
	
	@Override
	public void preloadImage(short[] aImages, int aPriority, boolean aIsNeeded) throws IOException{
		for (int i = 0; i < aImages.length; i++) {
			short aImage = aImages[i];
			// An IOException on any element ends the loop, so the elements before it stay loaded.
			try {
				preloadImage(aImage, aPriority, aIsNeeded);
			} catch (IOException aEx) {
				throw new RuntimeException("preloadImage failed!", aEx);
			}
		}
	}

	@Override
	public void preloadImage(short aImage, int aPriority, boolean aIsNeeded) throws IOException {
		preloadImage(aImage, IMAGES_SUBFOLDER, aPriority, aIsNeeded);
	}
	
	private void preloadImage(short aImage, String aSubFolder, int aPriority, boolean aIsNeeded) throws IOException {
		ImageDescriptor aImageDescriptor = myImagesTable.get(aImage);
		
		if (aImageDescriptor == null) {
			// For image 12 in folder fonts this gives /fonts/12.png.
			String aName = "/" + aSubFolder + "/" + aImage + ".png";
			GLTexture aNewImage = loadFromLocation(aName);
	
			aNewImage.bind(aPriority == 0);
			GLRender.getFactory().getTextureManager().registerTexture(aNewImage);
			
			// Only needed loads start counted; a count of 0 leaves the image eligible for eviction
			// straight away.
			if (aIsNeeded) {
				myImagesTable.put(aImage, new ImageDescriptor(aNewImage, 1));
			} 
			
			else {
				myImagesTable.put(aImage, new ImageDescriptor(aNewImage, 0));
			}
		}

		else {
			aImageDescriptor.LastUsageTime = System.currentTimeMillis();
			
			// An already-known image only gets its time refreshed, and its count rises only for a
			// needed load.
			if (aIsNeeded) {
				aImageDescriptor.ReferenceCount++;
			}
		}
	}
	/**
	 * if aHardPurge = true  - it will remove all unused images (i.e againt aPixelSoftLimit) from memory.
	 * if aHardPurge = false - it will keep unused images in memory, if there is soft limit of   aPixelSoftLimit
	 * @param aHardPurge boolean 
	 * @param aNativeFree
	 */
	@Override
	public void releaseUnusedImages(boolean aHardPurge, int aNativeFree) {
		int aCounter = 0;
		
		ImageDescriptor aOldestImageDesriptor;
		ImageDescriptor aImageDescriptor;
		
		// Computed in long so that 21 times a large free size cannot overflow int; for aNativeFree
		// 2000 the limit is 2100, five percent above the requested amount.
		long aNativeFreeLimit = 21L * aNativeFree / 20;
		
		int aOldestId = 0;
		while (true) {
			// if in aHardPurge mode - need to continue till there is such images, otherwise - it depends on memory limit
			if (!(aHardPurge || ((myAllocatedPixels >= myPixelSoftLimit) && (getNativeHeapFreeSize() < aNativeFreeLimit)))) {
				break;
			}
			
			aOldestImageDesriptor = null;
			// Each pass rescans the whole table from scratch, because the previous pass removed an
			// entry.
			IntIterator aIntIterator = myImagesTable.keys();
			while (aIntIterator.hasNext()) {
				int aImage = aIntIterator.next();
				aImageDescriptor = myImagesTable.get(aImage);
				
				// Images still referenced are never evicted; counts at or below zero qualify.
				if (aImageDescriptor.ReferenceCount > 0) {
					continue;
				}
				
				// Negative image numbers get a one-second grace period after last use, so one used
				// 400 ms ago is skipped on this pass.
				if (aImage < 0 && System.currentTimeMillis() - aImageDescriptor.LastUsageTime < 1000) {
					continue;
				}
			
				aCounter++;
				
				// In soft mode the candidate with the smallest LastUsageTime across the whole
				// table wins; in hard mode the break below takes the first candidate found.
				if (aOldestImageDesriptor == null) {
					aOldestImageDesriptor = aImageDescriptor;
					aOldestId = aImage;
				} else if (aImageDescriptor.LastUsageTime < aOldestImageDesriptor.LastUsageTime) {
					aOldestImageDesriptor = aImageDescriptor;
					aOldestId = aImage;
				}
			
				// optimization
				if (aHardPurge && aOldestImageDesriptor != null) {
					// in case of hard purge, need to release only one, and after that find the next one
					break;
				}
			}
			
			if (aOldestImageDesriptor == null) {
				// no releasable image is left
				break;
			}
			
			// The entry leaves the table first, then its texture is disposed and both texture and
			// descriptor are handed to MemorySupport.
			myImagesTable.remove(aOldestId);

			aOldestImageDesriptor.Texture.dispose();
			MemorySupport.release(aOldestImageDesriptor.Texture);
			aOldestImageDesriptor.Texture = null;
			
			MemorySupport.release(aOldestImageDesriptor);
		}
	}	
	
	@Override
	public void releaseImage(short aImage) {
		ImageDescriptor aImageDescriptor = myImagesTable.get(aImage);
		
		if (aImageDescriptor != null) {
			// There is no lower bound, so extra releases drive the count negative, which still
			// counts as unused; unknown numbers are ignored.
			aImageDescriptor.ReferenceCount--;
		}
	}

	@Override
	public void purgeAllImages() {
		GenericIterator<ImageDescriptor> aIterator = myImagesTable.values();
		while (aIterator.hasNext()) {
			ImageDescriptor aImageDescriptor = aIterator.next();

			// Disposes every texture whatever its reference count, including images still held by
			// callers.
			aImageDescriptor.Texture.dispose();
			MemorySupport.release(aImageDescriptor.Texture);
			aImageDescriptor.Texture = null;
		}

		myImagesTable.clear(sImageDescDeleter);
	}
	
	@Override
	public void preloadFont(short aFontId) {
		try {
			// Font images load from the fonts folder at priority 1, so they bind with false, and
			// uncounted, so they are eviction candidates at once. An IOException is rethrown
			// unchecked; any other Throwable goes to MemorySupport.release and is not propagated.
			preloadImage(GLRender.getFactory().getGLDescriptors().getLogicalFontDescriptor(aFontId).ImageId, "fonts", 1, false);
		} catch (IOException aEx) {
			throw new RuntimeException("preloadFont failed!", aEx);
		} catch (Throwable aThrowable) {
			MemorySupport.release(aThrowable);
		}
		
	}
	
	@Override
	public void preloadFonts(short[] aFontId) {
		for (short aId : aFontId) {
			preloadFont(aId);
		}
	}
	
	@Override
	protected void preloadAnimation(int aAnimationID) {
		GLAnimationDescriptor aDescriptor = GLRender.getFactory().getGLDescriptors().getGLAnimationDescriptor(aAnimationID);
		// An unknown id is an error, while a descriptor with no normal sub-sprites is simply
		// skipped.
		if (aDescriptor == null) {
			throw new RuntimeException(aAnimationID + " is not a valid concrete animation identifier!");
		}
		if(aDescriptor.getNormalSubSprites() == null)
		{
			return;
		}
		for(int i = 0; i < aDescriptor.getNormalSubSprites().length; i++)
		{
			try {
				// Each sub-sprite image is preloaded uncounted at priority 1; a failure other than
				// IOException skips only that sprite and the loop goes on.
				preloadImage(aDescriptor.getNormalSubSprites()[i].ImageId, 1, false);
			} catch (IOException aEx) {
				throw new RuntimeException("preloadAnimation failed!", aEx);
			} catch (Throwable aThrowable) {
				MemorySupport.release(aThrowable);
			}
		}
	}

	/**
	 * Read only by the soft-mode condition of releaseUnusedImages, where it is compared with 105
	 * percent of aNativeFree.
	 */
	@Override
	protected abstract long getNativeHeapFreeSize(); 
	
	/**
	 * Receives paths of the form /folder/number.png built by preloadImage.
	 */
	protected abstract GLTexture loadFromLocation(String aName) throws IOException; 
}

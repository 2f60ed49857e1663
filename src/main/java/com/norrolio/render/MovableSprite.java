package com.norrolio.render;

import LorlaTro.events.AnimationEndedEventHandler;
import LorlaTro.tools.BasicSprite;

import com.norrolio.platform.Platform;
import com.norrolio.render.gl.GLAnimationDescriptor;
import com.norrolio.render.gl.GLRender;
import com.norrolio.render.gl.GLSubSprite;
import com.norrolio.support.IPoolable;

import platforms.base.ResourceManager;

/**
 * The animation of one sprite: which animation plays, its current frame and how long that frame
 * has shown. An animation either loops or plays once; one set with setAnimationRunOnce plays once
 * whatever it is. When a playing-once animation passes its last frame, the sprite stays on that
 * frame and the owner's animation-ended event is queued. Pooled.
 */
public final class MovableSprite implements IPoolable {
	private static final GLSubSprite[] NO_FRAMES = new GLSubSprite[0];

	private BasicSprite myOwner;
	private int myAnimation = -1;
	private GLSubSprite[] myFrames = NO_FRAMES;
	/**
	 * The image held for each frame, taken from the resource manager while the animation is set.
	 */
	private Image[] myFrameImages = new Image[0];
	private boolean myIsLooping;
	private boolean myIsRunningOnce;
	private boolean myIsInterruptible = true;
	private boolean myIsFinished;
	private int myFrame;
	private long myFrameTime;

	/**
	 * Animations are shared by all sprite types, so the type does not change the frames. The
	 * owner receives the animation-ended events; a sprite with no owner raises none.
	 */
	public void initMovableSprite(int spriteTypeId, int animationId, BasicSprite owner) {
		myOwner = owner;
		start(animationId);
	}

	/**
	 * Asking again for the animation that already plays (not once) leaves it where it is.
	 */
	public void setAnimation(int sequence) {
		if (sequence == myAnimation && !myIsRunningOnce) {
			return;
		}
		myIsRunningOnce = false;
		myIsInterruptible = true;
		start(sequence);
	}

	public void setAnimationRunOnce(int sequence, boolean interruptible) {
		start(sequence);
		myIsRunningOnce = true;
		myIsInterruptible = interruptible;
	}

	/**
	 * False only while an animation set to play once without interruption is still playing.
	 */
	public boolean IsInterruptible() {
		return !myIsRunningOnce || myIsInterruptible;
	}

	public boolean isRunningOnce() {
		return myIsRunningOnce;
	}

	/**
	 * The number of frames of the current animation.
	 */
	public int getAnimationLength() {
		return myFrames.length;
	}

	public int getCurrentAnimation() {
		return myAnimation;
	}

	public void setFrame(int frame) {
		if (myFrames.length > 0) {
			myFrame = Math.max(0, Math.min(myFrames.length - 1, frame));
			myFrameTime = 0;
		}
	}

	/**
	 * The image of the frame showing now, or null when the animation has no frames.
	 */
	public Image getFrameImage() {
		return myFrames.length > 0 ? myFrameImages[myFrame] : null;
	}

	/**
	 * Advances the frames by the time elapsed. Returns false once the sprite has nothing more to
	 * animate: its animation ended, or it loops without frames.
	 */
	public boolean animate(long timeElapsed) {
		if (myIsFinished) {
			return false;
		}
		final boolean loops = myIsLooping && !myIsRunningOnce;
		if (myFrames.length == 0) {
			return loops ? false : finish();
		}
		myFrameTime += timeElapsed;
		while (myFrameTime >= getFrameDuration(myFrame)) {
			myFrameTime -= getFrameDuration(myFrame);
			if (myFrame + 1 < myFrames.length) {
				myFrame++;
			} else if (loops) {
				myFrame = 0;
			} else {
				myFrameTime = 0;
				return finish();
			}
		}
		return true;
	}

	private long getFrameDuration(int frame) {
		return Math.max(1, myFrames[frame].Duration);
	}

	private boolean finish() {
		myIsFinished = true;
		myIsRunningOnce = false;
		myIsInterruptible = true;
		if (myOwner != null) {
			AnimationEndedEventHandler.Instance.enqueueEvent(myOwner, myAnimation);
		}
		return false;
	}

	private void start(int animation) {
		releaseFrames();
		final GLAnimationDescriptor descriptor = GLRender.getFactory().getGLDescriptors().getGLAnimationDescriptor(animation);
		myAnimation = animation;
		myFrames = (descriptor != null && descriptor.getNormalSubSprites() != null) ? descriptor.getNormalSubSprites() : NO_FRAMES;
		myIsLooping = descriptor != null && descriptor.isLooping();
		if (myFrameImages.length != myFrames.length) {
			myFrameImages = new Image[myFrames.length];
		}
		final ResourceManager resources = Platform.getFactory().getResourceManager();
		for (int i = 0; i < myFrames.length; i++) {
			myFrameImages[i] = (myFrames[i].Texture != null) ? myFrames[i].Texture
					: resources.getImage(myFrames[i].ImageId, ResourceManager.IMAGES_SUBFOLDER, false);
		}
		myFrame = 0;
		myFrameTime = 0;
		myIsFinished = false;
	}

	/**
	 * Hands back the images the current animation holds.
	 */
	private void releaseFrames() {
		for (int i = 0; i < myFrames.length; i++) {
			if (myFrames[i].Texture == null && myFrameImages[i] != null) {
				Platform.getFactory().getResourceManager().releaseImage(myFrames[i].ImageId);
			}
			myFrameImages[i] = null;
		}
		myFrames = NO_FRAMES;
	}

	@Override
	public void resetToNew() {
		releaseFrames();
		myOwner = null;
		myAnimation = -1;
		myIsLooping = false;
		myIsRunningOnce = false;
		myIsInterruptible = true;
		myIsFinished = false;
		myFrame = 0;
		myFrameTime = 0;
	}
}

package LorlaTro.tools.zorder;

import LorlaTro.tools.BasicSprite;

import com.norrolio.runtime.BasicSpriteLink;
import com.norrolio.runtime.GenericIterator;

/**
 * Sprites sorted by their physical sprite's logical Z (fixed point), lowest first. Each sprite
 * keeps its link in GameManagerLinks[linkIndex], so a sprite is in the list exactly when that slot
 * is set. Sprites with equal Z keep the order they were added in, the newest in front.
 */
public final class FixedPointZCollection {
	private final int myLinkIndex;
	private BasicSpriteLink myBack;
	private BasicSpriteLink myFront;
	private int myCount;

	private final SnapshotIterator myBackToFrontIterator = new SnapshotIterator();
	private final SnapshotIterator myFrontToBackIterator = new SnapshotIterator();

	public FixedPointZCollection(int linkIndex) {
		myLinkIndex = linkIndex;
	}

	public void add(BasicSprite sprite) {
		if (sprite.GameManagerLinks[myLinkIndex] != null) {
			return;
		}
		final BasicSpriteLink link = new BasicSpriteLink(sprite);
		final int z = sprite.myPhysicalSprite.getLogicalZ();

		// New sprites usually go on top, so the place is searched from the front.
		BasicSpriteLink after = myFront;
		while (after != null && after.object.myPhysicalSprite.getLogicalZ() > z) {
			after = after.prev;
		}

		link.prev = after;
		link.next = (after != null) ? after.next : myBack;
		if (link.next != null) {
			link.next.prev = link;
		} else {
			myFront = link;
		}
		if (after != null) {
			after.next = link;
		} else {
			myBack = link;
		}

		sprite.GameManagerLinks[myLinkIndex] = link;
		myCount++;
	}

	/**
	 * A sprite that is not in this list is left alone.
	 */
	public void remove(BasicSprite sprite) {
		final BasicSpriteLink link = sprite.GameManagerLinks[myLinkIndex];
		if (link == null) {
			return;
		}
		if (link.prev != null) {
			link.prev.next = link.next;
		} else {
			myBack = link.next;
		}
		if (link.next != null) {
			link.next.prev = link.prev;
		} else {
			myFront = link.prev;
		}
		link.prev = null;
		link.next = null;
		sprite.GameManagerLinks[myLinkIndex] = null;
		myCount--;
	}

	/**
	 * Puts the sprite back in place after its Z changed.
	 */
	public void change(BasicSprite sprite) {
		remove(sprite);
		add(sprite);
	}

	/**
	 * Drawing order. The walk goes over the sprites as they were when it started, so sprites
	 * added, moved or removed meanwhile do not disturb it.
	 */
	public GenericIterator<BasicSprite> backToFrontIterator() {
		return myBackToFrontIterator.start(myBack, true);
	}

	/**
	 * Touch order, the front-most sprite first.
	 */
	public GenericIterator<BasicSprite> frontToBackIterator() {
		return myFrontToBackIterator.start(myFront, false);
	}

	/**
	 * Ends a walk left before its end, so the sprites it still held are let go.
	 */
	public void doneIterating() {
		myBackToFrontIterator.finish();
		myFrontToBackIterator.finish();
	}

	private final class SnapshotIterator implements GenericIterator<BasicSprite> {
		private BasicSprite[] mySprites = new BasicSprite[16];
		private int mySize;
		private int myPosition;

		SnapshotIterator start(BasicSpriteLink first, boolean forward) {
			if (mySprites.length < myCount) {
				mySprites = new BasicSprite[myCount * 2];
			}
			mySize = 0;
			for (BasicSpriteLink link = first; link != null; link = forward ? link.next : link.prev) {
				mySprites[mySize++] = link.object;
			}
			myPosition = 0;
			return this;
		}

		void finish() {
			for (int i = 0; i < mySize; i++) {
				mySprites[i] = null;
			}
			mySize = 0;
			myPosition = 0;
		}

		@Override
		public boolean hasNext() {
			if (myPosition < mySize) {
				return true;
			}
			finish();
			return false;
		}

		@Override
		public BasicSprite next() {
			return mySprites[myPosition++];
		}

		@Override
		public void remove() {
			throw new UnsupportedOperationException();
		}
	}
}

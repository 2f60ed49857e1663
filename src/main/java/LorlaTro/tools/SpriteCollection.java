package LorlaTro.tools;

import LorlaTro.events.GameManager;

import com.norrolio.runtime.BasicSpriteLinkIterator;

/**
 * A sprite-reference property (a slot of BasicSprite.InstProp): the sprites added to it, in the
 * order they were added, each at most once. Every member knows the collections it is in, so a
 * removed sprite leaves them all.
 */
public final class SpriteCollection {
	private BasicSprite[] mySprites = new BasicSprite[4];
	private int myCount;
	/**
	 * Set while an iterator may still walk mySprites; the next change then works on a copy.
	 */
	private boolean myIsShared;

	public void addSprite(BasicSprite sprite) {
		for (int i = 0; i < myCount; i++) {
			if (mySprites[i] == sprite) {
				return;
			}
		}
		if (myIsShared || myCount == mySprites.length) {
			final BasicSprite[] copy = new BasicSprite[Math.max(4, myCount * 2)];
			System.arraycopy(mySprites, 0, copy, 0, myCount);
			mySprites = copy;
			myIsShared = false;
		}
		mySprites[myCount++] = sprite;
		sprite.addToCollection(this);
	}

	/**
	 * Walks the members as they are now; changes made during the walk do not show in it.
	 */
	public BasicSpriteLinkIterator getSpriteIterator() {
		myIsShared = true;
		return new BasicSpriteLinkIterator(mySprites, myCount);
	}

	/**
	 * The first member, or null when the collection is empty.
	 */
	public BasicSprite retrieveFirstSprite() {
		return myCount > 0 ? mySprites[0] : null;
	}

	/**
	 * Members the game logic can still see (attached, not dying, not frozen).
	 */
	public int countValidSprites() {
		int count = 0;
		for (int i = 0; i < myCount; i++) {
			if (GameManager.isVisibleToLogic(mySprites[i])) {
				count++;
			}
		}
		return count;
	}

	public void clear() {
		for (int i = 0; i < myCount; i++) {
			mySprites[i].removeFromCollection(this);
		}
		mySprites = new BasicSprite[4];
		myCount = 0;
		myIsShared = false;
	}

	/**
	 * Drops one member; called by the member itself when it is removed from the game.
	 */
	void removeSprite(BasicSprite sprite) {
		for (int i = 0; i < myCount; i++) {
			if (mySprites[i] == sprite) {
				final BasicSprite[] target = myIsShared ? new BasicSprite[mySprites.length] : mySprites;
				System.arraycopy(mySprites, 0, target, 0, i);
				System.arraycopy(mySprites, i + 1, target, i, myCount - i - 1);
				target[--myCount] = null;
				mySprites = target;
				myIsShared = false;
				return;
			}
		}
	}
}

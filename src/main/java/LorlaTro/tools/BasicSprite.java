package LorlaTro.tools;

import LorlaTro.events.GameManager;
import LorlaTro.events.PositionEventHandler;

import com.norrolio.runtime.BasicSpriteLink;
import com.norrolio.support.IPoolable;

import java.util.Arrays;

/**
 * The logic object of one sprite instance: its groups, properties, flags and links into the
 * game manager's lists. Pooled: the pool resets it and gives it a new UID when it is recycled.
 */
public final class BasicSprite implements IUpdatable, IPoolable {
	/**
	 * Property slots the rules use: NumProp 0..172, InstProp 0..152.
	 */
	public static final int NUM_PROPS = 173;
	public static final int NUM_INST_PROPS = 153;

	/**
	 * Full opacity and no tint: 255 in each channel, in fixed point.
	 */
	private static final int FULL_CHANNEL = 255 * 2880;

	private static int sLastUID = 0;

	public int[] NumProp = new int[NUM_PROPS];
	/**
	 * Every slot always holds a collection, empty when unused.
	 */
	public SpriteCollection[] InstProp = new SpriteCollection[NUM_INST_PROPS];
	public BasicSpriteLink[] GameManagerLinks = new BasicSpriteLink[GameManager.SPRITE_NUM_LINKS];

	public boolean IsAttached;
	public boolean IsDying;
	public boolean isJustBorn;
	public boolean isOnRemovalList;
	public boolean isOnRemovalEventList;

	/**
	 * The sprite's type first, then the groups it inherits. Shared by all sprites of the type, so
	 * it is never written.
	 */
	public short[] myGroups;
	public int myUID;

	public PhysicalSprite myPhysicalSprite;
	public CanvasManager myCanvasManager;
	public NetworkSprite myNetworkSprite;
	public PositionEventHandler.PositionEventHandlerContext PositionContext;

	public int TintRed;
	public int TintGreen;
	public int TintBlue;
	public int TintAlpha;
	public int UserAux;
	public final FadeModifier FadeModifier = new FadeModifier(this);

	/**
	 * This sprite's link in each of its target groups' lists, parallel to myGroups.
	 */
	private BasicSpriteLink[] myGroupLinks = new BasicSpriteLink[0];
	private SpriteCollection[] myCollections = new SpriteCollection[4];
	private int myCollectionCount;
	private int myA8R8G8B8;
	private boolean myIsFrozen;

	public BasicSprite() {
		for (int i = 0; i < NUM_INST_PROPS; i++) {
			InstProp[i] = new SpriteCollection();
		}
		resetToNew();
	}

	/**
	 * Gives a pooled sprite its groups, its physical sprite (null for none) with its Z, and its
	 * canvas.
	 */
	public void initBasicSprite(short[] groups, PhysicalSprite physicalSprite, CanvasManager canvasManager, int z) {
		myGroups = groups;
		if (myGroupLinks.length != groups.length) {
			myGroupLinks = new BasicSpriteLink[groups.length];
		}
		myPhysicalSprite = physicalSprite;
		myCanvasManager = canvasManager;
		if (physicalSprite != null) {
			physicalSprite.setLogicalZ(z);
		}
	}

	@Override
	public void resetToNew() {
		Arrays.fill(NumProp, 0);
		for (int i = 0; i < NUM_INST_PROPS; i++) {
			InstProp[i].clear();
		}
		Arrays.fill(GameManagerLinks, null);
		Arrays.fill(myGroupLinks, null);
		IsAttached = false;
		IsDying = false;
		isJustBorn = false;
		isOnRemovalList = false;
		isOnRemovalEventList = false;
		myGroups = null;
		myPhysicalSprite = null;
		myCanvasManager = null;
		myNetworkSprite = null;
		TintRed = FULL_CHANNEL;
		TintGreen = FULL_CHANNEL;
		TintBlue = FULL_CHANNEL;
		TintAlpha = FULL_CHANNEL;
		recalcA8R8G8B8();
		UserAux = -1;
		FadeModifier.deactivate();
		myIsFrozen = false;
		// A new UID per use, so holders of an old UID can tell the sprite was reused.
		myUID = ++sLastUID;
	}

	public boolean isInGroup(short group) {
		for (int i = 0; i < myGroups.length; i++) {
			if (myGroups[i] == group) {
				return true;
			}
		}
		return false;
	}

	public BasicSpriteLink getGroupLink(short group) {
		for (int i = 0; i < myGroups.length; i++) {
			if (myGroups[i] == group) {
				return myGroupLinks[i];
			}
		}
		return null;
	}

	/**
	 * A null link clears the slot.
	 */
	public void setGroupLink(short group, BasicSpriteLink link) {
		for (int i = 0; i < myGroups.length; i++) {
			if (myGroups[i] == group) {
				myGroupLinks[i] = link;
				return;
			}
		}
	}

	void addToCollection(SpriteCollection collection) {
		if (myCollectionCount == myCollections.length) {
			myCollections = Arrays.copyOf(myCollections, myCollectionCount * 2);
		}
		myCollections[myCollectionCount++] = collection;
	}

	void removeFromCollection(SpriteCollection collection) {
		for (int i = 0; i < myCollectionCount; i++) {
			if (myCollections[i] == collection) {
				myCollections[i] = myCollections[--myCollectionCount];
				myCollections[myCollectionCount] = null;
				return;
			}
		}
	}

	/**
	 * Leaves every collection that holds this sprite.
	 */
	public void removeFromSpriteCollections() {
		for (int i = 0; i < myCollectionCount; i++) {
			myCollections[i].removeSprite(this);
			myCollections[i] = null;
		}
		myCollectionCount = 0;
	}

	/**
	 * Packs the fixed-point tint channels into the 0xAARRGGBB value drawing uses.
	 */
	public void recalcA8R8G8B8() {
		myA8R8G8B8 = toByte(TintAlpha) << 24 | toByte(TintRed) << 16 | toByte(TintGreen) << 8 | toByte(TintBlue);
	}

	private static int toByte(int channel) {
		return Math.max(0, Math.min(255, channel / 2880));
	}

	public int getA8R8G8B8() {
		return myA8R8G8B8;
	}

	@Override
	public void update(long timeElapsed) {
		FadeModifier.update(timeElapsed);
		if (myPhysicalSprite != null) {
			myPhysicalSprite.update(timeElapsed);
		}
	}

	@Override
	public boolean isFrozen() {
		return myIsFrozen;
	}

	@Override
	public void setFrozen(boolean frozen) {
		myIsFrozen = frozen;
		if (myPhysicalSprite != null) {
			myPhysicalSprite.setFrozen(frozen);
		}
	}
}

package LorlaTro.tools;

/**
 * Marks a sprite as a network object: which of its fields are kept in sync with the room, and
 * whether this player owns it.
 */
public final class NetworkSprite {
	public BasicSprite mySprite;
	public int myNetworkObjectType;
	private final boolean myIsLocallyOwned;
	private int myEnabledFields;

	public NetworkSprite(BasicSprite sprite, int networkObjectType, boolean locallyOwned) {
		mySprite = sprite;
		myNetworkObjectType = networkObjectType;
		myIsLocallyOwned = locallyOwned;
	}

	public void enable(int fieldsBitmask) {
		myEnabledFields |= fieldsBitmask;
	}

	public void disable(int fieldsBitmask) {
		myEnabledFields &= ~fieldsBitmask;
	}

	public boolean isLocallyOwned() {
		return myIsLocallyOwned;
	}

	public int getEnabledFields() {
		return myEnabledFields;
	}
}

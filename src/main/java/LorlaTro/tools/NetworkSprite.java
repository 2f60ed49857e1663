package LorlaTro.tools;

import LorlaTro.events.GameManager;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Marks a sprite as a network object: which of its fields are kept in sync with the room, and
 * whether this player owns it. A shadow, the copy of another player's object, records that
 * player's number and the object's id in that player's game.
 */
public final class NetworkSprite {
	/**
	 * The fields a state carries, as the bits of the mask that enableStateSync takes.
	 */
	public static final int FIELD_POSITION = 1;
	public static final int FIELD_ANIMATION = 2;
	public static final int FIELD_VISIBILITY = 4;

	/**
	 * The most a state takes: id, type, fields, x, y and animation, then the visibility byte.
	 */
	private static final int MAX_STATE_BYTES = 6 * 4 + 1;

	public BasicSprite mySprite;
	public int myNetworkObjectType;
	private final int myOwnerPlayerNumber;
	private final int myObjectId;
	private int myEnabledFields;

	/**
	 * A locally owned object has the owner player number -1 and its sprite's UID as object id.
	 */
	public NetworkSprite(BasicSprite sprite, int networkObjectType, int ownerPlayerNumber, int objectId) {
		mySprite = sprite;
		myNetworkObjectType = networkObjectType;
		myOwnerPlayerNumber = ownerPlayerNumber;
		myObjectId = objectId;
	}

	public void enable(int fieldsBitmask) {
		myEnabledFields |= fieldsBitmask;
	}

	public void disable(int fieldsBitmask) {
		myEnabledFields &= ~fieldsBitmask;
	}

	public boolean isLocallyOwned() {
		return myOwnerPlayerNumber == -1;
	}

	public int getOwnerPlayerNumber() {
		return myOwnerPlayerNumber;
	}

	public int getObjectId() {
		return myObjectId;
	}

	public int getEnabledFields() {
		return myEnabledFields;
	}

	/**
	 * The state the other players' shadows take: the object id, the type and the enabled fields,
	 * then the position, animation and visibility, each when enabled.
	 */
	public byte[] getState() {
		PhysicalSprite body = mySprite.myPhysicalSprite;
		ByteBuffer state = ByteBuffer.allocate(MAX_STATE_BYTES);
		state.putInt(myObjectId).putInt(myNetworkObjectType).putInt(myEnabledFields);
		if ((myEnabledFields & FIELD_POSITION) != 0) {
			state.putInt(body.getLogicalX()).putInt(body.getLogicalY());
		}
		if ((myEnabledFields & FIELD_ANIMATION) != 0) {
			state.putInt(body.myMovableSprite.getCurrentAnimation());
		}
		if ((myEnabledFields & FIELD_VISIBILITY) != 0) {
			state.put((byte) (body.IsVisible ? 1 : 0));
		}
		return Arrays.copyOf(state.array(), state.position());
	}

	/**
	 * Gives the sprite the fields of a state, read from past its object id and type.
	 */
	public void setState(ByteBuffer state) {
		int fields = state.getInt();
		if ((fields & FIELD_POSITION) != 0) {
			Actions.setPosition(mySprite, state.getInt(), state.getInt());
		}
		if ((fields & FIELD_ANIMATION) != 0) {
			Actions.setAnimationSequence(GameManager.getInstance(), mySprite, state.getInt());
		}
		if ((fields & FIELD_VISIBILITY) != 0) {
			Actions.setVisibility(mySprite, state.get() != 0);
		}
	}
}

/*
 * Adapts the game's network-provider interface to a native Photon client reached through JNI.
 * initialize calls native init once and keeps the returned handle in mHandle, and almost every
 * other call passes that handle to a native method. So setConfiguration must run before
 * initialize, and initialize before the rest; dispose resets the handle so that a later initialize
 * calls init again. In the other direction, the PhotonListener methods turn native state codes
 * into ConnectionState values and pass events, errors, warnings, friend lists and player joins and
 * leaves to the NetworkListener from setListener. Room properties reach native code as two
 * parallel arrays of keys and values.
 */
package com.norrolio.networking.photon;

import com.norrolio.networking.ConnectionState;
import com.norrolio.networking.FriendInfo;
import com.norrolio.networking.GameNetworkConfiguration;
import com.norrolio.networking.GameNetworkProvider;
import com.norrolio.networking.NetworkListener;
import com.norrolio.networking.RoomCreationParameters;
import com.norrolio.runtime.GenericIterator;
import com.norrolio.runtime.StringIntMap;
import com.norrolio.runtime.StringIntMapEntry;

/**
* NetworkingProvider implementation for Photon
*/
public class PhotonNetworkingProvider implements GameNetworkProvider, PhotonListener {

	/** Game message ID */
	private static final byte GAME_MESSAGE_ID = 21;
	/**
	 * Handle value meaning no native client: initialize calls init only while mHandle equals it,
	 * and dispose sets it back.
	 */
	private static final int INVALID_HANDLE_ID = 0;

	/** Name of the Photon native library */
	public static final String PHOTON_NATIVE_LIB = "demoLoadBalancing";

	/** Pointer to the native code Photon handler */
	private long mHandle = 0;

	/** Photon configuration data */
	private PhotonConfiguration mPhotonConfiguration;

	/** Network listener */
	private NetworkListener mListener;

	private Object myNetworkLogic;

	/**
	* Sets the configuration data for this provider.
	* @param configuration Configuration object
	*/
	public void setConfiguration(GameNetworkConfiguration configuration) {
		// instanceof is false for null, so a null configuration throws here too.
		if (!(configuration instanceof PhotonConfiguration)) {
			throw new IllegalArgumentException("PhotonNetworkProvider expects PhotonConfiguration");
		}
		mPhotonConfiguration = (PhotonConfiguration) configuration;
	}

	/**
	* Initializes the Photon object.
	*/
	@Override
	public void initialize() {
		// Repeated calls do nothing while a handle is held, and the configuration is read only
		// here, so a later setConfiguration has no effect until dispose and initialize run again;
		// without setConfiguration first, reading mPhotonConfiguration throws
		// NullPointerException.
		if (mHandle == INVALID_HANDLE_ID)
			mHandle = init(this,
						   mPhotonConfiguration.getAppId(), mPhotonConfiguration.getVersion(),
						   mPhotonConfiguration.getPlayerId(), mPhotonConfiguration.getAuthParameters(),
						   mPhotonConfiguration.getDisconnectTimeout());
	}

	/**
	 * Disposes the photon object.
	 */
	@Override
	public void dispose() {
		// The current handle is released first, then cleared, so the provider can be initialized
		// again afterwards.
		nativeCleanup(mHandle);
		mHandle = INVALID_HANDLE_ID;
	}

	/**
	* Sets the networking listener.
	* @param listener Network listener
	*/
	@Override
	public void setListener(NetworkListener listener) {
		// The callbacks below use mListener without a null check, so this must be called before
		// native callbacks arrive.
		if (listener == null) {
			throw new IllegalArgumentException("listener cannot be null!");
		}
		mListener = listener;
	}

	/**
	* Starts connecting to the server.
	* @param serverUrl Server URL
	*/
	@Override
	public void connect(String serverUrl) {
		connectInternal(mHandle, serverUrl);
	}

	/**
	 * Disconnect from game.
	 */
	@Override
	public void disconnect() {
		disconnectInternal(mHandle);
	}

	// Creates a room with the given parameters
	@Override
	public void createRoom(RoomCreationParameters creationParameters) {

		// Arrays are sized from the map so the copy fills them exactly; an empty map sends two
		// zero-length arrays.
		int numberOfProperties = creationParameters.getProperties().size();
		String[] propertiesKeys = new String[numberOfProperties];
		int[] propertiesValues = new int[numberOfProperties];

		copyKeysAndValuesToArrays(creationParameters.getProperties(), propertiesKeys, propertiesValues);

		createGame(mHandle, creationParameters.getName(), creationParameters.getMaximumPlayers(), creationParameters.isVisible(), propertiesKeys, propertiesValues);
	}

	// Joins an existing, named room
	@Override
	public void joinRoom(String roomName) {
		joinGame(mHandle, roomName);
	}

	// Joins a random room matching the given properties
	@Override
	public void joinRandomRoom(StringIntMap roomProperties, int maxPlayers) {
		String[] propertiesKeys = new String[roomProperties.size()];
		int[] propertiesValues = new int[roomProperties.size()];

		copyKeysAndValuesToArrays(roomProperties, propertiesKeys, propertiesValues);

		joinRandomGame(mHandle, propertiesKeys, propertiesValues, maxPlayers);
	}

	// Leaves the current room
	@Override
	public void leaveRoom() {
		leaveGame(mHandle);
	}

	@Override
	public void update() {
		run(mHandle);
	}

	@Override
	public void send(int targetId, byte[] data, int dataSize, boolean reliable, int channel) {
		// Every message is raised with the same event id, GAME_MESSAGE_ID, whatever the caller
		// sends.
		raiseEvent(mHandle, GAME_MESSAGE_ID, reliable, data, dataSize, targetId);
	}

	// Queries information about friends of the local player
	@Override
	public void findFriends(String[] friendNames) {
		// Resolves to the private native overload, which takes the handle as an extra first
		// argument.
		findFriends(mHandle, friendNames);
	}

	@Override
	public int getLatency() { return getRoundTripTime(mHandle); }

	@Override
	public int getJitter() { return getRoundTripTimeVariance(mHandle); }

	/*
	* Update calls for Photon listener
	*/

	// Maps the native client state codes to connection states
	@Override
	public void stateUpdate(int updateState) {
		// Two pairs of codes share a state: 0 and 8 both give DISCONNECTED, and 2 and 6 both give
		// CONNECTED. So code 6 reaches the listener exactly as 2 does, and any code outside 0 to 8
		// is dropped with no notification.
		switch (updateState) {
			case 0:
			case 8:
				mListener.stateChanged(ConnectionState.DISCONNECTED);
				break;

			case 1:
				mListener.stateChanged(ConnectionState.CONNECTING);
				break;

			case 2:
			case 6:
				mListener.stateChanged(ConnectionState.CONNECTED);
				break;

			case 3:
				mListener.stateChanged(ConnectionState.JOINING);
				break;

			case 4:
				mListener.stateChanged(ConnectionState.JOINED);
				break;

			case 5:
				mListener.stateChanged(ConnectionState.LEAVING);
				break;

			case 7:
				mListener.stateChanged(ConnectionState.DISCONNECTING);
				break;

			default:
				// Ignore other state updates
				break;
		}
	}

	@Override
	public void eventUpdate(int playerNumber, int eventToSend, byte[] data) {
		// Player number, event code and payload pass through unchanged.
		mListener.onEvent(playerNumber, eventToSend, data);
	}

	@Override
	public void debugReturn(String debugString) { }

	@Override
	public void errorReturn(int errorCode) { mListener.onError(errorCode); }

	@Override
	public void warningReturn(int warningCode) { mListener.onWarning(warningCode); }

	@Override
	public void onFriendListReturned(FriendInfo[] friendList) { mListener.onFriendListReturned(friendList); }

	/*
	* JNI calls for Photon native code.
	*/

	private native long init(PhotonListener listener, String appId, String appVersion, String playerId, String authParameters, int disconnectTimeout);
	/**
	 * Each quickbidHandle parameter receives mHandle from the public wrappers.
	 */
	private native void nativeCleanup(long quickbidHandle);
	private native void connectInternal(long quickbidHandle, String serverUrl);
	private native void disconnectInternal(long quickbidHandle);
	private native void createGame(long quickbidHandle, String gameName, int maxPlayers, boolean isVisible, String[] propertiesKeys, int[] propertiesValues);
	private native void joinGame(long quickbidHandle, String gameName);
	private native void joinRandomGame(long quickbidHandle, String[] propertiesKeys, int[] propertiesValues, int maxPlayers);
	private native void leaveGame(long quickbidHandle);
	private native void run(long quickbidHandle);
	private native void raiseEvent(long quickbidHandle, byte eventId, boolean isReliable, byte[] dataContent, int dataSize, int targetID);
	private native void findFriends(long quickbidHandle, String[] friendsList);

	/**
	* @return The room session ID
	*/
	public native long getRoomSessionId(long quickbidHandle);

	private native int getPlayersInRoom(long quickbidHandle);

	/**
	 * Obtains the server time.
	 * @return server timestamp
	 */
	private native int getServerTimeNative(long quickbidHandle);

	private native void setIsRoomVisible(long quickbidHandle, boolean isVisible);
	private native void setIsRoomOpen(long quickbidHandle, boolean isOpen);
	/**
	 * Unlike the other native calls, this one takes no handle.
	 */
	private native void fetchServerTimestamp();
	private native int getMyPlayerNumber(long quickbidHandle);
	private native int[] getAllPlayerNumbers(long quickbidHandle);

	private native void setDisconnectTimeout(long quickbidHandle, int disconnectTimeout);
	private native void setPlayerId(long quickbidHandle, String playerId);

	private native int getRoundTripTime(long quickbidHandle);
	private native int getRoundTripTimeVariance(long quickbidHandle);


	@Override
	public void joinRoomEventAction(int playerNumber, PhotonPlayer player) {
		// Only the player's number and id reach the listener; the rest of PhotonPlayer is not
		// passed on.
		mListener.onPlayerJoinedRoom(playerNumber, player.getId());
	}

	@Override
	public void leaveRoomEventAction(int playerNumber) {
		mListener.onPlayerLeftRoom(playerNumber);
	}

	@Override
	public int getPlayersInRoom() {
		// Each public no-argument method from here on forwards to its private native overload with
		// mHandle.
		return getPlayersInRoom(mHandle);
	}

	/**
	 * Obtains the server time.
	 * @return server timestamp
	 */
	@Override
	public int getNetworkTime() {
		return getServerTimeNative(mHandle);
	}

	@Override
	public void setIsRoomVisible(boolean isVisible) {
		setIsRoomVisible(mHandle, isVisible);
	}

	@Override
	public void setIsRoomOpen(boolean isOpen) {
		setIsRoomOpen(mHandle, isOpen);
	}

	@Override
	public void updateNetworkTime() {
		fetchServerTimestamp();
	}

	@Override
	public int getMyPlayerNumber() {
		return getMyPlayerNumber(mHandle);
	}

	@Override
	public int[] getAllPlayerNumbers() {
		return getAllPlayerNumbers(mHandle);
	}

	private void copyKeysAndValuesToArrays(StringIntMap map, String[] keys, int[] values) {
		// The asserts run only with assertions enabled; otherwise a shorter array throws
		// ArrayIndexOutOfBoundsException, and a longer one keeps trailing null keys and zero
		// values.
		assert(keys.length == map.size());
		assert(values.length == map.size());

		// One shared index keeps each key next to its value; for a map of a=1 and b=2 that
		// iterates a first, keys become [a, b] and values [1, 2], in the map's own iteration
		// order.
		GenericIterator<StringIntMapEntry> it = map.entries();
		int currentIndex = 0;
		while(it.hasNext()) {
			StringIntMapEntry entry = it.next();
			keys[currentIndex] = entry.key;
			values[currentIndex] = entry.value;

			++currentIndex;
		}
	}

	@Override
	public void setPlayerId(String playerId) {
		// Forwards to native code with the current handle, so it affects only a client that has
		// been initialized.
		setPlayerId(mHandle, playerId);
	}

	@Override
	public long getRoomSessionId() {
		// Reads the session id of the room the native client is currently in, through the public
		// native method with mHandle.
		return getRoomSessionId(mHandle);
	}
}

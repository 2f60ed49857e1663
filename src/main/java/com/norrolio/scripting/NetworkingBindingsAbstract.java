/*
 * Exposes multiplayer networking to scripts as functions on the table at NETWORKING_ENGINE_PATH.
 * It also serves as the networking layer's developer-event, friend-finder and flow-finished
 * listener. Connect and matchmaking requests become NetworkFlow objects that run one at a time:
 * startFlow starts a flow or queues it, and onFinishedFlow starts the next one. Friend lists and
 * incoming events reach Lua through deferred callbacks, which fire only when
 * executePendingDeferredCallbacks runs. Each script function returns how many values it pushed
 * onto the Lua stack, zero or one.
 */
package com.norrolio.scripting;

import LorlaTro.NetworkObjectFactory;
import LorlaTro.events.GameManager;
import LorlaTro.tools.BasicSprite;

import com.norrolio.networking.FlowFinishedListener;
import com.norrolio.networking.FriendFinderListener;
import com.norrolio.networking.FriendInfo;
import com.norrolio.networking.RoomState;
import com.norrolio.networking.flows.ConnectToOptimalServerFlow;
import com.norrolio.networking.flows.InvitationId;
import com.norrolio.networking.flows.JoinGameFromInvitationFlow;
import com.norrolio.networking.flows.NetworkFlow;
import com.norrolio.networking.flows.StartGameWithFriendsFlow;
import com.norrolio.networking.flows.StartRandomGameFlow;
import com.norrolio.networking.game.ConstantDelayStateUpdater;
import com.norrolio.networking.game.CustomEventMessage;
import com.norrolio.networking.game.DeveloperEventListener;
import com.norrolio.networking.game.Networking;
import com.norrolio.networking.game.StateUpdater;
import com.norrolio.platform.Platform;
import com.norrolio.runtime.LuaObject;
import com.norrolio.runtime.NetworkFlowVector;
import com.norrolio.runtime.StringIntMap;
import com.norrolio.runtime.StringStringMap;
import com.norrolio.support.MemorySupport;
import com.norrolio.support.annotation.ScriptFunction;

abstract public class NetworkingBindingsAbstract extends TableScriptElement implements
        DeveloperEventListener, FriendFinderListener, FlowFinishedListener {

	public static final String NETWORKING_ENGINE_PATH = "____internal_networking_engine_____";

	/**
	 * The flow now running, or null when idle. It is only changed inside the synchronized
	 * startFlow and onFinishedFlow.
	 */
	private NetworkFlow mActiveFlow;
	/**
	 * Flows waiting for the active one to finish. onFinishedFlow always takes the entry at index
	 * 0.
	 */
	private NetworkFlowVector mPendingFlow = new NetworkFlowVector();

	private SocialAndMultiplyerAdapter mSocialAdapter = new SocialAndMultiplyerAdapter();

	/**
	 * Holds the Lua function named in loadOnlineFriends. friendListReturned only schedules it; it
	 * fires in executePendingDeferredCallbacks.
	 */
	private OneTimeLuaCallback mFriendsLoadedCallback;
	/**
	 * Called with the event id and data map for each custom event that arrives through
	 * queueDeveloperEvent.
	 */
	private LuaCallback mEventReceivedCallback;

	public NetworkingBindingsAbstract(LuaAbstract lua) {
		super(lua, NETWORKING_ENGINE_PATH);
		mFriendsLoadedCallback = new OneTimeLuaCallback(lua);
		mEventReceivedCallback = new LuaCallback(lua);

		// Done in the constructor so custom events are routed to queueDeveloperEvent as soon as
		// the bindings exist.
		Networking.getNetworkUpdatable().setDeveloperEventListener(this);
	}

	@ScriptFunction
	public int registerNetworkObject(int spriteId, int networkObjectType) {
		NetworkObjectFactory.Instance.registerNetworkObject(spriteId, networkObjectType);
		return 0;
	}

	@ScriptFunction
	public int connect(boolean forceServerSearch) {
		// Networking is initialized on first use, before the flow needs the network manager.
		Networking.initializeIfNecessary();
		startFlow(new ConnectToOptimalServerFlow(forceServerSearch, Networking.getNetworkManager(), this, this));
		return 0;
	}

	@ScriptFunction
	public int disconnect() {
		Networking.getNetworkManager().disconnect();
		return 0;
	}

	@ScriptFunction
	public int leaveRoom() {
		Networking.getNetworkManager().leaveRoom();
		return 0;
	}

	@ScriptFunction
	public int loadOnlineFriends(String callbackFunction) {
		Platform.getFactory().getAnalytics().reportGameAnalyticsPageView("Networking/LoadOnlineFriends");
		String[] socialIds = mSocialAdapter.getSocialFriendIds();
		if (socialIds != null) {
			mFriendsLoadedCallback.registerCallback(callbackFunction);
			Networking.getNetworkManager().findFriends(socialIds, this);
		}
		return 0;
	}

	@ScriptFunction
	public int playerIdToFriendId(String playerId) {
		// Pushes the friend id. Pushes nil when playerId is null or the social manager returns -1.
		if (playerId != null) {
			int friendId = mSocialAdapter.playerIdToFriendId(playerId);
			if (friendId != -1) {
				mLua.pushInteger(friendId);
			} else {
				mLua.pushNil();
			}
		} else {
			mLua.pushNil();
		}

		return 1;
	}

	@ScriptFunction
	public int friendIdToPlayerId(int friendId) {
		String playerId = mSocialAdapter.friendIdToPlayerId(friendId);
		if (playerId != null) {
			mLua.pushString(playerId);
		} else {
			mLua.pushNil();
		}
		return 1;
	}

	@ScriptFunction
	public int setNetworkViewDelay(int delayValue) {
		// Only the constant-delay updater has a delay to set; with any other updater the call does
		// nothing.
		StateUpdater updater = Networking.getNetworkUpdatable().getStateUpdater();
		if (updater instanceof ConstantDelayStateUpdater) {
			((ConstantDelayStateUpdater) updater).setDelay(delayValue);
		}
		return 0;
	}

	@Override
	public void friendListReturned(FriendInfo[] friends) {
		// The page name includes the count, for example FriendCount:3 for three friends. Statuses
		// are updated before the callback is queued, so the Lua function sees the new values.
		Platform.getFactory().getAnalytics().reportGameAnalyticsPageView("Networking/LoadOnlineFriends/Success/FriendCount:" + friends.length);
		mSocialAdapter.updateSocialFriendOnlineStatus(friends);
		mFriendsLoadedCallback.invokeOnNextOpportunity();
	}

	@ScriptFunction
	public int startGameWithFriends(int requestId, String message, int[] friendIds, int maxPlayers, String[] properties_keys, int[] properties_values) {

		// copy the message and the friend ids before handing them to the flow
		String message_alloc = new String(message);

		int friendIds_alloc_count = friendIds.length;
		int[] friendIds_alloc = new int[friendIds_alloc_count];
		System.arraycopy(friendIds, 0, friendIds_alloc, 0, friendIds_alloc_count);

		// Properties arrive as parallel key and value arrays and are merged into one map. This
		// object is passed as both listener arguments, so the flow reports back here.
		startFlow(new StartGameWithFriendsFlow(Networking.getNetworkManager(), requestId, message_alloc, friendIds_alloc, maxPlayers, convertToStringIntMap(properties_keys, properties_values), this, this));
		return 0;
	}

	@ScriptFunction
	public int joinRoomFromInvitation(int gameId, int hostUserId, int serverId) {
		Networking.initializeIfNecessary();
		// Game id, host user id and server id together identify the invitation being joined.
		startFlow(new JoinGameFromInvitationFlow(Networking.getNetworkManager(), new InvitationId(gameId, hostUserId, serverId), this, this));
		return 0;
	}

	@ScriptFunction
	public int startRandomGame(int slots, String[] propertiesKeys, int[] propertiesValues) {
		startFlow(new StartRandomGameFlow(Networking.getNetworkManager(), slots, convertToStringIntMap(propertiesKeys, propertiesValues), this, this));
		return 0;
	}

	@ScriptFunction
	public int setIsRoomVisible(boolean value) {
		Networking.getNetworkManager().setIsRoomVisible(value);
		return 0;
	}

	@ScriptFunction
	public int setIsRoomOpen(boolean value) {
		Networking.getNetworkManager().setIsRoomOpen(value);
		return 0;
	}

	@ScriptFunction
	public int sendEventInternal(int eventId, String[] keys, String[] values) {
		// Keys and values are parallel arrays. For example, keys {"a","b"} with values {"1"} are
		// rejected before anything is sent.
		if (keys.length != values.length) {
			throw new IllegalArgumentException("key and value arrays must have same length");
		}
		Networking.getNetworkManager().send(new CustomEventMessage(eventId, convertToStringStringMap(keys, values)));
		return 0;
	}

	@ScriptFunction
	public int registerEventCallback(String callbackFunction) {
		mEventReceivedCallback.registerCallback(callbackFunction);
		return 0;
	}

	@ScriptFunction
	public int getEventCallback() {
		String registeredCallback = mEventReceivedCallback.getRegisteredCallback();
		if (registeredCallback != null) {
			mLua.pushString(registeredCallback);
		} else {
			mLua.pushNil();
		}
		return 1;
	}

	@ScriptFunction
	public int amITheHost() {
		mLua.pushBoolean(Networking.getNetworkUpdatable().amITheHost());
		return 1;
	}

	@ScriptFunction
	public int getNumberOfPlayersInRoom() {
		// Not being in any room counts as zero players.
		RoomState roomState = Networking.getNetworkManager().getCurrentlyJoinedRoomState();
		if (roomState != null) {
			mLua.pushInteger(roomState.getAllPlayerNumbers().length);
		} else {
			mLua.pushInteger(0);
		}
		return 1;
	}

	@ScriptFunction
	public int startGame() {
		Networking.startGame();
		return 0;
	}

	@ScriptFunction
	public int enableStateSync(int spriteId, int fieldsBitmask) {
		// Unknown sprite ids, and sprites without a network component, are skipped without an
		// error.
		BasicSprite b = GameManager.getInstance().findSprite(spriteId);
		if (b != null) {
			if (b.myNetworkSprite != null) {
				b.myNetworkSprite.enable(fieldsBitmask);
			}
		}
		return 0;
	}

	@ScriptFunction
	public int disableStateSync(int spriteId, int fieldsBitmask) {
		BasicSprite b = GameManager.getInstance().findSprite(spriteId);
		if (b != null) {
			if (b.myNetworkSprite != null) {
				b.myNetworkSprite.disable(fieldsBitmask);
			}
		}
		return 0;
	}

	@ScriptFunction
	public int isLocal(int spriteId) {
		// For an existing sprite, isShadow returns the opposite of this. For an unknown id, both
		// return false.
		BasicSprite sprite = GameManager.getInstance().findSprite(spriteId);
		if (sprite != null) {
			mLua.pushBoolean(isLocalInternal(sprite));
		} else {
			mLua.pushBoolean(false);
		}
		return 1;
	}

	@ScriptFunction
	public int destroyPlayerObjects(int playerNumber) {
		mLua.pushBoolean(Networking.destroyPlayerObjects(playerNumber));
		return 1;
	}

	@ScriptFunction
	public int isShadow(int spriteId) {
		BasicSprite sprite = GameManager.getInstance().findSprite(spriteId);
		if (sprite != null) {
			mLua.pushBoolean(!isLocalInternal(sprite));
		} else {
			mLua.pushBoolean(false);
		}
		return 1;
	}

	@ScriptFunction
	public int getConnectionState() {
		mLua.pushInteger(Networking.getNetworkManager().getConnectionState().getStateId());
		return 1;
	}

	@ScriptFunction
	public int setConnectionState() {
		return 0;
	}

	// note the visibility, not really a script function

	private boolean isLocalInternal(BasicSprite sprite) {
		if (sprite.myNetworkSprite != null) {
			return sprite.myNetworkSprite.isLocallyOwned();
		} else {
			return true; // for non-networked sprites, the object is local
		}
	}

	/**
	 * Fires friend-list callbacks first, then event callbacks, as queued by friendListReturned and
	 * queueDeveloperEvent.
	 */
	public void executePendingDeferredCallbacks() {
		mFriendsLoadedCallback.invokeCallbacksNow();
		mEventReceivedCallback.invokeCallbacksNow();
	}

	/**
	 * Clears both callbacks. ScriptIgnitionAbstract.gc calls this before collecting Lua garbage.
	 */
	public void reset() {
		mFriendsLoadedCallback.reset();
		mEventReceivedCallback.reset();
	}

	@Override
	public void queueDeveloperEvent(int eventId, StringStringMap data) {
		// The id and data are wrapped as Lua values and queued rather than run, so the Lua call
		// happens later, in executePendingDeferredCallbacks.
		mEventReceivedCallback.invokeOnNextOpportunity(LuaObject.fromInt(eventId), LuaObject.fromMap(data));
	}

	/**
	 * Synchronized with onFinishedFlow, so a start and a finish cannot interleave on the active
	 * flow. Example: calling startRandomGame while connect is still running puts the game flow in
	 * mPendingFlow until the connect flow reports it has finished.
	 */
	private synchronized void startFlow(NetworkFlow flow) {
		if (isThereAnActiveFlow()) {
			mPendingFlow.push(flow);
		} else {
			mActiveFlow = flow;
			mActiveFlow.start();
		}
	}

	@Override
	public synchronized void onFinishedFlow() {
		if (mPendingFlow.getSize() > 0) {
			mActiveFlow = mPendingFlow.removeAt(0);
			mActiveFlow.start();
		} else {
			mActiveFlow = null;
		}
	}

	private boolean isThereAnActiveFlow() {
		return mActiveFlow != null;
	}

	/**
	 * Stores copies of the keys; int values go in as they are. Indexing follows keys.length, so
	 * extra values are dropped and too few values throw ArrayIndexOutOfBoundsException.
	 */
	private static StringIntMap convertToStringIntMap(String[] keys, int[] values) {
		StringIntMap convertedMap = new StringIntMap(MemorySupport.StringMemory);
		assert values.length == keys.length;
		for (int i = 0; i < keys.length; i++) {
			convertedMap.put(new String(keys[i]), values[i]); // store copies of the keys
		}
		return convertedMap;
	}

	/**
	 * Copies both keys and values. sendEventInternal checks the lengths before calling this.
	 */
	private static StringStringMap convertToStringStringMap(String[] keys, String[] values) {
		assert keys.length == values.length;
		StringStringMap convertedMap = new StringStringMap(MemorySupport.StringMemory);
		for (int i = 0; i < keys.length; i++) {
			convertedMap.put(new String(keys[i]), new String(values[i])); // store copies of keys and values
		}
		return convertedMap;
	}
}

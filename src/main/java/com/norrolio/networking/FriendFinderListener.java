/*
 * Receives the friend list that GameNetworkClient.findFriends asked the provider for.
 */
package com.norrolio.networking;

public interface FriendFinderListener {
	void friendListReturned(FriendInfo[] friends);
}

/*
 * Links the social network friend list to the multiplayer layer. It reads the social manager's
 * last filtered user result while holding that result's lock. It uses that result to list friend
 * social ids and to write online statuses from FriendInfo replies. Conversions between player ids
 * and friend ids are handed to the social network manager.
 */
package com.norrolio.scripting;

import com.norrolio.networking.FriendInfo;
import com.norrolio.platform.Platform;
import com.norrolio.runtime.SocialUserDataVector;
import com.norrolio.sdk.social.SocialDbAbstract;

import platforms.base.SocialNetworkManager;

public class SocialAndMultiplyerAdapter {

	private static final String TAG = "SocialAndMultiplyerAdapter";

	private SocialNetworkManager mSocialNetworkManager;

	public SocialAndMultiplyerAdapter() {
		mSocialNetworkManager = Platform.getFactory().getSocialNetworkManager();
	}

	public String[] getSocialFriendIds() {
		// Null when no filtered user result exists yet; callers treat null as having no friends to
		// look up.
		SocialDbAbstract.SocialFilteredUsersResultAbstract lastResult = mSocialNetworkManager.getLastResult();
		if (lastResult == null) {
			return null;
		} else {
			// The lock is held for every read of the users, and finally releases it even if
			// extraction throws.
			lastResult.acquireLock();
			try {
				SocialUserDataVector users = lastResult.getUsers();
				return extractFriendIds(users);
			} finally {
				lastResult.releaseLock();
			}
		}
	}

	public void updateSocialFriendOnlineStatus(FriendInfo[] info) {
		SocialDbAbstract.SocialFilteredUsersResultAbstract lastResult = mSocialNetworkManager.getLastResult();
		if (lastResult != null) {
			lastResult.acquireLock();
			try {
				SocialUserDataVector users = lastResult.getUsers();
				// Each reply is matched on its own, so an update costs replies times users
				// comparisons.
				for (int i = 0; i < info.length; i++) {
					updateOnlineStatusFromInfo(users, info[i]);
				}
			} finally {
				lastResult.releaseLock();
			}
		}
	}

	private String[] extractFriendIds(SocialUserDataVector users) {
		String[] ret = new String[users.getSize()];
		for (int i = 0; i < users.getSize(); i++) {
			ret[i] = users.get(i).getSocialId();
		}
		return ret;
	}

	private void updateOnlineStatusFromInfo(SocialUserDataVector users, FriendInfo info) {
		for (int i = 0; i < users.getSize(); i++) {
			// The FriendInfo name is compared with each social id. Only the first match is
			// updated, and a reply with no match is ignored.
			if (users.get(i).getSocialId().equals(info.getName())) {
				users.get(i).mOnlineStatus = getOnlineStatusFromFriendInfo(info);
				break;
			}
		}
	}

	/**
	 * Being in a room takes precedence over being online. Anyone neither in a room nor online gets
	 * the offline constant.
	 */
	private int getOnlineStatusFromFriendInfo(FriendInfo info) {
		if (info.isInRoom()) {
			assert (info.isOnline());
			return 3;
		} else if (info.isOnline()) {
			return 2;
		} else {
			return SocialDbAbstract.SocialUserData.ONLINE_STATUS_OFFLINE;
		}
	}

	public int playerIdToFriendId(String playerId) {
		// Returns -1 for an id the manager does not know, which playerIdToFriendId in the
		// networking bindings turns into nil.
		return mSocialNetworkManager.friendIdBySocialId(playerId);
	}

	public String friendIdToPlayerId(int friendId) {
		return mSocialNetworkManager.socialIdByFriendId(friendId);
	}
}

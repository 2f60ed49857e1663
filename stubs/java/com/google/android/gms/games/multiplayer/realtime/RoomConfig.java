// Stand-in for Google Play games' RoomConfig: the listeners and players of a room to create or join.
package com.google.android.gms.games.multiplayer.realtime;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A null listener is stored as given here, while the Play games builder rejects a null
 * RoomUpdateListener.
 */
public final class RoomConfig {

    public static final class Builder {
        private final RoomUpdateListener mRoomUpdateListener;
        private RoomStatusUpdateListener mRoomStatusUpdateListener;
        private RealTimeMessageReceivedListener mMessageReceivedListener;
        private String mInvitationId;
        private final List<String> mInvitedPlayerIds = new ArrayList<String>();

        private Builder(RoomUpdateListener listener) {
            mRoomUpdateListener = listener;
        }

        public Builder setRoomStatusUpdateListener(RoomStatusUpdateListener listener) {
            mRoomStatusUpdateListener = listener;
            return this;
        }

        public Builder setMessageReceivedListener(RealTimeMessageReceivedListener listener) {
            mMessageReceivedListener = listener;
            return this;
        }

        public Builder setInvitationIdToAccept(String invitationId) {
            mInvitationId = invitationId;
            return this;
        }

        public Builder addPlayersToInvite(String... playerIds) {
            mInvitedPlayerIds.addAll(Arrays.asList(playerIds));
            return this;
        }

        public RoomConfig build() {
            return new RoomConfig(this);
        }
    }

    final RoomUpdateListener mRoomUpdateListener;
    final RoomStatusUpdateListener mRoomStatusUpdateListener;
    final RealTimeMessageReceivedListener mMessageReceivedListener;
    final String mInvitationId;
    final List<String> mInvitedPlayerIds;

    private RoomConfig(Builder builder) {
        mRoomUpdateListener = builder.mRoomUpdateListener;
        mRoomStatusUpdateListener = builder.mRoomStatusUpdateListener;
        mMessageReceivedListener = builder.mMessageReceivedListener;
        mInvitationId = builder.mInvitationId;
        mInvitedPlayerIds = new ArrayList<String>(builder.mInvitedPlayerIds);
    }

    public static Builder builder(RoomUpdateListener listener) {
        return new Builder(listener);
    }
}

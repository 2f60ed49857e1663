// Stand-in for Google Play games' real-time multiplayer: local rooms. Invited friends join at once,
// take the one message the host sends them and leave, others decline; an invitation from the host
// (PlayServicesHost) is joined with its inviter, whose message then arrives. Room events come in
// order on one other thread.
package com.google.android.gms.games.multiplayer.realtime;

import com.google.android.gms.PlayServicesHost;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.multiplayer.Invitation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class RealTimeMultiplayer {

    private static final int STATUS_OK = 0;
    private static final int STATUS_INTERNAL_ERROR = 1;

    public interface ReliableMessageSentCallback {
        void onRealTimeMessageSent(int statusCode, int tokenId, String recipientParticipantId);
    }

    private final AtomicInteger mNextRoomNumber = new AtomicInteger(1);
    private final AtomicInteger mNextToken = new AtomicInteger(1);
    private final Map<String, RoomConfig> mCreatedRooms = new ConcurrentHashMap<String, RoomConfig>();

    public void create(GoogleApiClient client, final RoomConfig config) {
        if (!client.isConnectedTo(Games.API)) {
            PlayServicesHost.post(new Runnable() {
                @Override
                public void run() {
                    config.mRoomUpdateListener.onRoomCreated(STATUS_INTERNAL_ERROR, null);
                }
            });
            return;
        }
        final List<String> joined = new ArrayList<String>();
        final List<String> declined = new ArrayList<String>();
        for (String playerId : config.mInvitedPlayerIds) {
            (PlayServicesHost.isFriend(playerId) ? joined : declined).add(playerId);
        }
        final Room room = newRoom();
        mCreatedRooms.put(room.getRoomId(), config);
        PlayServicesHost.post(new Runnable() {
            @Override
            public void run() {
                config.mRoomUpdateListener.onRoomCreated(STATUS_OK, room);
                if (config.mRoomStatusUpdateListener != null) {
                    config.mRoomStatusUpdateListener.onConnectedToRoom(room);
                    if (!declined.isEmpty()) {
                        config.mRoomStatusUpdateListener.onPeerDeclined(room, declined);
                    }
                    if (!joined.isEmpty()) {
                        config.mRoomStatusUpdateListener.onPeersConnected(room, joined);
                    }
                }
                config.mRoomUpdateListener.onRoomConnected(STATUS_OK, room);
            }
        });
    }

    public void join(GoogleApiClient client, final RoomConfig config) {
        final Invitation invitation = client.isConnectedTo(Games.API)
                ? PlayServicesHost.takeInvitation(config.mInvitationId) : null;
        if (invitation == null) {
            PlayServicesHost.post(new Runnable() {
                @Override
                public void run() {
                    config.mRoomUpdateListener.onJoinedRoom(STATUS_INTERNAL_ERROR, null);
                }
            });
            return;
        }
        final List<String> inviter = Collections.singletonList(invitation.getInviterId());
        final Room room = newRoom();
        PlayServicesHost.post(new Runnable() {
            @Override
            public void run() {
                config.mRoomUpdateListener.onJoinedRoom(STATUS_OK, room);
                if (config.mRoomStatusUpdateListener != null) {
                    config.mRoomStatusUpdateListener.onConnectedToRoom(room);
                    config.mRoomStatusUpdateListener.onPeersConnected(room, inviter);
                }
                config.mRoomUpdateListener.onRoomConnected(STATUS_OK, room);
                if (invitation.getMessage() != null && config.mMessageReceivedListener != null) {
                    config.mMessageReceivedListener.onRealTimeMessageReceived(new RealTimeMessage(invitation.getMessage()));
                }
            }
        });
    }

    public void leave(GoogleApiClient client, final RoomUpdateListener listener, final String roomId) {
        mCreatedRooms.remove(roomId);
        PlayServicesHost.post(new Runnable() {
            @Override
            public void run() {
                listener.onLeftRoom(STATUS_OK, roomId);
            }
        });
    }

    public void declineInvitation(GoogleApiClient client, String invitationId) {
        PlayServicesHost.takeInvitation(invitationId);
    }

    /**
     * The message is kept in PlayServicesHost as delivered to the participant. A friend in a room
     * this device created leaves it once the message arrived.
     */
    public int sendReliableMessage(GoogleApiClient client, final ReliableMessageSentCallback callback,
            byte[] messageData, final String roomId, final String recipientParticipantId) {
        // A token is taken even when not connected, while the library returns -1 for a message it
        // could not send; here a failure shows only in the callback's status.
        final int token = mNextToken.getAndIncrement();
        final boolean sent = client.isConnectedTo(Games.API);
        if (sent) {
            // There is no length check here, while the library takes at most
            // MAX_RELIABLE_MESSAGE_LEN bytes in a reliable message.
            PlayServicesHost.recordSentMessage(recipientParticipantId, messageData);
        }
        if (callback != null) {
            PlayServicesHost.post(new Runnable() {
                @Override
                public void run() {
                    callback.onRealTimeMessageSent(sent ? STATUS_OK : STATUS_INTERNAL_ERROR, token,
                            recipientParticipantId);
                }
            });
        }
        final RoomConfig created = sent ? mCreatedRooms.get(roomId) : null;
        if (created != null && created.mRoomStatusUpdateListener != null && PlayServicesHost.isFriend(recipientParticipantId)) {
            PlayServicesHost.post(new Runnable() {
                @Override
                public void run() {
                    created.mRoomStatusUpdateListener.onPeerLeft(new Room(roomId),
                            Collections.singletonList(recipientParticipantId));
                }
            });
        }
        return token;
    }

    private Room newRoom() {
        return new Room("room-" + mNextRoomNumber.getAndIncrement());
    }
}

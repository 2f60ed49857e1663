// Stand-in hook for Google Play services: what the Google servers would hold (the device's local
// player, the player's friends with their scores, invitations from them), given by the start
// launcher and tests, and what the game stored there during the run (scores, achievements,
// messages). The other stand-ins read and write it through the members marked as theirs.
package com.google.android.gms;

import com.google.android.gms.games.Player;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.games.multiplayer.Invitation;
import com.google.android.gms.games.multiplayer.OnInvitationReceivedListener;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.plus.model.people.Person;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class PlayServicesHost {

    private static final String DEFAULT_PLAYER_ID = "local-player";

    private static final ExecutorService sEvents = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "PlayServicesEvents");
            thread.setDaemon(true);
            return thread;
        }
    });

    private static Person sLocalPlayer;
    private static final Map<String, Person> sFriends = new LinkedHashMap<String, Person>();
    private static final Map<String, Long> sFriendScores = new HashMap<String, Long>();
    private static final Map<String, Long> sLocalScores = new HashMap<String, Long>();
    private static final Set<String> sUnlockedAchievements = new LinkedHashSet<String>();
    private static final Map<String, Invitation> sPendingInvitations = new LinkedHashMap<String, Invitation>();
    private static final List<String> sSentMessageRecipients = new ArrayList<String>();
    private static final List<byte[]> sSentMessages = new ArrayList<byte[]>();
    private static GoogleApiClient sInvitationClient;
    private static OnInvitationReceivedListener sInvitationListener;
    private static int sNextInvitationNumber = 1;

    static {
        reset();
    }

    private PlayServicesHost() {
    }

    // The start launcher's and the tests' part.

    /**
     * Back to the start: the default local player, no friends, scores, achievements, invitations
     * or messages.
     */
    public static synchronized void reset() {
        setLocalPlayer(DEFAULT_PLAYER_ID, "Local", "Player", null);
        sFriends.clear();
        sFriendScores.clear();
        sLocalScores.clear();
        sUnlockedAchievements.clear();
        sPendingInvitations.clear();
        sSentMessageRecipients.clear();
        sSentMessages.clear();
        sInvitationClient = null;
        sInvitationListener = null;
    }

    /**
     * The device's player; a null id means there is none, so sign-in fails.
     */
    public static synchronized void setLocalPlayer(String id, String givenName, String familyName, String imageUrl) {
        sLocalPlayer = (id == null) ? null : new Person(id, givenName, familyName, imageUrl);
    }

    /**
     * Adds a friend in the player's circles with the friend's score on every leaderboard.
     */
    public static synchronized void addFriend(String id, String givenName, String familyName, String imageUrl,
            long score) {
        sFriends.put(id, new Person(id, givenName, familyName, imageUrl));
        sFriendScores.put(id, score);
    }

    /**
     * A friend invites the local player to a room and, once the player joined, sends the message
     * (null for none). While the game listens for invitations it hears at once; otherwise the
     * invitation waits for the next sign-in.
     *
     * @return the invitation's id.
     */
    public static synchronized String receiveInvitation(String inviterId, byte[] message) {
        final Invitation invitation = new Invitation("invitation-" + (sNextInvitationNumber++), inviterId,
                (message != null) ? message.clone() : null);
        sPendingInvitations.put(invitation.getInvitationId(), invitation);
        final OnInvitationReceivedListener listener = sInvitationListener;
        if (listener != null && sInvitationClient.isConnectedTo(Games.API)) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onInvitationReceived(invitation);
                }
            });
        }
        return invitation.getInvitationId();
    }

    /**
     * The best score the local player submitted to the leaderboard, or null.
     */
    public static synchronized Long getSubmittedScore(String leaderboardId) {
        return sLocalScores.get(leaderboardId);
    }

    public static synchronized Set<String> getUnlockedAchievements() {
        return new LinkedHashSet<String>(sUnlockedAchievements);
    }

    /**
     * The ids of the participants that real-time messages were sent to, in order.
     */
    public static synchronized List<String> getSentMessageRecipients() {
        return new ArrayList<String>(sSentMessageRecipients);
    }

    /**
     * The real-time messages sent, in the order of getSentMessageRecipients.
     */
    public static synchronized List<byte[]> getSentMessages() {
        return new ArrayList<byte[]>(sSentMessages);
    }

    // The stand-ins' part.

    public static synchronized Person getLocalPlayer() {
        return sLocalPlayer;
    }

    public static synchronized List<Person> getFriends() {
        return new ArrayList<Person>(sFriends.values());
    }

    public static synchronized boolean isFriend(String playerId) {
        return sFriends.containsKey(playerId);
    }

    /**
     * The friends' scores and the local player's, best first.
     */
    public static synchronized List<LeaderboardScore> getLeaderboard(String leaderboardId) {
        List<LeaderboardScore> board = new ArrayList<LeaderboardScore>();
        for (Map.Entry<String, Long> entry : sFriendScores.entrySet()) {
            board.add(new LeaderboardScore(new Player(entry.getKey()), entry.getValue()));
        }
        Long localScore = sLocalScores.get(leaderboardId);
        if (localScore != null && sLocalPlayer != null) {
            board.add(new LeaderboardScore(new Player(sLocalPlayer.getId()), localScore));
        }
        Collections.sort(board, new Comparator<LeaderboardScore>() {
            @Override
            public int compare(LeaderboardScore lhs, LeaderboardScore rhs) {
                return Long.compare(rhs.getRawScore(), lhs.getRawScore());
            }
        });
        return board;
    }

    /**
     * A leaderboard keeps the player's best score.
     */
    public static synchronized void submitScore(String leaderboardId, long score) {
        Long best = sLocalScores.get(leaderboardId);
        if (best == null || score > best) {
            sLocalScores.put(leaderboardId, score);
        }
    }

    public static synchronized void unlockAchievement(String achievementId) {
        sUnlockedAchievements.add(achievementId);
    }

    public static synchronized void setInvitationListener(GoogleApiClient client, OnInvitationReceivedListener listener) {
        sInvitationClient = client;
        sInvitationListener = listener;
    }

    public static synchronized String getPendingInvitationId() {
        return sPendingInvitations.isEmpty() ? null : sPendingInvitations.keySet().iterator().next();
    }

    /**
     * Removes and returns a pending invitation, or null.
     */
    public static synchronized Invitation takeInvitation(String invitationId) {
        return (invitationId != null) ? sPendingInvitations.remove(invitationId) : null;
    }

    public static synchronized void recordSentMessage(String recipientId, byte[] message) {
        sSentMessageRecipients.add(recipientId);
        sSentMessages.add(message.clone());
    }

    /**
     * Runs a callback on the services' event thread, after the ones posted before it.
     */
    public static void post(Runnable callback) {
        sEvents.execute(callback);
    }
}

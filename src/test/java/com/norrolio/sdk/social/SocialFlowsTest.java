package com.norrolio.sdk.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import LorlaTro.BasicCanvas;
import LorlaTro.events.SocialLoginDoneEventHandler;
import LorlaTro.events.SocialRequestReceivedEventHandler;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.facebook.FacebookHost;
import com.google.android.gms.PlayServicesHost;
import com.norrolio.platform.Platform;
import com.norrolio.runtime.SocialUserDataVector;
import com.norrolio.sdk.googleplus.AndroidGooglePlus;
import com.norrolio.sdk.googleplus.GooglePlayService;
import com.norrolio.sdk.social.SocialDbAbstract.Filter;
import com.norrolio.sdk.social.SocialDbAbstract.SocialFilteredUsersResultAbstract;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import platforms.Android.AndroidSocialNetworkManager;

/**
 * Social login, the friends database, requests, scores and achievements, through the social
 * network manager as the application builds it, over the sign-in stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialFlowsTest {

    private final List<Integer> mLoginStates = new CopyOnWriteArrayList<Integer>();
    private final List<SocialRequestReceivedEventHandler.RequestData> mRequests =
            new CopyOnWriteArrayList<SocialRequestReceivedEventHandler.RequestData>();
    private AndroidSocialNetworkManager mManager;

    @Before
    public void setUp() {
        PlayServicesHost.reset();
        FacebookHost.reset();
        BasicCanvas.mySocialLoginDoneEventHandler = new SocialLoginDoneEventHandler() {
            @Override
            public void addToQueue(SocialLoginDoneResult result) {
                mLoginStates.add(result.getState());
            }
        };
        BasicCanvas.mySocialRequestReceivedEventHandler = new SocialRequestReceivedEventHandler() {
            @Override
            public void addToQueue(RequestData result) {
                mRequests.add(result);
            }
        };
        mManager = (AndroidSocialNetworkManager) Platform.getFactory().getSocialNetworkManager();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        mManager.onCreate(null, activity);
        mManager.onStart();
    }

    @After
    public void tearDown() {
        // The manager lives as long as the process, so the next test starts logged out.
        if (mManager.isLoggedIn(3)) {
            mManager.logout();
        }
        mManager.onStop();
    }

    @Test
    public void googleSignInGivesLocalPlayerFriendsByScoreAndReachesLeaderboardAndAchievements() throws Exception {
        PlayServicesHost.addFriend("g-low", "Hal", "Bee", null, 100);
        PlayServicesHost.addFriend("g-high", "Gil", "Ant", null, 700);

        mManager.login(2, false);
        waitFor(() -> !mLoginStates.isEmpty());
        assertEquals(SocialLoginDoneEventHandler.SocialLoginDoneResult.STATE_SUCCESS, (int) mLoginStates.get(0));
        assertEquals("local-player", mManager.getUserId());

        // The login starts the friends update; the default filter orders by score, highest first.
        SocialFilteredUsersResultAbstract result = waitForUsers(new Filter(), 3);
        SocialUserDataVector users = result.getUsers();
        assertEquals("g-high", users.get(0).getSocialId());
        assertEquals("g-low", users.get(1).getSocialId());
        assertTrue(users.get(2).getIsMe());
        assertTrue(result.listHasMe());
        assertEquals(2, result.getMyUserIndex());

        mManager.submitScore(4200);
        assertEquals(Long.valueOf(4200), PlayServicesHost.getSubmittedScore("local-leaderboard"));

        new GooglePlayService((AndroidGooglePlus) mManager.getActiveSocialNetwork()).unlockBadge("badge_first_win");
        assertTrue(PlayServicesHost.getUnlockedAchievements().contains("badge_first_win"));
    }

    @Test
    public void requestLinkLogsInLoadsFriendsAndReachesRequestHandler() throws Exception {
        FacebookHost.addFriend("f-app", "Ann", "Lee", null, true, false, true, 300);
        FacebookHost.addFriend("f-other", "Bob", "Ray", null, false, true, false, 0);
        FacebookHost.addFriend("f-best", "Cid", "Moe", null, true, true, false, 900);
        FacebookHost.addRequest("req-1", "f-app", "Join me",
                "{\"RequestId\":\"7\",\"Quantity\":\"2\",\"Arg1\":\"11\",\"Arg2\":\"12\",\"Arg3\":\"13\",\"UniqueId\":\"99\"}");

        mManager.onHandleIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/game?request_ids=req-1")));
        waitFor(() -> !mRequests.isEmpty());

        SocialRequestReceivedEventHandler.RequestData request = mRequests.get(0);
        assertEquals(7, request.requestId);
        assertEquals(2, request.quantity);
        assertEquals(11, request.arg1);
        assertEquals(13, request.arg3);
        assertEquals("f-app", mManager.socialIdByFriendId(request.friendId));
        assertEquals(SocialLoginDoneEventHandler.SocialLoginDoneResult.STATE_SUCCESS, (int) mLoginStates.get(0));
        // A handled request is deleted from the network.
        assertFalse(mManager.getActiveSocialNetwork().checkRequests().getString("data").contains("req-1"));

        // Only friends who installed the game, and the user, by score.
        SocialFilteredUsersResultAbstract appUsers = waitForUsers(
                new Filter().usersType(Filter.USERS_TYPE_APP_USERS), 3);
        assertEquals("f-best", appUsers.getUsers().get(0).getSocialId());
        assertEquals("f-app", appUsers.getUsers().get(1).getSocialId());
        assertTrue(appUsers.getUsers().get(2).getIsMe());

        // The user's own row alone, as loadFriends asks for it.
        SocialFilteredUsersResultAbstract me = waitForUsers(new Filter().relativeToMe().count(1).startIndex(0), 1);
        assertNotNull(me.getMe());
        assertEquals("local-player", me.getUsers().get(0).getSocialId());
    }

    private SocialFilteredUsersResultAbstract waitForUsers(final Filter filter, final int count) throws Exception {
        final SocialFilteredUsersResultAbstract[] result = new SocialFilteredUsersResultAbstract[1];
        waitFor(() -> {
            mManager.releaseLastResult();
            mManager.getUsersByFilter(filter);
            result[0] = mManager.getLastResult();
            return result[0].getUsers().getSize() == count;
        });
        return result[0];
    }

    /**
     * The stand-ins answer on other threads and the sign-in runs on the main looper, so this
     * idles the looper while it waits, for at most ten seconds.
     */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }
}

/*
 * Connects a social-network abstraction to Google Play Games and Google+ on Android, covering
 * sign-in, leaderboard scores, friend lists, achievements, share and request posts, and real-time
 * multiplayer rooms that carry game requests between players. The owning activity drives it
 * through onCreate, onStart, onStop and onActivityResult. GameHelper reports sign-in outcomes back
 * through onSignInSucceeded and onSignInFailed, which also end the wait in socialLogin.
 * socialLogin, getFriends and getScoresFromGoogle block the caller on an Exchanger until an
 * asynchronous callback or a UI-thread task meets it. The user id, score, pending-score flag and
 * handled request ids persist in FilePref stores, while room, host and last-request state live in
 * fields that the listeners share.
 */
package com.norrolio.sdk.googleplus;

import LorlaTro.BasicCanvas;
import LorlaTro.events.SocialRequestReceivedEventHandler;

import android.accounts.NetworkErrorException;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.achievement.Achievement;
import com.google.android.gms.games.achievement.AchievementBuffer;
import com.google.android.gms.games.achievement.Achievements;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.games.leaderboard.LeaderboardScoreBuffer;
import com.google.android.gms.games.leaderboard.Leaderboards;
import com.google.android.gms.games.multiplayer.Invitation;
import com.google.android.gms.games.multiplayer.OnInvitationReceivedListener;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessage;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessageReceivedListener;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMultiplayer;
import com.google.android.gms.games.multiplayer.realtime.Room;
import com.google.android.gms.games.multiplayer.realtime.RoomConfig;
import com.google.android.gms.games.multiplayer.realtime.RoomStatusUpdateListener;
import com.google.android.gms.games.multiplayer.realtime.RoomUpdateListener;
import com.google.android.gms.plus.People;
import com.google.android.gms.plus.Plus;
import com.google.android.gms.plus.PlusShare;
import com.google.android.gms.plus.model.people.Person;
import com.google.android.gms.plus.model.people.PersonBuffer;
import com.norrolio.platform.Platform;
import com.norrolio.platform.PlatformJSON;
import com.norrolio.platform.PlatformJsonParseException;
import com.norrolio.runtime.SocialUserDataVector;
import com.norrolio.runtime.StringStringMap;
import com.norrolio.sdk.social.SocialAbstract;
import com.norrolio.sdk.social.SocialAsyncResponseListener;
import com.norrolio.sdk.social.SocialDbAbstract;
import com.norrolio.sdk.social.SocialNetworkError;
import com.norrolio.support.MemorySupport;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Exchanger;

import norrolio.common.PlayscapeSdk;
import norrolio.common.services.account.ApplicationNotFoundException;
import norrolio.common.utils.AndroidUtils;
import norrolio.common.utils.Base64;
import norrolio.common.utils.FilePref;
import norrolio.common.utils.Ln;
import norrolio.gameconsole.core.models.Mission;

import org.json.JSONException;
import org.json.JSONObject;

import platforms.base.PlatformJSONObject;

/**
 * Implements GameHelperListener because onCreate passes this object to mGameHelper.setup, and the
 * helper then calls onSignInSucceeded or onSignInFailed.
 */
public class AndroidGooglePlus extends SocialAbstract implements GameHelper.GameHelperListener
{
    /**
     * Intent extra key read by getIntentUriRequest and isGooglePlusRequest; isGooglePlusRequest
     * only tests whether it is present.
     */
    static final String DEEP_LINK_ID_EXTRA = "google.plus.deeplink_id";

    private static final String USER_ID_PREF = "norrolio.common.social.GooglePlusSocialNetwork.UserId";
    /**
     * A separate FilePref store whose boolean keys are request ids; deleteRequestById marks them
     * and hasHandledRequestId reads them.
     */
    private static final String PREF_NAME = "gplus.handled.requests";
    private static final String MY_SCORE_PREF = "my.score";
    private static final String PREF_SHOULD_SUBMIT_MY_SCORE = "should.submit.myscore";
    /**
     * Request codes passed to startActivityForResult; onActivityResult matches them to route the
     * share result and the send-request result.
     */
    private static final int GOOGLE_PLUS_SHARE_REQUESTCODE = 90037;
    private static final int GOOGLE_PLUS_SEND_REQUEST_REQUESTCODE = 90038;
    /**
     * Milliseconds that socialLogin polls mCanSignIn before it goes on with sign-in anyway.
     */
    private static final int GOOGLE_PLUS_AUTO_LOGIN_TIMEOUT = 3000;
    /**
     * Multiplied by five in onPeersConnected to size the outgoing message buffer, which also holds
     * the sender id bytes.
     */
    private static final int SIZE_OF_INT = 5;

    private static final int REQUEST_ACHIEVEMENTS = 1;

    private static final int REQUEST_LEADERBOARD = 4331;
    
    /**
     * Label of the call-to-action button attached to request posts in sendRequest.
     */
    private static final String REQUEST_CONFIRMATION_BUTTON = "ACCEPT";
    private static final String DEFAULT_IMAGE_URL = "https://lh3.googleusercontent.com/uFp_tsTJboUY7kue5XAsGA=s46";
    private static final String TAG = "GooglePlus";
    private static final String PREF = "norrolio.common.social.GooglePlusSocialNetwork";
    private static final String PREF_IMPL_VERSION = "norrolio.common.social.GooglePlusSocialNetwork.Version";
    /**
     * Written by persistCurrentImplementationVersion and also returned as the default when nothing
     * is stored, so an empty store reads as the current version.
     */
    private static final int VERSION = 1;

	private GameHelper mGameHelper;
	private Activity mOwnerActivity;
	private Context mContext;
	/**
	 * Set to true once GameHelper has reported a sign-in outcome and cleared in onStop;
	 * socialLogin polls it before it starts sign-in.
	 */
	private boolean mCanSignIn = false;
    /**
     * Request id, sender social id and request parameters saved by
     * startGameWithFriendsUsingMultiplayer and packed into the message that onPeersConnected sends
     * to peers.
     */
    private int mRequestId;
    private String mUserId;
    private StringStringMap mRequestData;
    /**
     * True only after this device created a room through startGameWithFriendsUsingMultiplayer; the
     * room listeners use it to decide whether to send the payload and count departures.
     */
    private boolean mIsHost = false;
    /**
     * The room most recently reported by mRoomUpdateListener. While it is null, the invitation
     * listener accepts new invitations instead of declining them.
     */
    private Room mCurrentGoogleRoom = null;
    /**
     * Expected players in the hosted room, this device included; onPeerLeft decrements it and
     * leaves the room when one or fewer remain.
     */
    private int mMyHostedRoomPlayersCount = 0;

    /**
     * Tracks the current room for both the host and the guest. onRoomCreated stores the room
     * whatever the status code, but onJoinedRoom stores it only on status zero. Leaving resets all
     * host state, so a later request can host again.
     */
    private RoomUpdateListener mRoomUpdateListener = new RoomUpdateListener(){
        @Override
        public void onRoomCreated(int statusCode, Room room) {
            mCurrentGoogleRoom = room;
        }
        @Override
        public void onJoinedRoom(int statusCode, Room room) {
            if(statusCode == 0) {
                mCurrentGoogleRoom = room;
            }
        }
        @Override
        public void onLeftRoom(int statusCode, String roomId) {
            mIsHost = false;
            mCurrentGoogleRoom = null;
            mMyHostedRoomPlayersCount = 0;
        }
        @Override
        public void onRoomConnected(int statusCode, Room room) {
            mCurrentGoogleRoom = room;
        }
    };

    /**
     * Only peer departures and peer connections have handlers with code; the other room events are
     * ignored.
     */
    private RoomStatusUpdateListener mRoomStatusUpdateListener = new RoomStatusUpdateListener() {
        @Override
        public void onConnectedToRoom(Room room) {}
        @Override
        public void onDisconnectedFromRoom(Room room) {}
        @Override
        public void onP2PConnected(String participantId) {}
        @Override
        public void onP2PDisconnected(String participantId) {}
        @Override
        public void onPeerDeclined(Room room, List<String> players) {}
        @Override
        public void onPeerInvitedToRoom(Room room, List<String> players) {}
        @Override
        public void onPeerJoined(Room room, List<String> players) {}
        @Override
        public void onPeerLeft(Room room, List<String> players) {
            // Only the host counts departures. A room created for two invitees starts at 3; after
            // both leave the count is 1, and this device leaves too.
            if(mIsHost) {
                mMyHostedRoomPlayersCount -= players.size();
                if(mMyHostedRoomPlayersCount <= 1) {
                    // no other players left in the room
                    Games.RealTimeMultiplayer.leave(mGameHelper.getApiClient(), mRoomUpdateListener, room.getRoomId());
                }
            }
        }
        @Override
        public void onPeersConnected(Room room, List<String> players) {
            if (mIsHost) {
                // Arg1 to Arg3 come from the params given to sendRequest and must hold decimal
                // integers, otherwise Integer.valueOf throws NumberFormatException.
                int arg1 = Integer.valueOf(mRequestData.get("Arg1"));
                int arg2 = Integer.valueOf(mRequestData.get("Arg2"));
                int arg3 = Integer.valueOf(mRequestData.get("Arg3"));
                byte[] socialIdInBytes = mUserId.getBytes();
                int byteBufferLength = socialIdInBytes.length + (SIZE_OF_INT * 5);
                ByteBuffer data = ByteBuffer.allocate(byteBufferLength);
                // Payload layout is five big-endian ints (the three args, the request id and the
                // id length) followed by the sender's social id bytes, the same order
                // onRealTimeMessageReceived reads back.
                data.putInt(arg1).putInt(arg2).putInt(arg3).putInt(mRequestId).putInt(socialIdInBytes.length).put(socialIdInBytes);
                // Every peer in this connection batch gets the same payload array as a reliable
                // message; mRealTimeMessageSentListener ignores the delivery status.
                for (String participantId : players) {
                    Games.RealTimeMultiplayer.sendReliableMessage(mGameHelper.getApiClient(), mRealTimeMessageSentListener,
                            data.array(), room.getRoomId(), participantId);
                }
            }
        }
        @Override
        public void onPeersDisconnected(Room room, List<String> players) {}
        @Override
        public void onRoomAutoMatching(Room room) {}
        @Override
        public void onRoomConnecting(Room room) {}
    };

    RealTimeMultiplayer.ReliableMessageSentCallback mRealTimeMessageSentListener = new RealTimeMultiplayer.ReliableMessageSentCallback() {
        @Override
        public void onRealTimeMessageSent(int statusCode, int tokenId, String recipientParticipantId) {
            // we don't do anything
        }
    };

    /**
     * Guest side: decodes the host's payload into a RequestData and queues it on
     * BasicCanvas.mySocialRequestReceivedEventHandler, then leaves the room.
     */
    RealTimeMessageReceivedListener mRealTimeMessageReceivedListener = new RealTimeMessageReceivedListener() {
        @Override
        public void onRealTimeMessageReceived(RealTimeMessage realTimeMessage) {
            byte[] receivedMessage = realTimeMessage.getMessageData();
            // The data must hold at least five 4-byte ints (20 bytes) before it is parsed; shorter
            // or missing data skips straight to leaving the room.
            if (receivedMessage != null && receivedMessage.length >= 5 * (Integer.SIZE / Byte.SIZE)) {
                // Copies the data into a fresh buffer and rewinds it, because put moves the
                // position past the data and the reads must start at zero.
                ByteBuffer buffer = ByteBuffer.allocate(receivedMessage.length);
                buffer.put(receivedMessage);
                ((Buffer) buffer).rewind();

                int arg1 = buffer.getInt();
                int arg2 = buffer.getInt();
                int arg3 = buffer.getInt();
                int requestId = buffer.getInt();
                int socialIdLength = buffer.getInt();
                // The declared id length is checked against the bytes actually left. A negative or
                // oversized length drops the message instead of making new byte[] or get throw.
                if (socialIdLength >= 0 && socialIdLength <= buffer.remaining()) {
                    byte[] socialIdAsBytes = new byte[socialIdLength];
                    buffer.get(socialIdAsBytes);
                    // Decodes with the platform default charset, the same one the host's getBytes
                    // used to encode the id.
                    String socialUserId = new String(socialIdAsBytes);
                    SocialRequestReceivedEventHandler.RequestData myData = new SocialRequestReceivedEventHandler.RequestData();
                    myData.arg1 = arg1;
                    myData.arg2 = arg2;
                    myData.arg3 = arg3;
                    // Maps the sender's social id to a local friend id; -1 means the sender is not
                    // a known friend, and the request is dropped.
                    myData.friendId = Platform.getFactory().getSocialNetworkManager().friendIdBySocialId(socialUserId);
                    myData.requestId = requestId;
                    if(myData.friendId != -1) {
                        BasicCanvas.mySocialRequestReceivedEventHandler.addToQueue(myData);
                    }
                }
            }
            // The guest leaves after any message, valid or not, so it handles one message per
            // room.
            Games.RealTimeMultiplayer.leave(mGameHelper.getApiClient(), mRoomUpdateListener, mCurrentGoogleRoom.getRoomId());
        }
    };

    private OnInvitationReceivedListener mOnInvitationReceivedListener = new OnInvitationReceivedListener(){

        @Override
        public void onInvitationReceived(Invitation invitation) {
            // Keeps one room at a time: an invitation is accepted while no room is tracked and
            // declined otherwise.
            if(mCurrentGoogleRoom == null) {
                // join the invitation
                joinRoom(invitation.getInvitationId());
            } else {
                Games.RealTimeMultiplayer.declineInvitation(mGameHelper.getApiClient(), invitation.getInvitationId());
            }
        }

        @Override
        public void onInvitationRemoved(String invitationId) {

        }
    };

    /**
     * Details of the request post in flight. sendRequest sets them only after the share activity
     * has started, and onActivityResult reads them for analytics and then clears them.
     */
    private int mLastRequestId;
    private String mLastSocialIdRequestSendTo;
    private String mLastUniqueRequestId;
    /**
     * Deep link id from the last intent passed to getIntentUriRequest; getRequestDataById decodes
     * its data parameter.
     */
    private String mLastDeepLinkId;

    /**
     * Local social database; sendRequest uses it to look up a recipient's display name.
     */
    private SocialDbAbstract mDb;
    /**
     * Listener for login operation
     */
    private SocialAsyncResponseListener mLoginListener;


    /**
     * Listener for share operation
     */
    private SocialAsyncResponseListener mShareListener;
	
	/**
	 * Leaderboard id that socialInit reads from string resources; score submission, the
	 * leaderboard screen and score loading all use it.
	 */
	private String mLeaderboardId;
    /**
     * True from the moment a request post's activity starts until onActivityResult receives its
     * result; isSendingRequest returns it.
     */
    private boolean mSendingRequest;

	public AndroidGooglePlus(SocialDbAbstract db) {
        mDb = db;
    }

	/**
	 * Must be called before socialInit or any preference-backed method, since all of them read
	 * mContext.
	 */
	public void setContext(Context context) {
		mContext = context;
	}

	/**
	 * Must run before onStart and every other call that uses mGameHelper. It builds the helper
	 * with Plus API options and registers this object as its listener.
	 */
	public void onCreate(Bundle savedInstanceState, Activity ownerActivity)
	{
		mOwnerActivity = ownerActivity;
        mGameHelper = new GameHelper(ownerActivity, 3);
        mGameHelper.setPlusApiOptions(Plus.PlusOptions.builder().build());
        mGameHelper.setup(this);
	}

	public void onStart()
	{
        mGameHelper.onStart(mOwnerActivity);
	}

	public void onStop()
	{
		mGameHelper.onStop();
        // Clearing mCanSignIn makes a later socialLogin wait again until the helper reports a
        // fresh sign-in outcome.
        mCanSignIn = false;
    }

	public void onResume()
	{

    }

	public void onPause()
	{

    }

	public void onSaveInstanceState(Bundle outState) {

    }

	public void onDestroy() {

    }

	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
        // Every activity result goes to the helper first, including the codes handled below.
        mGameHelper.onActivityResult(requestCode, resultCode, data);
		if (requestCode == GOOGLE_PLUS_SHARE_REQUESTCODE) {
			if (mShareListener != null) {
				if (resultCode == android.app.Activity.RESULT_OK) {
                    // On success the share listener receives the signed-in user's Google+ id; a
                    // null current person is reported as an error, not as a success.
                    Person mePerson = Plus.PeopleApi.getCurrentPerson(mGameHelper.getApiClient());
                    if (mePerson != null) {
						mShareListener.onComplete(mePerson.getId(), null);
					} else {
						// this is bad!
						mShareListener.onError(new SocialNetworkError("Failed sharing through Google+, failed to retrieve current person data"));
					}
				} else if (resultCode == android.app.Activity.RESULT_CANCELED) {
					mShareListener.onCancel();
				} else {
					mShareListener.onError(new SocialNetworkError("Failed sharing through Google+, unknown error, resultCode = " + resultCode));
				}
				
				// Cleared so each share reports once and a later result with this code is ignored.
				mShareListener = null;
			}
		} else if (requestCode == GOOGLE_PLUS_SEND_REQUEST_REQUESTCODE) {
			// The outcome only goes to analytics. The fields are then reset whatever the result,
			// so isSendingRequest returns false again.
			if (resultCode == android.app.Activity.RESULT_OK) {
				analyticsSendRequestSuccess(mLastSocialIdRequestSendTo, mLastRequestId, mLastUniqueRequestId);
			} else if (resultCode == android.app.Activity.RESULT_CANCELED) {
				analyticsSendRequestFailure(mLastRequestId, "Canceled");
			} else {
				analyticsSendRequestFailure(mLastRequestId, "unknownResultCode=" + resultCode);
			}
			mLastSocialIdRequestSendTo = null;
			mLastRequestId = 0;
			mLastUniqueRequestId = null;
            mSendingRequest = false;
        }
    }

    @Override
    protected void persistCurrentImplementationVersion() {
        new FilePref(mContext, PREF).edit().putInt(PREF_IMPL_VERSION, VERSION).commit();
    }

    @Override
    protected int readCurrentImplementationVersionFromStorage() {
        // A missing key defaults to VERSION, so storage without a version reads as current.
        return new FilePref(mContext, PREF).getInt(PREF_IMPL_VERSION, VERSION);
    }

    @Override
    protected String readMySocialNetworkUserIdFromStorage() {
        // Returns null when no user id has been persisted yet.
        return new FilePref(mContext, PREF).getString(USER_ID_PREF, null);
    }

    @Override
    protected void persistMySocialNetworkUserId(String socialUserId) {
        new FilePref(mContext, PREF).edit().putString(USER_ID_PREF, socialUserId).commit();
    }

    @Override
    protected void remoteLogError(Exception e, String text)
	{
        Ln.e(e, text);
    }

	@Override
	protected void socialInit() {
		// Looks the leaderboard id up by the resource name GooglePlusLeaderboardId. The app must
		// define that string, because getIdentifier returns 0 when it is absent and getString(0)
		// then throws Resources.NotFoundException.
		int resId = mContext.getResources().getIdentifier("GooglePlusLeaderboardId", "string", mContext.getPackageName());
		mLeaderboardId = mContext.getString(resId);
	}

    @Override
    protected boolean readShouldSubmitMyScore() {
        // Defaults to false, so an empty store means no pending score submission.
        return new FilePref(mContext, PREF).getBoolean(PREF_SHOULD_SUBMIT_MY_SCORE, false);
    }

    @Override
    protected void persistMyScore(int myScore) {
        new FilePref(mContext, PREF).edit().putInt(MY_SCORE_PREF, myScore).commit();
    }

    @Override
	protected int getImplementationVersion() {
		return VERSION;
	}

	@Override
    protected void socialSilentLogin(SocialAsyncResponseListener listener)
	{
		// Silent login takes the same path as interactive login, including
		// beginUserInitiatedSignIn when the helper is not signed in.
		socialLogin(listener);
	}
	
	@Override
    protected void socialLogin(SocialAsyncResponseListener listener)
	{
		// wait up to 3 seconds until signing in becomes possible
        if (!mCanSignIn) {
            // Polls every 50 ms for up to GOOGLE_PLUS_AUTO_LOGIN_TIMEOUT ms. After the timeout it
            // goes on whatever the flag says, and interrupts are swallowed.
            long startTime = System.currentTimeMillis();
            while (System.currentTimeMillis() - startTime < GOOGLE_PLUS_AUTO_LOGIN_TIMEOUT) {
                if (mCanSignIn) {
                    break;
                }

                try {
                    Thread.sleep(50);
                } catch (InterruptedException ex) {
                    // do nothing
                }
            }
        }

        if (!mGameHelper.isSignedIn()) {
          // check if we can sign in
          int available = GooglePlayServicesUtil.isGooglePlayServicesAvailable(mContext);
          // isGooglePlayServicesAvailable returns zero on success; any other code ends the login
          // at once with an error.
          if (available != 0) {
              // oh well, we can't sign in
              listener.onError(new SocialNetworkError("Google Play Services are not available"));
          } else {
              // it might be possible to sign in
              mLoginListener = listener;
              // The calling thread blocks on this Exchanger until the UI thread has called
              // beginUserInitiatedSignIn. The exchanged numbers are not used; only the meeting
              // matters, so socialLogin returns once sign-in has begun, not once it has finished.
              Exchanger<Integer> barricade = new Exchanger<>();
              mOwnerActivity.runOnUiThread(new Runnable() {
                  @Override
                  public void run() {
                      mGameHelper.beginUserInitiatedSignIn();
                      try {
                          barricade.exchange(42);
                      } catch (InterruptedException e) {
                          // do nothing
                      }
                  }
              });

              try {
                  barricade.exchange(41);
              } catch (InterruptedException e) {
                  // do nothing
              }
          }
        } else {
            // Already signed in: replies at once with the user's id and also starts the
            // achievement sync.
            Person mePerson = Plus.PeopleApi.getCurrentPerson(mGameHelper.getApiClient());
            if (mePerson != null) {
                listener.onComplete(mePerson.getId(), null);
                loadAchievementsFromGoogle();
            } else {
                // this is bad!
                listener.onError(new SocialNetworkError("Current person is null - Possible network error"));
            }
        }
	}

    @Override
    protected String fixUrlIfMarketUrl(String url) {
        // Converts market links through AndroidUtils; share applies this to its link parameter.
        return AndroidUtils.convertMarketUrl(mContext, url, true);
    }

    @Override
	protected int readMyScoreFromPersistentStorage()
	{
		// Returns 0 when no score has been persisted.
		return new FilePref(mContext, PREF).getInt(MY_SCORE_PREF, 0);
	}

	@Override
    protected void socialSubmitScore(int score) {
		// Submits only while the helper is signed in. The success analytics event follows the
		// submit call without waiting for the server's result.
		if (mGameHelper.isSignedIn()) {
            Games.Leaderboards.submitScore(mGameHelper.getApiClient(), mLeaderboardId, score);
            analyticsSubmitScoreSuccess(score);
		} else {
			analyticsSubmitScoreFailure("NotLoggedIn");
		}
	}

	@Override
	public void openHighscores()
	{
		// Does nothing when the helper is not signed in. Otherwise it logs a page view and starts
		// the leaderboard activity on the UI thread.
		if (mGameHelper.isSignedIn()) {
			Platform.getFactory().getAnalytics().reportGameAnalyticsPageView("GooglePlus/LeaderboardOpened/Name:" + mLeaderboardId);
			mOwnerActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Intent leaderBoardIntent = Games.Leaderboards.getLeaderboardIntent(mGameHelper.getApiClient(), mLeaderboardId);
					mOwnerActivity.startActivityForResult(leaderBoardIntent, REQUEST_LEADERBOARD);
				}
			});
		}
	}

	@Override
	protected void persistShouldSubmitMyScore(boolean flag) {
		new FilePref(mContext, PREF).edit().putBoolean(PREF_SHOULD_SUBMIT_MY_SCORE, flag).commit();
    }
	
	@Override
	protected void socialLogout() {
		// Signs out only a signed-in helper, so a second logout does nothing.
		if (mGameHelper.isSignedIn()) {
            mGameHelper.signOut();
		}
	}

    @Override
    public SocialUserDataVector getFriends() {
        // Blocks twice: first inside getScoresFromGoogle until the leaderboard paging ends, then
        // on this Exchanger until the people callback finishes. Returns null when the person
        // buffer is missing or the current user cannot be read. Otherwise it returns the visible
        // people plus the current user, each with a leaderboard score.
        Exchanger<Integer> barricade = new Exchanger<>();
        final long[] startTime = {System.currentTimeMillis()};
        final Map<String, Integer> playerIdToScoreMap = getScoresFromGoogle();
        final SocialUserDataVector[] returnValue = new SocialUserDataVector[1];

        startTime[0] = System.currentTimeMillis();
        // loadVisible with a null page token asks for the first page of visible people; no further
        // pages are requested.
        Plus.PeopleApi.loadVisible(mGameHelper.getApiClient(), null).setResultCallback(new ResultCallback<People.LoadPeopleResult>() {
            @Override
            public void onResult(People.LoadPeopleResult people) {
                PersonBuffer personBuffer = people.getPersonBuffer();
                SocialUserDataVector users = null;
                try {
                    startTime[0] = System.currentTimeMillis();
                    if (personBuffer != null) {
                        users = new SocialUserDataVector();
                        for (Person person : personBuffer) {
                            SocialDbAbstract.SocialUserData userData = personToUserData(person, false);
                            users.push(userData);
                        }

                        // add the current user
                        Person mePerson = Plus.PeopleApi.getCurrentPerson(mGameHelper.getApiClient());
                        if (mePerson != null) {
                            SocialDbAbstract.SocialUserData userData = personToUserData(mePerson, true);
                            users.push(userData);
                        } else {
                            // if mePerson is null, something is buggy, so we don't return a result at all
                            for (int i = 0; i < users.getSize(); i++) {
                                // Releases each pushed user and then the vector through
                                // MemorySupport before dropping them, so no partial list is
                                // returned.
                                MemorySupport.release(users.get(i));
                            }
                            MemorySupport.release(users);
                            users = null;
                        }

                        returnValue[0] = users;
                    }
                } finally {
                    // The finally block closes the buffer and meets the waiting caller even when
                    // conversion throws, so getFriends is not left blocked on that path.
                    if (personBuffer != null)
                        personBuffer.close();
                    try {
                        barricade.exchange(42);
                    } catch (InterruptedException e) {
                        // do nothing
                    }
                }
            }

            private SocialDbAbstract.SocialUserData personToUserData(Person person, boolean isMe) {
                // Name rules: a non-empty given name and a non-empty family name together win.
                // Otherwise a display name that contains a space is split: the first word becomes
                // the first name and the remaining words are appended as the last name, so "Ann
                // Lee" gives "Ann" and "Lee". With no space, the first name is the given name if
                // present, else the display name, and the last name stays empty.
                String firstName = person.getDisplayName();
                String lastName = "";
                boolean gotRealFirstAndLastNames = false;
                if (person.getName() != null && person.getName().getGivenName() != null &&
                "".equals(person.getName().getGivenName()) == false)   {
                    firstName = person.getName().getGivenName();
                    if (person.getName().getFamilyName() != null && "".equals(person.getName().getFamilyName()) == false) {
                        lastName = person.getName().getFamilyName();
                        gotRealFirstAndLastNames = true;
                    }
                }

                if (!gotRealFirstAndLastNames && person.getDisplayName().contains(" ")) {
                    // split the display name: first part is the first name, the rest is the last name
                    String[] parts = person.getDisplayName().split(" ");
                    firstName = parts[0];
                    StringBuilder lastNameSB = new StringBuilder();
                    for (int i = 1; i < parts.length; i++) {
                        lastNameSB.append(parts[i]);
                    }
                    lastName = lastNameSB.toString();
                }

                String imageUrl = person.getImage().getUrl();
                // A null or empty image URL is replaced by DEFAULT_IMAGE_URL.
                if (imageUrl == null || "".equals(imageUrl))  {
                    imageUrl = DEFAULT_IMAGE_URL;
                }
                // Score stays 0 for people without an entry in the map that getScoresFromGoogle
                // built.
                int score = 0;
                if (playerIdToScoreMap.containsKey(person.getId())) {
                    score = playerIdToScoreMap.get(person.getId());
                }
                return new SocialDbAbstract.SocialUserData(-1, person.getId(), firstName, lastName, score, null, isMe, true, false, false, imageUrl, 2);
            }

        });


        try {
            barricade.exchange(41);
        } catch (InterruptedException e) {
            // do nothing
        }
        return returnValue[0];
    }

    /**
     * Loads leaderboard scores page by page into a map from player id to score and blocks the
     * caller until paging stops. Paging stops when a callback sees the same buffer count as the
     * last successful page. For example, counts of 25, then 40, then 40 end on the third callback
     * with 40 entries collected.
     */
    private Map<String, Integer> getScoresFromGoogle() {
        final Map<String, Integer> playerIdToScoreMap = new HashMap<>();
        final Exchanger<Integer> barricade = new Exchanger<>();
        final int[] prevScoresBufferSize = new int[1];

        final ResultCallback<Leaderboards.LoadScoresResult> listener = new ResultCallback<Leaderboards.LoadScoresResult>() {
            @Override
            public void onResult(Leaderboards.LoadScoresResult loadScoresResult) {
                LeaderboardScoreBuffer scores = loadScoresResult.getScores();
                // loadMoreScores appends to the same buffer, so an unchanged count means the last
                // request added nothing.
                if(scores.getCount() == prevScoresBufferSize[0]) {
                    // we reached the end of the list (basically, probably)
                    scores.close();
                    try {
                        barricade.exchange(41);
                    } catch (InterruptedException e) {
                        // do nothing
                    }
                } else {
                    // A failed status leaves the previous count and the map untouched but still
                    // asks for more scores.
                    if (loadScoresResult.getStatus().getStatusCode() == 0) {
                        prevScoresBufferSize[0] = scores.getCount();     // set the size to the one before we increment the scores buffer
                        for (LeaderboardScore s : scores) {
                            // Walks the whole grown buffer each time. A later entry for the same
                            // player id replaces the earlier one, and raw scores are narrowed from
                            // long to int.
                            playerIdToScoreMap.put(s.getScoreHolder().getPlayerId(), (int) s.getRawScore());
                        }
                    }
                    // Passing this same callback again continues the loop, asking for up to 25
                    // more scores each time.
                    Games.Leaderboards.loadMoreScores(mGameHelper.getApiClient(), scores, 25, 0).setResultCallback(this);
                }
            }

        };

        // Starts paging with a player-centred request for up to 25 scores.
        Games.Leaderboards.loadPlayerCenteredScores(mGameHelper.getApiClient(), mLeaderboardId, 2, 1, 25, true).setResultCallback(listener);

        try {
            // Waits here until the final callback meets it; after that no more pages are
            // requested, so the map is complete.
            barricade.exchange(42);
        } catch (InterruptedException e) {
            // do nothing
        }
        return playerIdToScoreMap;
    }

    @Override
    public void onSignInFailed() {
        // A pending login gets onError when the helper recorded a sign-in error and onCancel
        // otherwise, and is cleared either way. Setting mCanSignIn ends socialLogin's wait.
        if (mLoginListener != null) {
            if (mGameHelper.hasSignInError()) {
                String error = mGameHelper.getSignInError().toString();
                mLoginListener.onError(new SocialNetworkError(error));
            } else {
                mLoginListener.onCancel();
            }
            mLoginListener = null;
        }
        mIsLoggedIn = false;
        mCanSignIn = true;
    }

    private RoomConfig.Builder makeBasicRoomConfigBuilder() {
        // Hosted and joined rooms use the same three listeners, so state from both roles lands in
        // the same fields.
        return RoomConfig.builder(mRoomUpdateListener)
                  .setRoomStatusUpdateListener(mRoomStatusUpdateListener)
                  .setMessageReceivedListener(mRealTimeMessageReceivedListener);
    }
    /**
     * Accepts an invitation by id; the joined room reaches mCurrentGoogleRoom through
     * onJoinedRoom.
     */
    private void joinRoom(String invitationId) {
        RoomConfig.Builder roomConfigBuilder = makeBasicRoomConfigBuilder();
        roomConfigBuilder.setInvitationIdToAccept(invitationId);
        Games.RealTimeMultiplayer.join(mGameHelper.getApiClient(), roomConfigBuilder.build());
    }

    @Override
    public void onSignInSucceeded() {
        // Completes any pending login first. It then registers the invitation listener, gives
        // PlayscapeSdk a GooglePlayService wrapper, joins any invitation the helper holds and
        // starts the achievement sync.
        if (mLoginListener != null) {
            Person mePerson = Plus.PeopleApi.getCurrentPerson(mGameHelper.getApiClient());
            if (mePerson != null) {
                mLoginListener.onComplete(mePerson.getId(), null);
            } else {
                // this is bad!
                mLoginListener.onError(new SocialNetworkError("Current person is null - Possible network error"));
            }
            mLoginListener = null;
        }
        Games.Invitations.registerInvitationListener(mGameHelper.getApiClient(), mOnInvitationReceivedListener);
        mCanSignIn = true;
        PlayscapeSdk.setGooglePlayService(new GooglePlayService(this));
        String inviteId = mGameHelper.getInvitationId();
        if(inviteId != null) {
            joinRoom(inviteId);
        }
        loadAchievementsFromGoogle();
    }

    @Override
    public void share(StringStringMap postParamsMap, SocialAsyncResponseListener listener, boolean doPopup) {
        // Both message and link are required; a missing one throws IllegalArgumentException before
        // any state changes. The null check on the link runs after market-URL conversion, and the
        // share result arrives in onActivityResult.
        String postText = postParamsMap.get("message");
        if (postText == null)
        {
            throw new IllegalArgumentException("You must supply POST_PARAM_MESSAGE!");
        }

        String postUrl = fixUrlIfMarketUrl(postParamsMap.get("link"));
        if (postUrl == null)
        {
            throw new IllegalArgumentException("You must supply POST_PARAM_URL!");
        }

        mShareListener = listener;
        Intent shareIntent = new PlusShare.Builder(mOwnerActivity)
                .setType("text/plain")
                .setText(postText)
                .setContentUrl(Uri.parse(postUrl))
                .getIntent();
        try {
            mOwnerActivity.startActivityForResult(shareIntent, GOOGLE_PLUS_SHARE_REQUESTCODE);
        } catch (ActivityNotFoundException exc) {
			// this shouldn't normally happen...
            mShareListener = null;
			Ln.e(exc, "Unable to share via Google+, activity not found");
		}
    }
	
	@Override
	public void sendRequest(int requestId, String requestMessage, String socialId, StringStringMap params) {
        // When AuxData equals String.valueOf(36865), the request goes through a multiplayer room
        // instead of a Google+ post, and it needs a non-null socialId, which may hold several
        // comma-separated ids. Otherwise a share post is built that carries a deep link to the
        // app's market page.
        final String auxData = params.get("AuxData");
        if (String.valueOf(36865).equals(auxData)) {
            if (socialId != null) {
                startGameWithFriendsUsingMultiplayer(requestId, requestMessage, socialId, params);
            }
        } else {

            // jsonRequest holds the request params under "data" and the sender's Google+ id under
            // "from". A JSON error or a missing current person aborts with a failure analytics
            // event.
            PlatformJSON jsonUtils = Platform.getFactory().getJson();
            String jsonData = jsonUtils.mapToJsonObjectString(params);
            JSONObject jsonRequest = new JSONObject();
            try {
                JSONObject dataJson = new JSONObject(jsonData);
                jsonRequest.put("data", dataJson);
                JSONObject from = new JSONObject();
                Person mePerson = Plus.PeopleApi.getCurrentPerson(mGameHelper.getApiClient());
                if (mePerson != null) {
                    from.put("id", mePerson.getId());
                } else {
                    throw new NetworkErrorException("Failed to retrieve current person data from G+");
                }
                jsonRequest.put("from", from);
                jsonRequest.put("data", jsonData);
            } catch (JSONException | NetworkErrorException e) {
                // it really shouldn't happen, but just in case
                analyticsSendRequestFailure(requestId, "RequestDataFail");
                return;
            }

            // The market URL carries an encoded referrer with this user's social id, the shortened
            // package name and the gplus medium.
            String referrer = URLEncoder.encode("utm_source=" + getSocialUserId() + "&utm_campaign=" +
                    AndroidUtils.getShortenedPackageName(mContext.getPackageName()) + "&utm_medium=gplus");
            String url = AndroidUtils.getMarketUrl(mContext, mContext.getPackageName(), referrer, true);

            String reqUniqueID = params.get("UniqueId");

            String action;
            try {
                // The deep link is the market URL plus "&data=" with the URI-encoded Base64 of the
                // request JSON, plus "&request_ids=" with the UniqueId param; getIntentUriRequest
                // and getRequestDataById read these two parameters back. A Base64 failure aborts
                // with analytics.
                action = "&data=" + Uri.encode(Base64.encodeBytes(jsonRequest.toString().getBytes(), 2)) + "&request_ids=" + reqUniqueID;
            } catch (IOException e) {
                // we couldn't encode it, nothing to do
                analyticsSendRequestFailure(requestId, "Base64Fail");
                return;
            }
            final String deepLinkdId = url + action;
            final Uri callToActionUrl = Uri.parse(deepLinkdId);

            // The same deep link serves as the post's deep link id and as the target of the ACCEPT
            // call-to-action button.
            PlusShare.Builder intentBuilder = new PlusShare.Builder(mOwnerActivity)
                    .setContentDeepLinkId(deepLinkdId, null, null, null)
                    .setText(requestMessage)
                    .setContentUrl(callToActionUrl)
                    .addCallToAction(REQUEST_CONFIRMATION_BUTTON, callToActionUrl, deepLinkdId);

            // With a socialId, the recipient is preselected using the name in the local database,
            // and the result lock is held only while reading it. The display name is the first
            // name plus the last name when the last name is not blank; first "Ann" with last " "
            // gives "Ann". An empty name falls back to "Google+ User".
            if (socialId != null) {
                SocialDbAbstract.Filter filter = new SocialDbAbstract.Filter();
                filter.socialId(socialId);
                SocialDbAbstract.SocialFilteredUsersResultAbstract result = mDb.getUsersByFilter(filter);
                if (result != null) {
                    try {
                        result.acquireLock();
                        if (result.getUsers().getSize() > 0) {
                            SocialDbAbstract.SocialUserData user = result.getUsers().get(0);
                            String displayName = user.getFirstName();
                            if (!user.getLastName().trim().equals("")) {
                                displayName += " " + user.getLastName();
                            }
                            if ("".equals(displayName)) {
                                displayName = "Google+ User";
                            }
                            Person recipient = PlusShare.createPerson(socialId, displayName);
                            intentBuilder.setRecipients(Arrays.asList(recipient));
                        }
                    } finally {
                        result.releaseLock();
                    }
                }
            }
            Intent shareIntent = intentBuilder.getIntent();
            try {
                mOwnerActivity.startActivityForResult(shareIntent, GOOGLE_PLUS_SEND_REQUEST_REQUESTCODE);
                // Stored only after the activity has started, since onActivityResult reports
                // analytics with these values and clears the sending flag.
                mSendingRequest = true;
                mLastRequestId = requestId;
                mLastUniqueRequestId = reqUniqueID;
                mLastSocialIdRequestSendTo = socialId;
            } catch (ActivityNotFoundException e) {
                // When no activity handles the intent, the failure goes to analytics and no
                // in-flight state is recorded.
                analyticsSendRequestFailure(requestId, "ActivityNotFound");
            }

        }
    }

    private void startGameWithFriendsUsingMultiplayer(int requestId, String requestMessage, String socialId,
                                                      StringStringMap params) {
        // this device hosts the room
        mIsHost = true;
        // The receivers map this id back to a friend id in onRealTimeMessageReceived.
        mUserId = Platform.getFactory().getSocialNetworkManager().getUserId();
        // remember the request, it is sent to the peers once they connect
        mRequestId = requestId;
        mRequestData = params;

        RoomConfig.Builder roomConfigBuilder = makeBasicRoomConfigBuilder();
        // Ids are split on commas, so "a,b" invites two players and sets the count to 3. The room
        // is created asynchronously, and nothing is sent until onPeersConnected.
        String[] strSocialIds = socialId.split(",");
        mMyHostedRoomPlayersCount = strSocialIds.length + 1; // the invited players plus this one
        roomConfigBuilder.addPlayersToInvite(strSocialIds);
        RoomConfig roomConfig = roomConfigBuilder.build();
        Games.RealTimeMultiplayer.create(mGameHelper.getApiClient(), roomConfig);
    }

    public Uri getIntentUriRequest(Intent intent) {
        // Stores the deep link for getRequestDataById. The link is returned only when its sender
        // is not this user and its request id has not been marked handled; otherwise the result is
        // null.
        mLastDeepLinkId = intent.getStringExtra(DEEP_LINK_ID_EXTRA);

        if (mLastDeepLinkId != null) {
            Uri requestUri = Uri.parse(mLastDeepLinkId);
            String reqId = requestUri.getQueryParameter("request_ids");
            // return the request id only if its not a handled request and not the caller's request id
            if (isNotMyRequest(getRequestDataById(reqId)) && !hasHandledRequestId(reqId)){
                return Uri.parse(mLastDeepLinkId);
            }
        }
        return null;
    }

    public boolean isGooglePlusRequest(Intent intent) {
        return intent.getStringExtra(DEEP_LINK_ID_EXTRA) != null;
    }

    private boolean isNotMyRequest(PlatformJSONObject jReq) {
        String mySocialNetworkUserId = getSocialUserId();
        String otherSocialNetworkUserId = getSenderSocialIdFromRequestData(jReq);
        // A user with no stored social id treats every request as someone else's.
        return getSocialUserId() == null ? true : !mySocialNetworkUserId.equals(otherSocialNetworkUserId);
    }

    private boolean hasHandledRequestId(String reqId) {
        // Unknown ids read as false, so new requests count as unhandled.
        return new FilePref(mContext, PREF_NAME).getBoolean(reqId, false);
    }

    @Override
    public PlatformJSONObject getRequestDataById(String requestId) {
        // Does not use the requestId argument: the data comes from the data parameter of the last
        // deep link seen by getIntentUriRequest, Base64-decoded as UTF-8 JSON. No stored link, or
        // any decode or parse failure, yields null.
        if (mLastDeepLinkId != null) {
            Uri requestUri = Uri.parse(mLastDeepLinkId);

            PlatformJSON jsonUtils = Platform.getFactory().getJson();

            try {
                String jsonData = new String(Base64.decode(requestUri.getQueryParameter("data")), "utf-8");
                return jsonUtils.parseJson(jsonData);
            } catch (UnsupportedEncodingException e) {
                // do nothing
            } catch (IOException e) {
                // do nothing
            } catch (PlatformJsonParseException e) {
                // do nothing
            }
        }
        return null;
    }

    @Override
    public boolean deleteRequestById(String requestId) {
        // Only marks the id as handled locally, so getIntentUriRequest skips it later; it returns
        // true in every case.
        new FilePref(mContext, PREF_NAME).edit().putBoolean(requestId, true).commit();
        return true;
    }

    @Override
    public int getType() {
        return 2;
    }

    @Override
    public boolean isSendingRequest() {
        return mSendingRequest;
    }

    @Override
    public void showAchievements() {
		// Uses the base class login state, not the helper's, to decide whether to open the
		// achievements screen.
		if (isLoggedIn()) {
			Intent achievementsIntent = Games.Achievements.getAchievementsIntent(mGameHelper.getApiClient());
			mOwnerActivity.startActivityForResult(achievementsIntent, REQUEST_ACHIEVEMENTS);
		}
    }

    public void unlockAchievementByBadgeId(final String badgeName) {
        try {
            // Maps the badge id to a Google achievement id through the account service and unlocks
            // it. Any exception, a failed lookup included, is swallowed, so the sync loop goes on.
            String googleAchievementId = PlayscapeSdk.getAccountService().getGoogleAchievementIdByBadgeId(badgeName);
            Games.Achievements.unlock(mGameHelper.getApiClient(), googleAchievementId);
        } catch(Exception e) { }
    }

    private void loadAchievementsFromGoogle() {
        // Asks for a forced reload, so the sync sees current unlock states.
        Games.Achievements.load(mGameHelper.getApiClient(), true).setResultCallback(new OnGooglePlayAchievementsLoadedListener());
    }

    /**
     * After a successful load, syncs both ways: Google unlocks become badges, then completed
     * missions become Google unlocks.
     */
    private class OnGooglePlayAchievementsLoadedListener implements ResultCallback<Achievements.LoadAchievementsResult> {

        @Override
        public void onResult(Achievements.LoadAchievementsResult loadAchievementsResult) {
            int statusCode = loadAchievementsResult.getStatus().getStatusCode();

            AchievementBuffer buffer = loadAchievementsResult.getAchievements();
            // Status zero is success; any other status only closes the buffer.
            if (statusCode == 0) {
                try {
                    // sync badges and achievements only while logged in
                    if (isLoggedIn()) {
                        unlockBadgesByAchievements(buffer);
                        unlockAchievementsByBadges();
                    }
                } catch (Throwable e) {
                    // Closes the buffer before rethrowing, so an exception does not leave it open;
                    // on normal exit it is closed once, below.
                    if (buffer != null) {
                        buffer.close();
                    }
                    throw e;
                }
            }

            if (buffer != null) {
                buffer.close();
            }
        }
        
    }
    private void unlockAchievementsByBadges() {
        try {
            // Any exception while reading missions or unlocking silently stops the rest of the
            // loop.
            Iterable<Mission> missions = PlayscapeSdk.getAccountService().getMissionsByCurrentApp();
            for (Mission mission : missions)
            {
                if(mission.isCompleted()) {
                    String badgeId = mission.getBadgeId();
                    unlockAchievementByBadgeId(badgeId);
                }
            }
        } catch (Exception e) {
            // do nothing, something bad happened
        }

    }
    
    private void unlockBadgesByAchievements(AchievementBuffer buffer) {
        if (buffer != null) {
            try {
                for (Achievement achievement : buffer) {
                    String currAchievementId = achievement.getAchievementId();
                    String currBadgeId = PlayscapeSdk.getAccountService().getBadgeIdByGoogleAchievementId(currAchievementId);
                    // Only unlocked achievements with a known badge mapping count, and a badge
                    // that is already unlocked is not unlocked again.
                    if (currBadgeId != null && achievement.getState() == Achievement.STATE_UNLOCKED) {
                        if (!PlayscapeSdk.getAccountService().isBadgeUnlocked(currBadgeId)) {
                            // publish the mission
                            PlayscapeSdk.getAccountService().unlockBadge(currBadgeId);
                        }
                    }
                }
            } catch (ApplicationNotFoundException e) {

            }
        }
    }
    @Override
    public PlatformJSONObject checkRequests() {
        // Does not poll for pending requests; returns null.
        return null;
    }


    public interface FriendsListCallback {
        public void onLoadedList(SocialUserDataVector users);
    }

}

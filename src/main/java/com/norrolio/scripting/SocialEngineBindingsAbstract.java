/*
 * Exposes social-network data and actions to Lua scripts. Reading functions lock the manager's
 * last filtered result, copy users into a Lua table, and return 1 for that table; action functions
 * forward to the SocialNetworkManager and return 0. A friend load runs through the subclass's
 * executeTaskAsync, and a request check goes to the manager with a callback object. Each task
 * stores its outcome, which executePendingDeferredCallbacks later turns into a call to a Lua
 * global before freeing the task. reset cancels pending tasks and queues them until they report
 * they can be released.
 */
package com.norrolio.scripting;

import LorlaTro.events.SocialRequestReceivedEventHandler.RequestData;

import com.norrolio.concurrent.Releasable;
import com.norrolio.platform.Platform;
import com.norrolio.runtime.GenericIterator;
import com.norrolio.runtime.ReleasablesQueue;
import com.norrolio.runtime.RequestDataQueue;
import com.norrolio.runtime.SocialUserDataVector;
import com.norrolio.sdk.social.SocialDbAbstract;
import com.norrolio.sdk.social.SocialDbAbstract.Filter;
import com.norrolio.sdk.social.SocialDbAbstract.SocialFilteredUsersResultAbstract;
import com.norrolio.sdk.social.SocialDbAbstract.SocialUserData;
import com.norrolio.sdk.social.SocialUpdateResult;
import com.norrolio.sdk.social.SocialUpdaterAbstract;
import com.norrolio.support.MemorySupport;
import com.norrolio.support.annotation.ScriptFunction;

import platforms.base.SocialNetworkManager;

public abstract class SocialEngineBindingsAbstract extends TableScriptElement {

	private static final String TAG = "SocialEngineBindings";
	/**
	 * Public name passed to TableScriptElement as this element's path.
	 */
	public static final String SOCIAL_ENGINE_PATH = "____internal_social_engine_____";
	/**
	 * Field names of each per-user table built by getFriends; ANIMATION_ID_TABLE_KEY is the only
	 * field of the entries built by getFriendsImages.
	 */
	private static final String FIRST_NAME_TABLE_KEY = "FIRST_NAME";
	private static final String LAST_NAME_TABLE_KEY = "LAST_NAME";
	private static final String RANK_TABLE_KEY = "RANK";
	private static final String SCORE_TABLE_KEY = "SCORE";
	private static final String IS_ME_TABLE_KEY = "IS_ME";
	private static final String APP_FRIEND_ID_KEY = "FRIEND_ID";
	private static final String ONLINE_STATUS_TABLE_KEY = "ONLINE_STATUS";
	private static final String SOCIAL_NETWORK_TYPE_TABLE_KEY = "SOCIAL_NETWORK_TYPE";
	private static final String ANIMATION_ID_TABLE_KEY = "AnimationId";
	/**
	 * Non-null while a request check is pending; checkRequests starts no new check until
	 * executePendingDeferredCallbacks or reset clears it.
	 */
	private CheckRequestsTask mCheckRequstsCallbackTask = null;
	private SocialNetworkManager mSocialNetworkManager;
	/**
	 * Non-null while a friend load is pending; loadFriends ignores calls until
	 * executePendingDeferredCallbacks or reset clears it.
	 */
	private LoadSocialFriendsTask mLoadSocialFriendsTask;
	private GameEngineBindingsAbstract mGameEngineBindings;
	
	/**
	 * Cancelled tasks wait here until their canRelease returns true.
	 */
	private ReleasablesQueue mCanceledTasks = new ReleasablesQueue(2);
	
	public SocialEngineBindingsAbstract(LuaAbstract lua, GameEngineBindingsAbstract gameEngineBindings) {
		super(lua,SOCIAL_ENGINE_PATH);
		mSocialNetworkManager = Platform.getFactory().getSocialNetworkManager();
		mGameEngineBindings = gameEngineBindings;
	}
	
	/**
	 * Leaves one table on the Lua stack, indexed from 1, with one sub-table per user in
	 * [startIndex, min(size, startIndex + count)). The table stays empty when there is no last
	 * result, startIndex is negative or count is not positive. For example, with startIndex 3 and
	 * count 2 on a list of 10 users, the entries get RANK 4 and 5.
	 */
	@ScriptFunction(name="getFriends")
	public int getFriends(int session, int startIndex, int count) {
		
		System.currentTimeMillis();
		
		mLua.newTable();
		
		SocialFilteredUsersResultAbstract result = mSocialNetworkManager.getLastResult();
		
		if(result != null && startIndex >= 0 && count > 0) {			
			try {
				result.acquireLock();
				SocialUserDataVector users = result.getUsers();
				// Clamps the range to the list: with 4 users, startIndex 2 and count 5 gives
				// endIndex 4.
				int endIndex = Math.min(users.getSize(), startIndex + count);
				boolean insertedMe = false;
				
				// 10000 as start index requests only the current user
				if (startIndex == 10000) {
					// Forces exactly one iteration; insertedMe makes it read getMe and
					// getMyUserIndex instead of the list. count must still be positive to reach
					// this point.
					startIndex = 0;
					endIndex = 1;
					insertedMe = true;
				}
				
				// Lua array position, kept apart from i so that skipped null users leave no gaps
				// in the table.
				int numInserted = 1;
				for (int i = startIndex; i < endIndex; i++) {
					SocialUserData user = null;
					int userRank;
					if (insertedMe) {
						user = result.getMe();
						userRank = result.getMyUserIndex();
					} else {
						user = users.get(i);
						userRank = i;
					}
					
					// Makes the rank one-based; the unknown marker is passed on unchanged.
					if (userRank != SocialDbAbstract.MY_USER_INDEX_UNKNOWN) {
						userRank++;
					}
					if (user == null)
					{
						continue;
					}
					
					// After these two pushes the stack holds outer table, key and user table, so
					// each setField(-2, ...) below writes into the user table.
					mLua.pushInteger(numInserted);
					mLua.newTable();
					
					mLua.pushString(user.getFirstName());
					mLua.setField(-2, FIRST_NAME_TABLE_KEY);
					mLua.pushString(user.getLastName());
					mLua.setField(-2, LAST_NAME_TABLE_KEY);
					mLua.pushInteger(userRank);
					mLua.setField(-2, RANK_TABLE_KEY);
					mLua.pushInteger(user.getScore());
					mLua.setField(-2, SCORE_TABLE_KEY);
					mLua.pushInteger(user.getIsMe() ? 1 : 0);
					mLua.setField(-2, IS_ME_TABLE_KEY);
					mLua.pushInteger(user.getFriendId());
					mLua.setField(-2, APP_FRIEND_ID_KEY);
					mLua.pushInteger(user.getOnlineStatus());
					mLua.setField(-2, ONLINE_STATUS_TABLE_KEY);
					mLua.pushInteger(user.getSocialNetworkType());
					mLua.setField(-2, SOCIAL_NETWORK_TYPE_TABLE_KEY);
					
					// Pops the key and the user table into the outer table at -3, leaving only the
					// outer table for the returned count of 1.
					mLua.setTable(-3);
					
					numInserted++;
				}
			} finally {
				// There is no catch here, so an exception propagates after the lock is released.
				result.releaseLock();
			}
		}
		
		System.currentTimeMillis();
		return  1;
	}
	
	

	/**
	 * Returns a table of {AnimationId} entries, registering each user's image as an animation with
	 * the game engine. Users without an image path are skipped, so entry n is the nth user in the
	 * range that has an image. Exceptions are reported to the remote logger, and the table built
	 * so far is still returned.
	 */
	@ScriptFunction(name="getFriendsImages")
	public int getFriendsImages(int session, int startIndex, int count) {
		
		System.currentTimeMillis();
		int numberOfImagesToDownload = 0;
		mLua.newTable();
		
		SocialFilteredUsersResultAbstract result = mSocialNetworkManager.getLastResult();
		
		if(result != null) {
			try {
				result.acquireLock();
				SocialUserDataVector users = result.getUsers();
				int numInserted = 1;
				
				// As in getFriends, 10000 selects only the current user; count is ignored on this
				// path.
				if (startIndex == 10000) {
					if (result.getMe() != null && result.getMe().getImagePath() != null) {
						addSocialImageToTable(result.getMe(), numInserted);
					}
					numberOfImagesToDownload++;
				} else {
				
					// Clamped the same way as in getFriends.
					int endIndex = Math.min(users.getSize(), startIndex + count);				
					// now insert element/s as needed
					for (int i = startIndex; i < endIndex; i++) {
						SocialUserData socialUser = null;
						if (users.get(i) != null && users.get(i).getImagePath() != null) {
							socialUser = users.get(i);
							addSocialImageToTable(socialUser, numInserted);
							numberOfImagesToDownload++;
							numInserted++;
						}
					}
				}
			} catch (Exception e) {
				reportErrorToRemoteLogger(e, "***Social Exception occurred during displaySocialImages action");
			} finally{
				result.releaseLock();
			}
		}
		
		System.currentTimeMillis();
		return  1;
	}
	
	/**
	 * Adds {AnimationId = id} at index numInserted of the table on top of the stack. The path is
	 * the updater's image directory, a slash, then the user's image path; -1 is passed to
	 * registerAnimation as given.
	 */
	private void addSocialImageToTable(SocialUserData socialUser, int numInserted) {
		mLua.pushInteger(numInserted);
		mLua.newTable();
		
		int animationId = mGameEngineBindings.registerAnimation(SocialUpdaterAbstract.IMAGES_RELATIVE_PATH + "/" + socialUser.getImagePath(), -1);
		
		mLua.pushInteger(animationId);
		mLua.setField(-2, ANIMATION_ID_TABLE_KEY);
		
		mLua.setTable(-3);
	}


	/**
	 * Pushes the manager's answer for index as a Lua boolean and returns 1 for that value.
	 */
	@ScriptFunction(name="isImageLoaded")
	public int isImageLoaded(int index){
		mLua.pushBoolean(mSocialNetworkManager.isSocialImageLoaded(index));
		return 1;
	}
	
	/**
	 * If no result is cached, runs a default Filter through getUsersByFilter so that getLastResult
	 * may return one. Then, under the result lock, it stores the score on the local "me" entry and
	 * forwards it to the manager. Nothing is submitted if there is still no result. Failures are
	 * sent to analytics and to the remote logger. Returns 0 Lua results.
	 */
	@ScriptFunction(name="submitHighscore")
	public int submitHighscore(int score) {		
		try {
			SocialFilteredUsersResultAbstract result = mSocialNetworkManager.getLastResult();
			if(result == null) {
				SocialDbAbstract.Filter filter = new SocialDbAbstract.Filter();
				// call to round trip in order to load the results.
				mSocialNetworkManager.getUsersByFilter(filter);
				result = mSocialNetworkManager.getLastResult();
				// The filter is only needed for the query call, so it is freed at once.
				MemorySupport.release(filter);
			}

			if(result != null) {
				try {
					result.acquireLock();
					SocialUserData player = result.getMe();
					if(player != null) {
						player.setScore(score);
					}
					mSocialNetworkManager.submitScore(score);
				} finally {
					result.releaseLock();
				}
			}
		} catch(Exception e){
			
			Platform.getFactory().getAnalytics().reportGameAnalyticsPageView(mSocialNetworkManager.getName() + "/SubmitScore/Failure/Exception");
			
			reportErrorToRemoteLogger(e, "***Social Exception occurred during submitHighscore action");
		}
		
		return 0;
	}
	
	/**
	 * Runs at most one load at a time. While a task is pending, later calls are dropped along with
	 * their arguments. The named global is called later from executePendingDeferredCallbacks with
	 * the result counts.
	 */
	@ScriptFunction(name="loadFriends")
	public int loadFriends(String callbackFunctionGlobalName, int usersType, int os, 
			boolean isScoreMoreThanZero, boolean isRelativeToMe, int startIndex, int count, int sortBy, 
			int direction, int friendId, boolean isForcedLoad) {
		
		if (mLoadSocialFriendsTask == null) {
			mLoadSocialFriendsTask = new LoadSocialFriendsTask();
			mLoadSocialFriendsTask.setArguments(callbackFunctionGlobalName, usersType, os, isScoreMoreThanZero, 
					isRelativeToMe, startIndex, count, sortBy, direction, friendId, isForcedLoad);
			executeTaskAsync(mLoadSocialFriendsTask);
		}
		
		return 0;
	}
	
	/**
	 * Follows the same one-at-a-time rule as loadFriends. The task's onRequests or onNoRequests
	 * sets its result, which executePendingDeferredCallbacks turns into a call to the success or
	 * failure global.
	 */
	@ScriptFunction
	public int checkRequests(String onSuccessCallbackName, String onFailedCallbackName) {
		if(mCheckRequstsCallbackTask == null) {
			mCheckRequstsCallbackTask = new CheckRequestsTask(onSuccessCallbackName, onFailedCallbackName);
			mSocialNetworkManager.checkRequests(mCheckRequstsCallbackTask);
		}
		return 0;
	}
	
	/**
	 * Exposed to Lua as sendRequest. An exception is reported to the active network's analytics
	 * with its message instead of reaching the script.
	 */
	@ScriptFunction(name="sendRequest")
	public int sendSocialRequest(int[] friendIds, int requestId, String message, int quantity, int arg1, int arg2, int arg3) {
		try {
			mSocialNetworkManager.sendRequest(requestId, message, friendIds, quantity, arg1, arg2, arg3, 0);
		} catch (Exception e) {
			mSocialNetworkManager.getActiveSocialNetwork().analyticsSendRequestFailure(requestId, "Exception:" + e.getMessage());
		}
		return 0;
	}
	
	protected abstract void reportErrorToRemoteLogger(Exception e, String messagePrefix);
	
	/**
	 * Decides how LoadSocialFriendsTask.run is executed; the task hands its outcome to the polling
	 * side through volatile fields.
	 */
	protected abstract void executeTaskAsync(Runnable runnable);


	/**
	 * Runs the deferred script callbacks on the caller's thread and frees each task once its
	 * callback has run or its work has ended without one.
	 */
	protected void executePendingDeferredCallbacks() {
		if(mLoadSocialFriendsTask != null) {
			// Returns true once the callback has run, or once run finished without a result, so a
			// failed load also frees the slot for the next loadFriends.
			if(mLoadSocialFriendsTask.execPendingLuaCallbacksIfReady()) {
				MemorySupport.release(mLoadSocialFriendsTask);
				mLoadSocialFriendsTask = null;
			}
		}
		if(mCheckRequstsCallbackTask != null) {
			if(mCheckRequstsCallbackTask.execPendingLuaCallbacksIfReady()) {
				MemorySupport.release(mCheckRequstsCallbackTask);
				mCheckRequstsCallbackTask = null;
			}
		}
		
		// Try release all queued tasks, if they're ready
		
		int numCanceledTasks = mCanceledTasks.getSize();
		// The size is read before the loop, so tasks pushed back during this pass are not visited
		// again until the next call.
		for (int i = 0; i < numCanceledTasks; i++) {
			Releasable task = mCanceledTasks.popFront();
			if (task.canRelease()) {
				MemorySupport.release(task);
			} else {
				mCanceledTasks.pushBack(task);
			}
		}
	}
	

	
	/**
	 * Detaches both tasks so new loadFriends and checkRequests calls can start at once. The old
	 * tasks are queued rather than freed because their work may still be running.
	 */
	public void reset() {
		
		// Cancel running tasks, release only if done
		if (mCheckRequstsCallbackTask != null) {
			mCheckRequstsCallbackTask.cancel();
			mCanceledTasks.pushBack(mCheckRequstsCallbackTask);
			mCheckRequstsCallbackTask = null;
		}
		
		if (mLoadSocialFriendsTask != null) {
			mLoadSocialFriendsTask.cancel();
			mCanceledTasks.pushBack(mLoadSocialFriendsTask);
			mLoadSocialFriendsTask = null;
		}
	}
	
	/**
	 * Replaces the engine that addSocialImageToTable registers animations with.
	 */
	public void setGameEngineBindings(GameEngineBindingsAbstract gameEngineBindings) {
		mGameEngineBindings = gameEngineBindings;
	}
	
	/**
	 * Holds the outcome of one request check. mResult moves from NO_RESULT to one of the two
	 * results, and execPendingLuaCallbacksIfReady sets it back after calling the script.
	 */
	private class CheckRequestsTask extends SocialNetworkManager.CheckRequestsTaskAbstract {
		
		private static final int NO_RESULT = 0;
		private static final int GOT_REQUESTS_RESULT = 1;
		private static final int NO_REQUESTS_RESULT = 2;
		private String mOnSuccess;
		private String mOnFailed;
		private RequestDataQueue mRequestsQueue;
		private volatile int mResult = NO_RESULT;

		public CheckRequestsTask(String onSuccessCallbackName,
				String onFailedCallbackName){
			super(mSocialNetworkManager);
			
			// Callback names are copied and marked in the const pool instead of keeping the
			// caller's strings.
			mOnSuccess = MemorySupport.markInConstPool(MemorySupport.copyStringOrNull(onSuccessCallbackName));
			mOnFailed = MemorySupport.markInConstPool(MemorySupport.copyStringOrNull(onFailedCallbackName));
		}


		/**
		 * mRequestsQueue is written before the volatile mResult, so a reader that sees
		 * GOT_REQUESTS_RESULT also sees the queue.
		 */
		public synchronized void onRequests(RequestDataQueue requestsQueue) {
			mRequestsQueue = requestsQueue;
			mResult = GOT_REQUESTS_RESULT;
		}

		public void onNoRequests() {
			mResult = NO_REQUESTS_RESULT;
		}
		
		/**
		 * Calls the success global with one argument, {requests = {[1] = {RequestId, FriendId,
		 * Arg1, Arg2, Arg3, Quantity}, ...}}, or calls the failure global with none. Returns true
		 * only when a call was made.
		 */
		public boolean execPendingLuaCallbacksIfReady() {
			boolean executed = false;
			if (mResult != NO_RESULT) {
				if(mResult == GOT_REQUESTS_RESULT) {					
					mLua.getGlobal(mOnSuccess);
					// The first table is the argument; the second becomes its requests field.
					mLua.newTable();
					mLua.newTable();
					int i = 1;
					GenericIterator<RequestData> iter = mRequestsQueue.iterator();
					while(iter.hasNext()) {		
						RequestData requestData = iter.next();
						mLua.pushInteger(i);
						mLua.newTable();
						mLua.pushInteger(requestData.requestId);
						mLua.setField(-2, "RequestId");
						mLua.pushInteger(requestData.friendId);
						mLua.setField(-2, "FriendId");
						mLua.pushInteger(requestData.arg1);
						mLua.setField(-2, "Arg1");
						mLua.pushInteger(requestData.arg2);
						mLua.setField(-2, "Arg2");
						mLua.pushInteger(requestData.arg3);
						mLua.setField(-2, "Arg3");
						mLua.pushInteger(requestData.quantity);
						mLua.setField(-2, "Quantity");
						mLua.setTable(-3);
						++i;
						
						// Each entry is freed right after it is copied into Lua; the queue itself
						// is freed below.
						MemorySupport.release(requestData);
					}
					
					// Pops the array into the argument table, leaving the function and one
					// argument for call(1, 0).
					mLua.setField(-2, "requests");
					
					mLua.call(1,0);
				} else {
					mLua.getGlobal(mOnFailed);
					mLua.call(0, 0);
				}
				
				if (mRequestsQueue != null) {
					MemorySupport.release(mRequestsQueue);
					mRequestsQueue = null;
				}

				executed = true;
				mResult = NO_RESULT;
			}
			return executed;
		}
	}

	
	/**
	 * Refreshes social data, queries users with a Filter built from the script's arguments, and
	 * records the result counts in mResult. mCanRelease is set in finally, so it is set on every
	 * exit path.
	 */
	class LoadSocialFriendsTask implements Runnable, Releasable {
		
		private static final String CLASS_NAME = "LoadSocialFriendsTask";
		private static final int IMAGE_DOWNLOAD_TIMEOUT_SECONDS = 10;

		private String mCallbackFunctionGlobalName;
		
		private volatile boolean mCanRelease;
		private int mUsersType;
		private int mOS;
		private boolean mIsScoreMoreThanZero;
		private boolean mIsRelativeToMe;
		private int mStartIndex;
		private int mCount;
		private int mSortBy;
		private int mDirection;
		private int mFriendId;
		private boolean mIsForcedLoad;
		/**
		 * Written by run and read by the polling side; non-null only when the query produced a
		 * result.
		 */
		private volatile LoadSocialFriendsCallback mResult;
		private boolean mCanceled;
		
		public void setArguments(String callbackFunctionGlobalName, int usersType, int os, 
				boolean isScoreMoreThanZero, boolean isRelativeToMe, int startIndex, int count, int sortBy, 
				int direction, int friendId, boolean isForcedLoad) {
			
			mCallbackFunctionGlobalName = MemorySupport.copyStringOrNull(callbackFunctionGlobalName);
			mUsersType = usersType;	
			mOS = os;
			mIsScoreMoreThanZero = isScoreMoreThanZero;
			mIsRelativeToMe = isRelativeToMe;
			mStartIndex = startIndex;
			mCount = count;
			mSortBy = sortBy;
			mDirection = direction;
			mFriendId = friendId;
			mIsForcedLoad = isForcedLoad;
			mResult = null;
		}

		@Override
		public void run() {			
			try {
				// Update friends and/or data, if needed
				SocialUpdateResult updateResult = mSocialNetworkManager.updateDataIfNeeded(mIsForcedLoad);
				if (updateResult != null) {
					String platformName = mSocialNetworkManager.getName();
					if (updateResult.isSuccess) {							
						
						Platform.getFactory().getAnalytics().reportGameAnalyticsPageView(platformName + "/LoadFriends/Success/FriendsUpdated:" + updateResult.itemsUpdated);
					} else {
						Platform.getFactory().getAnalytics().reportGameAnalyticsPageView(platformName + "/LoadFriends/Failure/UpdateFailed");
					}
					
					MemorySupport.release(updateResult);
				}
				mSocialNetworkManager.releaseLastResult();
				Filter filter = new Filter();
				// retrieve the users by the type specified in the filter
				if(mStartIndex == 8*60*60*1000) { // this start index marker loads only our own user info
					// In this mode the other arguments, including the OS bits and the score flag,
					// are ignored.
					filter.relativeToMe();
					filter.count(1);
					filter.startIndex(0);
				}
				else {
					
					// mOS is a bit set: bit 1 adds iOS devices and bit 2 adds Android, so 3 adds
					// both and 0 adds neither.
					if ((mOS & 1) == 1) {
						filter.addiOSDevice();
					}
					if ((mOS & 2) == 2) {
						filter.addAndroidDevice();
					}
					if (mIsScoreMoreThanZero) {
						filter.biggerThanScore(0);
					}
					
					
					filter.usersType(mUsersType)
					.relativeToMe(mIsRelativeToMe)
					.startIndex(mStartIndex)
					.count(mCount)
					.sortBy(mSortBy)
					.sortDirection(mDirection)
					.friendId(mFriendId);
				}

				mSocialNetworkManager.getUsersByFilter(filter);	

				SocialFilteredUsersResultAbstract result = mSocialNetworkManager.getLastResult();

				if(result != null) {
					try {
						result.acquireLock();
						SocialUserDataVector resultUsers = result.getUsers();
						int numResultUsers = resultUsers.getSize();
						// Called while the result lock is held, with
						// IMAGE_DOWNLOAD_TIMEOUT_SECONDS as the timeout argument.
						mSocialNetworkManager.updateImages(true, resultUsers, IMAGE_DOWNLOAD_TIMEOUT_SECONDS);
						// listHasMe becomes 1 or 0 because the Lua table stores it as an integer.
						mResult = new LoadSocialFriendsCallback(mCallbackFunctionGlobalName, numResultUsers, result.listHasMe() ? 1 : 0);
					} finally {
						result.releaseLock();
					}
				}
			} catch (Exception e) {
				reportErrorToRemoteLogger(e, "***Social Exception occurred during loadFriends action");
			}
			finally {
				// Set even after an exception, so both executePendingDeferredCallbacks and the
				// cancelled-task queue can free this task.
				mCanRelease = true;
			}
		}
		
		/**
		 * Frees the copied callback name and any pending callback data; each is nulled so a second
		 * call does nothing.
		 */
		public void release() {
			if (mCallbackFunctionGlobalName != null) {
				MemorySupport.release(mCallbackFunctionGlobalName);
				mCallbackFunctionGlobalName = null;
			}
			if (mResult != null) {
				MemorySupport.release(mResult);
				mResult = null;
			}
		}
		
		public void cancel() {
			mCanceled = true;
		}
		
		/**
		 * mCanRelease is read before mResult. Since run writes mResult before mCanRelease, seeing
		 * finished as true guarantees that any result run produced is also seen and called here,
		 * not freed unseen.
		 */
		public boolean execPendingLuaCallbacksIfReady() {
			boolean finished = mCanRelease;
			boolean executed = false;
			if (mResult != null) {
				// The script receives one table: {FB_Count = number of result users,
				// IsMyIndexInList = 1 or 0}.
				mLua.getGlobal(mResult.getCallbackGlobalName());
				mLua.newTable();
				mLua.pushInteger(mResult.getFriendsCount());
				mLua.setField(-2, LoadSocialFriendsCallback.FB_Count);
				mLua.pushInteger(mResult.getIsMyIndexInList());
				mLua.setField(-2, LoadSocialFriendsCallback.IsMyIndexInList);
				mLua.call(1, 0);
				executed = true;
			}
			return executed || finished;
		}
		
		@Override
		public boolean canRelease() {
			return mCanRelease;
		}
		
		@Override
		public String toString() {
			return CLASS_NAME;
		}
	}
	
	/**
	 * Snapshot of a finished load, holding its own copy of the callback name plus the two counts
	 * passed to Lua.
	 */
	private static class LoadSocialFriendsCallback {
		
		static final String FB_Count = "FB_Count";
		static final String IsMyIndexInList = "IsMyIndexInList";
		private String mCallbackGlobalName;

		private int mFriendsCount;
		private int mIsMyIndexInList;

		public LoadSocialFriendsCallback(String callbackGlobalName, int friendsCount, int isMyIndexInList) {
			mCallbackGlobalName = MemorySupport.markInConstPool(MemorySupport.copyStringOrNull(callbackGlobalName));
			mFriendsCount = friendsCount;
			mIsMyIndexInList = isMyIndexInList;
		}
		
		public void release() {
			MemorySupport.release(mCallbackGlobalName);
			mCallbackGlobalName = null;
		}
		
		public String getCallbackGlobalName() {
			return mCallbackGlobalName;
		}
		
		public int getFriendsCount() {
			return mFriendsCount;
		}
		
		public int getIsMyIndexInList() {
			return mIsMyIndexInList;
		}
	}
}

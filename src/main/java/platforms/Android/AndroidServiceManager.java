package platforms.Android;

import com.norrolio.platform.Platform;

import java.nio.ByteBuffer;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import norrolio.common.PlayscapeSdk;
import norrolio.common.services.account.IAccountService;
import norrolio.gameconsole.core.models.Mission;

import platforms.base.ServiceManager;

/**
 * Runs the service requests one at a time on a thread of their own. Badges go to the SDK's
 * account service: a badge is enabled when one of the game's missions awards it. The best score
 * of each leaderboard is kept in the platform storage.
 */
public class AndroidServiceManager extends ServiceManager {

	private static final String HIGHSCORE_PROPERTY_PREFIX = "Highscore_";

	private ExecutorService mExecutor;

	private final Object mBadgeUnlockMonitor = new Object();
	private int mPendingBadgeUnlocks = 0;

	/**
	 * Called on the UI thread when the engine starts.
	 */
	public synchronized void initializeServices() {
		if (mExecutor == null) {
			mExecutor = Executors.newSingleThreadExecutor();
		}
	}

	/**
	 * Requests already handed over still run.
	 */
	public synchronized void destroyServices() {
		if (mExecutor != null) {
			mExecutor.shutdown();
			mExecutor = null;
		}
	}

	@Override
	public void execServiceRequest(int service, int request, ServiceParam[] params, boolean wait) {
		ServiceRequest task = new ServiceRequest(service, request, params);
		if (task.mIsBadgeUnlock) {
			synchronized (mBadgeUnlockMonitor) {
				mPendingBadgeUnlocks++;
			}
		}
		// Submitted under the lock that destroyServices takes, so the executor cannot shut down
		// between the check and the submit.
		Future<Float> result = null;
		synchronized (this) {
			if (mExecutor != null) {
				result = mExecutor.submit(task);
			}
		}
		if (result == null) {
			// Before the services start, or after they stopped, the request runs right here.
			float direct = task.call();
			if (wait) {
				mLastServiceRequestResult = direct;
			}
			return;
		}
		if (wait) {
			try {
				mLastServiceRequestResult = result.get();
			} catch (InterruptedException e) {
				mLastServiceRequestResult = 0f;
			} catch (ExecutionException e) {
				mLastServiceRequestResult = 0f;
			}
		}
	}

	/**
	 * One request with its parameters copied, since the caller reuses its parameter array at once.
	 */
	private final class ServiceRequest implements Callable<Float> {
		final int mService;
		final int mRequest;
		final String mStrValue;
		final int mIntValue0;
		final int mIntValue1;
		final boolean mIsBadgeUnlock;

		ServiceRequest(int service, int request, ServiceParam[] params) {
			mService = service;
			mRequest = request;
			mStrValue = params[0].strValue;
			mIntValue0 = params[0].intValue;
			mIntValue1 = params[1].intValue;
			mIsBadgeUnlock = service == 0 && request == 0;
		}

		@Override
		public Float call() {
			try {
				return runRequest(mService, mRequest, mStrValue, mIntValue0, mIntValue1);
			} finally {
				if (mIsBadgeUnlock) {
					synchronized (mBadgeUnlockMonitor) {
						mPendingBadgeUnlocks--;
						mBadgeUnlockMonitor.notifyAll();
					}
				}
			}
		}
	}

	/**
	 * Returns once no badge unlock is on its way to the SDK.
	 */
	public void waitForBadgeUnlocks() {
		synchronized (mBadgeUnlockMonitor) {
			while (mPendingBadgeUnlocks > 0) {
				try {
					mBadgeUnlockMonitor.wait();
				} catch (InterruptedException e) {
					return;
				}
			}
		}
	}

	private static float runRequest(int service, int request, String strValue, int intValue0, int intValue1) {
		if (service != 0) {
			return 0f;
		}
		try {
			IAccountService accountService = PlayscapeSdk.getAccountService();
			switch (request) {
			case 0:
				accountService.unlockBadge(strValue);
				return 1f;
			case 1:
				return accountService.isBadgeUnlocked(strValue) ? 1f : 0f;
			case 2:
				for (Mission mission : accountService.getMissionsByCurrentApp()) {
					if (strValue.equals(mission.getBadgeId())) {
						return 1f;
					}
				}
				return 0f;
			case 3:
				if (intValue0 > loadHighscore(intValue1)) {
					Platform.getFactory().getStorage().setProperty(HIGHSCORE_PROPERTY_PREFIX + intValue1,
							ByteBuffer.allocate(4).putInt(intValue0).array());
				}
				return 1f;
			case 4:
				return loadHighscore(intValue0);
			default:
				return 0f;
			}
		} catch (Exception e) {
			// the SDK or the storage could not answer
			return 0f;
		}
	}

	private static int loadHighscore(int leaderboardId) {
		byte[] data = Platform.getFactory().getStorage().getProperty(HIGHSCORE_PROPERTY_PREFIX + leaderboardId);
		return data == null ? 0 : ByteBuffer.wrap(data).getInt();
	}
}

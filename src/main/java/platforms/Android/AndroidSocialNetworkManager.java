/*
 * Android adapter for the shared social-network manager that keeps typed references to the
 * Facebook, social database, updater and Google+ objects it also hands to the base class. It
 * forwards Activity lifecycle callbacks to the Facebook object first and the Google+ object
 * second. It runs the base class's asynchronous tasks on a small thread pool and turns incoming
 * intents into lists of request ids for handleRequests.
 */
package platforms.Android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.norrolio.sdk.facebook.AndroidFacebook;
import com.norrolio.sdk.googleplus.AndroidGooglePlus;
import com.norrolio.sdk.social.AndroidSocialDb;
import com.norrolio.sdk.social.AndroidSocialUpdater;
import com.norrolio.sdk.social.SocialAbstract;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import platforms.base.SocialNetworkManager;

public class AndroidSocialNetworkManager extends SocialNetworkManager {
    /**
     * Size of the fixed pool behind executeAsync; at most two tasks run at once and later tasks
     * queue until a thread frees up.
     */
    private static final int NUM_EXECUTION_THREADS = 2;
    private final AndroidFacebook mAndroidFb;
    private final AndroidSocialDb mAndroidDb;
    private final AndroidSocialUpdater mAndroidUpdater;
	private final AndroidGooglePlus mGplus;
    private Context mContext;
	private final Executor mAsyncExecutor = Executors.newFixedThreadPool(NUM_EXECUTION_THREADS);

    public AndroidSocialNetworkManager(AndroidFacebook fb, AndroidSocialDb db, AndroidSocialUpdater fbUpdater, SocialAbstract gplus) {
        super(fb, db, fbUpdater, gplus);
        mAndroidFb = fb;
        mAndroidDb = db;
        mAndroidUpdater = fbUpdater;
		// The cast throws ClassCastException when the constructor is given any SocialAbstract
		// other than an AndroidGooglePlus.
		mGplus = (AndroidGooglePlus)gplus;
    }

    public void setContext(Context context) {
        // The application context is stored, not the caller's context, so the manager holds
        // nothing tied to one Activity; Google+ gets this application context while the other
        // three get the context as passed.
        mContext = context.getApplicationContext();
        mAndroidDb.setContext(context);
        mAndroidUpdater.setContext(context);
        mAndroidFb.setContext(context);
        mGplus.setContext(mContext);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        mAndroidFb.onActivityResult(requestCode, resultCode, data);
		mGplus.onActivityResult(requestCode, resultCode, data);
    }

    public void onCreate(Bundle savedInstanceState, Activity ownerActivity) {
        // The database and Google+ are initialised here, once per Activity creation, before their
        // onCreate handlers run.
        mAndroidDb.init();
        mAndroidFb.onCreate(savedInstanceState, ownerActivity);
		mGplus.init();
		mGplus.onCreate(savedInstanceState, ownerActivity);
    }

    public void onStart() {
        mAndroidFb.onStart();
		mGplus.onStart();
    }

    public void onStop() {
        mAndroidFb.onStop();
		mGplus.onStop();
    }

    public void onSaveInstanceState(Bundle outState) {
        mAndroidFb.onSaveInstanceState(outState);
		mGplus.onSaveInstanceState(outState);
    }

    public void onResume() {
        mAndroidFb.onResume();
		mGplus.onResume();
    }

    public void onPause() {
        mAndroidFb.onPause();
		mGplus.onPause();
    }

    public void onDestroy() {
        mAndroidFb.onDestroy();
		mGplus.onDestroy();
    }
	
	@Override
	protected void executeAsync (Runnable task) {
		// Tasks from the base class may run concurrently with each other and with the caller, so
		// shared state they touch needs its own synchronisation.
		mAsyncExecutor.execute(task);
	}


    @Override
    protected void debugAfterUpdateData() {
    }



    /**
     * Example: a Facebook intent whose data is "...?request_ids=12,34" leads to
     * handleRequests(["12","34"], 1); a null intent, a null URI or a missing parameter does
     * nothing.
     */
    public void onHandleIntent(Intent intent) {
		if (intent != null) {
			// 1 = Facebook, 2 = Google+
			int socialNetwork = 1;
			Uri intentUri = intent.getData();
			if (mGplus.isGooglePlusRequest(intent)) {
				intentUri = mGplus.getIntentUriRequest(intent);
				socialNetwork = 2;
			}
							
			if (intentUri != null) {
				String requestIdParam = intentUri.getQueryParameter("request_ids");
				if (requestIdParam != null) {
					// String.split drops trailing empty entries, so "12,34," also yields two ids,
					// while ",12" keeps an empty first id.
					String requestIdsList[] = requestIdParam.split(",");
					handleRequests(requestIdsList, socialNetwork);
				}
			}
		}
    }
	
}

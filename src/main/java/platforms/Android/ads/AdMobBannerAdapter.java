package platforms.Android.ads;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.norrolio.ads.BannerAdProvider;

import platforms.Android.LorlaTro_2;

/**
 * Banners through AdMob. The banner view lives in the activity's ad container, whose gravity
 * places it, and is hidden until a banner is shown. The view is only touched on the UI thread.
 */
public class AdMobBannerAdapter implements BannerAdProvider {

	private final Activity mActivity;
	private final RelativeLayout mAdContainer;
	private final AdView mAdView;
	private final String mTestDeviceId;

	public AdMobBannerAdapter(Activity activity, RelativeLayout adContainer, String adUnitId, String testDeviceId) {
		mActivity = activity;
		mAdContainer = adContainer;
		mTestDeviceId = testDeviceId;
		mAdView = new AdView(activity, adUnitId);
		mAdView.setVisibility(View.GONE);
		mAdContainer.addView(mAdView, new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
	}

	@Override
	public String getProviderName() {
		return LorlaTro_2.KnownProviders.AdMob.toString();
	}

	@Override
	public void loadBanner() {
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mAdView.loadAd(new AdRequest().addTestDevice(mTestDeviceId));
			}
		});
	}

	/**
	 * A banner that was never loaded is loaded first.
	 */
	@Override
	public void showBanner(String placement) {
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (!mAdView.isReady())
					mAdView.loadAd(new AdRequest().addTestDevice(mTestDeviceId));
				mAdView.setVisibility(View.VISIBLE);
			}
		});
	}

	@Override
	public void hideBanner() {
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mAdView.setVisibility(View.GONE);
			}
		});
	}

	public void onPause() {
		mAdView.pause();
	}

	public void onResume() {
		mAdView.resume();
	}

	public void onDestroy() {
		mAdView.destroy();
		mAdContainer.removeView(mAdView);
	}
}

// Stand-in for the AdMob SDK's banner view: once an ad is loaded it draws a plain 320x50 dp banner.
package com.google.ads;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public class AdView extends View {

	private static final int WIDTH_DP = 320;
	private static final int HEIGHT_DP = 50;

	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final String mAdUnitId;
	private String mLabel;

	public AdView(Activity activity, String adUnitId) {
		super(activity);
		mAdUnitId = adUnitId;
	}

	public void loadAd(AdRequest request) {
		mLabel = (request.isTest() ? "Test Ad " : "Ad ") + mAdUnitId;
		invalidate();
	}

	public boolean isReady() {
		return mLabel != null;
	}

	/**
	 * A loaded ad is never refreshed here, so there is nothing to stop or start again.
	 */
	public void pause() {
	}

	public void resume() {
	}

	public void destroy() {
		mLabel = null;
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension(resolveSize((int) (WIDTH_DP * density), widthMeasureSpec),
				resolveSize((int) (HEIGHT_DP * density), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (mLabel == null)
			return;
		canvas.drawColor(Color.rgb(0x20, 0x60, 0xC0));
		mPaint.setColor(Color.WHITE);
		mPaint.setTextSize(getHeight() / 2f);
		mPaint.setTextAlign(Paint.Align.CENTER);
		canvas.drawText(mLabel, getWidth() / 2f, getHeight() * 0.65f, mPaint);
	}
}

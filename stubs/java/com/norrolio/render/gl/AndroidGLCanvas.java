// Stands in for the engine's OpenGL surface view: a plain View that shows the frames the game thread draws with android.graphics.
package com.norrolio.render.gl;

import LorlaTro.AbstractCanvas;
import LorlaTro.BasicCanvas;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.norrolio.render.Canvas;
import com.norrolio.render.Render;

/**
 * Its first size becomes the internal resolution. Once it is both sized and resumed it starts
 * the game: BasicCanvas.init, then the game thread. Touches and keys go to the game as they come.
 */
public class AndroidGLCanvas extends View implements Canvas {
	private final Object myFrameLock = new Object();
	private final Paint myCopyPaint = new Paint();
	private final Rect myViewRect = new Rect();
	private Bitmap myFrontBitmap;
	private boolean myIsSized;
	private boolean myIsResumed;
	private boolean myIsStarted;

	public AndroidGLCanvas(Context context) {
		super(context);
		// Keys reach the view through the activity, which may handle some first.
		setFocusable(false);
		myCopyPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (!myIsSized && w > 0 && h > 0) {
			myIsSized = true;
			if (BasicCanvas.Canvas == null) {
				AbstractCanvas.InternalWidth = w;
				AbstractCanvas.InternalHeight = h;
			}
			startIfReady();
		}
	}

	public void onResume() {
		myIsResumed = true;
		startIfReady();
	}

	/**
	 * The game itself is paused by the activity; the surface only stops showing new frames.
	 */
	public void onPause() {
		myIsResumed = false;
	}

	private void startIfReady() {
		if (myIsSized && myIsResumed && !myIsStarted) {
			myIsStarted = true;
			BasicCanvas.init(this);
			BasicCanvas.Canvas.startGameThread();
		}
	}

	@Override
	public void clearScreen() {
		final Bitmap back = Render.getFactory().getBackBitmap();
		if (back != null) {
			back.eraseColor(0xFF000000);
		}
	}

	@Override
	public void flushGraphics() {
		final Bitmap back = Render.getFactory().getBackBitmap();
		if (back == null) {
			return;
		}
		synchronized (myFrameLock) {
			if (myFrontBitmap == null) {
				myFrontBitmap = Bitmap.createBitmap(back.getWidth(), back.getHeight(), Bitmap.Config.ARGB_8888);
			}
			new android.graphics.Canvas(myFrontBitmap).drawBitmap(back, 0, 0, myCopyPaint);
		}
		if (myIsResumed) {
			postInvalidate();
		}
	}

	@Override
	protected void onDraw(android.graphics.Canvas canvas) {
		synchronized (myFrameLock) {
			if (myFrontBitmap != null) {
				myViewRect.set(0, 0, getWidth(), getHeight());
				canvas.drawBitmap(myFrontBitmap, null, myViewRect, null);
			}
		}
	}

	/**
	 * Each pointer is a finger; positions are turned into internal pixels.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN:
			pushTouch(event, event.getActionIndex(), 1);
			break;
		case MotionEvent.ACTION_MOVE:
			for (int i = 0; i < event.getPointerCount(); i++) {
				pushTouch(event, i, 2);
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
			pushTouch(event, event.getActionIndex(), 4);
			break;
		case MotionEvent.ACTION_CANCEL:
			for (int i = 0; i < event.getPointerCount(); i++) {
				pushTouch(event, i, 4);
			}
			break;
		default:
			break;
		}
		return true;
	}

	private void pushTouch(MotionEvent event, int index, int type) {
		if (BasicCanvas.Canvas != null && getWidth() > 0 && getHeight() > 0) {
			BasicCanvas.Canvas.pushTouchEvent((int) (event.getX(index) * AbstractCanvas.InternalWidth / getWidth()),
					(int) (event.getY(index) * AbstractCanvas.InternalHeight / getHeight()), type, event.getPointerId(index));
		}
	}

	/**
	 * Volume keys stay with the system; a held key counts once.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (isVolumeKey(keyCode)) {
			return super.onKeyDown(keyCode, event);
		}
		if (BasicCanvas.Canvas != null && event.getRepeatCount() == 0) {
			BasicCanvas.Canvas.pushKeyEvent(keyCode, true);
		}
		return true;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (isVolumeKey(keyCode)) {
			return super.onKeyUp(keyCode, event);
		}
		if (BasicCanvas.Canvas != null) {
			BasicCanvas.Canvas.pushKeyEvent(keyCode, false);
		}
		return true;
	}

	private static boolean isVolumeKey(int keyCode) {
		return keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN
				|| keyCode == KeyEvent.KEYCODE_VOLUME_MUTE;
	}
}

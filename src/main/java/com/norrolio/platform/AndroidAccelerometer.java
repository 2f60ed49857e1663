package com.norrolio.platform;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.Surface;
import android.view.WindowManager;

import platforms.base.PlatformAccelerometer;

/**
 * Listens to the accelerometer and turns its readings into the game's fixed-point scales. The
 * sensor's axes are turned to the screen's by the display rotation found at start. A tilt is the
 * share of gravity pulling along a screen axis: tilting the right side down gives a positive tilt
 * X, tilting the top down a positive tilt Y. Half of gravity, for example, gives 144000 (50.0).
 */
public class AndroidAccelerometer implements PlatformAccelerometer, SensorEventListener {

	private static final int DEFAULT_SENSITIVITY = 2880;
	private static final int TILT_FULL_SCALE = 288000;

	private SensorManager mySensorManager;
	private int myDisplayRotation = Surface.ROTATION_0;

	/** The latest reading along the screen's axes, written on the sensor thread. */
	private final float[] mySensorValues = new float[3];

	private int myForceX;
	private int myForceY;
	private int myForceZ;
	private int myTiltX;
	private int myTiltY;
	private int myYCalibration = 0;
	private int mySensitivityX = DEFAULT_SENSITIVITY;
	private int mySensitivityY = DEFAULT_SENSITIVITY;

	@Override
	public void start(Context aContext) {
		stop();
		myDisplayRotation = ((WindowManager) aContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
		mySensorManager = (SensorManager) aContext.getSystemService(Context.SENSOR_SERVICE);
		Sensor aSensor = mySensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		// A device without an accelerometer keeps reporting no force and no tilt.
		if (aSensor != null) {
			mySensorManager.registerListener(this, aSensor, SensorManager.SENSOR_DELAY_GAME);
		}
	}

	@Override
	public void stop() {
		if (mySensorManager != null) {
			mySensorManager.unregisterListener(this);
			mySensorManager = null;
		}
	}

	@Override
	public void onSensorChanged(SensorEvent aEvent) {
		float aX = aEvent.values[0];
		float aY = aEvent.values[1];
		float aScreenX;
		float aScreenY;
		switch (myDisplayRotation) {
		case Surface.ROTATION_90:
			aScreenX = -aY;
			aScreenY = aX;
			break;
		case Surface.ROTATION_180:
			aScreenX = -aX;
			aScreenY = -aY;
			break;
		case Surface.ROTATION_270:
			aScreenX = aY;
			aScreenY = -aX;
			break;
		default:
			aScreenX = aX;
			aScreenY = aY;
			break;
		}
		synchronized (mySensorValues) {
			mySensorValues[0] = aScreenX;
			mySensorValues[1] = aScreenY;
			mySensorValues[2] = aEvent.values[2];
		}
	}

	@Override
	public void onAccuracyChanged(Sensor aSensor, int aAccuracy) {
	}

	@Override
	public void updateAcceleration() {
		float aX;
		float aY;
		float aZ;
		synchronized (mySensorValues) {
			aX = mySensorValues[0];
			aY = mySensorValues[1];
			aZ = mySensorValues[2];
		}
		myForceX = (int) (aX * 2880);
		myForceY = (int) (aY * 2880);
		myForceZ = (int) (aZ * 2880);
		// The sensor reads the pull opposite to gravity, so the side tilted down reads negative.
		myTiltX = scaleTilt((int) (-aX / SensorManager.STANDARD_GRAVITY * TILT_FULL_SCALE), mySensitivityX);
		myTiltY = scaleTilt((int) (-aY / SensorManager.STANDARD_GRAVITY * TILT_FULL_SCALE) - myYCalibration, mySensitivityY);
	}

	private static int scaleTilt(int aTilt, int aSensitivity) {
		long aScaled = (long) aTilt * aSensitivity / 2880;
		return (int) Math.max(-TILT_FULL_SCALE, Math.min(TILT_FULL_SCALE, aScaled));
	}

	@Override
	public int getDeviceForceX() {
		return myForceX;
	}

	@Override
	public int getDeviceForceY() {
		return myForceY;
	}

	@Override
	public int getDeviceForceZ() {
		return myForceZ;
	}

	@Override
	public int getTiltX() {
		return myTiltX;
	}

	@Override
	public int getTiltY() {
		return myTiltY;
	}

	@Override
	public void requestReset() {
		synchronized (mySensorValues) {
			mySensorValues[0] = 0;
			mySensorValues[1] = 0;
			mySensorValues[2] = 0;
		}
		myForceX = 0;
		myForceY = 0;
		myForceZ = 0;
		myTiltX = 0;
		myTiltY = 0;
		myYCalibration = 0;
		mySensitivityX = DEFAULT_SENSITIVITY;
		mySensitivityY = DEFAULT_SENSITIVITY;
	}

	@Override
	public void setYCalibration(int aCalibration) {
		myYCalibration = aCalibration;
	}

	@Override
	public void setSensitivityX(int aSensitivity) {
		mySensitivityX = aSensitivity;
	}

	@Override
	public void setSensitivityY(int aSensitivity) {
		mySensitivityY = aSensitivity;
	}
}

package platforms.base;

import android.content.Context;

/**
 * The device accelerometer, in fixed point (2880 = 1). Forces are in m/s^2; tilts run from
 * -288000 to 288000, i.e. -100 to 100 percent of gravity along the screen's axes.
 */
public interface PlatformAccelerometer
{
    public void start(Context context);

    public void stop();

    /**
     * Takes the latest sensor reading; the getters below return it until the next call.
     */
    public void updateAcceleration();

    public int getDeviceForceX();

    public int getDeviceForceY();

    public int getDeviceForceZ();

    public int getTiltX();

    public int getTiltY();

    /**
     * Drops the reading, the calibration and the sensitivities.
     */
    public void requestReset();

    /**
     * The tilt Y taken as level, in the tilt scale.
     */
    public void setYCalibration(int calibration);

    /**
     * Tilt multipliers, fixed point (2880 leaves the tilt as measured).
     */
    public void setSensitivityX(int sensitivity);

    public void setSensitivityY(int sensitivity);
}

package com.norrolio.platform;

/**
 * The running game process. PlatformFactory returns LorlaTro_2.Instance for this.
 */
public interface PlatformGame {

	public void exitGame();

	public void onGameThreadExited();

	/**
	 * Epoch milliseconds of the first launch of the game on this device.
	 */
	public long getFirstLaunchTimestamp();

	public long getFirstLaunchTimezoneOffsetFromUTC();
}

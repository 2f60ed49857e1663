package com.norrolio.networking;

/**
 * The joined room as it was when the state was taken.
 */
public class RoomState {

	private final int mMyPlayerNumber;
	private final int[] mAllPlayerNumbers;

	public RoomState(int myPlayerNumber, int[] allPlayerNumbers) {
		mMyPlayerNumber = myPlayerNumber;
		mAllPlayerNumbers = allPlayerNumbers;
	}

	public int getMyPlayerNumber() {
		return mMyPlayerNumber;
	}

	public int[] getAllPlayerNumbers() {
		return mAllPlayerNumbers;
	}
}

package com.norrolio.networking.game;

/**
 * How the network updatable shows the state of objects that other players own: it takes each
 * state as it arrives and applies it to the object's shadow on the game's ticks.
 */
public interface StateUpdater {
	void onStateReceived(int playerNumber, byte[] state);

	void update(long timeElapsed);

	/**
	 * Drops the states from this player that are not applied yet.
	 */
	void dropStates(int playerNumber);
}

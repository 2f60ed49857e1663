package LorlaTro.tools;

/**
 * Anything the game loop updates once per logic tick, in the order it was pushed into
 * AbstractCanvas.myUpdatables.
 */
public interface IUpdatable {
	void update(long timeElapsed);

	boolean isFrozen();

	void setFrozen(boolean frozen);
}

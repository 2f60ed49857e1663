package com.norrolio.support;

/**
 * An object an ObjectPool can hand out again. resetToNew runs when the object goes back to the
 * pool.
 */
public interface IPoolable {
	void resetToNew();
}

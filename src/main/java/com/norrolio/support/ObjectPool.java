package com.norrolio.support;

import java.util.ArrayList;
import java.util.function.Supplier;

/**
 * Keeps released objects for reuse. get() takes a kept object or makes a new one, so the pool
 * never runs dry and nothing has to be recycled.
 */
public class ObjectPool<T> {

	private final Supplier<T> mFactory;
	private final ArrayList<T> mFree;

	public ObjectPool(Supplier<T> factory) {
		this(factory, 16);
	}

	/**
	 * The capacity is only the room reserved for recycled objects.
	 */
	public ObjectPool(Supplier<T> factory, int capacity) {
		mFactory = factory;
		mFree = new ArrayList<T>(capacity);
	}

	public T get() {
		int last = mFree.size() - 1;
		return last >= 0 ? mFree.remove(last) : mFactory.get();
	}

	/**
	 * Resets the object when it is IPoolable and keeps it. A null object is ignored.
	 */
	public void recycle(T item) {
		if (item == null) {
			return;
		}
		if (item instanceof IPoolable) {
			((IPoolable) item).resetToNew();
		}
		mFree.add(item);
	}
}

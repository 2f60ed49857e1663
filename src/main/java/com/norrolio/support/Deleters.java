/*
 * Holds stock Deleter implementations; DeleteDeleter passes each dropped object to
 * MemorySupport.release, whose body is empty.
 */
package com.norrolio.support;

public final class Deleters {

	private Deleters() {
	}

	/**
	 * Hands each object to MemorySupport.release.
	 */
	public static class DeleteDeleter<T> implements Deleter<T> {
		@Override
		public void delete(T obj) {
			MemorySupport.release(obj);
		}
	}
}

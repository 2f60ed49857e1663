package com.norrolio.support;

import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.CanvasManager;
import LorlaTro.tools.PhysicalSprite;

import com.norrolio.render.MovableSprite;
import com.norrolio.runtime.IntStringMap;

/**
 * Pools and ownership helpers. Objects are owned by the garbage collector, so release and the
 * string copies only stand where ownership passes; all of them accept null.
 */
public final class MemorySupport {

	/**
	 * Builders for text that is handed on; a recycled builder comes back empty.
	 */
	public static final ObjectPool<MutableString> Strings = new ObjectPool<MutableString>(MutableString::new);

	/**
	 * Strings are immutable, so a kept String key is the string itself.
	 */
	public static final StringMemoryStrategy StringMemory = new StringMemoryStrategy() {
		@Override
		public String duplicate(String source) {
			return source;
		}

		@Override
		public void release(String obj) {
		}
	};

	public static final IntMemoryStrategy IntMemory = new IntMemoryStrategy() {
		@Override
		public int duplicate(int source) {
			return source;
		}

		@Override
		public void release(int obj) {
		}
	};

	/**
	 * Pools of the objects every sprite is built from.
	 */
	public static final class Game {
		public static final ObjectPool<BasicSprite> BasicSprites = new ObjectPool<BasicSprite>(BasicSprite::new);
		public static final ObjectPool<PhysicalSprite> PhysicalSprites = new ObjectPool<PhysicalSprite>(PhysicalSprite::new);
		public static final ObjectPool<MovableSprite> MovableSprites = new ObjectPool<MovableSprite>(MovableSprite::new);
		public static final ObjectPool<CanvasManager> CanvasManagers = new ObjectPool<CanvasManager>(CanvasManager::new);

		private Game() {
		}
	}

	private MemorySupport() {
	}

	/**
	 * The object is dropped with its last reference; nothing is freed here.
	 */
	public static void release(Object obj) {
	}

	public static String markInConstPool(String s) {
		return s;
	}

	public static String copyStringOrNull(String s) {
		return s;
	}

	public static String copyConst(String s) {
		return s;
	}

	/**
	 * The map's strings need no freeing; the caller clears the map itself.
	 */
	public static void releaseStringsIfNotInConstPool(IntStringMap map) {
	}
}

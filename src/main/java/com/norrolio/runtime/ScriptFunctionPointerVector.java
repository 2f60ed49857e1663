/*
 * A growable array of script function pointers, filled by push and read back by index.
 */
package com.norrolio.runtime;

public class ScriptFunctionPointerVector {

	private ScriptFunctionPointer[] mItems = new ScriptFunctionPointer[16];
	private int mSize;

	public void push(ScriptFunctionPointer item) {
		// When full, the capacity doubles: 16, then 32, 64 and so on.
		if (mSize == mItems.length) {
			ScriptFunctionPointer[] items = new ScriptFunctionPointer[mSize * 2];
			System.arraycopy(mItems, 0, items, 0, mSize);
			mItems = items;
		}
		mItems[mSize++] = item;
	}

	public ScriptFunctionPointer get(int index) {
		// Indices from the size up to the capacity return null rather than throwing.
		return mItems[index];
	}

	public int getSize() {
		return mSize;
	}
}

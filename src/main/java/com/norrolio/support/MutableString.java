package com.norrolio.support;

/**
 * A reusable text builder handed out by MemorySupport.Strings. Every append returns the same
 * object, so calls chain.
 */
public final class MutableString implements IPoolable {

	private final StringBuilder myBuilder = new StringBuilder();

	public MutableString append(String s) {
		myBuilder.append(s);
		return this;
	}

	public MutableString append(int i) {
		myBuilder.append(i);
		return this;
	}

	/**
	 * Appends a precision value (2880 = 1) as a number: whole values without a fraction (8640
	 * gives "3"), others with up to three decimals, trailing zeros dropped (1440 gives "0.5").
	 */
	public MutableString appendPrecised(int value) {
		long abs = Math.abs((long) value);
		long thousandths = (abs * 1000 + 1440) / 2880;
		if (value < 0 && thousandths != 0) {
			myBuilder.append('-');
		}
		myBuilder.append(thousandths / 1000);
		int fraction = (int) (thousandths % 1000);
		if (fraction != 0) {
			myBuilder.append('.');
			int digits = 3;
			while (fraction % 10 == 0) {
				fraction /= 10;
				digits--;
			}
			String text = Integer.toString(fraction);
			for (int i = text.length(); i < digits; i++) {
				myBuilder.append('0');
			}
			myBuilder.append(text);
		}
		return this;
	}

	@Override
	public void resetToNew() {
		myBuilder.setLength(0);
	}

	@Override
	public String toString() {
		return myBuilder.toString();
	}
}

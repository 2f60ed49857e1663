package LorlaTro.tools;

/**
 * String helpers.
 */
public class StringUtils {

	/**
	 * Splits on every occurrence of the separator, which is taken literally. Empty parts are
	 * kept, and a string without the separator gives a single part.
	 */
	public static String[] split(String text, char separator) {
		int count = 1;
		for (int i = 0; i < text.length(); ++i) {
			if (text.charAt(i) == separator)
				++count;
		}

		String[] parts = new String[count];
		int start = 0;
		int part = 0;
		for (int i = 0; i < text.length(); ++i) {
			if (text.charAt(i) == separator) {
				parts[part++] = text.substring(start, i);
				start = i + 1;
			}
		}
		parts[part] = text.substring(start);
		return parts;
	}

	/**
	 * Comma-separated values, e.g. "1,2,3". A null array gives an empty string.
	 */
	public static String intArrayToString(int[] values) {
		if (values == null)
			return "";

		StringBuilder text = new StringBuilder();
		for (int i = 0; i < values.length; ++i) {
			if (i > 0)
				text.append(',');
			text.append(values[i]);
		}
		return text.toString();
	}
}

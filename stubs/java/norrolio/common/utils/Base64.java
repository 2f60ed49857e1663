// Stand-in for the engine maker's SDK Base64: hands on to net.iharder.Base64 (its GZIP option included).
package norrolio.common.utils;

import java.io.IOException;

public final class Base64 {

	private Base64() {
	}

	public static String encodeBytes(byte[] source, int options) throws IOException {
		return net.iharder.Base64.encodeBytes(source, options);
	}

	public static byte[] decode(String s) throws IOException {
		return net.iharder.Base64.decode(s);
	}
}

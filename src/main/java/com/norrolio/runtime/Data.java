package com.norrolio.runtime;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Record helpers over a heap ByteBuffer. Strings are written as java.io.DataOutput writes them: a
 * two-byte length, then modified UTF-8.
 */
public final class Data {

	private Data() {
	}

	/**
	 * The bytes written so far, from the start of the buffer up to its position.
	 */
	public static byte[] toByteArray(ByteBuffer buffer) {
		return Arrays.copyOfRange(buffer.array(), buffer.arrayOffset(), buffer.arrayOffset() + buffer.position());
	}

	public static void writeUTF(ByteBuffer buffer, String s) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream(s.length() + 2);
		new DataOutputStream(bytes).writeUTF(s);
		buffer.put(bytes.toByteArray());
	}

	public static String readUTF(ByteBuffer buffer) throws IOException {
		int length = buffer.getShort() & 0xffff;
		byte[] bytes = new byte[length + 2];
		bytes[0] = (byte) (length >> 8);
		bytes[1] = (byte) length;
		buffer.get(bytes, 2, length);
		return new DataInputStream(new ByteArrayInputStream(bytes)).readUTF();
	}
}

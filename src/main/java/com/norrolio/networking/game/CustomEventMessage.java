package com.norrolio.networking.game;

import com.norrolio.runtime.GenericIterator;
import com.norrolio.runtime.StringStringEntry;
import com.norrolio.runtime.StringStringMap;
import com.norrolio.support.MemorySupport;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * An event a script sends to the room: its id and string pairs. In the provider's event bytes it
 * is the id, the number of pairs, then each key and value in modified UTF-8.
 */
public class CustomEventMessage {

	private final int mEventId;
	private final StringStringMap mData;

	public CustomEventMessage(int eventId, StringStringMap data) {
		mEventId = eventId;
		mData = data;
	}

	public int getEventId() {
		return mEventId;
	}

	public StringStringMap getData() {
		return mData;
	}

	public byte[] toBytes() {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		try {
			out.writeInt(mEventId);
			out.writeInt(mData.size());
			GenericIterator<StringStringEntry> it = mData.entries();
			while (it.hasNext()) {
				StringStringEntry entry = it.next();
				out.writeUTF(entry.key);
				out.writeUTF(entry.value);
			}
			out.flush();
		} catch (IOException e) {
			// a byte array stream does not fail
			throw new IllegalStateException(e);
		}
		return bytes.toByteArray();
	}

	/**
	 * Null when the bytes hold no whole message.
	 */
	public static CustomEventMessage fromBytes(byte[] data) {
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
		try {
			int eventId = in.readInt();
			int count = in.readInt();
			StringStringMap map = new StringStringMap(MemorySupport.StringMemory);
			for (int i = 0; i < count; i++) {
				String key = in.readUTF();
				map.put(key, in.readUTF());
			}
			return new CustomEventMessage(eventId, map);
		} catch (IOException e) {
			return null;
		}
	}
}

package com.norrolio.platform;

import android.content.Context;
import android.net.Uri;
import android.util.AtomicFile;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Keeps each property in its own file in the app's private storage, and reads shipped files from
 * the assets. Writes go through AtomicFile, so an interrupted write leaves the previous bytes.
 */
public class AndroidStorage implements PlatformStorage {

	private static final String PROPERTIES_FOLDER = "properties";

	private Context myContext;

	/**
	 * Only the application context is kept, since the activity passing itself may go away.
	 */
	public void setContext(Context aContext) {
		myContext = aContext.getApplicationContext();
	}

	@Override
	public synchronized boolean propertyExists(String aName) {
		return getPropertyFile(aName).getBaseFile().exists();
	}

	@Override
	public synchronized byte[] getProperty(String aName) {
		AtomicFile aFile = getPropertyFile(aName);
		if (!aFile.getBaseFile().exists()) {
			return null;
		}
		try {
			return aFile.readFully();
		} catch (IOException aEx) {
			return null;
		}
	}

	@Override
	public synchronized void setProperty(String aName, byte[] aData) throws IOException {
		AtomicFile aFile = getPropertyFile(aName);
		FileOutputStream aStream = aFile.startWrite();
		try {
			aStream.write(aData);
		} catch (IOException aEx) {
			aFile.failWrite(aStream);
			throw aEx;
		}
		aFile.finishWrite(aStream);
	}

	@Override
	public synchronized void removeProperty(String aName) {
		getPropertyFile(aName).delete();
	}

	/**
	 * The path is taken inside the assets, with or without a leading "/".
	 */
	@Override
	public byte[] readFileBytes(String aPath) throws IOException {
		InputStream aStream = myContext.getAssets().open(aPath.startsWith("/") ? aPath.substring(1) : aPath);
		try {
			ByteArrayOutputStream aBytes = new ByteArrayOutputStream();
			byte[] aBuffer = new byte[8192];
			int aRead;
			while ((aRead = aStream.read(aBuffer)) != -1) {
				aBytes.write(aBuffer, 0, aRead);
			}
			return aBytes.toByteArray();
		} finally {
			aStream.close();
		}
	}

	/**
	 * The name is encoded into the file name, so any property name maps to one file.
	 */
	private AtomicFile getPropertyFile(String aName) {
		File aFolder = new File(myContext.getFilesDir(), PROPERTIES_FOLDER);
		aFolder.mkdirs();
		return new AtomicFile(new File(aFolder, Uri.encode(aName)));
	}
}

package com.norrolio.platform;

import java.io.IOException;

/**
 * Named byte records that survive restarts, plus read access to the files shipped with the game.
 */
public interface PlatformStorage {

	public boolean propertyExists(String aName);

	/**
	 * @return the stored bytes, or null when nothing is stored under aName or it cannot be read.
	 */
	public byte[] getProperty(String aName);

	public void setProperty(String aName, byte[] aData) throws IOException;

	public void removeProperty(String aName);

	/**
	 * Reads a shipped file whole, e.g. "/data/levels.bin".
	 */
	public byte[] readFileBytes(String aPath) throws IOException;
}

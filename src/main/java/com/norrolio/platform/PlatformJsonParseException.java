/*
 * Checked exception from PlatformJSON.parseJson, carrying a message and underlying cause.
 */
package com.norrolio.platform;

public class PlatformJsonParseException extends Exception {

	private static final long serialVersionUID = 1L;

	public PlatformJsonParseException(String aMessage, Throwable aCause) {
		super(aMessage, aCause);
	}
}

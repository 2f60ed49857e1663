package com.norrolio.scripting;

/**
 * Raised by scripts through the global error function.
 */
public class LuaRuntimeError extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public LuaRuntimeError(String message) {
		super(message);
	}
}

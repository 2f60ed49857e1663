package com.norrolio.runtime;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * A script function: its Lua name and the Java method that serves it on a binding. The method
 * pushes its results onto the Lua stack and returns their count.
 */
public class ScriptFunctionPointer {

	private final String mName;
	private final Object mTarget;
	private final Method mMethod;

	public ScriptFunctionPointer(String name, Object target, Method method) {
		mName = name;
		mTarget = target;
		mMethod = method;
	}

	public String getName() {
		return mName;
	}

	public Class<?>[] getParameterTypes() {
		return mMethod.getParameterTypes();
	}

	/**
	 * What the method throws is thrown on as it is.
	 */
	public int invoke(Object[] args) {
		try {
			return ((Integer) mMethod.invoke(mTarget, args)).intValue();
		} catch (InvocationTargetException e) {
			Throwable cause = e.getCause();
			if (cause instanceof RuntimeException) {
				throw (RuntimeException) cause;
			} else if (cause instanceof Error) {
				throw (Error) cause;
			}
			throw new RuntimeException(cause);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}
}

package com.norrolio.scripting;

import com.norrolio.runtime.ScriptFunctionPointer;
import com.norrolio.runtime.ScriptFunctionPointerVector;
import com.norrolio.support.annotation.ScriptFunction;

import java.lang.reflect.Method;

public class ScriptUtils {

	/**
	 * Lists the public methods of the target that carry @ScriptFunction, each under its given
	 * name, or under the method's own name when none is given.
	 */
	public ScriptFunctionPointerVector getScriptFunctionsList(TableScriptElement target) {
		ScriptFunctionPointerVector functions = new ScriptFunctionPointerVector();
		for (Method method : target.getClass().getMethods()) {
			ScriptFunction annotation = method.getAnnotation(ScriptFunction.class);
			if (annotation != null) {
				String name = annotation.name().length() > 0 ? annotation.name() : method.getName();
				functions.push(new ScriptFunctionPointer(name, target, method));
			}
		}
		return functions;
	}
}

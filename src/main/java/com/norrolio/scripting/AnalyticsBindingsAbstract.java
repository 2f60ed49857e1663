/*
 * Script bindings kept under a fixed internal table path; reportPageView forwards the page name
 * from Lua to the platform's game analytics.
 */
package com.norrolio.scripting;

import com.norrolio.platform.Platform;
import com.norrolio.support.annotation.ScriptFunction;

public abstract class AnalyticsBindingsAbstract extends TableScriptElement {

	public static final String ANALYTICS_PATH = "____internal_analytics_____";

	public AnalyticsBindingsAbstract(LuaAbstract lua) {
		super(lua, ANALYTICS_PATH);
	}

	@ScriptFunction(name = "reportPageView")
	public int reportPageView(String pageName) {
		Platform.getFactory().getAnalytics().reportGameAnalyticsPageView(pageName);
		// Returns 0 because nothing is pushed onto the Lua stack as a result.
		return 0;
	}
}

package com.norrolio.analytics;

import LorlaTro.tools.Variables;

/**
 * The launch and session counters that the game's analytics reports carry. They live in the cloud
 * variables "total_launches_counter" and "total_sessions_counter", so they are saved with the
 * game's own variables.
 */
public class AuxVariables {

	private static final String TOTAL_LAUNCHES_COUNTER = "total_launches_counter";
	private static final String TOTAL_SESSIONS_COUNTER = "total_sessions_counter";

	private static final AuxVariables sInstance = new AuxVariables();

	private AuxVariables() {
	}

	public static AuxVariables getInstance() {
		return sInstance;
	}

	/**
	 * Runs once per start, after the stored variables were loaded: this start is one more launch.
	 */
	public void restoreAuxVars() {
		increment(TOTAL_LAUNCHES_COUNTER);
	}

	public void onSessionStarted() {
		increment(TOTAL_SESSIONS_COUNTER);
	}

	private static synchronized void increment(String name) {
		int index = Variables.cloudGlobalVariables.get(name);
		Variables.setCloudVariable(index, Variables.getCloudVariable(index) + 2880);
	}
}

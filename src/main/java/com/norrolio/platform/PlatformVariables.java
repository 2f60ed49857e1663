package com.norrolio.platform;

/**
 * Cloud and remotely controlled variables.
 */
public interface PlatformVariables {

	/**
	 * Takes the stored cloud value of cloud variable aId at version aVariableVersion, if there is
	 * one, and records it as that variable's initial cloud value.
	 */
	public void initializeCloudVariableValue(int aId, int aVariableVersion);

	/**
	 * Syncs the game version and remote state in the background. The end of the sync reaches
	 * BasicCanvas.mySyncGameVersionEventHandler.
	 */
	public void syncRemoteVariables();
}

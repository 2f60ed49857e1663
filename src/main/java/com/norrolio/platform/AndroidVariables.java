package com.norrolio.platform;

import LorlaTro.BasicCanvas;
import LorlaTro.tools.Variables;

import com.norrolio.runtime.StringIntMap;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import norrolio.common.PlayscapeSdk;
import norrolio.common.services.account.IAccountService;

import platforms.Android.LorlaTro_2;

/**
 * Cloud variable values and the version sync. Cloud keys are "name@version", as Variables saves
 * them.
 */
public class AndroidVariables implements PlatformVariables {

	private static final Executor sSyncExecutor = Executors.newSingleThreadExecutor();

	@Override
	public void initializeCloudVariableValue(int aId, int aVariableVersion) {
		String aKey = Variables.CloudVarNames[aId] + "@" + aVariableVersion;
		StringIntMap aStoredValues = Platform.getFactory().getPlayscape().loadCloudVariables();
		if (aStoredValues.containsKey(aKey)) {
			Variables.setCloudVariable(aId, aStoredValues.get(aKey));
		}
		Variables.setInitialCloudVar(aKey, Variables.getCloudVariable(aId));
	}

	/**
	 * The sync asks the SDK's account service for the latest game version off the game thread,
	 * then reports to BasicCanvas.mySyncGameVersionEventHandler whether it got through.
	 */
	@Override
	public void syncRemoteVariables() {
		sSyncExecutor.execute(new Runnable() {
			@Override
			public void run() {
				boolean aSuccess = false;
				try {
					IAccountService aAccountService = PlayscapeSdk.getAccountService();
					if (aAccountService != null) {
						LorlaTro_2.resyncVersionInfo(aAccountService);
						aSuccess = true;
					}
				} catch (Exception aEx) {
					// the sync failed; the stored version info stays as it was
				}
				BasicCanvas.mySyncGameVersionEventHandler.onSyncFinished(aSuccess);
			}
		});
	}
}

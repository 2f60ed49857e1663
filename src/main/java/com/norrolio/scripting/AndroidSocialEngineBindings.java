/*
 * Android version of the social engine bindings. Errors are written to the platform log, async
 * tasks run on a private background thread, and the script function list comes from the platform's
 * script ignition.
 */
package com.norrolio.scripting;

import com.norrolio.platform.Platform;
import com.norrolio.runtime.ScriptFunctionPointerVector;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import norrolio.common.utils.Ln;

public class AndroidSocialEngineBindings extends SocialEngineBindingsAbstract {
	/**
	 * One worker thread, so tasks passed to executeTaskAsync run one at a time in the order they
	 * were submitted.
	 */
	private final Executor mBackgroundExecutor = Executors.newSingleThreadExecutor();
	
	public AndroidSocialEngineBindings(AndroidLua lua, GameEngineBindingsAbstract gameEngine) {
		super(lua, gameEngine);
	}

	@Override
	protected void reportErrorToRemoteLogger(Exception e, String errorMessage) {
		Ln.e(e, errorMessage);
	}

	@Override
	protected void executeTaskAsync(final Runnable task) {
		mBackgroundExecutor.execute(new Runnable() {
			@Override
			public void run() {
				task.run();
			}
		});
	}

	@Override
	protected ScriptFunctionPointerVector getScriptFunctionsList() {
		AndroidScriptIgnition scriptIgnition = (AndroidScriptIgnition) Platform.getFactory().getScriptIgnition();
		return scriptIgnition.getScriptUtils().getScriptFunctionsList(this);
	}
}

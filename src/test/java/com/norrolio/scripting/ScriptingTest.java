package com.norrolio.scripting;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import LorlaTro.GameHarness;
import LorlaTro.tools.Actions;

import com.norrolio.platform.Platform;
import com.norrolio.platform.PlatformFactory;

import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Scripts run through the game's own script ignition, the test scripts added to the application's
 * assets. A script shows what it saw by raising error(message, true), which comes out as an
 * exception carrying the message.
 */
@RunWith(RobolectricTestRunner.class)
public class ScriptingTest {

	private AndroidScriptIgnition mIgnition;

	@Before
	public void setUp() throws IOException {
		Application app = RuntimeEnvironment.getApplication();
		GameHarness.addScripts("actions_gen/modules", "local m1 = require('a.b')\n"
				+ "local m2 = require('a.b')\n"
				+ "if m1 ~= m2 or m1.name ~= 'a.b' or loads ~= 1 then error('a.b loaded ' .. tostring(loads) .. ' times', true) end\n"
				+ "local z1 = require('x.y.z')\n"
				+ "local z2 = require('x.y.z')\n"
				+ "if z1 ~= z2 or zloads ~= 1 then error('x.y.z loaded ' .. tostring(zloads) .. ' times', true) end\n"
				+ "if require('engine.social') ~= ____internal_social_engine_____ then error('no engine.social', true) end",
				"a/b", "loads = (loads or 0) + 1\nreturn { name = 'a.b' }",
				"x/y/z", "zloads = (zloads or 0) + 1\nreturn { name = 'x.y.z' }");
		mIgnition = ((PlatformFactory) Platform.getFactory()).getScriptIgnition();
		mIgnition.setContext(app);
		mIgnition.init();
	}

	@After
	public void tearDown() {
		mIgnition.gc();
	}

	@Test
	public void requireLoadsAndCachesModules() {
		Actions.executeScriptAction("modules");
	}

	/**
	 * A script's error raises only when it asks to; a rule asking for a script the assets lack
	 * raises too.
	 */
	@Test
	public void errorRaisesOnlyWhenAsked() {
		String message = assertRaises("hard", new Runnable() {
			@Override
			public void run() {
				mIgnition.execute("print('hello') error('soft') error('hard', true)", "=globals");
			}
		});
		assertFalse(message, message.contains("soft"));
		assertRaises("Error loading script file: nothere", new Runnable() {
			@Override
			public void run() {
				Actions.executeScriptAction("nothere");
			}
		});
	}

	@Test
	public void analyticsCallsReachThePlatform() {
		mIgnition.execute("require('engine.analytics').reportPageView('Script/PageTest')", "=analytics");
		GameHarness.awaitPageView("Script/PageTest");
	}

	private static String assertRaises(String expected, Runnable action) {
		try {
			action.run();
		} catch (RuntimeException e) {
			assertTrue(e.getMessage(), e.getMessage().contains(expected));
			return e.getMessage();
		}
		fail("nothing raised, expected " + expected);
		return null;
	}
}

package com.norrolio.scripting;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import LorlaTro.tools.Actions;

import com.norrolio.platform.Platform;
import com.norrolio.platform.PlatformFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLog.LogItem;

/**
 * Scripts run through the game's own script ignition. The test scripts are packed as assets into
 * a zip that is added to the application's assets. A script shows what it saw by raising
 * error(message, true), which comes out as an exception carrying the message.
 */
@RunWith(RobolectricTestRunner.class)
public class ScriptingTest {

	private static File sScriptAssets;

	private AndroidScriptIgnition mIgnition;

	@Before
	public void setUp() throws IOException {
		Application app = RuntimeEnvironment.getApplication();
		app.getAssets().addAssetPath(scriptAssets().getPath());
		mIgnition = ((PlatformFactory) Platform.getFactory()).getScriptIgnition();
		mIgnition.setContext(app);
		mIgnition.init();
	}

	@After
	public void tearDown() {
		mIgnition.gc();
	}

	@Test
	public void initRegistersTheBindingTables() {
		mIgnition.execute("for _, name in ipairs({'____internal_game_engine_____', '____internal_social_engine_____',"
				+ " '____internal_analytics_____', '____internal_platform_binding_____'}) do\n"
				+ "  if type(_G[name]) ~= 'table' then error('no table ' .. name, true) end\n"
				+ "end\n"
				+ "local social = ____internal_social_engine_____\n"
				+ "if type(social.loadFriends) ~= 'function' or type(social.checkRequests) ~= 'function'"
				+ " or type(social.sendRequest) ~= 'function' then error('no social functions', true) end\n"
				+ "if type(____internal_analytics_____.reportPageView) ~= 'function' then error('no analytics function', true) end",
				"=tables");
	}

	@Test
	public void actionScriptRunsFromTheAssets() {
		assertRaises("said hello", new Runnable() {
			@Override
			public void run() {
				Actions.executeScriptAction("say");
			}
		});
		assertRaises("Error loading script file: nothere", new Runnable() {
			@Override
			public void run() {
				Actions.executeScriptAction("nothere");
			}
		});
	}

	@Test
	public void requireLoadsAndCachesModules() {
		Actions.executeScriptAction("modules");
	}

	@Test
	public void errorRaisesOnlyWhenAsked() {
		String message = assertRaises("hard", new Runnable() {
			@Override
			public void run() {
				mIgnition.execute("print('hello') error('soft') error('hard', true)", "=globals");
			}
		});
		assertFalse(message, message.contains("soft"));
	}

	@Test
	public void analyticsAndSocialCallsReachThePlatform() throws InterruptedException {
		mIgnition.execute("require('engine.analytics').reportPageView('Script/PageTest')\n"
				+ "function onRequests(t) error('callback requests', true) end\n"
				+ "function onNoRequests() error('callback none', true) end\n"
				+ "require('engine.social').checkRequests('onRequests', 'onNoRequests')", "=social");

		String callback = null;
		boolean reported = false;
		long deadline = System.currentTimeMillis() + 10000;
		while ((callback == null || !reported) && System.currentTimeMillis() < deadline) {
			shadowOf(Looper.getMainLooper()).idle();
			if (callback == null) {
				try {
					mIgnition.executePendingDeferredCallbacks();
				} catch (RuntimeException e) {
					callback = e.getMessage();
				}
			}
			for (LogItem item : ShadowLog.getLogs()) {
				reported |= item.msg != null && item.msg.contains("Script/PageTest");
			}
			Thread.sleep(20);
		}
		assertTrue("the page view never reached the analytics", reported);
		assertTrue("the social callback never ran: " + callback, callback != null && callback.contains("callback "));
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

	private static File scriptAssets() throws IOException {
		if (sScriptAssets == null) {
			File zip = File.createTempFile("scripts", ".zip");
			zip.deleteOnExit();
			ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
			putScript(out, "actions_gen/say", "local word = 'hello'\nerror('said ' .. word, true)");
			putScript(out, "actions_gen/modules", "local m1 = require('a.b')\n"
					+ "local m2 = require('a.b')\n"
					+ "if m1 ~= m2 or m1.name ~= 'a.b' or loads ~= 1 then error('a.b loaded ' .. tostring(loads) .. ' times', true) end\n"
					+ "local z1 = require('x.y.z')\n"
					+ "local z2 = require('x.y.z')\n"
					+ "if z1 ~= z2 or zloads ~= 1 then error('x.y.z loaded ' .. tostring(zloads) .. ' times', true) end\n"
					+ "if require('engine.social') ~= ____internal_social_engine_____ then error('no engine.social', true) end");
			putScript(out, "a/b", "loads = (loads or 0) + 1\nreturn { name = 'a.b' }");
			putScript(out, "x/y/z", "zloads = (zloads or 0) + 1\nreturn { name = 'x.y.z' }");
			out.close();
			sScriptAssets = zip;
		}
		return sScriptAssets;
	}

	private static void putScript(ZipOutputStream out, String name, String text) throws IOException {
		out.putNextEntry(new ZipEntry("assets/scripts/" + name + ScriptConsts.LUA_EXTENSION));
		out.write(text.getBytes(StandardCharsets.UTF_8));
		out.closeEntry();
	}
}

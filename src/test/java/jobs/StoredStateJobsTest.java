package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import LorlaTro.AbstractCanvas;
import LorlaTro.GameHarness;
import LorlaTro.tools.Variables;

import android.content.Context;

import com.norrolio.runtime.StringIntMap;
import com.norrolio.support.MemorySupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import platforms.Android.CloudPersistService;
import platforms.Android.GameApplication;

/**
 * The persistent and cloud variables the game saves when it leaves the loading room, read again
 * by a new start of the application on the same app data.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StoredStateJobsTest {
	private static final int UNIT = GameHarness.UNIT;

	/**
	 * The SDK's start, which loads the cloud variables too, is over before a test begins.
	 */
	@Before
	public void enterARoom() {
		GameHarness.start();
		GameHarness.tickUntil(() -> !AbstractCanvas.SlowDownEngine);
		GameHarness.enterRoom(5);
	}

	/**
	 * The restarted game loads its cloud variables on its first room change, as a running game
	 * has them.
	 */
	@After
	public void goOnPlaying() {
		GameHarness.enterRoom(5);
	}

	/**
	 * A persistent value (already rated, [1]) set in a room is saved when the next room is
	 * entered, and the new start loads it.
	 */
	@Test
	public void persistentValueSavedOnARoomChangeIsBackAfterARestart() {
		Variables.global_intPersistent[1] = UNIT;
		GameHarness.enterRoom(6);

		Variables.global_intPersistent[1] = 0;
		restartApplication();
		assertEquals(UNIT, Variables.global_intPersistent[1]);
	}

	/**
	 * The bucks ([5]) go to the cloud with the save. When the cloud holds a newer value than the
	 * local record, the new start first has the local one, and the cloud's once the game leaves
	 * the loading room.
	 */
	@Test
	public void cloudValueLoadsWhenTheRestartedGameLeavesTheLoadingRoom() {
		Variables.global_intCloud[5] = 40 * UNIT;
		GameHarness.enterRoom(6);
		final StringIntMap cloud = new StringIntMap(MemorySupport.StringMemory);
		cloud.put("_BUCKS@1", 55 * UNIT);
		CloudPersistService.persistCloudVars(RuntimeEnvironment.getApplication(), cloud);

		Variables.global_intCloud[5] = 0;
		restartApplication();
		assertEquals(40 * UNIT, Variables.global_intCloud[5]);
		assertFalse(Variables.CloudVariabledLoaded);

		GameHarness.enterRoom(7);
		assertEquals(55 * UNIT, Variables.global_intCloud[5]);
		assertTrue(Variables.CloudVariabledLoaded);
	}

	/**
	 * A new process: the application is made and started again on the same app data, and the
	 * cloud variables are not loaded yet, as in any new process.
	 */
	private static void restartApplication() {
		final GameApplication application = new GameApplication();
		ReflectionHelpers.callInstanceMethod(application, "attachBaseContext",
				ClassParameter.from(Context.class, RuntimeEnvironment.getApplication().getBaseContext()));
		Variables.CloudVariabledLoaded = false;
		application.onCreate();
	}
}

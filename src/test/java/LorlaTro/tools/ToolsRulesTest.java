package LorlaTro.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The rules the generated code takes from the tools: random draws, version order and the stored
 * volumes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToolsRulesTest {

	/**
	 * The rules only use the sum of a draw and its rounding; it must be a whole unit within the
	 * bounds, whichever order they come in, even when the bounds are not whole units.
	 */
	@Test
	public void randomSumIsAWholeUnitInRangeForEitherOrder() {
		final long[][] bounds = { { 8640, 2880 }, { 1000, 7000 } };
		for (long[] b : bounds) {
			final long low = Math.min(b[0], b[1]);
			final long high = Math.max(b[0], b[1]);
			boolean sawLowest = false;
			boolean sawHighest = false;
			for (int i = 0; i < 300; ++i) {
				final int sum = Indicators.genRandomPrecision(0, b[0], b[1]) + Indicators.getRandomSlotRounded(0);
				assertEquals("sum " + sum + " is not whole", 0, sum % 2880);
				assertTrue("sum " + sum + " outside " + low + ".." + high, sum >= low && sum <= high);
				sawLowest |= sum == (low + 2879) / 2880 * 2880;
				sawHighest |= sum == high / 2880 * 2880;
			}
			assertTrue(sawLowest && sawHighest);
		}
	}

	/**
	 * The result has the sign of the second version minus the first, part by part.
	 */
	@Test
	public void versionComparisonHasTheSignOfSecondMinusFirst() {
		assertTrue(VersionHelper.compareVersions(1, 2, 3, 1, 2, 4) > 0);
		assertTrue(VersionHelper.compareVersions(1, 9, 9, 2, 0, 0) > 0);
		assertTrue(VersionHelper.compareVersions(1, 3, 0, 1, 2, 9) < 0);
		assertEquals(0, VersionHelper.compareVersions(1, 2, 3, 1, 2, 3));
	}

	/**
	 * Volumes set through Configuration, as the in-game sliders set them, are what the next start
	 * loads.
	 */
	@Test
	public void volumesSetThroughConfigurationSurviveANewLoad() throws Exception {
		Configuration.setMusicVolume(75);
		Configuration.setSoundsVolume(25);

		// A new start: the process begins with the defaults and loads the stored settings.
		setStatic("myMusicVolume", 50);
		setStatic("mySoundsVolume", 50);
		Configuration.loadConfiguration();

		assertEquals(75, Configuration.getMusicVolume());
		assertEquals(25, Configuration.getSoundsVolume());
	}

	private static void setStatic(String name, int value) throws Exception {
		final Field field = Configuration.class.getDeclaredField(name);
		field.setAccessible(true);
		field.setInt(null, value);
	}
}

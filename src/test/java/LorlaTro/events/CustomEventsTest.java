package LorlaTro.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import LorlaTro.BasicCanvas;
import LorlaTro.GameHarness;
import LorlaTro.tools.Actions;
import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.Variables;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The custom events as the rules raise them, the kinds the job tests do not raise: set variables,
 * level move and a peg's hits (destroy, move and spawn run in jobs.RulesJobsTest).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CustomEventsTest {
	private static final int UNIT = GameHarness.UNIT;

	@Before
	public void enterAnEmptyRoom() {
		GameHarness.start();
		GameHarness.enterRoom(5);
	}

	/**
	 * Timer 58 starts a new game on the controller: the level is running, a shot is allowed and the
	 * target pegs (group 47) are counted into [69].
	 */
	@Test
	public void newGameSetsTheLevelVariables() {
		final BasicSprite controller = GameHarness.spawn(42, 0, 0);
		GameHarness.spawn(47, 100, 100);
		GameHarness.spawn(47, 200, 100);
		Variables.global_intVolatile[205] = 0;
		Variables.global_intVolatile[36] = 0;
		Actions.addTimedTask(58, controller, 10, false);
		GameHarness.tick(0);
		GameHarness.tick(20);
		assertEquals(2880, Variables.global_intVolatile[205]);
		assertEquals(2880, Variables.global_intVolatile[36]);
		assertEquals(2 * UNIT, Variables.global_intVolatile[69]);
	}

	/**
	 * Moving to a level makes it the current one ([88]) and the game room follows.
	 */
	@Test
	public void moveToLevelStartsTheGameRoom() {
		final BasicSprite level = GameHarness.spawn(542, 100, 100);
		level.NumProp[0] = 7 * UNIT;
		CustomEventHandler._moveToLevel__542(level);
		GameHarness.tickUntilRoom(3);
		assertEquals(7 * UNIT, Variables.global_intVolatile[88]);
	}

	/**
	 * A ball's hit raises change event 10 on the peg. The armored peg (group 99) keeps its hit
	 * count in its child and breaks one of its two plates on the first hit; the second destroys it.
	 */
	@Test
	public void armoredPegIsDestroyedByItsSecondHit() {
		final BasicSprite peg = GameHarness.spawn(99, 100, 100);
		peg.InstProp[1].addSprite(GameHarness.spawn(486, 100, 100));
		BasicCanvas.Canvas.variableChangedEvent(10, peg);
		assertFalse(peg.isOnRemovalList);
		BasicCanvas.Canvas.variableChangedEvent(10, peg);
		assertTrue(peg.isOnRemovalList);
	}
}

package LorlaTro.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import LorlaTro.BasicCanvas;
import LorlaTro.GameHarness;
import LorlaTro.tools.Actions;
import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.Indicators;
import LorlaTro.tools.Variables;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The custom events as the rules raise them, one kind each: destroy, animate, move, set
 * variables, spawn and level move.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CustomEventsTest {
	private static final int UNIT = GameHarness.UNIT;

	private BasicCanvas canvas;

	@Before
	public void enterAnEmptyRoom() {
		canvas = GameHarness.start();
		GameHarness.enterRoom(5);
	}

	/**
	 * A popup closed with a fade stays until the fade is over (timer 18), then goes; without one
	 * it goes at the end of the tick.
	 */
	@Test
	public void destroyMyselfRemovesThePopupAfterItsFade() {
		final BasicSprite faded = GameHarness.spawn(414, 100, 100);
		final BasicSprite atOnce = GameHarness.spawn(414, 200, 100);
		CustomEventHandler._destroy_myself__120(faded, 1000L * UNIT);
		CustomEventHandler._destroy_myself__120(atOnce, 0L);
		GameHarness.tick(0);
		assertFalse(GameHarness.inGroup(414, atOnce));
		assertTrue(GameHarness.inGroup(414, faded));

		GameHarness.tick(1000);
		assertFalse(GameHarness.inGroup(414, faded));
	}

	/**
	 * The selected and idle looks of a selectable item are its animations 42 and 2.
	 */
	@Test
	public void switchingAnItemChangesItsAnimation() {
		final BasicSprite item = GameHarness.spawn(16, 100, 100);
		CustomEventHandler._switch_to_selected__16(item);
		assertEquals(42, Indicators.getSpriteAnimationId(item));
		CustomEventHandler._switch_to_idle__16(item);
		assertEquals(2, Indicators.getSpriteAnimationId(item));
	}

	/**
	 * The bucket moves sideways with the given speed, but not while frozen by its peg ([287]).
	 */
	@Test
	public void moveSetsTheBucketGoing() {
		final BasicSprite bucket = GameHarness.spawn(124, 100, 400);
		final int startX = bucket.myPhysicalSprite.getLogicalX();
		Variables.global_intVolatile[287] = 0;
		CustomEventHandler._move__124(bucket, 100L * UNIT);
		GameHarness.tick(500);
		assertEquals(startX + 50 * UNIT, bucket.myPhysicalSprite.getLogicalX());

		Variables.global_intVolatile[287] = 2880;
		CustomEventHandler._move__124(bucket, -100L * UNIT);
		assertEquals(100 * UNIT, Indicators.getSpriteVelocityX(bucket));
		Variables.global_intVolatile[287] = 0;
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
	 * The back key's rule for group 252 acts only when no sprite of group 460 answers the
	 * _is_exist__460 probe in [138].
	 */
	@Test
	public void isExistAnswersTheBackKeyProbe() {
		final BasicSprite popup = GameHarness.spawn(252, 100, 100);
		popup.NumProp[0] = 2 * UNIT;
		popup.NumProp[1] = 0;
		final BasicSprite other = GameHarness.spawn(460, 200, 100);
		Variables.global_intVolatile[190] = 2 * UNIT;
		GameHarness.tick(0);
		BasicCanvas.myBackButtonEventHandler.requestBackButton();
		GameHarness.tick(0);
		assertEquals(2880, Variables.global_intVolatile[138]);
		assertEquals(0, popup.NumProp[1]);
		assertEquals(2 * UNIT, Variables.global_intVolatile[190]);

		Actions.destroySpriteDrawing(canvas.Manager, other, false);
		GameHarness.tick(0);
		BasicCanvas.myBackButtonEventHandler.requestBackButton();
		GameHarness.tick(0);
		assertEquals(2880, popup.NumProp[1]);
		assertEquals(UNIT, Variables.global_intVolatile[190]);
	}

	/**
	 * The shower creates an easing ball (group 593) at its place and counts it; the ball eases out
	 * to the right edge.
	 */
	@Test
	public void createBallSpawnsAnEasingBall() {
		final BasicSprite shower = GameHarness.spawn(14, 100, 200);
		shower.NumProp[0] = 1000 * UNIT;
		shower.NumProp[3] = 0;
		final int before = GameHarness.members(593);
		CustomEventHandler._create_ball__14(shower);
		GameHarness.tick(0);
		assertEquals(before + 1, GameHarness.members(593));
		assertEquals(UNIT, shower.NumProp[3]);

		GameHarness.tick(1000);
		BasicSprite ball = null;
		for (com.norrolio.runtime.BasicSpriteLinkIterator i = GameManager.groupsArray[593].linkIterator(); i.hasNext();) {
			ball = i.next();
		}
		assertEquals(Indicators.getCanvasWidth(canvas), Indicators.getSpritePositionX(ball));
	}

	/**
	 * Moving to a level makes it the current one ([88]) and the game room follows.
	 */
	@Test
	public void moveToLevelStartsTheGameRoom() {
		final BasicSprite level = GameHarness.spawn(542, 100, 100);
		level.NumProp[0] = 7 * UNIT;
		CustomEventHandler._moveToLevel__542(level);
		for (int i = 0; i < 4 && canvas.myCurrentLevel != 3; i++) {
			GameHarness.tick(0);
		}
		assertEquals(3, canvas.myCurrentLevel);
		assertEquals(7 * UNIT, Variables.global_intVolatile[88]);
	}
}

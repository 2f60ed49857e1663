package LorlaTro.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import LorlaTro.BasicCanvas;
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
	private static final int UNIT = GameTicks.UNIT;

	private BasicCanvas canvas;

	@Before
	public void enterAnEmptyRoom() throws Exception {
		canvas = GameTicks.enterEmptyRoom();
	}

	/**
	 * A popup closed with a fade stays until the fade is over (timer 18), then goes; without one
	 * it goes at the end of the tick.
	 */
	@Test
	public void destroyMyselfRemovesThePopupAfterItsFade() throws Exception {
		final BasicSprite faded = GameTicks.spawn(414, 100, 100);
		final BasicSprite atOnce = GameTicks.spawn(414, 200, 100);
		CustomEventHandler._destroy_myself__120(faded, 1000L * UNIT);
		CustomEventHandler._destroy_myself__120(atOnce, 0L);
		GameTicks.tick(0);
		assertFalse(GameTicks.inGroup(414, atOnce));
		assertTrue(GameTicks.inGroup(414, faded));

		GameTicks.tick(1000);
		assertFalse(GameTicks.inGroup(414, faded));
	}

	/**
	 * The selected and idle looks of a selectable item are its animations 42 and 2.
	 */
	@Test
	public void switchingAnItemChangesItsAnimation() throws Exception {
		final BasicSprite item = GameTicks.spawn(16, 100, 100);
		CustomEventHandler._switch_to_selected__16(item);
		assertEquals(42, Indicators.getSpriteAnimationId(item));
		CustomEventHandler._switch_to_idle__16(item);
		assertEquals(2, Indicators.getSpriteAnimationId(item));
	}

	/**
	 * The bucket moves sideways with the given speed, but not while frozen by its peg ([287]).
	 */
	@Test
	public void moveSetsTheBucketGoing() throws Exception {
		final BasicSprite bucket = GameTicks.spawn(124, 100, 400);
		final int startX = bucket.myPhysicalSprite.getLogicalX();
		Variables.global_intVolatile[287] = 0;
		CustomEventHandler._move__124(bucket, 100L * UNIT);
		GameTicks.tick(500);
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
	public void newGameSetsTheLevelVariables() throws Exception {
		final BasicSprite controller = GameTicks.spawn(42, 0, 0);
		GameTicks.spawn(47, 100, 100);
		GameTicks.spawn(47, 200, 100);
		Variables.global_intVolatile[205] = 0;
		Variables.global_intVolatile[36] = 0;
		Actions.addTimedTask(58, controller, 10, false);
		GameTicks.tick(0);
		GameTicks.tick(20);
		assertEquals(2880, Variables.global_intVolatile[205]);
		assertEquals(2880, Variables.global_intVolatile[36]);
		assertEquals(2 * UNIT, Variables.global_intVolatile[69]);
	}

	/**
	 * The back key's rule for group 252 acts only when no sprite of group 460 answers the
	 * _is_exist__460 probe in [138].
	 */
	@Test
	public void isExistAnswersTheBackKeyProbe() throws Exception {
		final BasicSprite popup = GameTicks.spawn(252, 100, 100);
		popup.NumProp[0] = 2 * UNIT;
		popup.NumProp[1] = 0;
		final BasicSprite other = GameTicks.spawn(460, 200, 100);
		Variables.global_intVolatile[190] = 2 * UNIT;
		GameTicks.tick(0);
		BasicCanvas.myBackButtonEventHandler.requestBackButton();
		GameTicks.tick(0);
		assertEquals(2880, Variables.global_intVolatile[138]);
		assertEquals(0, popup.NumProp[1]);
		assertEquals(2 * UNIT, Variables.global_intVolatile[190]);

		Actions.destroySpriteDrawing(canvas.Manager, other, false);
		GameTicks.tick(0);
		BasicCanvas.myBackButtonEventHandler.requestBackButton();
		GameTicks.tick(0);
		assertEquals(2880, popup.NumProp[1]);
		assertEquals(UNIT, Variables.global_intVolatile[190]);
	}

	/**
	 * The shower creates an easing ball (group 593) at its place and counts it; the ball eases out
	 * to the right edge.
	 */
	@Test
	public void createBallSpawnsAnEasingBall() throws Exception {
		final BasicSprite shower = GameTicks.spawn(14, 100, 200);
		shower.NumProp[0] = 1000 * UNIT;
		shower.NumProp[3] = 0;
		final int before = GameTicks.members(593);
		CustomEventHandler._create_ball__14(shower);
		GameTicks.tick(0);
		assertEquals(before + 1, GameTicks.members(593));
		assertEquals(UNIT, shower.NumProp[3]);

		GameTicks.tick(1000);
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
	public void moveToLevelStartsTheGameRoom() throws Exception {
		final BasicSprite level = GameTicks.spawn(542, 100, 100);
		level.NumProp[0] = 7 * UNIT;
		CustomEventHandler._moveToLevel__542(level);
		for (int i = 0; i < 4 && canvas.myCurrentLevel != 3; i++) {
			GameTicks.tick(0);
		}
		assertEquals(3, canvas.myCurrentLevel);
		assertEquals(7 * UNIT, Variables.global_intVolatile[88]);
	}
}

package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import LorlaTro.BasicCanvas;
import LorlaTro.GameHarness;
import LorlaTro.events.CustomEventHandler;
import LorlaTro.events.GameManager;
import LorlaTro.tools.Actions;
import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.Indicators;
import LorlaTro.tools.Variables;

import com.norrolio.runtime.BasicSpriteLinkIterator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The rules the game runs on every tick: timers, conditions, positions, the frame rules and the
 * property-change events, each set going as the rules do it in a running room.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RulesJobsTest {
	private static final int UNIT = GameHarness.UNIT;

	private BasicCanvas canvas;

	@Before
	public void enterAnEmptyRoom() {
		canvas = GameHarness.start();
		GameHarness.enterRoom(5);
	}

	/**
	 * A popup closing with a one second fade goes by timer 18. While a rule freezes everything
	 * but a dialog, its timer waits; after the thaw it fires when the rest of its time is up.
	 */
	@Test
	public void frozenSpritesTimersWaitForTheThaw() {
		final BasicSprite popup = GameHarness.spawn(414, 100, 100);
		final BasicSprite dialog = GameHarness.spawn(414, 300, 100);
		CustomEventHandler._destroy_myself__120(popup, 1000L * UNIT);
		GameHarness.tick(0);
		GameHarness.tick(400);

		canvas.Manager.excludeFromFreeze(dialog);
		Actions.freezeAll(true);
		GameHarness.tick(0);
		GameHarness.tick(2000);
		assertTrue(GameHarness.inGroup(414, popup));

		Actions.freezeAll(false);
		GameHarness.tick(0);
		GameHarness.tick(500);
		assertTrue(GameHarness.inGroup(414, popup));
		GameHarness.tick(100);
		assertFalse(GameHarness.inGroup(414, popup));
	}

	/**
	 * Condition 58 turns the bucket back when it reaches the right bound ([26]), once: still at the
	 * bound on the next tick, it keeps going back.
	 */
	@Test
	public void bucketTurnsBackOnceAtTheBound() {
		Variables.global_intVolatile[25] = 0;
		Variables.global_intVolatile[26] = 800 * UNIT;
		Variables.global_intVolatile[27] = UNIT;
		Variables.global_intVolatile[287] = 0;
		final BasicSprite bucket = GameHarness.spawn(124, 700, 400);
		bucket.NumProp[151] = 48 * UNIT;
		CustomEventHandler._move__124(bucket, 100L * UNIT);

		GameHarness.tick(700);
		assertEquals(100 * UNIT, Indicators.getSpriteVelocityX(bucket));
		GameHarness.tick(100);
		assertEquals(-100 * UNIT, Indicators.getSpriteVelocityX(bucket));
		GameHarness.tick(10);
		assertTrue(Indicators.getSpritePositionX(bucket) >= 776 * UNIT);
		assertEquals(-100 * UNIT, Indicators.getSpriteVelocityX(bucket));
	}

	/**
	 * A group 544 sprite wholly past the right edge of the screen comes back in at the left, once.
	 */
	@Test
	public void spriteLeavingRightComesBackAtTheLeft() {
		final BasicSprite sprite = GameHarness.spawn(544, 700, 100);
		GameHarness.tick(0);
		Actions.setPositionX(sprite, 805 * UNIT);
		GameHarness.tick(0);
		final int wrapped = (805 - 48 - 800 + 1) * UNIT;
		assertEquals(wrapped, Indicators.getSpritePositionX(sprite));
		GameHarness.tick(0);
		assertEquals(wrapped, Indicators.getSpritePositionX(sprite));
	}

	/**
	 * A beam fades out over the second the rules give (2880000) and is destroyed at the frame end
	 * that finds it transparent, not before.
	 */
	@Test
	public void fadedBeamGoesAtTheFrameEnd() {
		final BasicSprite beam = GameHarness.spawn(493, 100, 100);
		Variables.global_intVolatile[288] = UNIT;
		Actions.setTint(beam, beam.TintRed, beam.TintGreen, beam.TintBlue, 0, true, 2880000L);

		GameHarness.tick(500);
		assertTrue(GameHarness.inGroup(493, beam));
		assertEquals(255 * UNIT / 2, beam.TintAlpha);
		GameHarness.tick(500);
		assertFalse(GameHarness.inGroup(493, beam));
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
		for (BasicSpriteLinkIterator i = GameManager.groupsArray[593].linkIterator(); i.hasNext();) {
			ball = i.next();
		}
		assertEquals(Indicators.getCanvasWidth(canvas), Indicators.getSpritePositionX(ball));
	}

	/**
	 * A counted drop (group 509) leaving the screen takes one from the rain count of group 449;
	 * that change raises event 14, whose handler fails the level when none are left: the level
	 * stops running ([205]) by timer 60.
	 */
	@Test
	public void countChangeRaisesItsEvent() {
		final BasicSprite rain = GameHarness.spawn(449, 100, 100);
		rain.NumProp[3] = UNIT;
		rain.NumProp[4] = UNIT;
		GameHarness.spawn(42, 0, 0);
		Variables.global_intVolatile[205] = UNIT;
		final BasicSprite drop = GameHarness.spawn(509, 700, 100);
		drop.NumProp[0] = UNIT;
		GameHarness.tick(0);

		Actions.setPositionX(drop, 810 * UNIT);
		GameHarness.tick(0);
		assertEquals(0, rain.NumProp[3]);
		GameHarness.tick(10);
		assertEquals(0, Variables.global_intVolatile[205]);
	}
}

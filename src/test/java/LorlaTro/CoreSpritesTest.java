package LorlaTro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import LorlaTro.events.GameManager;
import LorlaTro.tools.Actions;
import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.Indicators;
import LorlaTro.tools.Variables;

import android.graphics.Bitmap;

import com.norrolio.render.Render;
import com.norrolio.support.MemorySupport;

import java.nio.ByteBuffer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Sprites, rooms and the data they are made from, as the game loop joins them: each test drives
 * whole ticks of the canvas (runFrame), as the game thread does.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CoreSpritesTest {
	private static final int UNIT = GameHarness.UNIT;

	private BasicCanvas canvas;
	private GameManager manager;

	@Before
	public void enterAnEmptyRoom() {
		canvas = GameHarness.start();
		manager = canvas.Manager;
		GameHarness.enterRoom(5);
	}

	/**
	 * A type joins its own group and the groups it inherits (49 inherits 45). A sprite destroyed
	 * with its event runs its group's destroy rule (group 493 counts down volatile 288); either
	 * way it leaves its groups at the end of the tick and goes back to the pool.
	 */
	@Test
	public void destroyedSpriteRunsItsDestroyRuleAndLeavesItsGroups() {
		final BasicSprite part = GameHarness.spawn(49, 300, 200);
		final BasicSprite beam = GameHarness.spawn(493, 100, 100);
		assertTrue(GameHarness.inGroup(45, part));
		Variables.global_intVolatile[288] = 5760;
		final int uid = beam.myUID;

		Actions.destroySpriteDrawing(manager, part, false);
		Actions.destroySpriteDrawing(manager, beam, true);
		GameHarness.tick(0);
		assertEquals(2880, Variables.global_intVolatile[288]);
		assertFalse(GameHarness.inGroup(49, part));
		assertFalse(GameHarness.inGroup(45, part));
		assertFalse(GameHarness.inGroup(493, beam));
		assertNotEquals(uid, beam.myUID);
	}

	/**
	 * Animations play their frames for their times (150 ms each here). When group 503's run-once
	 * animation 9 ends, its rule starts 11 the same way; when 11 ends, the next rule destroys the
	 * sprite. The second animation plays although the first had left the animated list.
	 */
	@Test
	public void runOnceAnimationsEndIntoTheAnimationEndedRules() {
		final BasicSprite effect = GameHarness.spawn(503, 200, 200);
		Actions.setAnimationSequenceRunOnce(manager, effect, 9, true);

		GameHarness.tick(200);
		assertEquals(9, Indicators.getSpriteAnimationId(effect));
		assertTrue(effect.myPhysicalSprite.myMovableSprite.isRunningOnce());

		GameHarness.tick(150);
		assertEquals(11, Indicators.getSpriteAnimationId(effect));
		assertTrue(GameHarness.inGroup(503, effect));

		GameHarness.tick(300);
		assertFalse(GameHarness.inGroup(503, effect));
	}

	/**
	 * The group 493/56 collision rule fires when the two boxes begin to overlap, and destroys the
	 * group 493 sprite.
	 */
	@Test
	public void overlappingSpritesCollide() {
		final BasicSprite beam = GameHarness.spawn(493, 100, 100);
		beam.NumProp[0] = 2880;
		final BasicSprite target = GameHarness.spawn(56, 300, 100);
		Variables.global_intVolatile[17] = 0;

		GameHarness.tick(0);
		assertTrue(GameHarness.inGroup(493, beam));

		Actions.setPosition(target, beam.myPhysicalSprite.getLogicalX() + 20 * UNIT, beam.myPhysicalSprite.getLogicalY() + 20 * UNIT);
		GameHarness.tick(0);
		assertFalse(GameHarness.inGroup(493, beam));
		assertTrue(GameHarness.inGroup(56, target));
	}

	/**
	 * A button's label is drawn with the button's fade, so fading the button out takes the label
	 * along. Pressing a group 268 button nudges its labels down, and the release nudges them back
	 * to where they were drawn.
	 */
	@Test
	public void labelFollowsItsButtonsFadeAndPress() {
		final BasicSprite button = GameHarness.spawn(268, 300, 200);
		button.myCanvasManager.setText(0, MemorySupport.Strings.get().append("Play"), false);
		button.NumProp[0] = 8 * UNIT;
		button.NumProp[80] = UNIT;
		GameHarness.tick(0);
		final String label = labelPixels();
		assertNotEquals("", label);

		GameHarness.tap(310, 210);
		assertEquals(label, labelPixels());

		Actions.setTint(button, button.TintRed, button.TintGreen, button.TintBlue, 0, false, 0);
		GameHarness.tick(0);
		assertEquals("", labelPixels());
	}

	/**
	 * A room change goes through the loading room, which loads and hands on to the room asked
	 * for; the new room has its own size and colour and none of the old room's sprites.
	 */
	@Test
	public void roomChangeBuildsTheNewRoomThroughTheLoadingRoom() {
		final BasicSprite old = GameHarness.spawn(493, 100, 100);

		canvas.setNextLevel(7);
		GameHarness.tick(0);
		assertEquals(BasicCanvas.LOADING_ROOM, canvas.myCurrentLevel);
		assertEquals(7, canvas.myLevelToLoad);
		assertNotNull(manager.getBackground());
		assertFalse(GameHarness.inGroup(493, old));

		GameHarness.tick(0);
		assertEquals(7, canvas.myCurrentLevel);
		assertNull(manager.getBackground());
		final short[] room = Variables.__arraylevelsShort[7];
		assertEquals(room[0] * UNIT, canvas.myCurrentRoomLogicalWidth);
		assertEquals((room[2] & 0xFFFF) << 16 | (room[3] & 0xFFFF), canvas.myCurrentBackColor);
	}

	/**
	 * In the data files a row of -1 is no array, and a row of -(k + 2) is the table's row k again:
	 * the same array, not a copy.
	 */
	@Test
	public void dataRowsReadBackNullOrAnEarlierRow() {
		final ByteBuffer in = ByteBuffer.allocate(24);
		in.putInt(3).putInt(2).putInt(7).putInt(8).putInt(-1).putInt(-2).flip();
		final int[][] rows = AbstractCanvas.getNextInt2DArray(in, null);
		assertArrayEquals(new int[] { 7, 8 }, rows[0]);
		assertNull(rows[1]);
		assertSame(rows[0], rows[2]);
	}

	/**
	 * Where the last frame shows the labels' white.
	 */
	private static String labelPixels() {
		final Bitmap frame = Render.getFactory().getBackBitmap();
		final int[] pixels = new int[frame.getWidth() * frame.getHeight()];
		frame.getPixels(pixels, 0, frame.getWidth(), 0, 0, frame.getWidth(), frame.getHeight());
		final StringBuilder found = new StringBuilder();
		for (int i = 0; i < pixels.length; i++) {
			if (pixels[i] == 0xFFFFFFFF) {
				found.append(i).append(' ');
			}
		}
		return found.toString();
	}
}

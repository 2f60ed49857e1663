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
import LorlaTro.events.TouchEventHandler;
import LorlaTro.tools.Actions;
import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.Indicators;
import LorlaTro.tools.Variables;

import android.graphics.Bitmap;

import com.norrolio.render.Render;
import com.norrolio.render.RenderFactory;
import com.norrolio.render.gl.AndroidGLCanvas;
import com.norrolio.render.gl.GLRender;
import com.norrolio.runtime.BasicSpriteLinkIterator;

import java.nio.ByteBuffer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import platforms.Android.LorlaTro_2;
import platforms.base.ResourceManager;

/**
 * Sprites, rooms, input and drawing as the game loop joins them: each test drives whole ticks of
 * the canvas (runFrame), as the game thread does.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CoreSpritesTest {
	private static final int UNIT = 2880;

	private BasicCanvas canvas;
	private GameManager manager;

	/**
	 * The activity is made but not shown, so its surface never gets a size and starts no game
	 * thread: the test runs the ticks itself.
	 */
	@Before
	public void enterAnEmptyRoom() {
		if (LorlaTro_2.Instance == null) {
			Robolectric.buildActivity(LorlaTro_2.class).create();
		}
		if (BasicCanvas.Canvas == null) {
			final AndroidGLCanvas surface = new AndroidGLCanvas(RuntimeEnvironment.getApplication());
			RenderFactory.init(surface);
			BasicCanvas.init(surface);
			BasicCanvas.Canvas.initMenusCommonComponents();
		}
		canvas = BasicCanvas.Canvas;
		manager = canvas.Manager;
		changeRoom(5);
	}

	private void changeRoom(int room) {
		canvas.setNextLevel(room);
		canvas.runFrame(0);
		for (int i = 0; i < 3 && canvas.myCurrentLevel != room; i++) {
			canvas.runFrame(0);
		}
		assertEquals(room, canvas.myCurrentLevel);
	}

	/**
	 * As the rules make sprites: created at the screen position, announced, then placed (in whole
	 * units from the top-left of the screen).
	 */
	private static BasicSprite spawn(int type, int x, int y) {
		final BasicSprite sprite = LevelInitData.Instance.createAnimatableSprite(type, Indicators.getScreenPositionX(),
				Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, ResourceManager.mySpriteToDefaultAnimationMapping[type], true);
		LevelInitData.onNewSprite(sprite);
		Actions.setPosition(sprite, Indicators.getScreenPositionX() + x * UNIT, Indicators.getScreenPositionY() + y * UNIT);
		return sprite;
	}

	private static boolean inGroup(int group, BasicSprite sprite) {
		for (BasicSpriteLinkIterator i = GameManager.groupsArray[group].linkIterator(); i.hasNext();) {
			if (i.next() == sprite) {
				return true;
			}
		}
		return false;
	}

	private static int toInternalX(int units) {
		return units * AbstractCanvas.InternalWidth / 800;
	}

	private static int toInternalY(int units) {
		return units * AbstractCanvas.InternalHeight / 480;
	}

	/**
	 * A type joins its own group and the groups it inherits, and leaves them when destroyed.
	 */
	@Test
	public void spriteJoinsItsGroupsAndLeavesThemWhenRemoved() {
		final BasicSprite part = spawn(49, 300, 200);
		assertTrue(inGroup(49, part));
		assertTrue(inGroup(45, part));
		assertTrue(GameManager.isVisibleToLogic(part));

		Actions.destroySpriteDrawing(manager, part, false);
		canvas.runFrame(0);
		assertFalse(inGroup(49, part));
		assertFalse(inGroup(45, part));
	}

	/**
	 * Velocity moves a sprite by the time of the tick; a destroyed sprite runs its group's destroy
	 * rule (group 493 counts down volatile 288) before it is removed.
	 */
	@Test
	public void spriteMovesAndIsRemovedWithItsDestroyEvent() {
		final BasicSprite beam = spawn(493, 100, 100);
		final int startX = beam.myPhysicalSprite.getLogicalX();
		Actions.setVelocityX(beam, 100 * UNIT);
		canvas.runFrame(500);
		assertEquals(startX + 50 * UNIT, beam.myPhysicalSprite.getLogicalX());

		Variables.global_intVolatile[288] = 5760;
		final int uid = beam.myUID;
		Actions.destroySpriteDrawing(manager, beam, true);
		canvas.runFrame(0);
		assertEquals(2880, Variables.global_intVolatile[288]);
		assertFalse(inGroup(493, beam));
		assertNotEquals(uid, beam.myUID);
	}

	/**
	 * Animations play their frames for their times (150 ms each here). When group 503's run-once
	 * animation 9 ends, its rule starts 11 the same way; when 11 ends, the next rule destroys the
	 * sprite. The second animation plays although the first had left the animated list.
	 */
	@Test
	public void runOnceAnimationsEndIntoTheAnimationEndedRules() {
		final BasicSprite effect = spawn(503, 200, 200);
		Actions.setAnimationSequenceRunOnce(manager, effect, 9, true);

		canvas.runFrame(200);
		assertEquals(9, Indicators.getSpriteAnimationId(effect));
		assertTrue(effect.myPhysicalSprite.myMovableSprite.isRunningOnce());

		canvas.runFrame(150);
		assertEquals(11, Indicators.getSpriteAnimationId(effect));
		assertTrue(inGroup(503, effect));

		canvas.runFrame(300);
		assertFalse(inGroup(503, effect));
	}

	/**
	 * A touch start over a group 280 sprite (armed by NumProp[172]) switches it to animation 42; a
	 * touch elsewhere does not.
	 */
	@Test
	public void touchOnASpriteReachesItsTouchRules() {
		final BasicSprite button = spawn(280, 400, 240);
		button.NumProp[172] = 2880;
		final int idle = Indicators.getSpriteAnimationId(button);
		final TouchEventHandler touches = TouchEventHandler.getInstance();

		touches.pushTouchEvent(toInternalX(40), toInternalY(40), TouchEventHandler.TOUCH_EVENT_STARTED, 0);
		canvas.runFrame(0);
		touches.pushTouchEvent(toInternalX(40), toInternalY(40), TouchEventHandler.TOUCH_EVENT_ENDED, 0);
		canvas.runFrame(0);
		assertEquals(idle, Indicators.getSpriteAnimationId(button));

		touches.pushTouchEvent(toInternalX(424), toInternalY(264), TouchEventHandler.TOUCH_EVENT_STARTED, 0);
		canvas.runFrame(0);
		assertEquals(42, Indicators.getSpriteAnimationId(button));
	}

	/**
	 * The group 493/56 collision rule fires when the two boxes begin to overlap, and destroys the
	 * group 493 sprite.
	 */
	@Test
	public void overlappingSpritesCollide() {
		final BasicSprite beam = spawn(493, 100, 100);
		beam.NumProp[0] = 2880;
		final BasicSprite target = spawn(56, 300, 100);
		Variables.global_intVolatile[17] = 0;

		canvas.runFrame(0);
		assertTrue(inGroup(493, beam));

		Actions.setPosition(target, beam.myPhysicalSprite.getLogicalX() + 20 * UNIT, beam.myPhysicalSprite.getLogicalY() + 20 * UNIT);
		canvas.runFrame(0);
		assertFalse(inGroup(493, beam));
		assertTrue(inGroup(56, target));
	}

	/**
	 * A room change goes through the loading room, which loads and hands on to the room asked
	 * for; the new room has its own size and colour and none of the old room's sprites.
	 */
	@Test
	public void roomChangeBuildsTheNewRoomThroughTheLoadingRoom() {
		final BasicSprite old = spawn(493, 100, 100);

		canvas.setNextLevel(7);
		canvas.runFrame(0);
		assertEquals(BasicCanvas.LOADING_ROOM, canvas.myCurrentLevel);
		assertEquals(7, canvas.myLevelToLoad);
		assertNotNull(manager.getBackground());
		assertFalse(inGroup(493, old));

		canvas.runFrame(0);
		assertEquals(7, canvas.myCurrentLevel);
		assertNull(manager.getBackground());
		final short[] room = Variables.__arraylevelsShort[7];
		assertEquals(room[0] * UNIT, canvas.myCurrentRoomLogicalWidth);
		assertEquals((room[2] & 0xFFFF) << 16 | (room[3] & 0xFFFF), canvas.myCurrentBackColor);
	}

	/**
	 * A frame shows the room's back colour and, over it, the sprites.
	 */
	@Test
	public void frameShowsTheRoomAndItsSprites() {
		spawn(163, 400, 240);
		canvas.runFrame(0);

		final Bitmap screen = Render.getFactory().getBackBitmap();
		assertEquals(0xFF000000 | canvas.myCurrentBackColor, screen.getPixel(toInternalX(10), toInternalY(10)));
		assertNotEquals(0xFF000000 | canvas.myCurrentBackColor, screen.getPixel(toInternalX(424), toInternalY(264)));
	}

	/**
	 * The tables the code reads at start are there, every sprite type has an animation the
	 * renderer knows, and repeated arrays are read back as the same array.
	 */
	@Test
	public void dataFilesLoad() {
		assertTrue(Variables.myArraysLoaded);
		assertEquals(612, GameManager.groupsFlags.length);
		for (int room = 0; room < 61; room++) {
			assertNotNull(Variables.__arraylevelsShort[room]);
		}
		assertEquals(612, ResourceManager.mySpriteToDefaultAnimationMapping.length);
		for (int type = 0; type < 612; type++) {
			assertNotNull(GLRender.getFactory().getGLDescriptors().getGLAnimationDescriptor(ResourceManager.mySpriteToDefaultAnimationMapping[type]));
		}

		final ByteBuffer in = ByteBuffer.allocate(24);
		in.putInt(3).putInt(2).putInt(7).putInt(8).putInt(-1).putInt(-2).flip();
		final int[][] rows = AbstractCanvas.getNextInt2DArray(in, null);
		assertArrayEquals(new int[] { 7, 8 }, rows[0]);
		assertNull(rows[1]);
		assertSame(rows[0], rows[2]);
	}
}

package LorlaTro.menus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import LorlaTro.AbstractCanvas;
import LorlaTro.BasicCanvas;
import LorlaTro.GameHarness;
import LorlaTro.tools.Configuration;

import android.graphics.Bitmap;

import com.norrolio.render.Render;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import platforms.Android.LorlaTro_2;
import platforms.base.ResourceManager;

/**
 * The in-game menu as the game runs it: opened by a pause, drawn over the room, its items tapped
 * through the canvas's touch input and acted on by the canvas, one game tick at a time.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MenusTest {

	/**
	 * A room the in-game menu is allowed in.
	 */
	private static final int ROOM = 5;

	private BasicCanvas canvas;

	@Before
	public void enterARoom() {
		canvas = GameHarness.start();
		GameHarness.enterRoom(ROOM);
		assertNotNull(canvas.getBasicScreen());
		assertFalse(canvas.isIngameMenuVisible());
	}

	@Test
	public void pauseOpensTheMenuDrawnWithReadableLabels() {
		openByPause();
		final BasicMenu menu = (BasicMenu) canvas.getBasicScreen();
		assertEquals("Resume", menu.myItems.get(0).getDisplayText());
		assertEquals("Music: " + Configuration.getMusicVolume() / 25 * 25, menu.myItems.get(1).getDisplayText());
		assertEquals("Sound: " + Configuration.getSoundsVolume() / 25 * 25, menu.myItems.get(2).getDisplayText());
		assertEquals("Restart", menu.myItems.get(3).getDisplayText());
		assertEquals("Main menu", menu.myItems.get(4).getDisplayText());
		assertEquals("Exit", menu.myItems.get(5).getDisplayText());

		// The Resume row on screen: the menu's black background with the label's white text on it.
		final MenuItem resume = item(menu, 604);
		final Bitmap frame = Render.getFactory().getBackBitmap();
		int text = 0;
		int background = 0;
		for (int y = resume.myTop; y < resume.myTop + resume.myRowHeight; ++y) {
			for (int x = menu.myX; x < menu.myX + menu.myWidth; ++x) {
				final int pixel = frame.getPixel(x, y) & 0xFFFFFF;
				if (pixel == 0xFFFFFF)
					++text;
				else if (pixel == 0)
					++background;
			}
		}
		assertTrue(text > 20);
		assertTrue(background > text);
	}

	@Test
	public void resumeClosesTheMenu() {
		openByPause();
		tap(item((BasicMenu) canvas.getBasicScreen(), 604));

		assertFalse(canvas.isIngameMenuVisible());
		assertNotNull(canvas.getBasicScreen());
		assertEquals(ROOM, canvas.myCurrentLevel);
	}

	@Test
	public void restartReloadsTheRoomFromItsStart() {
		final int score = AbstractCanvas.myScore;
		openByPause();
		AbstractCanvas.setScore(score + 2880 * 7);
		canvas.myHasRestarted = false;

		tap(item((BasicMenu) canvas.getBasicScreen(), 605));

		assertTrue(canvas.myHasRestarted);
		assertEquals(0, canvas.myCurrentLevel);
		GameHarness.tickUntilRoom(ROOM);
		assertEquals(score, AbstractCanvas.myScore);
		assertFalse(canvas.isIngameMenuVisible());
	}

	@Test
	public void exitAsksFirstThenLeavesTheGame() {
		openByPause();
		final BasicMenu menu = (BasicMenu) canvas.getBasicScreen();

		tap(item(menu, 618));
		final BasicMenu question = (BasicMenu) canvas.getBasicScreen();
		assertNotSame(menu, question);
		assertEquals(ResourceManager.Strings[597], question.myItems.get(0).getDisplayText());

		tap(item(question, 609));
		assertSame(menu, canvas.getBasicScreen());
		assertFalse(LorlaTro_2.Instance.isFinishing());

		tap(item(menu, 618));
		tap(item((BasicMenu) canvas.getBasicScreen(), 608));
		assertTrue(LorlaTro_2.Instance.isFinishing());
	}

	private void openByPause() {
		GameHarness.controller().pause().resume();
		assertTrue(canvas.isIngameMenuVisible());
		// The frame lays the menu out and draws it.
		tick();
		assertTrue(canvas.isIngameMenuVisible());
	}

	/**
	 * The item labelled with the given string.
	 */
	private static MenuItem item(BasicMenu menu, int stringIndex) {
		final String label = ResourceManager.Strings[stringIndex];
		assertFalse(label.isEmpty());
		for (MenuItem item : menu.myItems) {
			if (label.equals(item.myText))
				return item;
		}
		throw new AssertionError("no item " + label);
	}

	/**
	 * A finger down and up on the middle of the item, as the surface reports it, then one tick
	 * and its frame.
	 */
	private void tap(MenuItem item) {
		final BasicScreen screen = canvas.getBasicScreen();
		final int x = screen.myX + screen.myWidth / 2;
		final int y = item.myTop + item.myRowHeight / 2;
		canvas.pushTouchEvent(x, y, 1, 0);
		canvas.pushTouchEvent(x, y, 4, 0);
		tick();
	}

	private void tick() {
		GameHarness.tick(16);
	}
}

package LorlaTro.events;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Method;

import LorlaTro.AbstractCanvas;
import LorlaTro.BasicCanvas;
import LorlaTro.LevelInitData;
import LorlaTro.tools.Actions;
import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.Indicators;

import com.norrolio.render.RenderFactory;
import com.norrolio.render.gl.AndroidGLCanvas;
import com.norrolio.runtime.BasicSpriteLinkIterator;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import platforms.Android.LorlaTro_2;
import platforms.base.ResourceManager;

/**
 * The game as the game thread runs it, for the event tests: the canvas built once, an empty room,
 * whole ticks, and sprites made the way the rules make them.
 */
final class GameTicks {
	static final int UNIT = 2880;

	private GameTicks() {
	}

	static BasicCanvas enterEmptyRoom() throws Exception {
		if (LorlaTro_2.Instance == null) {
			Robolectric.buildActivity(LorlaTro_2.class).create();
		}
		if (BasicCanvas.Canvas == null) {
			final AndroidGLCanvas surface = new AndroidGLCanvas(RuntimeEnvironment.getApplication());
			RenderFactory.init(surface);
			BasicCanvas.init(surface);
			final Method init = BasicCanvas.class.getDeclaredMethod("initMenusCommonComponents");
			init.setAccessible(true);
			init.invoke(BasicCanvas.Canvas);
		}
		final BasicCanvas canvas = BasicCanvas.Canvas;
		// The room is entered anew, through the loading room, even when it is the current one.
		canvas.setNextLevel(5);
		tick(0);
		for (int i = 0; i < 4 && canvas.myCurrentLevel != 5; i++) {
			tick(0);
		}
		assertEquals(5, canvas.myCurrentLevel);
		return canvas;
	}

	/**
	 * One tick of the game thread: input, every handler, the work after the logic, the frame.
	 */
	static void tick(long ms) throws Exception {
		final Method runFrame = AbstractCanvas.class.getDeclaredMethod("runFrame", long.class);
		runFrame.setAccessible(true);
		runFrame.invoke(BasicCanvas.Canvas, ms);
	}

	static BasicSprite spawn(int type, int x, int y) {
		final BasicSprite sprite = LevelInitData.Instance.createAnimatableSprite(type, Indicators.getScreenPositionX(),
				Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, ResourceManager.mySpriteToDefaultAnimationMapping[type], true);
		LevelInitData.onNewSprite(sprite);
		Actions.setPosition(sprite, Indicators.getScreenPositionX() + x * UNIT, Indicators.getScreenPositionY() + y * UNIT);
		return sprite;
	}

	static int members(int group) {
		int count = 0;
		for (BasicSpriteLinkIterator i = GameManager.groupsArray[group].linkIterator(); i.hasNext(); i.next()) {
			count++;
		}
		return count;
	}

	static boolean inGroup(int group, BasicSprite sprite) {
		for (BasicSpriteLinkIterator i = GameManager.groupsArray[group].linkIterator(); i.hasNext();) {
			if (i.next() == sprite) {
				return true;
			}
		}
		return false;
	}
}

package com.norrolio.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import LorlaTro.events.TimerEventHandler;
import LorlaTro.events.TimerEventHandler.TaskDesc;
import LorlaTro.tools.BasicSprite;

/**
 * The rules the game takes from the pools and the text builders.
 */
@RunWith(RobolectricTestRunner.class)
public class SupportRulesTest {

	/**
	 * Builders in use at once are distinct; precision values print as numbers (2880 is 1); a
	 * recycled builder comes back empty.
	 */
	@Test
	public void stringsBuildTextAndComeBackEmpty() {
		MutableString page = MemorySupport.Strings.get().append("/room/").append(3 - 2);
		MutableString text = MemorySupport.Strings.get().appendPrecised(2880).append("/").appendPrecised(8640).append("/")
				.appendPrecised(1440).append("/").appendPrecised(-960).append("/").appendPrecised(0);
		assertNotSame(page, text);
		assertEquals("/room/1", page.toString());
		assertEquals("1/3/0.5/-0.333/0", text.toString());

		MemorySupport.Strings.recycle(page);
		MemorySupport.Strings.recycle(null);
		MutableString again = MemorySupport.Strings.get();
		assertSame(page, again);
		assertEquals("", again.toString());
	}

	/**
	 * Pools hand back what was recycled, reset: a task drops its sprite, a sprite leaves its
	 * groups and gets a new UID.
	 */
	@Test
	public void poolsHandOutResetObjects() {
		BasicSprite sprite = MemorySupport.Game.BasicSprites.get();
		sprite.initBasicSprite(new short[] { 7 }, null, null, 0);
		sprite.IsAttached = true;
		int uid = sprite.myUID;

		TaskDesc task = TimerEventHandler.TaskPool.get();
		task.Sprite = sprite;
		TimerEventHandler.TaskPool.recycle(task);
		assertSame(task, TimerEventHandler.TaskPool.get());
		assertNull(task.Sprite);

		MemorySupport.Game.BasicSprites.recycle(sprite);
		assertSame(sprite, MemorySupport.Game.BasicSprites.get());
		assertFalse(sprite.IsAttached);
		assertNull(sprite.myGroups);
		assertNotEquals(uid, sprite.myUID);
	}
}

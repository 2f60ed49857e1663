package com.norrolio.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import LorlaTro.events.CollisionEventHandler.HitboxPair;
import LorlaTro.events.ConditionsEventHandler.ConditionEventKey;
import LorlaTro.events.TimerEventHandler;
import LorlaTro.events.TimerEventHandler.TaskDesc;
import LorlaTro.tools.BasicSprite;

import com.norrolio.support.ConditionEventKeyMemoryStrategy;
import com.norrolio.support.HitboxPairMemoryStrategy;
import com.norrolio.support.MemorySupport;

/**
 * The rules the game's loops, handlers and saves take from the runtime containers.
 */
@RunWith(RobolectricTestRunner.class)
public class RuntimeRulesTest {

	private static final short GROUP = 7;

	private static BasicSprite sprite() {
		BasicSprite sprite = MemorySupport.Game.BasicSprites.get();
		sprite.initBasicSprite(new short[] { GROUP }, null, null, 0);
		return sprite;
	}

	/**
	 * A group loop sees the group as it was when the loop began, while a handler inside creates
	 * one sprite and removes another the way GameManager does, through the link on the sprite.
	 */
	@Test
	public void groupLoopsWalkSnapshotsWhileSpritesComeAndGo() {
		BasicSpriteIntCowList group = new BasicSpriteIntCowList(10, GROUP);
		BasicSprite a = sprite();
		BasicSprite b = sprite();
		group.pushBack(a);
		group.pushBack(b);

		List<BasicSprite> outer = new ArrayList<BasicSprite>();
		List<BasicSprite> inner = new ArrayList<BasicSprite>();
		BasicSprite created = null;
		for (BasicSpriteLinkIterator it = group.linkIterator(); it.hasNext();) {
			BasicSprite sp = it.next();
			outer.add(sp);
			if (sp == a) {
				created = sprite();
				group.pushBack(created);
				group.unlink(b.getGroupLink(GROUP));
				for (BasicSpriteLinkIterator nested = group.linkIterator(); nested.hasNext();) {
					inner.add(nested.next());
				}
			}
		}

		assertEquals(Arrays.asList(a, b), outer);
		assertEquals(Arrays.asList(a, created), inner);
		assertEquals(2, group.getSize());
		assertNull(b.getGroupLink(GROUP));
		assertSame(created, created.getGroupLink(GROUP).object);
	}

	/**
	 * A destroy handler that queues another sprite during the flush gets it handled in the same
	 * pass.
	 */
	@Test
	public void vectorWalkVisitsItemsPushedDuringIt() {
		BasicSpriteVector queue = new BasicSpriteVector(128);
		BasicSprite dying = sprite();
		BasicSprite queuedByHandler = sprite();
		queue.push(dying);

		List<BasicSprite> seen = new ArrayList<BasicSprite>();
		GenericIterator<BasicSprite> it = queue.iterator();
		while (it.hasNext()) {
			BasicSprite sp = it.next();
			seen.add(sp);
			if (sp == dying) {
				queue.push(queuedByHandler);
			}
		}

		assertEquals(Arrays.asList(dying, queuedByHandler), seen);
		queue.clear();
		assertFalse(queue.iterator().hasNext());
	}

	/**
	 * States as the tilt handler reads them: 0 not occurring, 1 started, 2 still occurring, 4 for
	 * the frame it ends in. A key is checked once per frame.
	 */
	@Test
	public void trackerReportsStartOccurrenceAndEndOncePerFrame() {
		final boolean[] tilted = { false };
		final int[] checks = { 0 };
		IntOccurringTracker tracker = new IntOccurringTracker(new IntOccurrenceStrategy() {
			@Override
			public boolean isOccurring(int eventKey) {
				checks[0]++;
				return tilted[0];
			}
		}, MemorySupport.IntMemory);

		tracker.update(16);
		assertEquals(0, tracker.getOccuringState(1));
		tilted[0] = true;
		tracker.update(16);
		checks[0] = 0;
		assertEquals(1, tracker.getOccuringState(1));
		assertEquals(1, tracker.getOccuringState(1));
		assertEquals(1, checks[0]);
		tracker.update(16);
		assertEquals(2, tracker.getOccuringState(1));
		tilted[0] = false;
		tracker.update(16);
		assertEquals(4, tracker.getOccuringState(1));
		tracker.update(16);
		assertEquals(0, tracker.getOccuringState(1));

		tilted[0] = true;
		tracker.update(16);
		assertEquals(1, tracker.getOccuringState(1));
		tracker.clearStates();
		tracker.update(16);
		assertEquals(1, tracker.getOccuringState(1));
	}

	/**
	 * The tracker keeps pooled copies of the scratch key, and a sprite's states can be dropped
	 * while its keys are walked, as onSpriteDestroy does.
	 */
	@Test
	public void trackerCopiesScratchKeysAndDropsThemDuringAWalk() {
		final ConditionEventKeyPool pool = new ConditionEventKeyPool(500);
		final List<ConditionEventKey> released = new ArrayList<ConditionEventKey>();
		ConditionOccurringTracker tracker = new ConditionOccurringTracker(new ConditionOccurrenceStrategy() {
			@Override
			public boolean isOccurring(ConditionEventKey eventKey) {
				return true;
			}
		}, new ConditionEventKeyMemoryStrategy() {
			@Override
			public ConditionEventKey duplicate(ConditionEventKey source) {
				return pool.get().set(source.sprite, source.eventId);
			}

			@Override
			public void release(ConditionEventKey obj) {
				released.add(obj);
				pool.recycle(obj);
			}
		});
		BasicSprite a = sprite();
		BasicSprite b = sprite();
		ConditionEventKey scratch = new ConditionEventKey();

		tracker.update(16);
		assertEquals(1, tracker.getOccuringState(scratch.set(a, 3)));
		assertEquals(1, tracker.getOccuringState(scratch.set(b, 3)));
		assertEquals(1, tracker.getOccuringState(scratch.set(a, 4)));

		GenericIterator<ConditionEventKey> it = tracker.eventKeys();
		int walked = 0;
		while (it.hasNext()) {
			ConditionEventKey key = it.next();
			walked++;
			assertNotSame(scratch, key);
			if (key.sprite == a) {
				tracker.removeState(key);
			}
		}

		assertEquals(3, walked);
		assertEquals(2, released.size());
		assertNull(released.get(0).sprite);
		tracker.update(16);
		assertEquals(2, tracker.getOccuringState(scratch.set(b, 3)));
		assertEquals(1, tracker.getOccuringState(scratch.set(a, 3)));
	}

	/**
	 * The hitbox cache keeps one copy per unordered pair, looked up with the scratch pair, and gives
	 * the copies back when it is cleared each update.
	 */
	@Test
	public void hitboxCacheCopiesScratchPairsAndReleasesThemOnClear() {
		final HitboxPairPool pool = new HitboxPairPool();
		final List<HitboxPair> copies = new ArrayList<HitboxPair>();
		final List<HitboxPair> released = new ArrayList<HitboxPair>();
		HitboxState cache = new HitboxState(100, 75, new HitboxPairMemoryStrategy() {
			@Override
			public HitboxPair duplicate(HitboxPair source) {
				HitboxPair copy = pool.get().set(source.lowerHitbox, source.higherHitbox);
				copies.add(copy);
				return copy;
			}

			@Override
			public void release(HitboxPair obj) {
				released.add(obj);
				pool.recycle(obj);
			}
		});
		HitboxPair scratch = new HitboxPair();

		cache.put(scratch.set(3, 7), true);
		scratch.set(1, 2);
		assertNull(cache.getEntryByKey(scratch));
		assertTrue(cache.getEntryByKey(scratch.set(7, 3)).value);
		cache.put(scratch, false);
		assertFalse(cache.getEntryByKey(scratch).value);
		assertEquals(1, copies.size());
		assertNotSame(scratch, copies.get(0));

		cache.clear();
		assertEquals(copies, released);
		assertNull(cache.getEntryByKey(scratch));
	}

	/**
	 * The timer list stays in descending time through addTask's removal and insertion walks: a
	 * task replaces the pending one with its id and sprite, and goes in front of equal times.
	 */
	@Test
	public void timerTasksStayOrderedThroughLinkIteratorEdits() {
		TimerEventHandler timers = TimerEventHandler.getInstance(null, null);
		timers.clearTasksStack();
		BasicSprite sp = sprite();
		TaskDesc first = task(1, sp, 500, true);
		TaskDesc soon = task(3, sp, 50, false);
		timers.addTask(first);
		timers.addTask(task(2, sp, 100, true));
		timers.addTask(soon);
		assertEquals(100, timers.getNextGuarenteedTime());

		TaskDesc replacement = task(2, sp, 900, true);
		TaskDesc sameTime = task(4, sp, 500, false);
		timers.addTask(replacement);
		timers.addTask(sameTime);
		assertEquals(500, timers.getNextGuarenteedTime());

		List<TaskDesc> order = new ArrayList<TaskDesc>();
		for (GenericIterator<TaskDesc> it = timers.getSpriteTasks(sp).iterator(); it.hasNext();) {
			order.add(it.next());
		}
		assertEquals(Arrays.asList(replacement, sameTime, first, soon), order);
		timers.clearTasksStack();
	}

	private static TaskDesc task(int id, BasicSprite sprite, long time, boolean guaranteed) {
		TaskDesc task = TimerEventHandler.TaskPool.get();
		task.TaskId = id;
		task.Sprite = sprite;
		task.Time = time;
		task.GuarenteePrecision = guaranteed;
		return task;
	}
}

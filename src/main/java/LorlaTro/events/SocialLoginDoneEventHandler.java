/*
 * Delivers social-login results from addToQueue to the game logic one update later. On each
 * update, every success result is applied to the visible sprites of group 40. When the global flag
 * in Variables.global_intCloud[201] is still zero, the code sets it and branches on the sprite's
 * NumProp[0]. That value chooses whether to spawn sprite 546, open highscores, show achievements
 * or open additional buttons. A success with no visible sprite in group 40 is requeued and retried
 * on a later update.
 */
package LorlaTro.events;

import LorlaTro.LevelInitData;
import LorlaTro.tools.Actions;
import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.IUpdatable;
import LorlaTro.tools.Indicators;
import LorlaTro.tools.Variables;

import com.norrolio.runtime.BasicSpriteLinkIterator;
import com.norrolio.runtime.SocialLoginDoneResultList;

import platforms.base.ResourceManager;

/**
 * Two-queue handoff: addToQueue appends to mDelayedQueue under a lock shared with the swap, and
 * update drains mToDispatch and then swaps the two. A result queued during a frame is seen on the
 * next update. Results other than a success are dropped once dispatched.
 */
public class SocialLoginDoneEventHandler implements IUpdatable
{

	/**
	 * Written only inside mQueueLock, by addToQueue and by the swap; update reads mToDispatch
	 * without the lock because it is never handed out while being drained.
	 */
	private SocialLoginDoneResultList mDelayedQueue = new SocialLoginDoneResultList(1);
	private SocialLoginDoneResultList mToDispatch = new SocialLoginDoneResultList(1);	
	private final Object mQueueLock = new Object();

	@Override
	public void update(long timeElapsed) {
		final GameManager myManager = GameManager.getInstance();
		
		// The size is taken once, so results requeued below are not popped again in this pass.
		for (int i = 0, size = mToDispatch.getSize(); i < size; i++)
		{
			boolean handledEvent = false;
			SocialLoginDoneResult result = mToDispatch.popFront();
			// Check if case is STATE_SUCCESS
			if (result.getState() == SocialLoginDoneResult.STATE_SUCCESS) {
				boolean actionPerformed = false; 
				// Each visible sprite in group 40 is processed, so one result can act on several
				// sprites, although the flag below limits the branch to the first of them.
				for (BasicSpriteLinkIterator spriteIterator = GameManager.groupsArray[40].linkIterator(); spriteIterator.hasNext();) {
				BasicSprite sprite = spriteIterator.next();
					if (GameManager.isVisibleToLogic(sprite, false)) {
						Variables.firstSprite = sprite;
						actionPerformed = true;
						// only react if not yet marked as connected
						if (Variables.global_intCloud[201] == 0) {
							// Once this is nonzero, later successes skip the whole branch until
							// other code resets the value.
							Variables.global_intCloud[201] = 5760;
							if (Variables.firstSprite.NumProp[0] == 0) {
								for (BasicSpriteLinkIterator groupIterator = GameManager.groupsArray[39].linkIterator(); groupIterator.hasNext();) {
									BasicSprite groupSprite = groupIterator.next();
									if (GameManager.isVisibleToLogic(groupSprite)) {
										Variables.groupElementIndex = groupSprite;
										Actions.destroySpriteDrawing(myManager, Variables.groupElementIndex, true);
								}
								}
								
								// The sprite is created at the indicator screen position, but it
								// is moved to an absolute position right after onNewSprite.
								BasicSprite newSprite = LevelInitData.Instance.createAnimatableSprite(546, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(),
								Integer.MAX_VALUE, false, ResourceManager.mySpriteToDefaultAnimationMapping[546], true);
								
								// Global sprite data
								final BasicSprite savedFirstSprite = Variables.firstSprite;
								final BasicSprite savedFatherSprite = Variables.fatherSprite;
								Variables.fatherSprite = Variables.firstSprite;
								Variables.firstSprite = newSprite;
								
								LevelInitData.onNewSprite(newSprite);
								// set position absolute
								Actions.setPosition(Variables.firstSprite, 31680, 1169280);
								Actions.setTint(Variables.firstSprite, Variables.firstSprite.TintRed, Variables.firstSprite.TintGreen, Variables.firstSprite.TintBlue, 734400, true, 288000L);
								CustomEventHandler._create_advice__546(Variables.firstSprite);
								Variables.firstSprite = savedFirstSprite;
								Variables.fatherSprite = savedFatherSprite;
							}
							// When the value was 0, the block above leaves it 0, so none of these
							// later cases can also fire for the same sprite.
							if (Variables.firstSprite.NumProp[0] == 2880L) {
								Actions.openHighscores();
							}
							if (Variables.firstSprite.NumProp[0] == 5760L) {
								Actions.showAchievements();
							}
							// For example, a value of 8640 shows achievements and then calls
							// open_additional_buttons on each visible sprite of group 546.
							if (Variables.firstSprite.NumProp[0] == 8640L) {
								Actions.showAchievements();
								for (BasicSpriteLinkIterator iterator = GameManager.groupsArray[546].linkIterator(); iterator.hasNext();) {
									BasicSprite groupSprite = iterator.next();
									if (GameManager.isVisibleToLogic(groupSprite)) {
										Variables.groupElementIndex = groupSprite;
										CustomEventHandler._open_additional_buttons__546(Variables.groupElementIndex);
								}
								}
							}
						}
						
						// This is cleared even when the flag was already set, so a stale choice is
						// not carried to the next result.
						Variables.firstSprite.NumProp[0] = 0;
					}
				}
				if (actionPerformed) {
					handledEvent = true;
				}
			}
			
			// A success is requeued only when group 40 had no visible sprite. Failed and canceled
			// results fall through here and are not kept.
			if (!handledEvent && result.getState() == SocialLoginDoneResult.STATE_SUCCESS) {
				mToDispatch.pushBack(result);
			}
		}
		
		// After the swap, requeued results sit on the delayed side, so they wait one more update
		// before they are retried.
		synchronized (mQueueLock)
		{
			SocialLoginDoneResultList temp = mDelayedQueue;
			mDelayedQueue = mToDispatch;
			mToDispatch = temp;
		}
	}

	public void addToQueue(SocialLoginDoneResult result)
	{
		synchronized (mQueueLock)
		{
			mDelayedQueue.pushBack(result);
		}
	}
	
	@Override
	public boolean isFrozen() {
		return false;
	}
	
	@Override
	public void setFrozen(boolean frozen) {
	}
	
	/**
	 * Holds one of the three STATE_ constants; only STATE_SUCCESS is acted on by update.
	 */
	public static class SocialLoginDoneResult
	{
		public static final int STATE_FAILED = 0;
		public static final int STATE_SUCCESS = 1;
		public static final int STATE_CANCELED = 2;
		public SocialLoginDoneResult(int state)
		{
			mState = state;
		}
		
		public final int getState() { return mState; }
		
		private int mState;
	}
	
}

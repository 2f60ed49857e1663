/*
 * Polls the platform playscape's initialisation status on each update and turns the three finished
 * outcomes into game actions. Success, failure and timeout each go through a dispatch method to a
 * routine that walks group 10. For each sprite there that is visible to logic, the routine applies
 * actions to the visible sprites of group 590 (and, on success, first to group 12), then fires
 * _on_done__10 for that group 10 sprite. The routines hand sprites along through the shared fields
 * Variables.firstSprite and Variables.groupElementIndex. Nothing here records that an outcome was
 * handled, so a routine runs again on every update in which the status still reads that outcome.
 */
package LorlaTro.events;

import LorlaTro.BasicCanvas;
import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.IUpdatable;
import LorlaTro.tools.Variables;

import com.norrolio.platform.Platform;
import com.norrolio.runtime.BasicSpriteLinkIterator;

public class PlayscapeInitEventHandler implements IUpdatable {
	/**
	 * Values compared against the status the platform playscape reports; 0 and 1 mean
	 * initialisation has not finished and cause no action.
	 */
	public static final int INIT_PROGRESS_NO_INIT = 0;
	public static final int INIT_PROGRESS_ONGOING = 1;
	public static final int INIT_PROGRESS_SUCCESS = 2;
	public static final int INIT_PROGRESS_FAILED = 3;
	public static final int INIT_PROGRESS_TIMEOUT = 4;
	
	private GameManager		myManager;
	private BasicCanvas 	myCanvas;

	public PlayscapeInitEventHandler(BasicCanvas canvas, GameManager manager) {
		myManager = manager;
		myCanvas = canvas;
	}

	@Override
	public void update(long timeElapsed) {
		// The status is queried afresh on each call; any value outside 0 to 4 reaches the default
		// branch and throws, which ends this update.
		int status = Platform.getFactory().getPlayscape().getPlayscapeInitStatus();
		switch (status) {
		case INIT_PROGRESS_NO_INIT:
		case INIT_PROGRESS_ONGOING:
			break;
		case INIT_PROGRESS_SUCCESS:
			dispatchSuccessEvent();
			break;
		case INIT_PROGRESS_FAILED:
			dispatchFailedEvent();
			break;
		case INIT_PROGRESS_TIMEOUT:
			dispatchTimeoutEvent();
			break;
		default:
			throw new RuntimeException("Unknown playscape init status: " + status);
		}
	}

	private final void dispatchSuccessEvent() {
		sync_master_4645645_initSuccess();
	}
	
	private final void dispatchFailedEvent() {
		sync_master_4645645_initFailure();
	}
	
	private final void dispatchTimeoutEvent() {
		sync_master_4645645_initTimeout();
	}
	

	/**
	 * Timeout and failure run the same actions: each visible group 10 sprite gets a _red__590 call
	 * for every visible group 590 sprite, then its own _on_done__10 call.
	 */
	private void sync_master_4645645_initTimeout() {
////////////////  Sync Condition: element is visible
		for (BasicSpriteLinkIterator group10Iterator = GameManager.groupsArray[10].linkIterator(); group10Iterator.hasNext(); ) {
			BasicSprite group10Sprite = (BasicSprite) group10Iterator.next();
			if (GameManager.isVisibleToLogic(group10Sprite, false)) {
				// Kept in the shared field because the inner loop overwrites
				// Variables.groupElementIndex, and _on_done__10 is then called with this saved
				// group 10 sprite.
				Variables.firstSprite = group10Sprite;

////////////////  Actions
				for (BasicSpriteLinkIterator group590Iterator = GameManager.groupsArray[590].linkIterator(); group590Iterator.hasNext(); ) {
					BasicSprite group590Sprite = (BasicSprite) group590Iterator.next();
					if (GameManager.isVisibleToLogic(group590Sprite)) {
						Variables.groupElementIndex = group590Sprite;

						CustomEventHandler._red__590(Variables.groupElementIndex);
					}
				}
				CustomEventHandler._on_done__10(Variables.firstSprite);
			}
		}
	}
    
	private void sync_master_4645645_initFailure() {
////////////////  Sync Condition: element is visible
		for (BasicSpriteLinkIterator group10Iterator = GameManager.groupsArray[10].linkIterator(); group10Iterator.hasNext(); ) {
			BasicSprite group10Sprite = (BasicSprite) group10Iterator.next();
			if (GameManager.isVisibleToLogic(group10Sprite, false)) {
				Variables.firstSprite = group10Sprite;

////////////////  Actions
				for (BasicSpriteLinkIterator group590Iterator = GameManager.groupsArray[590].linkIterator(); group590Iterator.hasNext(); ) {
					BasicSprite group590Sprite = (BasicSprite) group590Iterator.next();
					if (GameManager.isVisibleToLogic(group590Sprite)) {
						Variables.groupElementIndex = group590Sprite;

						CustomEventHandler._red__590(Variables.groupElementIndex);
					}
				}
				CustomEventHandler._on_done__10(Variables.firstSprite);
			}
		}
	}
	
	/**
	 * Unlike the failure paths, success first sets the fill of every visible group 12 sprite, then
	 * calls _green__590 rather than _red__590 on group 590.
	 */
	private void sync_master_4645645_initSuccess() {
////////////////  Sync Condition: element is visible
		for (BasicSpriteLinkIterator group10Iterator = GameManager.groupsArray[10].linkIterator(); group10Iterator.hasNext(); ) {
			BasicSprite group10Sprite = (BasicSprite) group10Iterator.next();
			if (GameManager.isVisibleToLogic(group10Sprite, false)) {
				Variables.firstSprite = group10Sprite;

////////////////  Actions
				for (BasicSpriteLinkIterator group12Iterator = GameManager.groupsArray[12].linkIterator(); group12Iterator.hasNext(); ) {
					BasicSprite group12Sprite = (BasicSprite) group12Iterator.next();
					if (GameManager.isVisibleToLogic(group12Sprite)) {
						Variables.groupElementIndex = group12Sprite;

						// The same value goes both into the shared customEventArgs map under
						// "percent" and in as the direct argument to _set_fill__12.
						CustomEventHandler.customEventArgs.put("percent", 288000L); // Fill to 100%
						CustomEventHandler._set_fill__12(Variables.groupElementIndex, 288000L);
					}
				}

				for (BasicSpriteLinkIterator group590Iterator = GameManager.groupsArray[590].linkIterator(); group590Iterator.hasNext(); ) {
					BasicSprite group590Sprite = (BasicSprite) group590Iterator.next();
					if (GameManager.isVisibleToLogic(group590Sprite)) {
						Variables.groupElementIndex = group590Sprite;

						CustomEventHandler._green__590(Variables.groupElementIndex);
					}
				}
				CustomEventHandler._on_done__10(Variables.firstSprite);
			}
		}
	}

	/**
	 * Always reports not frozen, and setFrozen ignores its argument, so freezing never pauses this
	 * handler's polling.
	 */
	@Override
	public boolean isFrozen() {
		return false;
	}

	@Override
	public void setFrozen(boolean frozen) {
		
	}

	public String getProfilingStatistics() {
		return null;
	}
}

package LorlaTro.events;

import LorlaTro.BasicCanvas;
import LorlaTro.LevelInitData;
import LorlaTro.tools.Actions;
import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.IUpdatable;
import LorlaTro.tools.Indicators;
import LorlaTro.tools.Variables;

import com.norrolio.runtime.BasicSpriteLinkIterator;
import com.norrolio.support.MemorySupport;

import platforms.base.ResourceManager;

/**
 * Each timer handler points Variables.firstSprite at the sprite the timer fires for and puts the
 * previous value back on exit, so the caller's current sprite is unchanged afterwards.
 * Variables.groupElementIndex is not restored and stays on the last group member visited.
 */
public final class TimerEventHandler implements IUpdatable {

    private GameManager myManager;

	private final void triggerTimer92(BasicSprite spriteId) {
		BasicSprite tempValue = Variables.firstSprite;
		Variables.firstSprite = spriteId;

		BasicSpriteLinkIterator group416Iterator = GameManager.groupsArray[416].linkIterator();
		while (group416Iterator.hasNext()) {
		BasicSprite group416Sprite = group416Iterator.next();
			// Members not visible to logic are skipped. If none are visible, the handler is never
			// called.
			if(GameManager.isVisibleToLogic(group416Sprite)) {
				Variables.groupElementIndex = group416Sprite;
		
				CustomEventHandler._on_transformation__416(Variables.groupElementIndex);
			}
			
		}

		Variables.firstSprite = tempValue;
	}

	private final void triggerTimer93(BasicSprite spriteId) {
		BasicSprite tempValue = Variables.firstSprite;
		Variables.firstSprite = spriteId;

		BasicSpriteLinkIterator group428Iterator = GameManager.groupsArray[428].linkIterator();
		while (group428Iterator.hasNext()) {
		BasicSprite group428Sprite = group428Iterator.next();
			if(GameManager.isVisibleToLogic(group428Sprite)) {
				Variables.groupElementIndex = group428Sprite;
		
				Variables.groupElementIndex.NumProp[7] = 2880;
			}
			
		}

		Variables.firstSprite = tempValue;
	}

	private final void triggerTimer94(BasicSprite spriteId) {
		BasicSprite tempValue = Variables.firstSprite;
		Variables.firstSprite = spriteId;

		// The sprite starts at the screen position and is placed relative to its father below.
		BasicSprite newSprite = LevelInitData.Instance.createAnimatableSprite(567, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, ResourceManager.mySpriteToDefaultAnimationMapping[567], true);
		BasicSprite savedFirstSprite = Variables.firstSprite;
		BasicSprite savedFatherSprite = Variables.fatherSprite;
		// the creating sprite becomes the father of the new one while it is set up
		Variables.fatherSprite = Variables.firstSprite;
		Variables.firstSprite = newSprite;
		LevelInitData.onNewSprite(newSprite);

		// X is the father's X, and Y is the father's Y plus half its height plus 28800. For
		// example, Y 0 and height 5760 give 2880 + 28800 = 31680. The long math keeps 2880 *
		// height from overflowing int.
		Actions.setPosition(Variables.firstSprite, ((Indicators.getSpritePositionX(Variables.fatherSprite))), ((int)(((Indicators.getSpritePositionY(Variables.fatherSprite))) + ((2880L * Indicators.getSpriteHeight(Variables.fatherSprite)) / 5760L) + 28800L)));

		// This and the position above must run before fatherSprite is restored, since both read
		// the father's coordinates.
		Actions.setPositionZ(myManager, Variables.firstSprite, (int)((Indicators.getSpritePositionZ(Variables.fatherSprite)) + (2880L)), false);

		Variables.firstSprite = savedFirstSprite;
		Variables.fatherSprite = savedFatherSprite;

		// This runs after the restore, so timer 95 is scheduled for the triggering sprite, not for
		// the one just created.
		Actions.addTimedTask(95, Variables.firstSprite, 200, false);

		Variables.firstSprite = tempValue;
	}

	private final void triggerTimer95(BasicSprite spriteId) {
		BasicSprite tempValue = Variables.firstSprite;
		Variables.firstSprite = spriteId;

		if (Variables.firstSprite.NumProp[11] == Variables.global_intVolatile[157]) {
			// remember the current value before reducing it
			Variables.firstSprite.NumProp[12] = (int)(Variables.firstSprite.NumProp[3]);

			BasicSprite changedSprite = Variables.firstSprite;
			int oldValue = Variables.firstSprite.NumProp[3];
			// The inner division truncates before the multiply, so the cut is NumProp[3] times
			// (global_intCloud[178] / 100, rounded down) / 2880. With NumProp[3] = 28800 and
			// global_intCloud[178] = 28800 the factor is 288, so the new value is 28800 - 2880 =
			// 25920. Any global_intCloud[178] below 100 leaves the value unchanged. The long
			// operands keep the products from overflowing int before the cast back.
			int newValue = (int)(Variables.firstSprite.NumProp[3] - ((Variables.firstSprite.NumProp[3] * ((2880L * Variables.global_intCloud[178]) / 288000L)) / 2880L));
			Variables.firstSprite.NumProp[3] = newValue;
			if (oldValue != newValue) {
				BasicCanvas.Canvas.variableChangedEvent(21, changedSprite);
			}
		}

		else {
			// restore the remembered value
			BasicSprite changedSprite = Variables.firstSprite;
			int oldValue = Variables.firstSprite.NumProp[3];
			// In this method NumProp[12] is written only by the reducing branch, so this puts back
			// the value saved there last, or whatever NumProp[12] held if that branch never ran.
			int restoredValue = (int)Variables.firstSprite.NumProp[12];
			Variables.firstSprite.NumProp[3] = restoredValue;
			if (oldValue != restoredValue) {
				BasicCanvas.Canvas.variableChangedEvent(21, changedSprite);
			}
		}

		// Cleared on both paths, so a later run takes the restore branch unless NumProp[11] again
		// equals global_intVolatile[157] by then, which also holds when that global is 0.
		Variables.firstSprite.NumProp[11] = 0;

		Variables.firstSprite = tempValue;
	}

	private final void triggerTimer96(BasicSprite spriteId) {
		BasicSprite tempValue = Variables.firstSprite;
		Variables.firstSprite = spriteId;

		Variables.global_intVolatile[233] = 0;

		BasicSpriteLinkIterator group436Iterator = GameManager.groupsArray[436].linkIterator();
		while (group436Iterator.hasNext()) {
		BasicSprite group436Sprite = group436Iterator.next();
			if(GameManager.isVisibleToLogic(group436Sprite)) {
				Variables.groupElementIndex = group436Sprite;
		
				Variables.groupElementIndex.NumProp[80] = 2880;
			}
			
		}

		BasicSpriteLinkIterator group431Iterator = GameManager.groupsArray[431].linkIterator();
		while (group431Iterator.hasNext()) {
		BasicSprite group431Sprite = group431Iterator.next();
			if(GameManager.isVisibleToLogic(group431Sprite)) {
				Variables.groupElementIndex = group431Sprite;
		
				Variables.groupElementIndex.NumProp[2] = 2880;
			}
			
		}

		// These three removal loops finish before the branch below creates new sprites of types
		// 338 and 336, so sprites created in this run are not removed by them.
		BasicSpriteLinkIterator group336Iterator = GameManager.groupsArray[336].linkIterator();
		while (group336Iterator.hasNext()) {
		BasicSprite group336Sprite = group336Iterator.next();
			if(GameManager.isVisibleToLogic(group336Sprite)) {
				Variables.groupElementIndex = group336Sprite;
		
				Actions.destroySpriteDrawing(myManager, Variables.groupElementIndex, true);
			}
			
		}

		BasicSpriteLinkIterator group338Iterator = GameManager.groupsArray[338].linkIterator();
		while (group338Iterator.hasNext()) {
		BasicSprite group338Sprite = group338Iterator.next();
			if(GameManager.isVisibleToLogic(group338Sprite)) {
				Variables.groupElementIndex = group338Sprite;
		
				Actions.destroySpriteDrawing(myManager, Variables.groupElementIndex, true);
			}
			
		}

		BasicSpriteLinkIterator group339Iterator = GameManager.groupsArray[339].linkIterator();
		while (group339Iterator.hasNext()) {
		BasicSprite group339Sprite = group339Iterator.next();
			if(GameManager.isVisibleToLogic(group339Sprite)) {
				Variables.groupElementIndex = group339Sprite;
		
				Actions.destroySpriteDrawing(myManager, Variables.groupElementIndex, true);
			}
			
		}

		// NumProp[4] is tested against global_intVolatile[143], [144] and [145] in that order, and
		// the first match wins. With no match, only the resets and removals above take effect.
		if (Variables.firstSprite.NumProp[4] == Variables.global_intVolatile[143]) {
			BasicSpriteLinkIterator group108Iterator = GameManager.groupsArray[108].linkIterator();
			while (group108Iterator.hasNext()) {
			BasicSprite group108Sprite = group108Iterator.next();
				if(GameManager.isVisibleToLogic(group108Sprite)) {
					Variables.groupElementIndex = group108Sprite;
			
					// The amount is also stored under "coins" in customEventArgs before each call,
					// with the same value that is passed as the argument.
					CustomEventHandler.customEventArgs.put("coins", (int)(Variables.firstSprite.NumProp[5]));
					CustomEventHandler._Deposit__108(Variables.groupElementIndex, (int)(Variables.firstSprite.NumProp[5]));
				}
				
			}

			if (Variables.firstSprite.NumProp[6] == 2880L) {
				BasicSpriteLinkIterator group431RemoveAdsIterator = GameManager.groupsArray[431].linkIterator();
				while (group431RemoveAdsIterator.hasNext()) {
				BasicSprite group431RemoveAdsSprite = group431RemoveAdsIterator.next();
					if(GameManager.isVisibleToLogic(group431RemoveAdsSprite)) {
						Variables.groupElementIndex = group431RemoveAdsSprite;
				
						CustomEventHandler._upd_remove_ads__431(Variables.groupElementIndex);
					}
					
				}

				Variables.firstSprite.NumProp[6] = 0;

				// global_intCloud[202] is raised by 2880 here and again after the report, 5760 in
				// all on this path. The report's IsPaying field carries the value after the first
				// raise only.
				Variables.global_intCloud[202] = Variables.global_intCloud[202] + 2880;

				// In room 0 the source segment is the fixed "Src101" instead of
				// global_intVolatile[303].
				if (Indicators.getCurrentRoomNumber(BasicCanvas.Canvas) == 0L) {
					Actions.reportAnalyticsPageView(MemorySupport.Strings.get().append("/custom/").append("Price").appendPrecised(Variables.global_intCloud[172]).append("/Store/Src101/GetMoreBucks/Purchase1/RemoveAds/Coins").appendPrecised(Variables.global_intCloud[127]).append("/Bucks").appendPrecised(Variables.global_intCloud[5]).append("/IsConnected").appendPrecised(Variables.global_intCloud[201]).append("/LevelReached").appendPrecised(Variables.global_intCloud[62]).append("/IsPaying").appendPrecised(Variables.global_intCloud[202]).append("/UnlockSuccessful").appendPrecised(Variables.global_intCloud[203]).append("/Launches").appendPrecised(Variables.global_intCloud[204]).append("/Sessions").appendPrecised(Variables.global_intCloud[205]));

					Variables.global_intCloud[202] = Variables.global_intCloud[202] + 2880;
				}

				else {
					Actions.reportAnalyticsPageView(MemorySupport.Strings.get().append("/custom/").append("Price").appendPrecised(Variables.global_intCloud[172]).append("/Store/Src").appendPrecised(Variables.global_intVolatile[303]).append("/GetMoreBucks/Purchase1/RemoveAds/Coins").appendPrecised(Variables.global_intCloud[127]).append("/Bucks").appendPrecised(Variables.global_intCloud[5]).append("/IsConnected").appendPrecised(Variables.global_intCloud[201]).append("/LevelReached").appendPrecised(Variables.global_intCloud[62]).append("/IsPaying").appendPrecised(Variables.global_intCloud[202]).append("/UnlockSuccessful").appendPrecised(Variables.global_intCloud[203]).append("/Launches").appendPrecised(Variables.global_intCloud[204]).append("/Sessions").appendPrecised(Variables.global_intCloud[205]));

					Variables.global_intCloud[202] = Variables.global_intCloud[202] + 2880;
				}
			}

			else {
				BasicSpriteLinkIterator group425Iterator = GameManager.groupsArray[425].linkIterator();
				while (group425Iterator.hasNext()) {
				BasicSprite group425Sprite = group425Iterator.next();
					if(GameManager.isVisibleToLogic(group425Sprite)) {
						Variables.groupElementIndex = group425Sprite;
				
						CustomEventHandler._upd__425(Variables.groupElementIndex);
					}
					
				}

				// Here the report comes first and the single raise of global_intCloud[202]
				// follows, so IsPaying shows the value before it.
				if (Variables.global_intVolatile[304] == Variables.global_intVolatile[156]) {
					Actions.reportAnalyticsPageView(MemorySupport.Strings.get().append("/custom/").append("Price").appendPrecised(Variables.global_intCloud[172]).append("/Store/Src").appendPrecised(Variables.global_intVolatile[303]).append("/NotEnoughCoins/Item").appendPrecised((int)((Variables.firstSprite.NumProp[2]))).append("/GetMoreCoins/Purchase1/CoinsPack").appendPrecised((int)((Variables.firstSprite.NumProp[0]))).append("/Coins").appendPrecised(Variables.global_intCloud[127]).append("/Bucks").appendPrecised(Variables.global_intCloud[5]).append("/Sale").appendPrecised(Variables.global_intCloud[185]).append("/LevelNum").appendPrecised(Variables.global_intVolatile[88]).append("/Ballsleft").appendPrecised((int)((Variables.firstSprite.NumProp[3]))).append("/IsConnected").appendPrecised(Variables.global_intCloud[201]).append("/LevelReached").appendPrecised(Variables.global_intCloud[62]).append("/IsPaying").appendPrecised(Variables.global_intCloud[202]).append("/UnlockSuccessful").appendPrecised(Variables.global_intCloud[203]).append("/Launches").appendPrecised(Variables.global_intCloud[204]).append("/Sessions").appendPrecised(Variables.global_intCloud[205]));

					Variables.global_intCloud[202] = Variables.global_intCloud[202] + 2880;
				}

				else {
					Actions.reportAnalyticsPageView(MemorySupport.Strings.get().append("/custom/").append("Price").appendPrecised(Variables.global_intCloud[172]).append("/Store/Src").appendPrecised(Variables.global_intVolatile[303]).append("/GetMoreBucks/Purchase1/CoinsPack").appendPrecised((int)((Variables.firstSprite.NumProp[0]))).append("/Coins").appendPrecised(Variables.global_intCloud[127]).append("/Bucks").appendPrecised(Variables.global_intCloud[5]).append("/Sale").appendPrecised(Variables.global_intCloud[185]).append("/LevelNum").appendPrecised(Variables.global_intVolatile[88]).append("/Ballsleft").appendPrecised((int)((Variables.firstSprite.NumProp[3]))).append("/IsConnected").appendPrecised(Variables.global_intCloud[201]).append("/LevelReached").appendPrecised(Variables.global_intCloud[62]).append("/IsPaying").appendPrecised(Variables.global_intCloud[202]).append("/UnlockSuccessful").appendPrecised(Variables.global_intCloud[203]).append("/Launches").appendPrecised(Variables.global_intCloud[204]).append("/Sessions").appendPrecised(Variables.global_intCloud[205]));

					Variables.global_intCloud[202] = Variables.global_intCloud[202] + 2880;
				}
			}
		}

		else if (Variables.firstSprite.NumProp[4] == Variables.global_intVolatile[144]) {
			// The canvas-only sprite is registered without a father context. Only the animatable
			// sprite created next is set up with the triggering sprite as father.
			BasicSprite canvasSprite = LevelInitData.Instance.createCanvasOnlySprite(338, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, true);
			LevelInitData.onNewSprite(canvasSprite);

			canvasSprite = LevelInitData.Instance.createAnimatableSprite(336, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, ResourceManager.mySpriteToDefaultAnimationMapping[336], true);
			BasicSprite savedFirstSprite = Variables.firstSprite;
			BasicSprite savedFatherSprite = Variables.fatherSprite;
			Variables.fatherSprite = Variables.firstSprite;
			Variables.firstSprite = canvasSprite;
			LevelInitData.onNewSprite(canvasSprite);

			BasicSprite changedSprite = Variables.firstSprite;
			int oldValue = Variables.firstSprite.NumProp[0];
			// firstSprite is the new sprite here, so this copies the new sprite's own NumProp[4]
			// into its NumProp[0], not the triggering sprite's. Event 30 fires only when the value
			// differs.
			int newValue = (int)(Variables.firstSprite.NumProp[4]);
			Variables.firstSprite.NumProp[0] = newValue;
			if (oldValue != newValue) {
				BasicCanvas.Canvas.variableChangedEvent(30, changedSprite);
			}

			// After the restore, the reports below read NumProp[0], [2] and [3] of the triggering
			// sprite again.
			Variables.firstSprite = savedFirstSprite;
			Variables.fatherSprite = savedFatherSprite;

			// Unlike the global_intVolatile[143] path, this path and the [145] one leave
			// global_intCloud[202] unchanged.
			if (Variables.global_intVolatile[304] == Variables.global_intVolatile[156]) {
				Actions.reportAnalyticsPageView(MemorySupport.Strings.get().append("/custom/").append("Price").appendPrecised(Variables.global_intCloud[172]).append("/Store/Src").appendPrecised(Variables.global_intVolatile[303]).append("/NotEnoughCoins/Item").appendPrecised((int)((Variables.firstSprite.NumProp[2]))).append("/GetMoreCoins/Purchase2/CoinsPack").appendPrecised((int)((Variables.firstSprite.NumProp[0]))).append("/Coins").appendPrecised(Variables.global_intCloud[127]).append("/Bucks").appendPrecised(Variables.global_intCloud[5]).append("/Sale").appendPrecised(Variables.global_intCloud[185]).append("/LevelNum").appendPrecised(Variables.global_intVolatile[88]).append("/Ballsleft").appendPrecised((int)((Variables.firstSprite.NumProp[3]))).append("/IsConnected").appendPrecised(Variables.global_intCloud[201]).append("/LevelReached").appendPrecised(Variables.global_intCloud[62]).append("/IsPaying").appendPrecised(Variables.global_intCloud[202]).append("/UnlockSuccessful").appendPrecised(Variables.global_intCloud[203]).append("/Launches").appendPrecised(Variables.global_intCloud[204]).append("/Sessions").appendPrecised(Variables.global_intCloud[205]));
			}

			else {
				// A NumProp[0] of exactly 2897280 selects the RemoveAds report, which drops the
				// CoinsPack, Sale, LevelNum and Ballsleft fields.
				if (Variables.firstSprite.NumProp[0] != 2897280L) {
					Actions.reportAnalyticsPageView(MemorySupport.Strings.get().append("/custom/").append("Price").appendPrecised(Variables.global_intCloud[172]).append("/Store/Src").appendPrecised(Variables.global_intVolatile[303]).append("/GetMoreBucks/Purchase2/CoinsPack").appendPrecised((int)((Variables.firstSprite.NumProp[0]))).append("/Coins").appendPrecised(Variables.global_intCloud[127]).append("/Bucks").appendPrecised(Variables.global_intCloud[5]).append("/Sale").appendPrecised(Variables.global_intCloud[185]).append("/LevelNum").appendPrecised(Variables.global_intVolatile[88]).append("/Ballsleft").appendPrecised((int)((Variables.firstSprite.NumProp[3]))).append("/IsConnected").appendPrecised(Variables.global_intCloud[201]).append("/LevelReached").appendPrecised(Variables.global_intCloud[62]).append("/IsPaying").appendPrecised(Variables.global_intCloud[202]).append("/UnlockSuccessful").appendPrecised(Variables.global_intCloud[203]).append("/Launches").appendPrecised(Variables.global_intCloud[204]).append("/Sessions").appendPrecised(Variables.global_intCloud[205]));
				}

				else {
					Actions.reportAnalyticsPageView(MemorySupport.Strings.get().append("/custom/").append("Price").appendPrecised(Variables.global_intCloud[172]).append("/Store/Src").appendPrecised(Variables.global_intVolatile[303]).append("/GetMoreBucks/Purchase2/RemoveAds/Coins").appendPrecised(Variables.global_intCloud[127]).append("/Bucks").appendPrecised(Variables.global_intCloud[5]).append("/IsConnected").appendPrecised(Variables.global_intCloud[201]).append("/LevelReached").appendPrecised(Variables.global_intCloud[62]).append("/IsPaying").appendPrecised(Variables.global_intCloud[202]).append("/UnlockSuccessful").appendPrecised(Variables.global_intCloud[203]).append("/Launches").appendPrecised(Variables.global_intCloud[204]).append("/Sessions").appendPrecised(Variables.global_intCloud[205]));
				}
			}
		}

		else if (Variables.firstSprite.NumProp[4] == Variables.global_intVolatile[145]) {
			if (Variables.firstSprite.NumProp[0] != 2897280L) {
				if (Variables.global_intVolatile[304] == Variables.global_intVolatile[156]) {
					Actions.reportAnalyticsPageView(MemorySupport.Strings.get().append("/custom/").append("Price").appendPrecised(Variables.global_intCloud[172]).append("/Store/Src").appendPrecised(Variables.global_intVolatile[303]).append("/NotEnoughCoins/Item").appendPrecised((int)((Variables.firstSprite.NumProp[2]))).append("/GetMoreCoins/Purchase3/CoinsPack").appendPrecised((int)((Variables.firstSprite.NumProp[0]))).append("/Coins").appendPrecised(Variables.global_intCloud[127]).append("/Bucks").appendPrecised(Variables.global_intCloud[5]).append("/Sale").appendPrecised(Variables.global_intCloud[185]).append("/LevelNum").appendPrecised(Variables.global_intVolatile[88]).append("/Ballsleft").appendPrecised((int)((Variables.firstSprite.NumProp[3]))).append("/IsConnected").appendPrecised(Variables.global_intCloud[201]).append("/LevelReached").appendPrecised(Variables.global_intCloud[62]).append("/IsPaying").appendPrecised(Variables.global_intCloud[202]).append("/UnlockSuccessful").appendPrecised(Variables.global_intCloud[203]).append("/Launches").appendPrecised(Variables.global_intCloud[204]).append("/Sessions").appendPrecised(Variables.global_intCloud[205]));
				}

				else {
					Actions.reportAnalyticsPageView(MemorySupport.Strings.get().append("/custom/").append("Price").appendPrecised(Variables.global_intCloud[172]).append("/Store/Src").appendPrecised(Variables.global_intVolatile[303]).append("/GetMoreBucks/Purchase3/CoinsPack").appendPrecised((int)((Variables.firstSprite.NumProp[0]))).append("/Coins").appendPrecised(Variables.global_intCloud[127]).append("/Bucks").appendPrecised(Variables.global_intCloud[5]).append("/Sale").appendPrecised(Variables.global_intCloud[185]).append("/LevelNum").appendPrecised(Variables.global_intVolatile[88]).append("/Ballsleft").appendPrecised((int)((Variables.firstSprite.NumProp[3]))).append("/IsConnected").appendPrecised(Variables.global_intCloud[201]).append("/LevelReached").appendPrecised(Variables.global_intCloud[62]).append("/IsPaying").appendPrecised(Variables.global_intCloud[202]).append("/UnlockSuccessful").appendPrecised(Variables.global_intCloud[203]).append("/Launches").appendPrecised(Variables.global_intCloud[204]).append("/Sessions").appendPrecised(Variables.global_intCloud[205]));
				}
			}

			else {
				// Here the purchase number goes through appendPrecised(8640), unlike the fixed
				// Purchase1, Purchase2 and Purchase3 segments elsewhere.
				Actions.reportAnalyticsPageView(MemorySupport.Strings.get().append("/custom/").append("Price").appendPrecised(Variables.global_intCloud[172]).append("/Store/Src").appendPrecised(Variables.global_intVolatile[303]).append("/GetMoreBucks/Purchase").appendPrecised(8640).append("/RemoveAds/Coins").appendPrecised(Variables.global_intCloud[127]).append("/Bucks").appendPrecised(Variables.global_intCloud[5]).append("/IsConnected").appendPrecised(Variables.global_intCloud[201]).append("/LevelReached").appendPrecised(Variables.global_intCloud[62]).append("/IsPaying").appendPrecised(Variables.global_intCloud[202]).append("/UnlockSuccessful").appendPrecised(Variables.global_intCloud[203]).append("/Launches").appendPrecised(Variables.global_intCloud[204]).append("/Sessions").appendPrecised(Variables.global_intCloud[205]));
			}
		}

		Variables.firstSprite = tempValue;
	}
}

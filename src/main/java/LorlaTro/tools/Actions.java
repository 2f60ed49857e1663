/*
 * Exposes game actions as static methods that either forward to services obtained from
 * Platform.getFactory() (notifications, ads, analytics, currency, cloud variables, sound, social
 * login, app launching) or write directly into sprite physics, tint, canvas and GameManager
 * fields. Sprite-facing methods take a BasicSprite and act on its myPhysicalSprite or LogicalBox,
 * while canvas-facing ones change BasicCanvas.Canvas state that later frames read. Badge and
 * leaderboard requests share one static parameter array and read their answer back from the
 * service manager's last result. Room changes go through setLevelAction, which can route a switch
 * through a loading room and needs a second call to finish it.
 */
package LorlaTro.tools;

import LorlaTro.AbstractCanvas;
import LorlaTro.BasicCanvas;
import LorlaTro.events.GameManager;
import LorlaTro.events.TimerEventHandler;

import com.norrolio.platform.Platform;
import com.norrolio.scripting.ScriptIgnitionAbstract;
import com.norrolio.support.MemorySupport;
import com.norrolio.support.MutableString;

import java.util.Date;

import platforms.base.PromotionsManager;
import platforms.base.ResourceManager;
import platforms.base.ServiceManager;
import platforms.base.SocialNetworkManager;

/**
 * Helper class containing all Actions.
 */
public final class Actions
{
    private static final int SERVICE_TIMEOUT = 200;	
	private static final Object mServiceMonitor = new Object();
	private static float mServiceReturnResult;
	private static int mServiceReturnStatusCode;

	/**
	 * Two reusable parameter slots shared by every badge and score request. Each call overwrites
	 * only the slots it needs, so slot 1 keeps whatever submitScore last wrote until the next
	 * submitScore.
	 */
	private static final ServiceManager.ServiceParam[] mServiceParams = new ServiceManager.ServiceParam[] {
        		new ServiceManager.ServiceParam(), new ServiceManager.ServiceParam() };

	/**
	 * Both managers are fetched once, during class initialisation, so the platform factory must be
	 * usable before Actions is first touched; later factory changes are not seen here.
	 */
	private static SocialNetworkManager sSocialNetworkManager = Platform.getFactory().getSocialNetworkManager();
	private static ScriptIgnitionAbstract sScriptIgnition = Platform.getFactory().getScriptIgnition();

	private Actions() {
	}

	// Add a scheduled new/local notification.
	public final static void setNotification(String name, String msg, String ticker, boolean sound, Date theDate,
	        String iconName)
	{
	    // The Date overload turns an absolute time into a delay from now and hands it to the
	    // millisecond overload. For example, a date 5000 ms ahead gives 5000.
	    Date now = new Date();
	    
	    long timePassed = theDate.getTime() - now.getTime();
	    
	    // A date already in the past gives a negative delay and the notification is dropped
	    // silently. A delay of exactly 0 is still scheduled.
	    if(timePassed >= 0)
	    {
		        setNotification(name, msg, ticker, sound, timePassed, iconName);
	    }		
	}

	// Add a scheduled new/local notification.
	public final static void setNotification(String name, String msg, String ticker, boolean sound,
	        long miliseconds, String iconName)
	{
	    // The millisecond value is a delay relative to the call, not an absolute time.
	    Platform.getFactory().getPlayscape().setNotification(name, msg, ticker, sound, miliseconds, iconName);
	}

	public final static void removeNotification(String name)
	{
	    // Cancels by the same name that was given to setNotification.
	    Platform.getFactory().getPlayscape().cancelNotification(name);
	}

	public static void setCrossPromotionSkin(BasicSprite pSprite)
	{
	    // The sprite's first group id is used as the type id for the generated animation, so
	    // myGroups must hold at least one entry.
	    int aSpriteTypeID = pSprite.myGroups[0];

	    // The banner is requested at the sprite's current on-screen box size, with both sides
	    // passed through Defines.unPrecise.
	    int aWidth = Defines.unPrecise(pSprite.myPhysicalSprite.getScreenOBB().Width);
	    int aHeight = Defines.unPrecise(pSprite.myPhysicalSprite.getScreenOBB().Height);
	    
	    int campaignId = -1;
	    
	    int aAnimID = -1;
	    
	    // A campaign id of -1 means no campaign is available, and the sprite is then left
	    // untouched.
	    if((campaignId = Platform.getFactory().getPromotions().getNextCampaignId()) != -1)
	    {
	        Object bannerData = Platform.getFactory().getPromotions().getBannerForCampaign(campaignId, aWidth, aHeight);
	        
	    	if (bannerData != null)
	    	{
	    	    // The animation is built from the banner data, and that data is released right
	    	    // after. A null banner leaves aAnimID at -1.
	    	    aAnimID = Platform.getFactory().getResourceManager().createOnTheFlyAnimationForSprite(aSpriteTypeID, aWidth, aHeight, bannerData);
	    	    MemorySupport.release(bannerData);
	    	}
	    }
		
		// UserAux records the campaign id only when an animation was actually created and applied,
		// so a failed banner lookup leaves UserAux unchanged.
		if(aAnimID != -1)
		{
			Actions.setAnimationSequence(GameManager.getInstance(), pSprite, aAnimID);
		    pSprite.UserAux = campaignId;
		}
	}

	// freeze state 2 freezes, freeze state 4 unfreezes
	public static final void freezeAll(boolean freeze)
	{
		// Only sets the requested transition state in GameManager; the freezing or thawing itself
		// is carried out wherever FreezeState is read.
		if (freeze)
		{
			if (GameManager.getInstance().FreezeState != GameManager.FREEZE_FREEZING)
			{
				GameManager.getInstance().FreezeState = GameManager.FREEZE_FREEZING;
			}
		}
		else
		{
			if (GameManager.getInstance().FreezeState != GameManager.FREEZE_THAWING)
			{
				GameManager.getInstance().FreezeState = GameManager.FREEZE_THAWING;
			}
		}
	}

	public static final void openGameMissions()
	{
		Platform.getFactory().getPlayscape().openGameMissions();
	}

	public static final void openMoreGames()
	{
		Platform.getFactory().getPlayscape().openMoreGames();
	}

	public static final int playscapeUserLevel()
	{
		return Platform.getFactory().getPlayscape().playscapeUserLevel();
	}

	public static final int playscapeUserXp()
	{
		return Platform.getFactory().getPlayscape().playscapeUserXp();
	}

	// Immediately hide a banner.
	public static void hideBanner()
	{
		Platform.getFactory().getAds().hideBanner();
	}
	
	// attempt to load and display a banner ad as soon as is possible.
	public static void showBanner(int position, MutableString pPlacement)
	{
		// A null placement is forwarded as null rather than as a string; the interstitial and
		// video calls below handle placement the same way.
		Platform.getFactory().getAds().showBanner(position, pPlacement == null ? null : pPlacement.toString());
	}

	// try to load, show, and remove an interstitial ad as soon as is possible.
	public static void displayInterstitial(boolean pCloseButtonShown, boolean pGreyBehindAd, MutableString pPlacement)
	{
		Platform.getFactory().getAds().displayInterstitial(pCloseButtonShown, pGreyBehindAd, pPlacement == null ? null : pPlacement.toString());
	}

	public static boolean isInterstitialsLoaded(boolean pCloseButtonShown, boolean pGreyBehindAd)
	{
		return Platform.getFactory().getAds().isInterstitialsLoaded(pCloseButtonShown, pGreyBehindAd);
	}

	public static void displayVideoAd(MutableString pPlacement)
	{
		Platform.getFactory().getAds().showVideoAd(pPlacement == null ? null : pPlacement.toString());
	}

	public static void displayIncentivisedVideoAd(MutableString pPlacement)
	{
		Platform.getFactory().getAds().showIncentivisedVideoAd(pPlacement == null ? null : pPlacement.toString());
	}

	public static final boolean displayPlayscapeOverlay()
	{
		return Platform.getFactory().getPlayscape().displayPlayscapeOverlay();
	}

	public final static void shareText(String subject, MutableString text)
	{
        // The text is converted before being recycled back to the MemorySupport pool. Callers must
        // not use the MutableString after this call, and a null text throws before anything is
        // shared.
        Platform.getFactory().getAPIs().shareText(subject, text.toString());
	    MemorySupport.Strings.recycle(text);
	}
	
	public final static void reportAnalyticsPageView(MutableString pageName)
	{
        // As with shareText, the page name is recycled after use and must be non-null.
        Platform.getFactory().getAnalytics().reportGameAnalyticsPageView(pageName.toString());
        MemorySupport.Strings.recycle(pageName);
	}	

	public static final void exitGame()
	{
	    // The canvas is told about the exit first, then the accelerometer and analytics are
	    // notified, and the platform exit comes last so the earlier steps run before the game
	    // shuts down.
	    BasicCanvas.getInstance().onExitGame();
        
	    Platform.getFactory().getAccelerometer().requestReset();
        
	    Platform.getFactory().getAnalytics().onExitGame();
        
	    Platform.getFactory().getGame().exitGame();
	}

	public final static void unlockBadge(String str) 
	{
	    // Writes only slot 0 and sends request 0 of group 0 with the final flag set to true.
	    ServiceManager.ServiceParam.strParam(mServiceParams[0], str);
	    Platform.getFactory().getServiceManager().execServiceRequest(0, 0, mServiceParams, true);
	}

	public final static boolean isBadgeUnlocked(String str) 
	{
	    ServiceManager.ServiceParam.strParam(mServiceParams[0], str);
	    // The answer is read from the service manager's last result right after the request. Only
	    // an exact 1.0f counts as unlocked; any other value, including a failure result, gives
	    // false.
	    Platform.getFactory().getServiceManager().execServiceRequest(0, 1, mServiceParams, true);
	    return (Platform.getFactory().getServiceManager().getLastServiceRequestResult() == 1.0f);
	}
	
	public final static boolean isBadgeEnabled(String str) 
	{
        ServiceManager.ServiceParam.strParam(mServiceParams[0], str);
        // Same pattern as isBadgeUnlocked with request 2: true only when the last result equals
        // 1.0f exactly.
        Platform.getFactory().getServiceManager().execServiceRequest(0, 2, mServiceParams, true);
        return (Platform.getFactory().getServiceManager().getLastServiceRequestResult() == 1.0f);
	}	


	public final static void submitScore(int score, int leaderboardId) 
	{
        // Both the score and the leaderboard id go through Defines.unPrecise before being placed
        // in slots 0 and 1. This is the only request here that passes false as the last flag and
        // does not read a result back.
        ServiceManager.ServiceParam.intParam(mServiceParams[0], Defines.unPrecise(score));
        ServiceManager.ServiceParam.intParam(mServiceParams[1], Defines.unPrecise(leaderboardId));
	    Platform.getFactory().getServiceManager().execServiceRequest(0, 3, mServiceParams, false);
	}

	public final static int getHighscore(int leaderboardId) 
	{
        ServiceManager.ServiceParam.intParam(mServiceParams[0], Defines.unPrecise(leaderboardId));
        Platform.getFactory().getServiceManager().execServiceRequest(0, 4, mServiceParams, true);
        // The float result is multiplied by 2880 and truncated toward zero by the cast. For
        // example, a result of 1.5 gives 4320, and 0.0001 gives 0.
        return (int)(Platform.getFactory().getServiceManager().getLastServiceRequestResult()*2880.0F);
	}
	
	public static void openHighscores()
	{
	    sSocialNetworkManager.openHighscores();
	}
	
	public final static void earnCoins(int count, String product) 
	{
	    // Negative counts are ignored without notice. Zero is still forwarded.
	    if(count >= 0)
	    {
	        Platform.getFactory().getCurrency().earnCoins(count, product);
	    }
	}

	public final static boolean spendCoins(int coinCount, String product) 
	{
	    // A negative amount is refused here with false, and the currency service is never reached.
	    if(coinCount < 0)
	    {
	        return false;
	    }
	    
	    return Platform.getFactory().getCurrency().spendCoins(coinCount, product);
	}
	
	
	public final static int queryCoinBalance(String product)
	{
	    return Platform.getFactory().getCurrency().queryCoinBalance(product);
	}

	
	public final static void retrieveCloudValue(int id, int variableVersion)
	{
	    // Only starts initialisation of the cloud value for this id and version; the value is not
	    // returned here.
	    Platform.getFactory().getPlatformVariables().initializeCloudVariableValue(id, variableVersion);
	}

	public final static void setTint(BasicSprite me, int r, int g, int b, int a, boolean animate, long timeMs)
	{
		// Each channel is clamped to the range 0 through 0xFF * 2880 (734400). For example, 800000
		// becomes 734400 and -5 becomes 0.
		r = Math.max(0, Math.min(0xFF * 2880, r));
		g = Math.max(0, Math.min(0xFF * 2880, g));
		b = Math.max(0, Math.min(0xFF * 2880, b));
		a = Math.max(0, Math.min(0xFF * 2880, a));

		// Without animation the colour is applied at once and any running fade is deactivated, so
		// a fade that started earlier cannot keep changing the tint afterwards.
		if (animate == false)
		{
			setTintColor(me, r, g, b, a);
			me.FadeModifier.deactivate();
		}
		else
		{
			// With animation the fade runs from the sprite's current tint to the clamped target
			// over timeMs. Both the start and target values are given with alpha first, then red,
			// green and blue; the tint fields themselves are not changed here.
			me.FadeModifier.activate(me.TintAlpha, me.TintRed, me.TintGreen, me.TintBlue, a, r, g, b, timeMs);
		}
	}

	/**
	 * Writes the four channels without clamping, so direct callers must pass values that are
	 * already in range.
	 */
	public final static void setTintColor(BasicSprite me, int r, int g, int b, int a)
	{
		me.TintRed = r;
		me.TintGreen = g;
		me.TintBlue = b;
		me.TintAlpha = a;

		// Must run after all four fields are written so the combined colour reflects every new
		// channel.
		me.recalcA8R8G8B8();
	}

	public static void setRoomSizeAction(int width, int height)
	{
	    // The size arguments are multiplied by 2880 before being stored. For example, a width of
	    // 100 is stored as 288000; widths above 745654 overflow int.
	    BasicCanvas.Canvas.myCurrentRoomLogicalWidth = width * 2880;
	    BasicCanvas.Canvas.myCurrentRoomLogicalHeight = height * 2880;
	}

	public static void setScoreAction(int score)
	{
	    BasicCanvas.setScore(score);
	}

	// Schedule TimedTask on timeline
	public static void addTimedTask(int taskId, BasicSprite pSprite, int time, boolean guarenteePrecision)
	{
		// Tasks are taken from TimerEventHandler's pool rather than created with new.
		TimerEventHandler.TaskDesc newTask = TimerEventHandler.TaskPool.get();

		newTask.TaskId = taskId;
		newTask.Sprite = pSprite;
		newTask.Time = time;
		newTask.GuarenteePrecision = guarenteePrecision;

		// The task is only queued in the canvas's pending list and reaches the timer later, unlike
		// addTimedTaskImmediate.
		BasicCanvas.Canvas.myTimedTasksToAdd.pushBack(newTask);
	}

	public static void addTimedTaskImmediate(int pTaskId, BasicSprite pSprite, int pTime)
	{
        TimerEventHandler.TaskDesc newTask = TimerEventHandler.TaskPool.get();
		
		newTask.TaskId = pTaskId;
		newTask.Sprite = pSprite;
		newTask.Time = pTime;
		// Immediate tasks always have GuarenteePrecision set to false and go straight to the timer
		// handler.
		newTask.GuarenteePrecision = false;

		TimerEventHandler.getInstance().addTask(newTask);
	}

	public static void setLevelAction(int level)
	{
		// Works in two steps. While the loading room is current, the level argument is ignored and
		// the level stored earlier in myLevelToLoad becomes current.
		if ( BasicCanvas.Canvas.myCurrentLevel == BasicCanvas.LOADING_ROOM)
		{
		    BasicCanvas.Canvas.myCurrentLevel = BasicCanvas.Canvas.myLevelToLoad;
		}
		else
		{
			// Otherwise the target and the level being left are recorded. Levels below 2,
			// including negative values, switch directly; any higher level goes through
			// LOADING_ROOM first. For example, leaving level 3 for 5 sets myLevelToLoad to 5 and
			// the current level to LOADING_ROOM, and a later call from the loading room makes 5
			// current while myLevelWeCameFrom stays 3.
			BasicCanvas.Canvas.myLevelToLoad = level;
			BasicCanvas.Canvas.myLevelWeCameFrom = BasicCanvas.Canvas.myCurrentLevel;

			if (level < 2)
			{
			    BasicCanvas.Canvas.myCurrentLevel = level;
			}
			else
			{
			    BasicCanvas.Canvas.myCurrentLevel = BasicCanvas.LOADING_ROOM;
			}
		}

		// hide banner when changing room
		Platform.getFactory().getAds().hideBanner();
		// The banner hide and campaign reset happen on both branches, so a new cross-promotion
		// campaign can be chosen in the next room.
		PromotionsManager.resetLastCampaign();

		// Runs after the level fields are updated, so levelChanged receives the new current level
		// and the recorded previous one.
		BasicCanvas.Canvas.levelChanged(BasicCanvas.Canvas.myCurrentLevel, BasicCanvas.Canvas.myLevelWeCameFrom);
	}

	public final static void openUrlAction(MutableString mstr)
	{
		// The string is copied out before recycle, because mstr must not be used once it is back
		// in the pool.
		String str = mstr.toString();
		
		Platform.getFactory().getAPIs().openUrl(str);
		
        MemorySupport.Strings.recycle(mstr);
	}

	public final static void openOfferWall(String productSKU)
	{
	    Platform.getFactory().getExternalSDKs().openOfferWall(productSKU);
	}

	// sound queries
	public static int soundQuery(int soundID, int soundCategory, boolean playSoundIfNeeded)
	{
		// The raw query result is multiplied by 2880. For example, a result of 1 becomes 2880 and
		// 0 stays 0.
		return Platform.getFactory().getResourceManager().soundQuery(soundID, soundCategory, playSoundIfNeeded) * 2880;
	}

	public static void preloadSoundAction(int soundID, int soundCategory)
	{
	    Platform.getFactory().getResourceManager().loadSound(soundID, soundCategory, false);
	}

	public static void stopSound(int pSoundID, int pTypeID, int pSoundCategory)
	{

	    // The sound id and the type id are packed into one key with the type in the upper 16 bits.
	    // For example, sound 5 with type 3 gives 3 * 65536 + 5 = 196613. A sound id of 65536 or
	    // more overlaps the type bits.
	    int uniqueID = pSoundID;

		uniqueID |= pTypeID << 16;

		// playSoundAction packs its key the same way, so a sound started there can be stopped here
		// with the same ids.
		Platform.getFactory().getResourceManager().stopSound(uniqueID, pSoundCategory);
	}

	public static void stopSoundCategory(int pSoundCategory)
	{
        Platform.getFactory().getResourceManager().stopSoundCategory(pSoundCategory);
	}

	public static void stopAllSounds()
	{
        Platform.getFactory().getResourceManager().stopAllSounds();
	}

	public static boolean isSound(int pSoundID, int pSoundCategory, boolean pCheckPlaying)
	{
		// Unlike play and stop, the sound id is passed unpacked, with no type id mixed in.
		return Platform.getFactory().getResourceManager().isSound(pSoundID, pSoundCategory, pCheckPlaying);
	}

	public static void playSoundAction(int soundID, int typeID, int soundCategory, boolean LoopForever)
	{
        // In Java the shift binds tighter than the OR, so this builds the same key as stopSound;
        // the last argument is always 0.
        Platform.getFactory().getResourceManager().playSound(typeID << 16 | soundID, soundCategory, LoopForever, 0);
	}

	public static void setWorldPositionX(GameManager pGameManager, int pPositionPoint)
	{
	    pGameManager.setWorldPositionX(pPositionPoint);
	}

	public static void setWorldPositionY(GameManager pGameManager, int pPositionPoint)
	{
	    pGameManager.setWorldPositionY(pPositionPoint);
	}

	public static void setRelativeSprite(GameManager pGameManager, BasicSprite pSpriteToTrack, boolean pAutoFindOnDeath,
	        int pTrackX, int pTrackY, int pTrackWidth,
	        int pTrackHeight)
	{

	    // The four tracking values are static GameManager fields, so they apply to every
	    // GameManager. They are written before setRelativeSprite so that the tracking call sees
	    // the new values.
	    GameManager.TrackedInstancePositionX = pTrackX;

	    GameManager.TrackedInstancePositionY = pTrackY;

	    GameManager.TrackedInstancePositionWidth = pTrackWidth;

	    GameManager.TrackedInstancePositionHeight = pTrackHeight;

	    pGameManager.setRelativeSprite(pSpriteToTrack, pAutoFindOnDeath);
	}

	public static void setAccelerationX(BasicSprite me, int acceleration)
	{
		me.myPhysicalSprite.setAccelerationX(acceleration);
	}

	public static void setAccelerationY(BasicSprite me, int acceleration)
	{
	    me.myPhysicalSprite.setAccelerationY(acceleration);
	}

	public static void setAcceleration(BasicSprite me, int acX, int acY)
	{
	    me.myPhysicalSprite.setAcceleration(acX, acY);
	}

	public static void setBackgroundColor(int newBackColor)
	{
	    BasicCanvas.Canvas.myCurrentBackColor = newBackColor;
	}

	public static void setVisibility(BasicSprite me, boolean newIsVisible)
	{
		me.myPhysicalSprite.IsVisible = newIsVisible;
	}

	public static boolean isVisibleOnScreen(BasicSprite me)
	{
	    // Tests the axis-aligned bounds of the sprite's logical box against the current
	    // world-space viewport. Visibility is not considered, so a hidden sprite inside the view
	    // still returns true.
	    return me.myPhysicalSprite.LogicalBox.getBoundingAABB().collidesWith(AbstractCanvas.WorldspaceViewport);
	}

	public static void setPositionZ(GameManager pGameManager, BasicSprite me, int Z, boolean replaceSprite)
	{
		// The sorted list is touched only when Z actually changes, which avoids a re-sort for a
		// repeated value.
		if (me.myPhysicalSprite.getLogicalZ() != Z)
		{
			me.myPhysicalSprite.setLogicalZ(Z);

			pGameManager.replaceSpriteInSortedList(me, replaceSprite);
		}
	}

	public static void setPositionY(BasicSprite me, int pLogicalY)
	{
	    // Any path movement is stopped before the jump, and the current X is kept. move() does not
	    // stop a path.
	    me.myPhysicalSprite.stopMovingInPath();

	    me.myPhysicalSprite.setPositionPrecise(me.myPhysicalSprite.getLogicalX(), pLogicalY);
	}

	public static void setPositionX(BasicSprite me, int pLogicalX)
	{
	    me.myPhysicalSprite.stopMovingInPath();

	    me.myPhysicalSprite.setPositionPrecise(pLogicalX, me.myPhysicalSprite.getLogicalY());
	}

	public static void increaseSpeed(BasicSprite me, int velocity)
	{
		me.myPhysicalSprite.increaseSpeed(velocity);
	}

	public static void move(BasicSprite me, int deltaX, int deltaY)
	{
	    // Shifts the sprite by a delta while leaving any path movement running, unlike the
	    // setPosition methods.
	    me.myPhysicalSprite.movePrecise(deltaX, deltaY);
	}

	public static void setPosition(BasicSprite me, int pLogicalX, int pLogicalY)
	{
	    me.myPhysicalSprite.stopMovingInPath();

	    me.myPhysicalSprite.setPositionPrecise(pLogicalX, pLogicalY);
	}

	public static void moveSpriteInPath(BasicSprite me, int[] path, int Speed, int acceleration,
	        int movementMode, boolean MoveWithRelativePos)
	{
		me.myPhysicalSprite.startMovingInPath(path, Speed, acceleration, movementMode,
		        MoveWithRelativePos);
	}

	public static void stopSpriteInPath(BasicSprite me)
	{
	    me.myPhysicalSprite.stopMovingInPath();
	}

	public static void setVelocityY(BasicSprite me, int pVelocityY)
	{
	    me.myPhysicalSprite.setVelocityY(pVelocityY);
	}

	public static void setVelocityX(BasicSprite me, int pVelocityX)
	{
	    me.myPhysicalSprite.setVelocityX(pVelocityX);
	}

	public static void setVelocity(BasicSprite me, int velX, int velY)
	{
	    me.myPhysicalSprite.setVelocity(velX, velY);
	}

	public final static void setAngle(BasicSprite me, int pNewAngle)
	{
		// The angle is passed through SuperMath.moduluAngle before it is stored on the box.
		me.myPhysicalSprite.LogicalBox.setAngle(SuperMath.moduluAngle(pNewAngle));
	}

	public final static void setAngularVelocity(BasicSprite me, int pAngleChangeSpeed)
	{
		me.myPhysicalSprite.AngularVelocity = pAngleChangeSpeed;
	}

	public final static void setAngularAcceleration(BasicSprite me, int pAngleChangeAcceleration)
	{
		me.myPhysicalSprite.AngularAcceleration = pAngleChangeAcceleration;
	}

	public final static void setScale(BasicSprite me, int widthPrecise, int heightPrecise)
	{
		// Integer division by 100 drops fractions. For example, 150 gives 1 and 250 gives 2, and
		// any value below 100 gives 0.
		me.myPhysicalSprite.LogicalBox.setScale(widthPrecise / 100, heightPrecise / 100);
	}

	public final static void setSize(BasicSprite me, int newPixelWidth, int newPixelHeight)
	{
	    me.myPhysicalSprite.LogicalBox.setSize(newPixelWidth, newPixelHeight);
	}

	public final static void setWidth(BasicSprite me, int newPixelWidth)
	{
	    // Keeps the box's current height and changes only the width; setHeight does the reverse.
	    me.myPhysicalSprite.LogicalBox.setSize(newPixelWidth, me.myPhysicalSprite.LogicalBox.Height);
	}

	public final static void setHeight(BasicSprite me, int newPixelHeight)
	{
	    me.myPhysicalSprite.LogicalBox.setSize(me.myPhysicalSprite.LogicalBox.Width, newPixelHeight);
	}

	public final static void setScaleSpeed(BasicSprite me, int x, int y)
	{
		// Only stores the scale speeds on the physical sprite; they take effect when that sprite
		// is next updated.
		me.myPhysicalSprite.XScaleSpeed = x;
		me.myPhysicalSprite.YScaleSpeed = y;
	}

	public final static void setScaleAcceleration(BasicSprite me, int x, int y)
	{
		me.myPhysicalSprite.XScaleAcceleration = x;
		me.myPhysicalSprite.YScaleAcceleration = y;
	}

	/**
	 * Rooms without a background ignore the call, so it is harmless to call it for any room.
	 */
	public static void setBackgroundVelocityX(GameManager pGameManager, int velocityX)
	{
		// only when the room has a background
        if (pGameManager.getBackground() != null)

        {
            pGameManager.getBackground().setVelocityX(velocityX);
        }
	}

	public static void setBackgroundVelocityY(GameManager pGameManager, int velocityY)
	{
		// only when the room has a background
        if (pGameManager.getBackground() != null)

        {
            pGameManager.getBackground().setVelocityY(velocityY);
        }
	}

	public static void setWorldVelocityX(GameManager pGameManager, int velocityPixelX)
	{
	    pGameManager.setWorldVelocityX(velocityPixelX);
	}

	public static void setWorldVelocityY(GameManager pGameManager, int velocityPixelY)
	{
	    pGameManager.setWorldVelocityY(velocityPixelY);
	}

	public static void setKeysEnabled(boolean enabled)
	{
	    // A global flag on Defines that affects every sprite, not only the caller.
	    Defines.KeysEnabled = enabled;
	}


    public static void enableSpriteDrawing(GameManager pGameManager, int key)
	{
		throw new RuntimeException(ResourceManager.Strings[627]);
	}

	public static void disableSpriteDrawing(GameManager pGameManager, int key)
	{
		throw new RuntimeException(ResourceManager.Strings[627]);
	}

	public static void destroySpriteDrawing(GameManager pGameManager, BasicSprite me, boolean raiseEvent)
	{
		// Removal is queued rather than done at once. The destroyed event is queued only when
		// raiseEvent is true.
		pGameManager.addToRemoveQueue(me);

		if (raiseEvent == true)
		{
		    pGameManager.addToDestroyedEventQueue(me);
		}
	}

	public static void setAnimationSequenceRunOnce(GameManager pGameManager, BasicSprite me, int newSequence, boolean interruptable)
	{
	    // The run-once flag is set to true and the caller chooses whether the sequence can be
	    // interrupted. setAnimationSequence passes false for both flags.
	    pGameManager.setAnimation(me, newSequence, true, interruptable);
	}

	public static void setAnimationSequence(GameManager pGameManager, BasicSprite me, int newSequence)
	{
	    pGameManager.setAnimation(me, newSequence, false, false);
	}

	public static void setAnimationFrame(BasicSprite me, int newFrame)
	{
	    me.myPhysicalSprite.myMovableSprite.setFrame(newFrame);
	}

	public static void enterHighScore()
	{
		// Only raises a request flag on the canvas, and only when high scores are enabled in
		// Defines. Otherwise the call does nothing.
		if (Defines.showHighScores)
		{
			BasicCanvas.Canvas.myHighScoreRequested = true;
		}

	}

	public static void purchase(String appID)
	{
	    // A page view named after the product with "/BuyProduct" appended is reported before the
	    // purchase starts.
	    Platform.getFactory().getAnalytics().reportGameAnalyticsPageView(appID + "/BuyProduct");
	    Platform.getFactory().getBilling().purchase(appID);
	}
	
	public static void socialNetworkLogin(int type, boolean silent)
	{
	    sSocialNetworkManager.login(type, silent);
	}
	
	public static void socialNetworkLogout()
	{
	    sSocialNetworkManager.logout();
	}

	public static void showAchievements()
	{
	    sSocialNetworkManager.showAchievements();
	}
	
	public static void socialNetworkShare(int type, MutableString placeHolder, MutableString link, MutableString imgUrl, MutableString text, boolean showDialog, boolean showLogin)
	{
	    // All four strings must be non-null. Unlike shareText, they are not recycled here.
	    sSocialNetworkManager.share(type, placeHolder.toString(), link.toString(), imgUrl.toString(), text.toString(), showDialog, showLogin);
	}
	
    public static boolean isSocialImageLoaded(int index)
    {
        // The index is passed through Defines.unPrecise before the lookup.
        return sSocialNetworkManager.isSocialImageLoaded(Defines.unPrecise(index));
    }

    public static void setAccelerometerCalibrationY(int value)
    {
        Platform.getFactory().getAccelerometer().setYCalibration(value);
    }
    
    public static void setAccelerometerSensitivityX(int value)
    {
        Platform.getFactory().getAccelerometer().setSensitivityX(value);
    }
    
    public static void setAccelerometerSensitivityY(int value)
    {
        Platform.getFactory().getAccelerometer().setSensitivityY(value);
    }
    
    public static void executeScriptAction(String scriptName)
    {
        sScriptIgnition.executeScriptAction(scriptName);
    }

    public static boolean isInstalled(String androidID, String amazonID, String appStoreID) 
    {
    	boolean lIsInstalled = false;
    	
    	// On iOS only the App Store id is checked. Elsewhere the Amazon id is tried first and the
    	// Android id only when that fails.
    	if (Indicators.isIOS() != 0)
    		lIsInstalled = Platform.getFactory().getAPIs().isInstalled(appStoreID);
		else
		{
			lIsInstalled = Platform.getFactory().getAPIs().isInstalled(amazonID);

			if (!lIsInstalled)
				lIsInstalled = Platform.getFactory().getAPIs().isInstalled(androidID);
		}
    	
    	return lIsInstalled;
    }

    public static void launchGame(String packageName)
    {
    	// A "launched_game/" page view carrying the package name is reported before the launch.
    	Platform.getFactory().getAnalytics().reportGameAnalyticsPageView("launched_game/" + packageName);
    	Platform.getFactory().getAPIs().launchGame(packageName);
    }

    public static void launchGame(String androidID, String amazonID, String appStoreID)
    {
    	// The platform decides which ids are tried and in what order: iOS tries only the App Store
    	// id, Amazon tries Amazon then Android, and other platforms try Android then Amazon. When
    	// none of them is installed, nothing is launched or reported.
    	if (Indicators.isIOS() != 0)
    	{
    		if (Platform.getFactory().getAPIs().isInstalled(appStoreID))
    			launchGame(appStoreID);
    	}
    	else if (Indicators.isAmazon() != 0)
    	{
    		if (Platform.getFactory().getAPIs().isInstalled(amazonID))
    			launchGame(amazonID);
    		else if (Platform.getFactory().getAPIs().isInstalled(androidID))
    			launchGame(androidID);
    	}
    	else
    	{
    		if (Platform.getFactory().getAPIs().isInstalled(androidID))
				launchGame(androidID);
    		else if (Platform.getFactory().getAPIs().isInstalled(amazonID))
    			launchGame(amazonID);
    	}
    }
    
    public static void syncGameVersion()
    {
        // Asks the platform variables service to sync its remote variables; nothing is returned.
        Platform.getFactory().getPlatformVariables().syncRemoteVariables();
    }
}

/*
 * Supplies the Android implementations behind PlatformServices. Most services are created along
 * with the factory and returned as they are. The resource manager, social network manager, script
 * ignition, location services and utilities are built on first request and then cached. Six
 * getters hand back the same LorlaTro_2.Instance, which therefore implements each of those
 * interfaces. setContext should run before the getters that depend on the context: location
 * returns null without it, connectivity throws, and script ignition passes a null context into its
 * bindings.
 */
package com.norrolio.platform;

import android.content.Context;

import com.norrolio.scripting.AndroidAnalyticsBindings;
import com.norrolio.scripting.AndroidGameEngineBindings;
import com.norrolio.scripting.AndroidGlobalBindings;
import com.norrolio.scripting.AndroidLua;
import com.norrolio.scripting.AndroidNetworkingBindings;
import com.norrolio.scripting.AndroidPlatformBindings;
import com.norrolio.scripting.AndroidScriptIgnition;
import com.norrolio.scripting.AndroidSocialEngineBindings;
import com.norrolio.sdk.facebook.AndroidFacebook;
import com.norrolio.sdk.googleplus.AndroidGooglePlus;
import com.norrolio.sdk.social.AndroidSocialDb;
import com.norrolio.sdk.social.AndroidSocialUpdater;
import com.norrolio.sdk.social.SocialAbstract;

import platforms.Android.AndroidBilling;
import platforms.Android.AndroidHashingUtils;
import platforms.Android.AndroidPlayscapeOverlayManager;
import platforms.Android.AndroidPromotionsManager;
import platforms.Android.AndroidResourceManager;
import platforms.Android.AndroidServiceManager;
import platforms.Android.AndroidSocialNetworkManager;
import platforms.Android.LorlaTro_2;
import platforms.Android.apis.AndroidConnectivity;
import platforms.Android.apis.AndroidLocation;
import platforms.base.PlatformAccelerometer;
import platforms.base.PlatformAnalytics;
import platforms.base.PlatformConnectivity;
import platforms.base.PlatformHashingUtils;
import platforms.base.PlatformUtils;
import platforms.base.PlayscapeOverlayManager;
import platforms.base.PromotionsManager;
import platforms.base.ResourceManager;
import platforms.base.ServiceManager;
import platforms.base.SocialNetworkManager;

/**
 * This class has the role of platform services provider. It provides creation
 * of low level platform abstractions.
 * 
 */
public class PlatformFactory implements PlatformServices {
	
	private AndroidStorage myStorage = new AndroidStorage();
	private Context myContext;
	
	/**
	 * Field initializers run before any method, so storage and analytics already exist here even
	 * though analytics is declared further down. The context is forwarded to both and kept for the
	 * lazy getters.
	 */
	public void setContext(Context aContext) {
		myStorage.setContext(aContext);
		analytics.setContext(aContext);
		myContext = aContext;
	}
	
	/**
	 * getPlayscape, getAPIs, getAds, getGameVersion, getGame and getExternalSDKs all return this
	 * same static instance.
	 */
	public PlatformPlayscape getPlayscape() {
		return LorlaTro_2.Instance;
	}

	public PlatformStorage getStorage() {
		return myStorage;
	}

	public PlatformAPIs getAPIs() {
		return LorlaTro_2.Instance; 
	}

	public PlatformAds getAds() {
		return LorlaTro_2.Instance;
	}

	public PlatformGameVersion getGameVersion() {
		return LorlaTro_2.Instance;
	};

	public PlatformGame getGame() {
		return LorlaTro_2.Instance;
	}
	
	public PlatformExternalSDKs getExternalSDKs()
	{
		return LorlaTro_2.Instance;
	}

	/**
	 * Starts null and is built on the first getResourceManager call.
	 */
	private AndroidResourceManager resourceManager;
	public PlatformAccelerometer getAccelerometer()
	{
		return accelerometer;
	}
	
	public PlatformLog getLog()
	{
		return log;
	}
	
	public PlatformAnalytics getAnalytics()
	{
		return analytics;
	}

	@Override
	public ResourceManager getResourceManager() {
		if (resourceManager == null)
		{
			resourceManager = new AndroidResourceManager();
		}
		return resourceManager;
	}
	
	@Override
	public PromotionsManager getPromotions() 
	{
		return myAndroidPromotionsManager;
	}
	
	@Override
	public PlayscapeOverlayManager getOverlayManager() 
	{
		return myAndroidPlayscapeOverlayManager;
	}

	/**
	 * These are created with the factory, except the social manager, script ignition, location and
	 * utilities, which start null and are filled in lazily by their getters.
	 */
	private ServiceManager myServiceManager = new AndroidServiceManager();
	private AndroidSocialNetworkManager myAndroidSocialNetworkManager;
	private AndroidPromotionsManager myAndroidPromotionsManager = new AndroidPromotionsManager();
	private AndroidPlayscapeOverlayManager myAndroidPlayscapeOverlayManager = new AndroidPlayscapeOverlayManager();
	private AndroidAccelerometer accelerometer = new AndroidAccelerometer();
	private AndroidLog log = new AndroidLog();
	private AndroidGoogleAnalytics analytics = new AndroidGoogleAnalytics();
	private AndroidScriptIgnition myAndroidScriptIgnition;	
	private AndroidVariables myAndroidVariables = new AndroidVariables();
	private PlatformJSON myAndroidJson = new AndroidJSON();
	private PlatformDownloader myAndroidDownloader = new AndroidDownloader();
	private PlatformScheduler myAndroidScheduler = new AndroidScheduler();
	private PlatformBilling myBilling = new AndroidBilling();
	private PlatformCurrency myCurrency = new AndroidCurrency();
	private AndroidLocation mLocation;
	private AndroidUtilities mUtils;
	private PlatformHashingUtils mHashingUtils = new AndroidHashingUtils();
	
	@Override
	public SocialNetworkManager getSocialNetworkManager() {
		if (myAndroidSocialNetworkManager == null) {
			// One social network object becomes the active network on both the social db and the
			// updater. A second social object is built on the same db, and all four parts go into
			// the manager, which is cached for later calls.
			AndroidFacebook aAndroidFb = new AndroidFacebook();
			AndroidSocialDb aAndroidSocialDb = new AndroidSocialDb();
			SocialAbstract aAndroidGoogleplus = new AndroidGooglePlus(aAndroidSocialDb);
			aAndroidSocialDb.setActiveSocialNetwork(aAndroidFb);
			AndroidSocialUpdater aAndroidSocialUpdater = new AndroidSocialUpdater(aAndroidSocialDb);
			aAndroidSocialUpdater.setActiveSocialNetwork(aAndroidFb);
			myAndroidSocialNetworkManager = new AndroidSocialNetworkManager(aAndroidFb, aAndroidSocialDb, aAndroidSocialUpdater, aAndroidGoogleplus);
		}
		
		return myAndroidSocialNetworkManager;
    }
	
	@Override
	public ServiceManager getServiceManager() {
		return myServiceManager;
	}	
	
	/**
	 * Returns the concrete type; this satisfies the interface's ScriptIgnitionAbstract return
	 * because AndroidScriptIgnition is a subtype of it.
	 */
	public AndroidScriptIgnition getScriptIgnition(){
		if (myAndroidScriptIgnition == null){
			// A single Lua API instance is shared by the ignition and all six binding sets.
			AndroidLua luaApi = new AndroidLua();
			
			myAndroidScriptIgnition = new AndroidScriptIgnition(luaApi);
	
			AndroidGameEngineBindings aGameEngineBindings = new AndroidGameEngineBindings(luaApi);
			myAndroidScriptIgnition.setGameEngingBindings(aGameEngineBindings);
			AndroidGlobalBindings aGlobalBindings = new AndroidGlobalBindings(luaApi); 
			myAndroidScriptIgnition.setGlobalBindings(aGlobalBindings);
			// The game-engine bindings must exist before this line because the social-engine
			// bindings take them as a constructor argument.
			AndroidSocialEngineBindings aSocialEngineBindings = new AndroidSocialEngineBindings(luaApi, aGameEngineBindings);
			myAndroidScriptIgnition.setSocialEngineBindings(aSocialEngineBindings);
			AndroidAnalyticsBindings aAnalyticsBindings = new AndroidAnalyticsBindings(luaApi);
			myAndroidScriptIgnition.setAnalyticsBindings(aAnalyticsBindings);
			// Captures myContext as it is now, so calling this before setContext passes null and
			// the cached ignition keeps that null.
			AndroidPlatformBindings aPlatformBindings = new AndroidPlatformBindings(luaApi, myContext);
			myAndroidScriptIgnition.setPlatformBindings(aPlatformBindings);
			AndroidNetworkingBindings aNetworkingBindings = new AndroidNetworkingBindings(luaApi);
			myAndroidScriptIgnition.setNetworkingBindings(aNetworkingBindings);
		}
		
		return myAndroidScriptIgnition;
	}	
	
	@Override
	public PlatformVariables getPlatformVariables(){
		return myAndroidVariables;
	}	
	
	@Override
	public PlatformJSON getJson(){
		return myAndroidJson;
	}
	
	@Override
	public PlatformHashingUtils getHashingUtils()
	{
		return mHashingUtils;
	}
	
	@Override
	public PlatformCurrency getCurrency()
	{
		return myCurrency;
	}

	@Override
	public PlatformDownloader getDownloader() {
		return myAndroidDownloader;
	}

	@Override
	public PlatformScheduler getScheduler() {
		return myAndroidScheduler;
	}

	@Override
	public PlatformLocation getLocationServices() 
	{
		// Without a context nothing is cached and null is returned, so a call made after
		// setContext still creates the object.
		if(mLocation == null && myContext != null)
		{
			mLocation = new AndroidLocation(myContext, LorlaTro_2.Instance);
		}
		
		return mLocation;
	}

	@Override
	public PlatformConnectivity getConnectivityServices() {
		if(myContext == null) {
			throw new IllegalStateException("Application context cannot be null when initializing connectivity services!");
		}
		
		// Not cached: each call builds a new connectivity object around the current context.
		return new AndroidConnectivity(myContext);
	}

	@Override
	public PlatformUtils getUtils() {
		if(mUtils == null)
		{
			mUtils = new AndroidUtilities();
		}
		return mUtils;
	}
	
	@Override
	public PlatformBilling getBilling() 
	{
		return myBilling;
	}
}

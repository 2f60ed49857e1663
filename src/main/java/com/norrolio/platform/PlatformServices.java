/*
 * Declares one accessor per platform service. Shared code reaches storage, analytics, ads, social
 * networking, scripting, billing and the other platform facilities through it, and PlatformFactory
 * provides the Android implementations.
 */
package com.norrolio.platform;

import com.norrolio.scripting.ScriptIgnitionAbstract;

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

public interface PlatformServices {

	/**
	 * Retrieve the platform specific resource manager handler.
	 * 
	 * @return object implementing ResourceManager interface.
	 */
	public ResourceManager getResourceManager();

	/**
	 * Retrieve the Platform Analytics
	 * 
	 * @return object implementing PlatformAnalytics interface.
	 */
	public PlatformAnalytics getAnalytics();

	/**
	 * Retrieve the platform specific persitent storage handler.
	 * 
	 * @return object implementing PlatformStorage interface.
	 */
	public com.norrolio.platform.PlatformStorage getStorage();

	/**
	 * Provides the variables manager
	 */
	public com.norrolio.platform.PlatformVariables getPlatformVariables();

	/**
	 * In PlatformFactory, getAPIs, getAds, getGameVersion, getGame, getExternalSDKs and
	 * getPlayscape all return the same object.
	 */
	public com.norrolio.platform.PlatformAPIs getAPIs();

	public com.norrolio.platform.PlatformAds getAds();

	public com.norrolio.platform.PlatformGameVersion getGameVersion();

	public com.norrolio.platform.PlatformGame getGame();
	
	public com.norrolio.platform.PlatformExternalSDKs getExternalSDKs();

	public com.norrolio.platform.PlatformPlayscape getPlayscape();

	public SocialNetworkManager getSocialNetworkManager();

	public PromotionsManager getPromotions();
	
	public PlayscapeOverlayManager getOverlayManager();

	public PlatformLog getLog();

	/**
	 * PlatformFactory narrows the return type to its Android ignition and builds it once.
	 */
	public ScriptIgnitionAbstract getScriptIgnition();
	
	public ServiceManager getServiceManager();

	public PlatformAccelerometer getAccelerometer();
	
	public PlatformJSON getJson();
	
	public PlatformHashingUtils getHashingUtils();
	
	public PlatformCurrency getCurrency();
	
	public PlatformDownloader getDownloader();

	public PlatformScheduler getScheduler();

	/**
	 * PlatformFactory returns null here until a context has been set.
	 */
	public PlatformLocation getLocationServices();

	/**
	 * PlatformFactory throws IllegalStateException when no context is set, and otherwise builds a
	 * new object on each call.
	 */
	public PlatformConnectivity getConnectivityServices();
	
	public PlatformUtils getUtils();
	
	public PlatformBilling getBilling();
}

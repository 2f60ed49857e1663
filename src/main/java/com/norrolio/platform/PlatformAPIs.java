package com.norrolio.platform;

/**
 * Device and store facilities. PlatformFactory returns LorlaTro_2.Instance for this.
 */
public interface PlatformAPIs {

	public void openUrl(String aUrl);

	public void launchGame(String aPackageName);

	public boolean isInstalled(String aPackageName);

	public void shareText(String aSubject, String aMessage);

	public boolean isAmazon();

	public boolean isIOS();

	/**
	 * The package name of the running game, as the store knows it.
	 */
	public String getPackageName();
}

package com.norrolio.platform;

/**
 * PlatformFactory returns LorlaTro_2.Instance for this, so that object implements it.
 */
public abstract interface PlatformExternalSDKs 
{
	public abstract void openOfferWall(final String aUserId);
}

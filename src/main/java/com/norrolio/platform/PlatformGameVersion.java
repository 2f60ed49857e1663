package com.norrolio.platform;

/**
 * What the last version sync found out. PlatformFactory returns LorlaTro_2.Instance for this.
 */
public interface PlatformGameVersion {

	public boolean getIsLatestVersion();

	public boolean getIsUpdateMandatory();
}

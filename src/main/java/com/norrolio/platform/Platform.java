package com.norrolio.platform;

/**
 * Access point to the platform services. The one factory is created when this class is first
 * used, so getFactory may be called from any thread and always returns the same object.
 */
public final class Platform {

	private static final PlatformFactory sFactory = new PlatformFactory();

	private Platform() {
	}

	public static PlatformServices getFactory() {
		return sFactory;
	}
}

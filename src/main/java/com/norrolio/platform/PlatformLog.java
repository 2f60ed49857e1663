/*
 * Logging role for the platform layer; the interface declares no methods.
 */
package com.norrolio.platform;

public interface PlatformLog {
}

/*
 * Implements PlatformLog, which declares no methods, so it adds nothing.
 */
package com.norrolio.platform;

public class AndroidLog implements PlatformLog {
}

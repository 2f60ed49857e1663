/*
 * Implements PlatformScheduler, which declares no methods, so it adds nothing.
 */
package com.norrolio.platform;

public class AndroidScheduler implements PlatformScheduler {
}

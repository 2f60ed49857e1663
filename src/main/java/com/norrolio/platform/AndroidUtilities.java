/*
 * Android class taking the PlatformUtils role without declaring any members itself.
 */
package com.norrolio.platform;

import platforms.base.PlatformUtils;

public class AndroidUtilities implements PlatformUtils {
}

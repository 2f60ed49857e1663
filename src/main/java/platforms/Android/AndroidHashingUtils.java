/*
 * The Android PlatformHashingUtils, which declares no members of its own.
 */
package platforms.Android;

import platforms.base.PlatformHashingUtils;

public class AndroidHashingUtils implements PlatformHashingUtils {
}

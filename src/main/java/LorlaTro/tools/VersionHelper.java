package LorlaTro.tools;

/**
 * Version comparison.
 */
public class VersionHelper {

	/**
	 * Compares two versions part by part: major, then minor, then build. The result is positive
	 * when the second version is newer, negative when the first is newer and 0 when they are
	 * equal, so ">= 0" means the second version is at least the first.
	 */
	public static int compareVersions(int major1, int minor1, int build1, int major2, int minor2, int build2) {
		if (major1 != major2)
			return major2 > major1 ? 1 : -1;
		if (minor1 != minor2)
			return minor2 > minor1 ? 1 : -1;
		if (build1 != build2)
			return build2 > build1 ? 1 : -1;
		return 0;
	}
}

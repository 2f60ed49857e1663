package LorlaTro.tools;

/**
 * Fixed-point math helpers. Values in precision use 2880 = 1, angles are degrees in precision
 * (1036800 is a full turn).
 */
public final class SuperMath {

	private static final int FULL_TURN = 360 * 2880;

	private SuperMath() {
	}

	public static int abs(int value) {
		return value < 0 ? -value : value;
	}

	public static long abs(long value) {
		return value < 0 ? -value : value;
	}

	/**
	 * Integer square root, rounded down. A negative argument gives 0.
	 */
	public static long lsqrt(long value) {
		if (value <= 0)
			return 0;

		long root = (long) Math.sqrt((double) value);
		// The double result can be off by one for large values, so it is corrected both ways.
		while (root * root > value)
			--root;
		while ((root + 1) * (root + 1) <= value)
			++root;
		return root;
	}

	/**
	 * Direction of a velocity in degrees times 1000, in 0..359999. Y grows downwards on the
	 * screen, so the angle is measured with Y flipped: the inverse of getVectorX/getVectorY, whose
	 * Y callers negate.
	 */
	public static long getAngleTimesThousand(int vx, int vy) {
		if (vx == 0 && vy == 0)
			return 0;

		long angle = Math.round(Math.toDegrees(Math.atan2(-(double) vy, (double) vx)) * 1000.0);
		if (angle < 0)
			angle += 360000;
		return angle % 360000;
	}

	public static long getVectorX(long magnitude, long angle) {
		return Math.round(magnitude * Math.cos(Math.toRadians(angle / 2880.0)));
	}

	public static long getVectorY(long magnitude, long angle) {
		return Math.round(magnitude * Math.sin(Math.toRadians(angle / 2880.0)));
	}

	/**
	 * acos of a ratio in precision (-2880..2880), in degrees times 1000.
	 */
	public static long getArccosTimesThousand(long ratio) {
		double r = ratio / 2880.0;
		if (r > 1.0)
			r = 1.0;
		else if (r < -1.0)
			r = -1.0;
		return Math.round(Math.toDegrees(Math.acos(r)) * 1000.0);
	}

	public static long unPreciseTrigo(long value) {
		return value / 1000;
	}

	/**
	 * base^exponent with base in precision, the result in precision. Example: 5760 (2) to the
	 * power 2 gives 11520 (4).
	 */
	public static long precisedPower(long base, int exponent) {
		long result = 2880;
		for (int i = 0; i < exponent; ++i)
			result = result * base / 2880;
		return result;
	}

	/**
	 * Wraps an angle into 0..1036799, negative angles included.
	 */
	public static int moduluAngle(int angle) {
		int wrapped = angle % FULL_TURN;
		if (wrapped < 0)
			wrapped += FULL_TURN;
		return wrapped;
	}
}

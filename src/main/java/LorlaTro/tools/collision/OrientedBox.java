package LorlaTro.tools.collision;

/**
 * A box given by its unscaled top-left location and size, scaled about its centre by ScaleX and
 * ScaleY (2880 = 100%, a negative scale mirrors the box) and turned clockwise about its centre by
 * Angle (degrees, 2880 = 1).
 */
public final class OrientedBox {
	public int LocationX;
	public int LocationY;
	public int Width;
	public int Height;
	public int Angle;
	public int ScaleX = 2880;
	public int ScaleY = 2880;

	private final AlignedBox myBoundingBox = new AlignedBox();
	private final double[] myCorners = new double[8];

	public void setLocation(int x, int y) {
		LocationX = x;
		LocationY = y;
	}

	public void setLocationX(int x) {
		LocationX = x;
	}

	public void setLocationY(int y) {
		LocationY = y;
	}

	public void setSize(int width, int height) {
		Width = width;
		Height = height;
	}

	public void setAngle(int angle) {
		Angle = angle;
	}

	public void setScale(int scaleX, int scaleY) {
		ScaleX = scaleX;
		ScaleY = scaleY;
	}

	private long getScaledWidth() {
		return (long) Width * ScaleX / 2880;
	}

	private long getScaledHeight() {
		return (long) Height * ScaleY / 2880;
	}

	/**
	 * The smallest aligned box holding this one: its top-left corner and a positive size, also for
	 * a mirrored box. The box returned is reused by the next call.
	 */
	public AlignedBox getBoundingAABB() {
		final double radians = Math.toRadians(Angle / 2880.0);
		final double cos = Math.abs(Math.cos(radians));
		final double sin = Math.abs(Math.sin(radians));
		final double halfWidth = Math.abs(getScaledWidth()) / 2.0;
		final double halfHeight = Math.abs(getScaledHeight()) / 2.0;
		final double extentX = halfWidth * cos + halfHeight * sin;
		final double extentY = halfWidth * sin + halfHeight * cos;

		myBoundingBox.Location.X = (int) Math.round(LocationX + Width / 2.0 - extentX);
		myBoundingBox.Location.Y = (int) Math.round(LocationY + Height / 2.0 - extentY);
		myBoundingBox.Size.Width = (int) Math.round(2 * extentX);
		myBoundingBox.Size.Height = (int) Math.round(2 * extentY);
		return myBoundingBox;
	}

	/**
	 * Corners in order top-left, top-right, bottom-right, bottom-left, as x, y pairs.
	 */
	private double[] computeCorners() {
		final double radians = Math.toRadians(Angle / 2880.0);
		final double cos = Math.cos(radians);
		final double sin = Math.sin(radians);
		final double halfWidth = Math.abs(getScaledWidth()) / 2.0;
		final double halfHeight = Math.abs(getScaledHeight()) / 2.0;
		final double centreX = LocationX + Width / 2.0;
		final double centreY = LocationY + Height / 2.0;

		for (int k = 0; k < 4; k++) {
			final double dx = (k == 0 || k == 3) ? -halfWidth : halfWidth;
			final double dy = (k < 2) ? -halfHeight : halfHeight;
			myCorners[2 * k] = centreX + dx * cos - dy * sin;
			myCorners[2 * k + 1] = centreY + dx * sin + dy * cos;
		}
		return myCorners;
	}

	/**
	 * Separating axis test over the edge directions of both boxes. Boxes that only touch, and
	 * boxes without area, do not collide.
	 */
	public boolean collidesWith(OrientedBox other) {
		final double[] a = computeCorners();
		final double[] b = other.computeCorners();

		return !isSeparatedOnAxis(a, b, a[2] - a[0], a[3] - a[1])
				&& !isSeparatedOnAxis(a, b, a[6] - a[0], a[7] - a[1])
				&& !isSeparatedOnAxis(a, b, b[2] - b[0], b[3] - b[1])
				&& !isSeparatedOnAxis(a, b, b[6] - b[0], b[7] - b[1]);
	}

	private static boolean isSeparatedOnAxis(double[] a, double[] b, double axisX, double axisY) {
		double minA = Double.MAX_VALUE, maxA = -Double.MAX_VALUE;
		double minB = Double.MAX_VALUE, maxB = -Double.MAX_VALUE;
		for (int k = 0; k < 8; k += 2) {
			final double projectionA = a[k] * axisX + a[k + 1] * axisY;
			final double projectionB = b[k] * axisX + b[k + 1] * axisY;
			minA = Math.min(minA, projectionA);
			maxA = Math.max(maxA, projectionA);
			minB = Math.min(minB, projectionB);
			maxB = Math.max(maxB, projectionB);
		}
		return !(maxA > minB && maxB > minA);
	}

	/**
	 * The circle centre is turned into the box's own frame and clamped to the box; the circle
	 * collides when that nearest point lies within its radius.
	 */
	public boolean collidesWith(Circle circle) {
		final double radians = Math.toRadians(Angle / 2880.0);
		final double cos = Math.cos(radians);
		final double sin = Math.sin(radians);
		final double halfWidth = Math.abs(getScaledWidth()) / 2.0;
		final double halfHeight = Math.abs(getScaledHeight()) / 2.0;
		final double dx = circle.Center.X - (LocationX + Width / 2.0);
		final double dy = circle.Center.Y - (LocationY + Height / 2.0);
		final double localX = dx * cos + dy * sin;
		final double localY = -dx * sin + dy * cos;
		final double outsideX = localX - Math.max(-halfWidth, Math.min(halfWidth, localX));
		final double outsideY = localY - Math.max(-halfHeight, Math.min(halfHeight, localY));

		return outsideX * outsideX + outsideY * outsideY <= (double) circle.Radius * circle.Radius;
	}
}

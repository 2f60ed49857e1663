/*
 * A centre point and radius, tested against boxes by OrientedBox.collidesWith.
 */
package LorlaTro.tools.collision;

public final class Circle {
	public final Point Center = new Point();
	public int Radius;

	public Circle(int x, int y, int radius) {
		Center.assign(x, y);
		Radius = radius;
	}
}

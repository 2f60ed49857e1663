/*
 * A mutable pair of integer coordinates; assign sets both at once.
 */
package LorlaTro.tools.collision;

public final class Point {
	public int X;
	public int Y;

	public void assign(int x, int y) {
		X = x;
		Y = y;
	}
}

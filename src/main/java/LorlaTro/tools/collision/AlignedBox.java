package LorlaTro.tools.collision;

/**
 * An axis-aligned box. Its size may be negative, so the right or bottom edge may lie before the
 * location; the overlap test sorts the edges first.
 */
public final class AlignedBox {
	public final Point Location = new Point();
	public final Size Size = new Size();

	public AlignedBox() {
	}

	public AlignedBox(int x, int y, int width, int height) {
		Location.assign(x, y);
		Size.Width = width;
		Size.Height = height;
	}

	public int getRight() {
		return Location.X + Size.Width;
	}

	public int getBottom() {
		return Location.Y + Size.Height;
	}

	/**
	 * Boxes that only touch along an edge do not collide.
	 */
	public boolean collidesWith(AlignedBox other) {
		return Math.min(Location.X, getRight()) < Math.max(other.Location.X, other.getRight())
				&& Math.min(other.Location.X, other.getRight()) < Math.max(Location.X, getRight())
				&& Math.min(Location.Y, getBottom()) < Math.max(other.Location.Y, other.getBottom())
				&& Math.min(other.Location.Y, other.getBottom()) < Math.max(Location.Y, getBottom());
	}
}

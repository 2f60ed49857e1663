package LorlaTro.tools.collision;

/**
 * Width and height may be negative: a mirrored box keeps its sign.
 */
public final class Size {
	public int Width;
	public int Height;
}

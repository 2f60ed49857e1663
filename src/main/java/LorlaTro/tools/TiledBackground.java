package LorlaTro.tools;

/**
 * A room background: one image tiled over the whole screen. Its position (moved by its own
 * velocity and, being a world object, by the viewport) shifts the tiling.
 */
public final class TiledBackground extends MovableObject {
	private final TiledLayer myTiledLayer;

	public TiledBackground(short imageId) {
		super(false);
		IsVisible = true;
		myTiledLayer = new TiledLayer(this, imageId);
	}

	public TiledLayer getTiledLayer() {
		return myTiledLayer;
	}

	/**
	 * True when no image covers the screen, so the back colour must be painted under it.
	 */
	public boolean hasEmptyTiles() {
		return !myTiledLayer.isLoaded();
	}

	public void dispose() {
		myTiledLayer.dispose();
	}

	@Override
	public void movePrecise(int deltaX, int deltaY) {
		LogicalBox.setLocation(LogicalBox.LocationX + deltaX, LogicalBox.LocationY + deltaY);
	}

	@Override
	public void setPositionPrecise(int x, int y) {
		LogicalBox.setLocation(x, y);
	}
}

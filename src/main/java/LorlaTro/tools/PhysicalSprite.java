package LorlaTro.tools;

import LorlaTro.AbstractCanvas;
import LorlaTro.tools.collision.AlignedBox;
import LorlaTro.tools.collision.OrientedBox;

import com.norrolio.render.Graphics;
import com.norrolio.render.Image;
import com.norrolio.render.MovableSprite;
import com.norrolio.support.IPoolable;

/**
 * The moving, drawn body of a sprite: its logical box, motion (MovableObject), animation
 * (myMovableSprite, null for canvas-only sprites) and the canvas items of its owner. Pooled.
 */
public final class PhysicalSprite extends MovableObject implements IPoolable {
	/**
	 * Hitbox ids are unique per sprite and box: each sprite gets this many ids.
	 */
	private static final int HITBOX_IDS_PER_SPRITE = 16;
	private static int sLastHitboxIdBase = 0;

	private static final OrientedBox sTempBox1 = new OrientedBox();
	private static final OrientedBox sTempBox2 = new OrientedBox();

	public MovableSprite myMovableSprite;
	private BasicSprite myOwner;
	private int myHitboxIdBase;

	private final AlignedBox myAABB = new AlignedBox();
	private final OrientedBox myScreenOBB = new OrientedBox();
	private final HitboxIndexIterator myHitboxIterator = new HitboxIndexIterator();

	/**
	 * Walks the box indices a collision test covers for one sprite.
	 */
	public static class HitboxIndexIterator {
		private int myIndex;
		private boolean myHasNext;

		HitboxIndexIterator start(int index) {
			myIndex = index;
			myHasNext = true;
			return this;
		}

		public boolean hasNext() {
			return myHasNext;
		}

		public int next() {
			myHasNext = false;
			return myIndex;
		}
	}

	public PhysicalSprite() {
		super(false);
	}

	/**
	 * Readies a pooled sprite. x and y are the world position of its top-left corner (for a
	 * static sprite too); owner is the sprite it belongs to, null for a stand-alone one.
	 */
	public void initPhysicalSprite(MovableSprite movableSprite, int logicalWidth, int logicalHeight, int x, int y,
			BasicSprite owner, boolean isStatic) {
		toNew(isStatic);
		setFrozen(false);
		IsVisible = true;
		myMovableSprite = movableSprite;
		myOwner = owner;
		myHitboxIdBase = ++sLastHitboxIdBase * HITBOX_IDS_PER_SPRITE;
		LogicalBox.setSize(logicalWidth, logicalHeight);
		setPositionPrecise(x, y);
	}

	@Override
	public void resetToNew() {
		toNew(false);
		setFrozen(false);
		IsVisible = false;
		myMovableSprite = null;
		myOwner = null;
	}

	/**
	 * Moves by a logical distance; a static sprite moves on the screen by the same amount.
	 */
	@Override
	public void movePrecise(int deltaX, int deltaY) {
		LogicalBox.setLocation(LogicalBox.LocationX + deltaX, LogicalBox.LocationY + deltaY);
	}

	@Override
	public void setPositionPrecise(int x, int y) {
		setLogicalX(x);
		setLogicalY(y);
	}

	public void dispose() {
		stopMovingInPath();
	}

	private static int toInternalX(long logical) {
		return (int) (logical * AbstractCanvas.InternalWidth / Defines.LOGICAL_WIDTH);
	}

	private static int toInternalY(long logical) {
		return (int) (logical * AbstractCanvas.InternalHeight / Defines.LOGICAL_HEIGHT);
	}

	/**
	 * Draws the current animation frame into the scaled and turned box, tinted by the owner,
	 * then the owner's canvas items over it.
	 */
	public void paint(Graphics g) {
		if (!IsVisible) {
			return;
		}
		final int width = toInternalX((long) LogicalBox.Width * LogicalBox.ScaleX / 2880);
		final int height = toInternalY((long) LogicalBox.Height * LogicalBox.ScaleY / 2880);
		final int x = toInternalX(getLogicalXOnScreen() + LogicalBox.Width / 2) - width / 2;
		final int y = toInternalY(getLogicalYOnScreen() + LogicalBox.Height / 2) - height / 2;
		final int argb = (myOwner != null) ? myOwner.getA8R8G8B8() : 0xFFFFFFFF;

		g.setAlpha(argb >>> 24);
		if (myMovableSprite != null) {
			final Image frame = myMovableSprite.getFrameImage();
			if (frame != null) {
				g.setTint(argb & 0xFFFFFF);
				g.drawImage(frame, x, y, width, height, LogicalBox.Angle);
				g.setTint(0xFFFFFF);
			}
		}
		if (myOwner != null && myOwner.myCanvasManager != null) {
			myOwner.myCanvasManager.paint(g, x, y, width, height, argb >>> 24);
		}
		g.setAlpha(255);
	}

	/**
	 * The world box holding the sprite, from its top-left corner with a positive size. Reused by the
	 * next call.
	 */
	public AlignedBox getAABB() {
		final AlignedBox box = LogicalBox.getBoundingAABB();
		myAABB.Location.assign(box.Location.X + getLogicalX() - LogicalBox.LocationX,
				box.Location.Y + getLogicalY() - LogicalBox.LocationY);
		myAABB.Size.Width = box.Size.Width;
		myAABB.Size.Height = box.Size.Height;
		return myAABB;
	}

	public boolean isVisibleOnScreen() {
		return getAABB().collidesWith(AbstractCanvas.WorldspaceViewport);
	}

	/**
	 * The drawn box in internal pixels, fixed point (2880 = 1 pixel), with the scale applied to
	 * its size. Reused by the next call.
	 */
	public OrientedBox getScreenOBB() {
		final long width = Math.abs((long) LogicalBox.Width * LogicalBox.ScaleX / 2880);
		final long height = Math.abs((long) LogicalBox.Height * LogicalBox.ScaleY / 2880);
		final long left = getLogicalXOnScreen() + LogicalBox.Width / 2 - width / 2;
		final long top = getLogicalYOnScreen() + LogicalBox.Height / 2 - height / 2;
		myScreenOBB.setLocation((int) (left * AbstractCanvas.InternalWidth / 800),
				(int) (top * AbstractCanvas.InternalHeight / 480));
		myScreenOBB.setSize((int) (width * AbstractCanvas.InternalWidth / 800),
				(int) (height * AbstractCanvas.InternalHeight / 480));
		myScreenOBB.setAngle(LogicalBox.Angle);
		myScreenOBB.setScale(2880, 2880);
		return myScreenOBB;
	}

	/**
	 * Fills tmp with the sprite's box in world coordinates. No sprite carries boxes of its own
	 * beyond its logical box, so every hitbox is that box.
	 */
	public OrientedBox getHitbox(OrientedBox tmp, int hitboxId, int hitboxIndex) {
		tmp.setLocation(getLogicalX(), getLogicalY());
		tmp.setSize(LogicalBox.Width, LogicalBox.Height);
		tmp.setAngle(LogicalBox.Angle);
		tmp.setScale(LogicalBox.ScaleX, LogicalBox.ScaleY);
		return tmp;
	}

	public int getHitboxId(int resolution, int boxIndex) {
		return myHitboxIdBase + Math.floorMod(boxIndex + 1, HITBOX_IDS_PER_SPRITE);
	}

	public HitboxIndexIterator getHitboxIterator(int resolution, int boxIndex) {
		return myHitboxIterator.start(boxIndex);
	}

	/**
	 * Frames carry no pixel masks here, so the pixel test is the test of the two boxes.
	 */
	public boolean pixelLevelCollidesWith(PhysicalSprite other) {
		return getHitbox(sTempBox1, 0, 0).collidesWith(other.getHitbox(sTempBox2, 0, 0));
	}
}

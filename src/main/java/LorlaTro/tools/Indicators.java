package LorlaTro.tools;

import LorlaTro.AbstractCanvas;
import LorlaTro.BasicCanvas;

import com.norrolio.platform.Platform;

import java.util.Random;

/**
 * Read-only game state for the generated rules. Numeric results are in precision (2880 = 1)
 * unless stated otherwise; yes/no answers are 2880 or 0.
 */
public final class Indicators {

	/**
	 * The rules only ever use random slot 0.
	 */
	private static final int RANDOM_SLOT_COUNT = 1;

	private static final Random sRandom = new Random();

	/**
	 * Per slot: what to add to the last precise draw to round it to its whole unit.
	 */
	private static final int[] sRandomSlotRounding = new int[RANDOM_SLOT_COUNT];

	private Indicators() {
	}

	/** World X of the sprite's left edge. */
	public static int getSpritePositionX(BasicSprite sprite) {
		return sprite.myPhysicalSprite.getLogicalX();
	}

	/** World Y of the sprite's top edge. */
	public static int getSpritePositionY(BasicSprite sprite) {
		return sprite.myPhysicalSprite.getLogicalY();
	}

	public static int getSpritePositionZ(BasicSprite sprite) {
		return sprite.myPhysicalSprite.getLogicalZ();
	}

	public static int getSpriteWidth(BasicSprite sprite) {
		return sprite.myPhysicalSprite.getLogicalWidth();
	}

	public static int getSpriteHeight(BasicSprite sprite) {
		return sprite.myPhysicalSprite.getLogicalHeight();
	}

	public static int getSpriteAABBX(BasicSprite sprite) {
		return sprite.myPhysicalSprite.getAABB().Location.X;
	}

	public static int getSpriteAABBY(BasicSprite sprite) {
		return sprite.myPhysicalSprite.getAABB().Location.Y;
	}

	/** Units per second. */
	public static int getSpriteVelocityX(BasicSprite sprite) {
		return sprite.myPhysicalSprite.getVelocityX();
	}

	public static int getSpriteVelocityY(BasicSprite sprite) {
		return sprite.myPhysicalSprite.getVelocityY();
	}

	/** The plain id of the current animation, as passed to Actions.setAnimationSequence. */
	public static int getSpriteAnimationId(BasicSprite sprite) {
		return sprite.myPhysicalSprite.myMovableSprite.getCurrentAnimation();
	}

	/** World X of the screen's top-left corner. */
	public static int getScreenPositionX() {
		return AbstractCanvas.WorldspaceViewport.Location.X;
	}

	public static int getScreenPositionY() {
		return AbstractCanvas.WorldspaceViewport.Location.Y;
	}

	/** The logical screen width, 800 units. */
	public static int getCanvasWidth(BasicCanvas canvas) {
		return Defines.LOGICAL_WIDTH;
	}

	/** The logical screen height, 480 units. */
	public static int getCanvasHeight(BasicCanvas canvas) {
		return Defines.LOGICAL_HEIGHT;
	}

	/**
	 * Milliseconds since the room started, in precision. The int wraps after about 745 seconds in
	 * one room.
	 */
	public static int getTotalTimeElapsed(BasicCanvas canvas) {
		return (int) ((long) canvas.myTotalTimeElapsed * 2880);
	}

	/**
	 * Rooms are numbered from level 2, as in the room page views: level 2 is room 0.
	 */
	public static int getCurrentRoomNumber(BasicCanvas canvas) {
		return (canvas.myCurrentLevel - 2) * 2880;
	}

	/**
	 * Draws a precise value between min and max (either order) into the slot. The value plus
	 * getRandomSlotRounded(slot) is a whole unit within the bounds, each whole unit in the range
	 * equally likely.
	 */
	public static int genRandomPrecision(int slot, long min, long max) {
		if (min > max) {
			final long swap = min;
			min = max;
			max = swap;
		}

		final long lowestUnit = Math.floorDiv(min + 2879, 2880);
		long highestUnit = Math.floorDiv(max, 2880);
		// A range holding no whole unit gives the unit just above min.
		if (highestUnit < lowestUnit)
			highestUnit = lowestUnit;

		final long unit = lowestUnit + (long) (sRandom.nextDouble() * (highestUnit - lowestUnit + 1));
		final long rounded = unit * 2880;

		// Anything closer than half a unit rounds to the chosen unit.
		long precise = rounded + sRandom.nextInt(2879) - 1439;
		if (precise < min)
			precise = min;
		if (precise > max)
			precise = max;

		sRandomSlotRounding[slot] = (int) (rounded - precise);
		return (int) precise;
	}

	public static int genRandomPrecision(int slot, long max) {
		return genRandomPrecision(slot, 0, max);
	}

	/**
	 * The step that rounds the slot's last draw to its whole unit.
	 */
	public static int getRandomSlotRounded(int slot) {
		return sRandomSlotRounding[slot];
	}

	public static int getHoursElapsedFromFirstLaunch() {
		return (int) (getSecondsFromFirstLaunch() / 3600) * 2880;
	}

	/** 0..59 */
	public static int getMinutePartFromFirstLaunch() {
		return (int) (getSecondsFromFirstLaunch() / 60 % 60) * 2880;
	}

	/** 0..59 */
	public static int getSecondPartFromFirstLaunch() {
		return (int) (getSecondsFromFirstLaunch() % 60) * 2880;
	}

	private static long getSecondsFromFirstLaunch() {
		final long elapsed = System.currentTimeMillis() - Platform.getFactory().getGame().getFirstLaunchTimestamp();
		return elapsed < 0 ? 0 : elapsed / 1000;
	}

	/**
	 * Store URL of the campaign that Actions.setCrossPromotionSkin put on the sprite, or an empty
	 * string when the sprite shows none.
	 */
	public static String getPromotionUrl(BasicSprite sprite) {
		if (sprite.UserAux == -1)
			return "";
		final String url = Platform.getFactory().getPromotions().getCampaignUrl(sprite.UserAux);
		return url != null ? url : "";
	}

	public static String getPromotionId(BasicSprite sprite) {
		return String.valueOf(sprite.UserAux);
	}

	public static int isSocialNetworkLoggedIn(int socialNetworkMask) {
		return Platform.getFactory().getSocialNetworkManager().isLoggedIn(socialNetworkMask) ? 2880 : 0;
	}

	public static int isIOS() {
		return Platform.getFactory().getAPIs().isIOS() ? 2880 : 0;
	}

	public static int isAmazon() {
		return Platform.getFactory().getAPIs().isAmazon() ? 2880 : 0;
	}

	/** The application's package name. */
	public static String getGameId() {
		return Platform.getFactory().getAPIs().getPackageName();
	}
}

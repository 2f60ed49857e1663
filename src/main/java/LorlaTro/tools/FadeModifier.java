package LorlaTro.tools;

/**
 * Fades a sprite's tint from one colour to another over a time. Channels are fixed point,
 * 0..734400 (255 * 2880).
 */
public final class FadeModifier {
	private final BasicSprite mySprite;
	private boolean myIsActive;
	private final int[] myFrom = new int[4];
	private final int[] myTo = new int[4];
	private long myDuration;
	private long myElapsed;

	FadeModifier(BasicSprite sprite) {
		mySprite = sprite;
	}

	/**
	 * Channels are given alpha, red, green, blue. The time is in precision, as the rules give it
	 * (2880000 is one second). A fade of no time sets the target at once.
	 */
	public void activate(int fromA, int fromR, int fromG, int fromB, int toA, int toR, int toG, int toB, long time) {
		myFrom[0] = fromA;
		myFrom[1] = fromR;
		myFrom[2] = fromG;
		myFrom[3] = fromB;
		myTo[0] = toA;
		myTo[1] = toR;
		myTo[2] = toG;
		myTo[3] = toB;
		myDuration = Defines.unPrecise(time);
		myElapsed = 0;
		myIsActive = true;
		update(0);
	}

	public void deactivate() {
		myIsActive = false;
	}

	/**
	 * Moves the sprite's tint along the fade; the fade stops once it reaches its target.
	 */
	void update(long timeElapsed) {
		if (!myIsActive) {
			return;
		}
		myElapsed += timeElapsed;
		if (myElapsed >= myDuration) {
			myElapsed = myDuration;
			myIsActive = false;
		}
		final long done = myDuration > 0 ? myElapsed : 1;
		final long total = myDuration > 0 ? myDuration : 1;
		mySprite.TintAlpha = (int) (myFrom[0] + (myTo[0] - myFrom[0]) * done / total);
		mySprite.TintRed = (int) (myFrom[1] + (myTo[1] - myFrom[1]) * done / total);
		mySprite.TintGreen = (int) (myFrom[2] + (myTo[2] - myFrom[2]) * done / total);
		mySprite.TintBlue = (int) (myFrom[3] + (myTo[3] - myFrom[3]) * done / total);
		mySprite.recalcA8R8G8B8();
	}
}

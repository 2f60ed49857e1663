package platforms.base;

import android.app.Activity;

/**
 * The SDK's console overlay shown over the game.
 */
public interface PlayscapeOverlayManager
{
    /**
     * Must run on the UI thread. onDisplayed runs once the overlay shows, onClosed once it is
     * gone.
     * 
     * @return false when the overlay could not be shown.
     */
    public boolean displayOverlay(Activity activity, Runnable onDisplayed, Runnable onClosed);

    public boolean isDisplayingOverlay();

    /**
     * Blocks while a badge unlock is still on its way to the SDK.
     */
    public void waitIfUnlockingBadge();
}

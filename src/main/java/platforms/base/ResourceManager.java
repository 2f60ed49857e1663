package platforms.base;

import com.norrolio.platform.Platform;
import com.norrolio.platform.PlatformJsonParseException;
import com.norrolio.render.Image;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import platforms.Android.GameApplication;

/**
 * Images, fonts, sounds and the game's texts.
 * Images are assets "/img/<id>.png", font images "/fonts/<id>.png".
 * Sounds come in categories, 0 for the sounds and 1 for the music, each with its volume. playSound
 * and stopSound take a key holding the sprite type in the upper 16 bits and the sound id in the
 * lower ones, so one sound may play once per sprite type; the other sound calls take the bare
 * sound id.
 */
public abstract class ResourceManager
{
    public static final String IMAGES_SUBFOLDER = "img";

    private static final String STRINGS_FILE = "/data/strings.txt";
    private static final String BADGES_FILE = "/predefined_badges.json";
    private static final String[] BADGE_FIELDS = { "name", "description" };

    /**
     * The game's texts: line i of data/strings.txt is entry i, a "\n" in a line is a line break.
     */
    public static String[] Strings = loadStrings();

    /**
     * The default animation of each sprite type, indexed by the type id; a table of the game data
     * the manager takes when it initializes.
     */
    public static int[] mySpriteToDefaultAnimationMapping;

    private static PlatformJSONArray sBadges;
    private static boolean sBadgesLoaded = false;

    /**
     * Pixels held by the cached images, and the count above which unused images are freed when
     * native memory runs low.
     */
    protected long myAllocatedPixels = 0;
    protected long myPixelSoftLimit = Long.MAX_VALUE;

    private static String[] loadStrings() {
        ArrayList<String> strings = new ArrayList<String>();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(GameApplication.openInputStream(STRINGS_FILE), "UTF-8"));
            try {
                String line;
                while ((line = reader.readLine()) != null) {
                    strings.add(line.replace("\\n", "\n"));
                }
            } finally {
                reader.close();
            }
        } catch (IOException e) {
            // without the file the game has no texts
        }
        return strings.toArray(new String[strings.size()]);
    }

    /**
     * Text of a badge from the predefined badges, an asset holding {"badges":[{"id":"3",
     * "name":"...","description":"..."},...]}. Field 0 is the name, 1 the description. A badge or
     * field that is not there gives an empty text.
     */
    public static String getBadgeText(int badgeId, int field) {
        PlatformJSONArray badges = getBadges();
        if (badges != null) {
            String id = String.valueOf(badgeId);
            for (int i = 0; i < badges.getLength(); i++) {
                PlatformJSONObject badge = badges.getObject(i);
                if (badge != null && id.equals(badge.getString("id"))) {
                    String text = badge.getString(BADGE_FIELDS[field]);
                    return text != null ? text : "";
                }
            }
        }
        return "";
    }

    private static synchronized PlatformJSONArray getBadges() {
        if (!sBadgesLoaded) {
            sBadgesLoaded = true;
            try {
                String json = new String(Platform.getFactory().getStorage().readFileBytes(BADGES_FILE), "UTF-8");
                sBadges = Platform.getFactory().getJson().parseJson(json).getArray("badges");
            } catch (IOException e) {
                // no predefined badges
            } catch (PlatformJsonParseException e) {
                // no predefined badges
            }
        }
        return sBadges;
    }

    // Images and fonts

    /**
     * @return the image; a failed load throws.
     */
    public abstract Image getImage(short imageId, String subFolder, boolean calledFromPreloadImage);

    public abstract void preloadImage(short[] imageIds, int priority, boolean needed) throws IOException;

    /**
     * A needed image is held until releaseImage; others may be freed whenever memory runs low.
     */
    public abstract void preloadImage(short imageId, int priority, boolean needed) throws IOException;

    public abstract void releaseImage(short imageId);

    public abstract void releaseUnusedImages(boolean hardPurge, int nativeFree);

    public abstract void purgeAllImages();

    public abstract void preloadFont(short fontId);

    public abstract void preloadFonts(short[] fontIds);

    protected abstract void preloadAnimation(int animationId);

    protected abstract long getNativeHeapFreeSize();

    /**
     * Frees the textures made for sprites at run time (createOnTheFlyAnimationForSprite).
     */
    public abstract void purgeSpritesCache();

    /**
     * Makes a one-frame animation showing bannerData (an android.graphics.Bitmap) for sprites of
     * spriteType.
     *
     * @return the new animation id, or -1 when bannerData is no picture.
     */
    public abstract int createOnTheFlyAnimationForSprite(int spriteType, int width, int height, Object bannerData);

    // Game state

    /**
     * Runs for every room the game loads.
     */
    public abstract void initialize();

    public abstract void onGameEnteringPause();

    public abstract void onGameReturningFromPause();

    // Sounds

    /**
     * Pauses whatever plays; resumeAll goes on with it.
     */
    public abstract void pauseAll();

    public abstract void resumeAll();

    /**
     * Stops every sound and drops every loaded one.
     */
    public abstract void purgeAllSounds();

    /**
     * @param volume 0 to 100.
     */
    public abstract void setCategoryVolume(int category, int volume);

    /**
     * @return 1 when the sound plays (started first if playIfNeeded), 0 otherwise.
     */
    public abstract int soundQuery(int soundId, int category, boolean playIfNeeded);

    /**
     * @return whether the sound exists and is ready to play.
     */
    public abstract boolean loadSound(int soundId, int category, boolean playWhenLoaded);

    public abstract void playSound(int key, int category, boolean loop, int priority);

    public abstract void stopSound(int key, int category);

    public abstract void stopSoundCategory(int category);

    public abstract void stopAllSounds();

    /**
     * @return with checkPlaying, whether the sound plays; otherwise whether it is loaded.
     */
    public abstract boolean isSound(int soundId, int category, boolean checkPlaying);
}

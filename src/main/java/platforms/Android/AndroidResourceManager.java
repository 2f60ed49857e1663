/*
 * Adapts the engine's GL resource manager to Android. Images are decoded into GLTexture objects,
 * and their pixel count is checked against the budget set in initialize(Context). Banner bitmaps
 * become run-time sprite textures, kept until purgeSpritesCache. Each sound id's asset descriptor
 * is cached in mSounds. Every play creates a new MediaPlayer, stored in mPlaying under a key whose
 * low 16 bits are the sound id. Game pauses reach the wake lock and, through pauseAll and
 * resumeAll, the players. All public methods and the completion listener lock the manager, so
 * mSounds and mPlaying change under one lock.
 */
package platforms.Android;

import LorlaTro.tools.Variables;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Debug;
import android.os.PowerManager;
import android.util.SparseArray;

import com.norrolio.platform.GLResourceManager;
import com.norrolio.platform.ImageDescriptor;
import com.norrolio.render.gl.GLRender;
import com.norrolio.render.gl.GLTexture;
import com.norrolio.runtime.GenericIterator;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Android resources: images decoded from the assets into textures, and sounds played with
 * MediaPlayer from the assets "snd/<id>.ogg" (or .mp3, .wav). A sound without an asset is simply
 * not played.
 */
public class AndroidResourceManager extends GLResourceManager {

	private static final String SOUNDS_SUBFOLDER = "snd";
	private static final String[] SOUND_EXTENSIONS = { ".ogg", ".mp3", ".wav" };
	private static final String WAKE_LOCK_TAG = "Game:Screen";

	private Context mContext;
	private PowerManager.WakeLock mWakeLock;
	/**
	 * Set by the first acquireWakeLock and never cleared, so every return from pause takes the
	 * lock again.
	 */
	private boolean mWakeLockWanted = false;

	/** Loaded sounds by sound id. */
	private final SparseArray<AssetFileDescriptor> mSounds = new SparseArray<AssetFileDescriptor>();
	/** Playing sounds by key. */
	private final SparseArray<PlayingSound> mPlaying = new SparseArray<PlayingSound>();
	/** Volume of each category, 0 to 100. */
	private final int[] mCategoryVolumes = { 100, 100 };
	/**
	 * Set while the game is paused, so a sound started during the pause waits for resumeAll
	 * instead of playing.
	 */
	private boolean mSoundsPaused = false;

	/** Textures made at run time for sprites. */
	private final ArrayList<GLTexture> mSpriteTextures = new ArrayList<GLTexture>();

	private static final class PlayingSound {
		final int mCategory;
		final MediaPlayer mPlayer;
		/**
		 * True while the player is held by a game pause: resumeAll restarts it, and isSound still
		 * counts it as playing.
		 */
		boolean mPausedByGame;

		PlayingSound(int category, MediaPlayer player) {
			mCategory = category;
			mPlayer = player;
		}
	}

	/**
	 * Called once per game start with the application. Sets the image budget to half the app's
	 * memory class in 4-byte pixels.
	 */
	public synchronized void initialize(Context context) {
		// The application context is kept, not the one passed in, for asset and system-service
		// lookups.
		mContext = context.getApplicationContext();
		ActivityManager activityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
		// The memory class is in megabytes. For example, 64 gives 64 * 1024 * 1024 / 4 / 2 =
		// 8,388,608 pixels.
		myPixelSoftLimit = activityManager.getMemoryClass() * 1024L * 1024L / 4 / 2;
		initialize();
	}

	@Override
	public synchronized void initialize() {
		mySpriteToDefaultAnimationMapping = Variables.__arraydataInt[51];
		// Also clears the sound pause flag, so after a restart new sounds play at once.
		mSoundsPaused = false;
	}

	/**
	 * Keeps the screen on while the game runs; it is let go during pauses.
	 */
	public synchronized void acquireWakeLock() {
		mWakeLockWanted = true;
		// Needs initialize(Context) first, because mContext is used to reach the power service.
		if (mWakeLock == null) {
			PowerManager powerManager = (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);
			mWakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, WAKE_LOCK_TAG);
			// The lock is not reference counted, so any number of acquire calls is undone by the
			// single release in onGameEnteringPause.
			mWakeLock.setReferenceCounted(false);
		}
		mWakeLock.acquire();
	}

	@Override
	public synchronized void onGameEnteringPause() {
		if (mWakeLock != null) {
			// Only the lock is released; mWakeLockWanted stays set, so onGameReturningFromPause
			// takes the lock again.
			mWakeLock.release();
		}
	}

	@Override
	public synchronized void onGameReturningFromPause() {
		if (mWakeLockWanted) {
			acquireWakeLock();
		}
	}

	@Override
	protected long getNativeHeapFreeSize() {
		return Debug.getNativeHeapFreeSize();
	}

	@Override
	protected GLTexture loadFromLocation(String name) throws IOException {
		InputStream stream = GameApplication.openInputStream(name);
		Bitmap bitmap;
		try {
			bitmap = BitmapFactory.decodeStream(stream);
		} finally {
			stream.close();
		}
		if (bitmap == null) {
			throw new IOException("Not an image: " + name);
		}
		// The total is recomputed from the image table on each load, not kept as a running sum. It
		// counts the cached images plus the new bitmap.
		myAllocatedPixels = countCachedPixels() + (long) bitmap.getWidth() * bitmap.getHeight();
		return new GLTexture(bitmap);
	}

	private long countCachedPixels() {
		long pixels = 0;
		GenericIterator<ImageDescriptor> descriptors = myImagesTable.values();
		while (descriptors.hasNext()) {
			GLTexture texture = descriptors.next().Texture;
			pixels += (long) texture.getWidth() * texture.getHeight();
		}
		return pixels;
	}

	@Override
	public synchronized int createOnTheFlyAnimationForSprite(int spriteType, int width, int height, Object bannerData) {
		// Only a Bitmap can become a texture. Anything else returns -1 and registers nothing.
		if (!(bannerData instanceof Bitmap)) {
			return -1;
		}
		GLTexture texture = new GLTexture((Bitmap) bannerData);
		// The texture is bound, registered with the texture manager and kept in mSpriteTextures,
		// so purgeSpritesCache can dispose of it.
		texture.bind(true);
		GLRender.getFactory().getTextureManager().registerTexture(texture);
		mSpriteTextures.add(texture);
		return GLRender.getFactory().getGLDescriptors().registerOnTheFlyAnimation(texture);
	}

	@Override
	public synchronized void purgeSpritesCache() {
		for (GLTexture texture : mSpriteTextures) {
			texture.dispose();
		}
		mSpriteTextures.clear();
	}

	// Sounds

	@Override
	public synchronized boolean loadSound(int soundId, int category, boolean playWhenLoaded) {
		// Loading only checks that an asset exists and caches its descriptor; the MediaPlayer is
		// made at play time. The category matters only when playWhenLoaded is set.
		if (findSound(soundId) == null) {
			return false;
		}
		if (playWhenLoaded) {
			playSound(soundId, category, false, 0);
		}
		return true;
	}

	/**
	 * The asset of a sound, opened once and kept until purgeAllSounds; null when there is none.
	 */
	private AssetFileDescriptor findSound(int soundId) {
		AssetFileDescriptor sound = mSounds.get(soundId);
		// Until initialize(Context) has run, mContext is null and no sound is found.
		if (sound == null && mContext != null) {
			// Tries .ogg, then .mp3, then .wav. The first asset that opens is cached. A miss is
			// not cached, so the search runs again on the next call.
			for (String extension : SOUND_EXTENSIONS) {
				try {
					sound = mContext.getAssets().openFd(SOUNDS_SUBFOLDER + "/" + soundId + extension);
					mSounds.put(soundId, sound);
					break;
				} catch (IOException e) {
					// not in this format
				}
			}
		}
		return sound;
	}

	/**
	 * A key already playing starts over.
	 */
	@Override
	public synchronized void playSound(final int key, int category, boolean loop, int priority) {
		// Only the low 16 bits of the key choose the sound. The high bits let several plays of one
		// sound run side by side: for example, keys 0x00010005 and 0x00020005 both play sound 5,
		// each with its own player.
		AssetFileDescriptor sound = findSound(key & 0xFFFF);
		if (sound == null) {
			return;
		}
		// The old player under this key is released before the new one is made, so a key never
		// holds two players.
		stopPlaying(key);
		final MediaPlayer player = new MediaPlayer();
		try {
			player.setDataSource(sound.getFileDescriptor(), sound.getStartOffset(), sound.getLength());
			player.setLooping(loop);
			// Only categories 0 and 1 have a volume slot; any other value throws
			// ArrayIndexOutOfBoundsException. A stored 50 gives 0.5 on both channels.
			float volume = mCategoryVolumes[category] / 100f;
			player.setVolume(volume, volume);
			// prepare is synchronous, so the player can be started as soon as it returns.
			player.prepare();
		} catch (IOException e) {
			// A failed setup records nothing under the key, and the key's previous player has
			// already been stopped.
			player.release();
			return;
		}
		PlayingSound playing = new PlayingSound(category, player);
		mPlaying.put(key, playing);
		player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				synchronized (AndroidResourceManager.this) {
					// The key may have been replayed with a new player by the time this runs. So
					// the entry is removed only while mp is still the player stored under the key.
					if (mPlaying.get(key) != null && mPlaying.get(key).mPlayer == mp) {
						stopPlaying(key);
					}
				}
			}
		});
		// During a pause the new player is prepared but not started; resumeAll starts it.
		if (mSoundsPaused) {
			playing.mPausedByGame = true;
		} else {
			player.start();
		}
	}

	@Override
	public synchronized void stopSound(int key, int category) {
		// The category is not used; the key alone finds the player.
		stopPlaying(key);
	}

	private void stopPlaying(int key) {
		PlayingSound playing = mPlaying.get(key);
		if (playing != null) {
			// The entry leaves the map before its player is released, so no released player stays
			// reachable by key.
			mPlaying.remove(key);
			playing.mPlayer.release();
		}
	}

	@Override
	public synchronized void stopSoundCategory(int category) {
		// The loop walks backwards so that removing the current entry does not shift the entries
		// still to be visited.
		for (int i = mPlaying.size() - 1; i >= 0; i--) {
			if (mPlaying.valueAt(i).mCategory == category) {
				stopPlaying(mPlaying.keyAt(i));
			}
		}
	}

	@Override
	public synchronized void stopAllSounds() {
		for (int i = mPlaying.size() - 1; i >= 0; i--) {
			stopPlaying(mPlaying.keyAt(i));
		}
	}

	@Override
	public synchronized boolean isSound(int soundId, int category, boolean checkPlaying) {
		// Without checkPlaying, the answer is only whether an asset exists for the id, and the
		// category is ignored.
		if (!checkPlaying) {
			return findSound(soundId) != null;
		}
		for (int i = 0; i < mPlaying.size(); i++) {
			PlayingSound playing = mPlaying.valueAt(i);
			// Matches any key whose low 16 bits equal soundId in the given category. A sound held
			// by a game pause still counts as playing.
			if ((mPlaying.keyAt(i) & 0xFFFF) == soundId && playing.mCategory == category
					&& (playing.mPlayer.isPlaying() || playing.mPausedByGame)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public synchronized int soundQuery(int soundId, int category, boolean playIfNeeded) {
		// With playIfNeeded set, a sound that is not playing is started with soundId as its key.
		// The result is 1 if the sound is then playing, and 0 otherwise, for example when there is
		// no asset.
		if (!isSound(soundId, category, true) && playIfNeeded) {
			playSound(soundId, category, false, 0);
		}
		return isSound(soundId, category, true) ? 1 : 0;
	}

	@Override
	public synchronized void setCategoryVolume(int category, int volume) {
		// The volume is kept for later plays and applied at once to the category's current
		// players. For example, 100 gives 1.0 and 0 silences them.
		mCategoryVolumes[category] = volume;
		float playerVolume = volume / 100f;
		for (int i = 0; i < mPlaying.size(); i++) {
			PlayingSound playing = mPlaying.valueAt(i);
			if (playing.mCategory == category) {
				playing.mPlayer.setVolume(playerVolume, playerVolume);
			}
		}
	}

	@Override
	public synchronized void pauseAll() {
		mSoundsPaused = true;
		for (int i = 0; i < mPlaying.size(); i++) {
			PlayingSound playing = mPlaying.valueAt(i);
			// Only players that are actually playing are paused and marked, so resumeAll does not
			// start sounds that were not playing.
			if (playing.mPlayer.isPlaying()) {
				playing.mPlayer.pause();
				playing.mPausedByGame = true;
			}
		}
	}

	@Override
	public synchronized void resumeAll() {
		mSoundsPaused = false;
		for (int i = 0; i < mPlaying.size(); i++) {
			PlayingSound playing = mPlaying.valueAt(i);
			if (playing.mPausedByGame) {
				playing.mPausedByGame = false;
				playing.mPlayer.start();
			}
		}
	}

	@Override
	public synchronized void purgeAllSounds() {
		// Players are released before the descriptors they read from are closed.
		stopAllSounds();
		for (int i = 0; i < mSounds.size(); i++) {
			try {
				mSounds.valueAt(i).close();
			} catch (IOException e) {
				// the descriptor is dropped either way
			}
		}
		// Close failures are ignored. The cache is cleared anyway, so the next findSound opens the
		// asset again.
		mSounds.clear();
	}
}

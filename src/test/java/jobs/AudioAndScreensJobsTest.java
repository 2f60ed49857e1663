package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import LorlaTro.BasicCanvas;
import LorlaTro.GameHarness;
import LorlaTro.events.CustomEventHandler;
import LorlaTro.tools.Actions;
import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.Configuration;
import LorlaTro.tools.Variables;

import android.media.MediaPlayer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;

/**
 * The game's sound as its rules play it (the music, sound 10, asset snd/10.wav) and the volume
 * the player sets. The host's media player knows every sound as 50 ms long.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AudioAndScreensJobsTest {
	private static final int UNIT = GameHarness.UNIT;

	private BasicCanvas canvas;
	private final List<MediaPlayer> players = new ArrayList<MediaPlayer>();

	@Before
	public void enterAnEmptyRoom() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(50, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		canvas = GameHarness.start();
		GameHarness.enterRoom(5);
	}

	/**
	 * The music group's rule starts the music looping at the music volume, once; the level
	 * failed rule stops it.
	 */
	@Test
	public void musicLoopsUntilTheLevelFails() {
		final BasicSprite music = GameHarness.spawn(379, 0, 0);
		CustomEventHandler._background_music__379(music);
		CustomEventHandler._background_music__379(music);
		GameHarness.tick(200);
		assertTrue(Actions.isSound(10, 1, true));
		assertEquals(1, players.size());
		assertTrue(players.get(0).isLooping());
		assertEquals(Configuration.getMusicVolume() / 100f, shadowOf(players.get(0)).getLeftVolume(), 0.001f);

		CustomEventHandler._level_failed__379(music);
		assertFalse(Actions.isSound(10, 1, true));
	}

	/**
	 * Dragging the music slider (group 535, track 200 to 600) to three quarters sets the music
	 * volume to 75: the slider's variable, the settings and the music playing.
	 */
	@Test
	public void musicSliderSetsTheVolume() {
		CustomEventHandler._background_music__379(GameHarness.spawn(379, 0, 0));
		final BasicSprite knob = GameHarness.spawn(535, 300, 200);
		knob.NumProp[0] = 200 * UNIT;
		knob.NumProp[1] = 600 * UNIT;
		knob.NumProp[2] = 0;

		final int y = GameHarness.toInternalY(224);
		canvas.pushTouchEvent(GameHarness.toInternalX(324), y, 1, 0);
		GameHarness.tick(50);
		canvas.pushTouchEvent(GameHarness.toInternalX(500), y, 2, 0);
		GameHarness.tick(50);
		canvas.pushTouchEvent(GameHarness.toInternalX(500), y, 4, 0);
		GameHarness.tick(50);

		assertEquals(75 * UNIT, Variables.global_intPersistent[4]);
		assertEquals(75, Configuration.getMusicVolume());
		assertEquals(0.75f, shadowOf(players.get(0)).getLeftVolume(), 0.001f);
	}
}

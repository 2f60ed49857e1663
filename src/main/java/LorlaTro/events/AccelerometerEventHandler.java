/*
 * Reads the platform accelerometer on every update and feeds each axis's force into its own shake
 * detector. If any tilt or shake keys are defined, it also advances an IntOccurringTracker, which
 * it constructs with itself as the IntOccurrenceStrategy, and then dispatches events from the
 * tracker's per-key states. For tilt keys 1 and 2, isOccurring passes the absolute X tilt through
 * a hysteresis band whose latched result is kept per key. When the tracker reports state 1 for
 * either key, the tilt handler runs on each logic-visible sprite of group 455. The shake key list
 * is empty, so shake dispatch only queries states.
 */
package LorlaTro.events;

import LorlaTro.BasicCanvas;
import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.IUpdatable;
import LorlaTro.tools.SuperMath;
import LorlaTro.tools.Variables;

import com.norrolio.platform.Platform;
import com.norrolio.runtime.BasicSpriteLinkIterator;
import com.norrolio.runtime.IntOccurrenceStrategy;
import com.norrolio.runtime.IntOccurringTracker;
import com.norrolio.support.MemorySupport;

import platforms.base.PlatformAccelerometer;

public final class AccelerometerEventHandler implements IUpdatable,
		IntOccurrenceStrategy {
	
	/**
	 * List of all defined event IDs (coded as int constants) for tilt events.
	 */
	private static final int[] TILT_EVENT_KEYS;
	static {
		// The tilt keys come from a shared table, but only keys 1 and 2 get a check in isOccurring
		// and a handler in dispatch.
		TILT_EVENT_KEYS = Variables.__arraydataInt[49];
	}
	
	/**
	 * List of all defined event IDs (coded as int constants) for shake events.
	 */
	private static final int[] SHAKE_EVENT_KEYS;
	static {
		SHAKE_EVENT_KEYS = new int[0];
	}
	
	/**
	 * Holds one latched trigger state per tilt key, indexed directly by the key value, so size 3
	 * covers keys 1 and 2 and index 0 goes unused.
	 */
	private final boolean[] mySchmittFeedback;
	
	/**
	 * The platform-dependent accelerometer
	 */
	private PlatformAccelerometer myAccelerometer;
	
	/** The game manager */
	private GameManager myManager;
	
	/** The rendering canvas */
	private BasicCanvas myCanvas;
	
	/** A tracker for all int events/conditions */
	private IntOccurringTracker myOccurringTracker;
	
	private ShakeDetector myShakeDetectorX;
	private ShakeDetector myShakeDetectorY;
	private ShakeDetector myShakeDetectorZ;
	
	public AccelerometerEventHandler(BasicCanvas canvas, GameManager manager) {
		myAccelerometer = Platform.getFactory().getAccelerometer();
		mySchmittFeedback = new boolean[3];
		
		myManager = manager;
		myCanvas = canvas;
		myOccurringTracker = new IntOccurringTracker(this, MemorySupport.IntMemory);
		
		myShakeDetectorX = new ShakeDetector();
		myShakeDetectorY = new ShakeDetector();
		myShakeDetectorZ = new ShakeDetector();
	}
	
	@Override
	public void update(long timeElapsed) {
		// Acceleration is refreshed first so that the detectors below and the tilt reads in
		// isOccurring see this frame's values.
		myAccelerometer.updateAcceleration();
		// The shake detectors run every frame, even when no keys are defined, so their peak timing
		// keeps counting. The elapsed time is narrowed to int.
		myShakeDetectorX.update((int) timeElapsed, myAccelerometer.getDeviceForceX());
		myShakeDetectorY.update((int) timeElapsed, myAccelerometer.getDeviceForceY());
		myShakeDetectorZ.update((int) timeElapsed, myAccelerometer.getDeviceForceZ());
		// With no keys to report, the tracker and both dispatch passes are skipped.
		if(TILT_EVENT_KEYS.length > 0 || SHAKE_EVENT_KEYS.length > 0) {
			myOccurringTracker.update(timeElapsed);
			dispatchTiltEvents();
			dispatchShakeEvents();			
		}
	}
	
	public void clearState() {
		myOccurringTracker.clearStates();
	}
	
	private void dispatchTiltEvents() {
		int tiltState;
		BasicSprite sprite;
		IntOccurringTracker tracker = myOccurringTracker;
		for (int key: TILT_EVENT_KEYS) {
			tiltState = tracker.getOccuringState(key);
			switch(key) {
			case 1:
            case 2:
            	// Keys 1 and 2 share one handler, and only tracker state 1 invokes it.
            	if(tiltState == 1) {
					BasicSpriteLinkIterator linkIterator = GameManager.groupsArray[455].linkIterator();
					while(linkIterator.hasNext()) {//For each sprite of the group
						sprite = linkIterator.next();//Next sprite
						if(GameManager.isVisibleToLogic(sprite, false)) {//Sprite is visible
							// The shared firstSprite is set before the handler is called, so code
							// reading it sees the current sprite.
							Variables.firstSprite = sprite;
							CustomEventHandler._on_tilt__455(Variables.firstSprite);
						}
					}
	            }
				break;
			default:
				break;
			}
		}
		
	}
	
	private void dispatchShakeEvents() {
		int key;
		
		IntOccurringTracker tracker = myOccurringTracker;
		for(int i = 0, cnt = SHAKE_EVENT_KEYS.length; i < cnt; ++i) {
			key = SHAKE_EVENT_KEYS[i];
			tracker.getOccuringState(key);
		}
	}
	
	/**
	 * Returns true at or above the high threshold and false at or below the low one. Between the
	 * two it returns the previous feedback, which keeps the state from flickering near the
	 * threshold.
	 */
	private static boolean sampleSchmittTrigger(int signal, int thresholdLow,
			int thresholdHigh, boolean feedback) {

		if (signal >= thresholdHigh) {
			feedback = true;
		} else if (signal <= thresholdLow) {
			feedback = false;
		}
		return feedback;
	}
	
	/**
	 * Checks if an event specified is occurring at the moment it is
	 * invoked.
	 * @param eventKey
	 *   the event identifier.
	 * @return
	 *   true if the condition is met, false if not. 
	 */
	@Override
	public boolean isOccurring(int eventKey) {
		final int tiltX = myAccelerometer.getTiltX();
		myAccelerometer.getTiltY();
		
		boolean sample;
		
		boolean[] schmittFeedback = mySchmittFeedback;
		final int THRESHOLD_HIGH;
		final int THRESHOLD_LOW;
		final long SIGNAL_THRESHOLD;
		final long SIGNAL_THRESHOLD_HYSTERESIS;
		final boolean isShake = myShakeDetectorX.shaking || myShakeDetectorY.shaking || myShakeDetectorZ.shaking;
		int shakeForce = 0;
		if(isShake) {
			shakeForce = myShakeDetectorX.force + myShakeDetectorY.force + myShakeDetectorZ.force;
		}
		switch(eventKey) {
            case 1:
            	SIGNAL_THRESHOLD = 86400L;
            	SIGNAL_THRESHOLD_HYSTERESIS = 14400L;
            	// The band is plus or minus 5% around the threshold: 302400*86400/288000 = 90720
            	// high and 273600*86400/288000 = 82080 low. For key 2, abs of the negative
            	// products gives the same band.
            	THRESHOLD_HIGH = SuperMath.abs((int) ((288000L + SIGNAL_THRESHOLD_HYSTERESIS) * SIGNAL_THRESHOLD / 288000L));
            	THRESHOLD_LOW = SuperMath.abs((int) ((288000L - SIGNAL_THRESHOLD_HYSTERESIS) * SIGNAL_THRESHOLD / 288000L));
            	// Key 1 samples only a non-negative tiltX and key 2 only a negative one. On the
            	// other sign the latched state is left unchanged and false is returned. For
            	// example, tiltX = -95000 for key 2 gives 95000 >= 90720, which is true.
            	if (((SIGNAL_THRESHOLD < 0) == (tiltX < 0))) {
                    schmittFeedback[eventKey] = sampleSchmittTrigger(
                    		SuperMath.abs(tiltX), THRESHOLD_LOW, THRESHOLD_HIGH,
							schmittFeedback[eventKey]);
                    sample = schmittFeedback[eventKey];
                    if (sample) {
                            return true;
                    }
            	}
                break;

            case 2:
            	SIGNAL_THRESHOLD = -86400L;
            	SIGNAL_THRESHOLD_HYSTERESIS = 14400L;
            	THRESHOLD_HIGH = SuperMath.abs((int) ((288000L + SIGNAL_THRESHOLD_HYSTERESIS) * SIGNAL_THRESHOLD / 288000L));
            	THRESHOLD_LOW = SuperMath.abs((int) ((288000L - SIGNAL_THRESHOLD_HYSTERESIS) * SIGNAL_THRESHOLD / 288000L));
            	if (((SIGNAL_THRESHOLD < 0) == (tiltX < 0))) {
                    schmittFeedback[eventKey] = sampleSchmittTrigger(
                    		SuperMath.abs(tiltX), THRESHOLD_LOW, THRESHOLD_HIGH,
							schmittFeedback[eventKey]);
                    sample = schmittFeedback[eventKey];
                    if (sample) {
                            return true;
                    }
            	}
                break;
            default:
            	break;
		}

		return false;
	}
	
	/**
	 * Freezing is not supported: isFrozen is always false and setFrozen does nothing.
	 */
	@Override
	public boolean isFrozen() {return false;}
	@Override
	public void setFrozen(boolean isFrozen) {}
	
	/**
	 * Tracks oscillation on one axis. Peaks with enough smoothed amplitude that arrive less than
	 * 250 dt units apart are counted, three of them set shaking, and three missed cycles while
	 * shaking clear it.
	 */
	private static final class ShakeDetector {
        /** Dump cycles required to trigger shake events */
        private static final int TRIGGER_CYCLES = 3;
        
        /** Minimum frequency required to consider a shake event, in cycles per second */
        private static final int MIN_FREQ_HZ = 4;
        
        /** Weight to use for current force in weighted average with previous force */
        private static final int FORCE_INFLUENCE = 85;
        
		private int[] valuesWindow = new int[3];
		private int[] slopesWindow = new int[3];
		private int shakeCycles = 0;
		private int missingShakeCycles = 0;
		private int lastMinima;
		private int lastMaxima;
		private long timeElapsedSinceLastMaxima;
		public boolean shaking = false;
		public int force = 0;
		
		public ShakeDetector() {
		}
		
		public final void update(int dt, int newy) {
			timeElapsedSinceLastMaxima = timeElapsedSinceLastMaxima + dt;
			boolean missingCycle =  false;
			if(this.detectMaxima(dt, newy)) {
				// Force is half the peak-to-trough swing, blended 85/15 with the old force. For a
				// max of 30000, a min of -10000 and an old force of 8000: newForce is 20000 and
				// force becomes (1700000+120000)/100 = 18200.
				int newForce = SuperMath.abs(lastMaxima - lastMinima) / 2;
				force = (newForce * FORCE_INFLUENCE + force * (100 - FORCE_INFLUENCE)) / 100;
				
				if(force >= 10080) {
					if(timeElapsedSinceLastMaxima < 250) {
						++shakeCycles;
					} else {
						missingCycle = true;
					}
				} else {
					missingCycle = true;
				}
				
				// The timer is reset on every peak, strong or weak, so the next gap is measured
				// from this one.
				timeElapsedSinceLastMaxima = 0;
				if(!shaking && shakeCycles >= TRIGGER_CYCLES) {
					shaking = true;
					missingShakeCycles = 0;
				}
			} else if(shaking) {
				// While shaking, each update made 250 or more units after the last peak counts as
				// a miss, so three such updates without a peak end shaking.
				if(timeElapsedSinceLastMaxima >= 250) {
					missingCycle = true;
				}
			}
			
			if(missingCycle) {
				if(shaking) {
					++missingShakeCycles;
					if(missingShakeCycles >= 3) {
						shaking = false;
						shakeCycles = 0;
					}
				} else {
					// Before shaking starts, any miss resets the count, so the triggering peaks
					// must come in a row.
					shakeCycles = 0;
				}
			}
		}
		
		private boolean detectMaxima(int dt, int newy) {
			boolean maxima = false;
			// A zero dt skips the sample, which avoids division by zero in the slope.
			if(dt != 0) {
				int[] y = valuesWindow;
				int[] dydt = slopesWindow;
				
				y[0] = y[1];
				y[1] =y[2];
				y[2] = newy;
				
				dydt[0] = dydt[1];
				dydt[1] = dydt[2];
				dydt[2] = (y[2] - y[1]) / dt;
				
				if(dydt[2] == 0) {
					// A flat step reuses the previous slope, so a plateau does not hide the turn.
					dydt[2] = dydt[1];
				}
				
				// This match holds when the older slope is below -1 and the newest above 1, or
				// when the older slope is at least -1 and the newest at most 1. It counts as a
				// peak only if the older slope exceeds 1. Every other match stores the smaller of
				// the last two samples as the minimum.
				if(((dydt[0] < -1) == (dydt[2] > 1))) {
					if ((dydt[0] > 1)) {
						maxima = true;
					} else {
						maxima = false;
					}
					
					if(maxima) {
						lastMaxima = (y[1] > y[2])
								? y[1]
								: y[2];
					} else {
						lastMinima = (y[1] < y[2])
								? y[1]
								: y[2];
					}
					// Clearing the slopes stops the same turn from matching again on the next
					// sample.
					dydt[0] = 0;
					dydt[1] = 0;
					dydt[2] = 0;
				}
				
			}
			return maxima;
		}
	}
	
}

/*
 * Drives one game screen. A single canvas puts input, timer, collision, purchase, social and frame
 * handlers into one update list, reacts to sprite property changes, loads rooms and runs the
 * built-in menus. Property changes arrive in variableChangedEvent as an event id plus the sprite
 * that changed; it picks handlers by id and group. Each handler works on the shared
 * Variables.firstSprite, fatherSprite and groupElementIndex slots and saves and restores them
 * around nested work. setNextLevel queues a room switch, afterLogicRun applies it and levelChanged
 * carries it out: it clears the old room, rebuilds menus and calls the room's LevelInitData entry.
 * Numeric properties use a fixed-point scale in which 2880 stands for one, as
 * performProgressBarStep shows when it scales a room index.
 */
package LorlaTro;

import LorlaTro.events.AccelerometerEventHandler;
import LorlaTro.events.AnimationEndedEventHandler;
import LorlaTro.events.BackButtonEventHandler;
import LorlaTro.events.CollisionEventHandler;
import LorlaTro.events.ConditionsEventHandler;
import LorlaTro.events.CustomEventHandler;
import LorlaTro.events.FrameEventHandler;
import LorlaTro.events.GameManager;
import LorlaTro.events.InterstitialEndedEventHandler;
import LorlaTro.events.KeyPressEventHandler;
import LorlaTro.events.NotificationClickedEventHandler;
import LorlaTro.events.OfferReceivedEventHandler;
import LorlaTro.events.PlayscapeInitEventHandler;
import LorlaTro.events.PositionEventHandler;
import LorlaTro.events.PriceReceivedEventHandler;
import LorlaTro.events.PurchaseDoneEventHandler;
import LorlaTro.events.ScriptIgnitionEventHandler;
import LorlaTro.events.SocialLoginDoneEventHandler;
import LorlaTro.events.SocialRequestReceivedEventHandler;
import LorlaTro.events.SyncGameVersionEventHandler;
import LorlaTro.events.TimerEventHandler;
import LorlaTro.events.TouchEventHandler;
import LorlaTro.events.VideoAdEndedEventHandler;
import LorlaTro.menus.BasicMenu;
import LorlaTro.menus.BasicScreen;
import LorlaTro.menus.ChoiceGroup;
import LorlaTro.menus.Highscores;
import LorlaTro.menus.IMenuItemListener;
import LorlaTro.menus.MenuItem;
import LorlaTro.menus.TitlesScreen;
import LorlaTro.tools.Actions;
import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.CanvasManager;
import LorlaTro.tools.Command;
import LorlaTro.tools.CommandListener;
import LorlaTro.tools.Configuration;
import LorlaTro.tools.Defines;
import LorlaTro.tools.Indicators;
import LorlaTro.tools.SpriteCollection;
import LorlaTro.tools.TiledBackground;
import LorlaTro.tools.Variables;

import com.norrolio.networking.game.Networking;
import com.norrolio.platform.Platform;
import com.norrolio.render.Canvas;
import com.norrolio.render.Font;
import com.norrolio.render.Graphics;
import com.norrolio.render.Render;
import com.norrolio.runtime.BasicSpriteLinkIterator;
import com.norrolio.runtime.BasicSpriteListBase;
import com.norrolio.runtime.GenericIterator;
import com.norrolio.runtime.IntIterator;
import com.norrolio.runtime.IntVector;
import com.norrolio.runtime.TaskDescList;
import com.norrolio.scripting.ScriptIgnitionAbstract;
import com.norrolio.support.MemorySupport;

import platforms.base.ResourceManager;

/**
 * Game canvas: registers the event handlers, handles level changes,
 * variable change events and the built-in menus.
 */
public final class BasicCanvas extends AbstractCanvas implements IMenuItemListener, CommandListener {
	/**
	 * The single instance, created by init and returned by getInstance. Handlers in this class
	 * reach the canvas through it; for example varHandler_property_status_8__8 calls
	 * Canvas.setNextLevel on it.
	 */
	public static BasicCanvas Canvas; // singleton instance;

	/**
	 * Returns null until init has run once.
	 */
	public static final BasicCanvas getInstance() {
		return Canvas;
	}

	/**
	 * The first call builds the canvas. Later calls keep the same instance and all its game state,
	 * and only point it at the new platform canvas through setCanvas.
	 */
	public static void init(Canvas parentMenuCanvas) {
		if (Canvas == null)
			Canvas = new BasicCanvas(parentMenuCanvas);
		else
			Canvas.setCanvas(parentMenuCanvas);
	}

	/**
	 * Private, so init is the only way to build the canvas. Fills myUpdatables in a fixed order:
	 * game manager, frame-start handler, networking, scripting, animation-end, touch, key,
	 * accelerometer, condition, collision, position and timer handlers, then the platform service
	 * handlers. The frame-end handler is pushed last, so it sits after every other entry.
	 */
	private BasicCanvas(Canvas parentMenuCanvas) {
		super(parentMenuCanvas);

		// Manager and myManager hold the same GameManager. The property handlers use myManager,
		// while the loading and level code uses Manager.
		Manager = GameManager.getInstance();
		myManager = Manager;
		myUpdatables.push(Manager);

		myLevelInitData = new LevelInitData(this, Manager);
		// This two-argument call comes before any no-argument TimerEventHandler.getInstance() in
		// this class, including the push further down and the clear in levelChanged.
		TimerEventHandler.getInstance(Manager, this);

		// The last constructor argument tells the two frame handlers apart: true for this one,
		// pushed near the start, and false for FrameEndedHandler, pushed at the end.
		FrameStartedHandler = new FrameEventHandler(this, Manager, true);
		myUpdatables.push(FrameStartedHandler);
		myUpdatables.push(Networking.getNetworkUpdatable());

		// The script handler is a static field created when the class loads, so it exists before
		// this constructor pushes it.
		myUpdatables.push( myScriptIgnitionEventHandler);

		myUpdatables.push( AnimationEndedEventHandler.Instance );

		// No field keeps these two handlers. levelChanged reaches touch and key handling again
		// through the classes' static getInstance, and checks that result for null first.
		myUpdatables.push(new TouchEventHandler(this, myManager));
		myUpdatables.push(new KeyPressEventHandler(this, myManager));

		// Stored in the static field so levelChanged can clear its state on every room change.
		AccelerometerEventHandler = new AccelerometerEventHandler(this, Manager);
		myUpdatables.push(AccelerometerEventHandler);
		
		// Condition, collision, position and timer handlers are shared static instances, so
		// building a second canvas would push the same objects again.
		myUpdatables.push( ConditionsEventHandler.getInstance() );
		myUpdatables.push( CollisionEventHandler.getInstance() );
		myUpdatables.push( PositionEventHandler.Instance );
		myUpdatables.push( TimerEventHandler.getInstance() );

		myUpdatables.push(new PlayscapeInitEventHandler(this, Manager));
		// Constructed but not pushed into myUpdatables. The handlers in this class only use
		// CustomEventHandler's static methods and its customEventArgs map.
		new CustomEventHandler(this, Manager);

		// The service handlers are static and created when the class loads. They exist before the
		// first canvas and stay the same across later init calls.
		myUpdatables.push(myPurchaseDoneEventHandler);
		myUpdatables.push(myOfferReceivedEventHandler);
		myUpdatables.push(mySocialLoginDoneEventHandler);

		myUpdatables.push(myBackButtonEventHandler);
		myUpdatables.push(myNotificationClickedEventHandler);
		myUpdatables.push(mySocialRequestReceivedEventHandler);  
		myUpdatables.push(myPriceReceivedEventHandler);
		myUpdatables.push(mVideoAdEndedHandler);
		myUpdatables.push(mInterstitialEndedEventHandler);
		myUpdatables.push(mySyncGameVersionEventHandler);

		// Pushed after every service handler, so it is the final entry in myUpdatables.
		FrameEndedHandler = new FrameEventHandler(this, Manager, false);
		myUpdatables.push(FrameEndedHandler);


	}

	/**
	 * Both frame handlers are set in the constructor and are null before the first init.
	 */
	public static FrameEventHandler FrameStartedHandler;
	public static FrameEventHandler FrameEndedHandler;

	public static PurchaseDoneEventHandler myPurchaseDoneEventHandler = new PurchaseDoneEventHandler();
	public static PriceReceivedEventHandler myPriceReceivedEventHandler = new PriceReceivedEventHandler();
	public static OfferReceivedEventHandler myOfferReceivedEventHandler = new OfferReceivedEventHandler();
	public static SocialLoginDoneEventHandler mySocialLoginDoneEventHandler = new SocialLoginDoneEventHandler();
	public static SocialRequestReceivedEventHandler mySocialRequestReceivedEventHandler =  new SocialRequestReceivedEventHandler();

	public static BackButtonEventHandler myBackButtonEventHandler = new BackButtonEventHandler();
	public static NotificationClickedEventHandler myNotificationClickedEventHandler = new NotificationClickedEventHandler();
	public static VideoAdEndedEventHandler mVideoAdEndedHandler = new VideoAdEndedEventHandler();
	public static InterstitialEndedEventHandler mInterstitialEndedEventHandler = new InterstitialEndedEventHandler();
	public static ScriptIgnitionEventHandler myScriptIgnitionEventHandler = new ScriptIgnitionEventHandler();
	public static SyncGameVersionEventHandler mySyncGameVersionEventHandler = new SyncGameVersionEventHandler();

	/**
	 * Room index of the loading room. levelChanged and afterLogicRun compare against it to decide
	 * when to preload atlases, draw the progress bar and back up the global context.
	 */
	public static int LOADING_ROOM = 0;
	/**
	 * Null until the constructor runs; levelChanged checks it before clearing its state.
	 */
	public static AccelerometerEventHandler AccelerometerEventHandler = null;

	/**
	 * Height of the band left above and below the in-game menu. A value of -1 means not yet
	 * computed; the first of paintOnBuffer or initIngameMenu sets it to a fifth of InternalHeight,
	 * for example 160 for a height of 800.
	 */
	public static int INGAME_STRIPE_HEIGHT = -1;

	/**
	 * Offset of the game drawing on screen. paintOnBuffer clears the whole screen before rendering
	 * whenever either value is not zero.
	 */
	public static int ScreenDrawingOffsetX = 0;
	public static int ScreenDrawingOffsetY = 0;
	/**
	 * Both ratios start at 2880, which is one in the fixed-point scale the game values use.
	 */
	public static int ScreenDrawingScaleRatioX = 2880;
	public static int ScreenDrawingScaleRatioY = 2880;

	/**
	 * Lives and score saved by backupGlobalContext and written back by restoreGlobalContext when
	 * the level is restarted from the in-game menu.
	 */
	private static int myLivesBackup = 0;
	private static int myScoreBackup = 0;

	/**
	 * May be null when the platform factory gives no script ignition; every use in this class
	 * checks for null.
	 */
	private static final ScriptIgnitionAbstract myScriptIgnition = Platform.getFactory().getScriptIgnition();
	/**
	 * True while levelChanged is building a room and false otherwise.
	 */
	private static boolean myIsLoading = false;
	
	/**
	 * Copies of the three Variables arrays, taken when play leaves the loading room. The volatile
	 * copy has 321 entries, the same count that gameStarting initializes. Backup and restore copy
	 * as many entries as the live Variables arrays hold.
	 */
	private static int [] global_intPersistentBackup = new int[14];
	private static int [] global_intVolatileBackup = new int[321];
	private static int [] global_intCloudBackup = new int[218];

	/**
	 * Snapshot taken in afterLogicRun just before leaving the loading room, and only when cloud
	 * variables have loaded. A later restart uses it to rewind lives, score and all three variable
	 * arrays to their state at room entry. After copying, it also writes the persistent variables
	 * out through Variables.savePersistentVariables.
	 */
	private static final void backupGlobalContext() {
		myLivesBackup = AbstractCanvas.myLives;
		myScoreBackup = AbstractCanvas.myScore;
		System.arraycopy(Variables.global_intPersistent,  0, global_intPersistentBackup, 0, Variables.global_intPersistent.length);
		System.arraycopy(Variables.global_intVolatile,    0, global_intVolatileBackup,   0, Variables.global_intVolatile.length);
		System.arraycopy(Variables.global_intCloud,       0, global_intCloudBackup,      0, Variables.global_intCloud.length);
		
		Variables.savePersistentVariables();
	}

	/**
	 * Reverse of backupGlobalContext, called by the restart button right after the restart is
	 * queued. Score goes through AbstractCanvas.setScore while lives are assigned directly. Before
	 * any backup has been taken, the saved values are still their initial zeros.
	 */
	private static final void restoreGlobalContext() {
		AbstractCanvas.myLives = myLivesBackup;
		AbstractCanvas.setScore(myScoreBackup);
		System.arraycopy(global_intPersistentBackup, 0, Variables.global_intPersistent, 0, Variables.global_intPersistent.length);
		System.arraycopy(global_intVolatileBackup,   0, Variables.global_intVolatile,   0, Variables.global_intVolatile.length);
		System.arraycopy(global_intCloudBackup,      0, Variables.global_intCloud,      0, Variables.global_intCloud.length);
	}

	/**
	 * Runs from levelChanged when room 2 is entered, before LevelInitData.levelChangedTo2, so that
	 * room's own setup sees fresh values. Sets score and lives to zero, clears the restart flag
	 * and writes a start value into every volatile slot from 0 to 320. Persistent and cloud values
	 * are left as they are. Many handlers below compare sprite properties with these slots; for
	 * example slots 49, 50 and 51 start at 2880, 8640 and 5760.
	 */
	public final void gameStarting() {
		Actions.setScoreAction(0);

		AbstractCanvas.myLives = 0;

		// Cleared here and set only by the restart button, so it reads false after a fresh start
		// from room 2.
		myHasRestarted = false;

		// initialize game variables!
		Variables.global_intVolatile[0] = 2880;
		Variables.global_intVolatile[1] = 5760;
		Variables.global_intVolatile[2] = 8640;
		Variables.global_intVolatile[3] = 11520;
		Variables.global_intVolatile[4] = 0;
		Variables.global_intVolatile[5] = 0;
		Variables.global_intVolatile[6] = 720;
		Variables.global_intVolatile[7] = 2880;
		Variables.global_intVolatile[8] = 0;
		Variables.global_intVolatile[9] = 51840;
		Variables.global_intVolatile[10] = 25920;
		Variables.global_intVolatile[11] = 14400;
		Variables.global_intVolatile[12] = 17280;
		Variables.global_intVolatile[13] = 20160;
		Variables.global_intVolatile[14] = 23040;
		Variables.global_intVolatile[15] = 2880;
		Variables.global_intVolatile[16] = 2880;
		Variables.global_intVolatile[17] = 0;
		Variables.global_intVolatile[18] = 90;
		Variables.global_intVolatile[19] = 17280;
		Variables.global_intVolatile[20] = 11520;
		Variables.global_intVolatile[21] = 14400;
		Variables.global_intVolatile[22] = 5760;
		Variables.global_intVolatile[23] = 0;
		Variables.global_intVolatile[24] = 8640;
		Variables.global_intVolatile[25] = 115200;
		Variables.global_intVolatile[26] = 2188800;
		Variables.global_intVolatile[27] = 2880;
		Variables.global_intVolatile[28] = 20160;
		Variables.global_intVolatile[29] = 0;
		Variables.global_intVolatile[30] = 23040;
		Variables.global_intVolatile[31] = 1209600;
		Variables.global_intVolatile[32] = 1152000;
		Variables.global_intVolatile[33] = 1440000;
		Variables.global_intVolatile[34] = 1728000;
		Variables.global_intVolatile[35] = 0;
		Variables.global_intVolatile[36] = 2880;
		Variables.global_intVolatile[37] = 2304;
		Variables.global_intVolatile[38] = 100800;
		Variables.global_intVolatile[39] = 2880;
		Variables.global_intVolatile[40] = 14400;
		Variables.global_intVolatile[41] = 0;
		Variables.global_intVolatile[42] = 28800;
		Variables.global_intVolatile[43] = 28800;
		Variables.global_intVolatile[44] = 0;
		Variables.global_intVolatile[45] = 0;
		Variables.global_intVolatile[46] = 0;
		Variables.global_intVolatile[47] = 2880;
		Variables.global_intVolatile[48] = 0;
		Variables.global_intVolatile[49] = 2880;
		Variables.global_intVolatile[50] = 8640;
		Variables.global_intVolatile[51] = 5760;
		Variables.global_intVolatile[52] = 0;
		Variables.global_intVolatile[53] = 0;
		Variables.global_intVolatile[54] = 345600;
		Variables.global_intVolatile[55] = 0;
		Variables.global_intVolatile[56] = 1301760;
		Variables.global_intVolatile[57] = 2880;
		Variables.global_intVolatile[58] = 1149120;
		Variables.global_intVolatile[59] = 0;
		Variables.global_intVolatile[60] = 2880;
		Variables.global_intVolatile[61] = 2016000;
		Variables.global_intVolatile[62] = 2880;
		Variables.global_intVolatile[63] = 5760;
		Variables.global_intVolatile[64] = 8640;
		Variables.global_intVolatile[65] = 11520;
		Variables.global_intVolatile[66] = 504000;
		Variables.global_intVolatile[67] = 0;
		Variables.global_intVolatile[68] = 0;
		Variables.global_intVolatile[69] = 0;
		Variables.global_intVolatile[70] = 432000;
		Variables.global_intVolatile[71] = 0;
		Variables.global_intVolatile[72] = 2160000;
		Variables.global_intVolatile[73] = 2018880;
		Variables.global_intVolatile[74] = 2021760;
		Variables.global_intVolatile[75] = 2165760;
		Variables.global_intVolatile[76] = 2171520;
		Variables.global_intVolatile[77] = 1411200;
		Variables.global_intVolatile[78] = 576;
		Variables.global_intVolatile[79] = 8640;
		Variables.global_intVolatile[80] = 0;
		Variables.global_intVolatile[81] = 0;
		Variables.global_intVolatile[82] = 106560;
		Variables.global_intVolatile[83] = 0;
		Variables.global_intVolatile[84] = 0;
		Variables.global_intVolatile[85] = 2880;
		Variables.global_intVolatile[86] = 0;
		Variables.global_intVolatile[87] = 2880;
		Variables.global_intVolatile[88] = 2880;
		Variables.global_intVolatile[89] = 1728000;
		Variables.global_intVolatile[90] = 115200;
		Variables.global_intVolatile[91] = 0;
		Variables.global_intVolatile[92] = 1468800;
		Variables.global_intVolatile[93] = 2880000;
		Variables.global_intVolatile[94] = 0;
		Variables.global_intVolatile[95] = 1872000;
		Variables.global_intVolatile[96] = 144000;
		Variables.global_intVolatile[97] = 2246400;
		Variables.global_intVolatile[98] = 2908800;
		Variables.global_intVolatile[99] = 2937600;
		Variables.global_intVolatile[100] = 1440000;
		Variables.global_intVolatile[101] = 0;
		Variables.global_intVolatile[102] = 0;
		Variables.global_intVolatile[103] = 2966400;
		Variables.global_intVolatile[104] = 2880;
		Variables.global_intVolatile[105] = 216000;
		Variables.global_intVolatile[106] = 0;
		Variables.global_intVolatile[107] = 0;
		Variables.global_intVolatile[108] = 0;
		Variables.global_intVolatile[109] = 0;
		Variables.global_intVolatile[110] = 0;
		Variables.global_intVolatile[111] = 2995200;
		Variables.global_intVolatile[112] = 0;
		Variables.global_intVolatile[113] = 0;
		Variables.global_intVolatile[114] = 0;
		Variables.global_intVolatile[115] = 0;
		Variables.global_intVolatile[116] = 0;
		Variables.global_intVolatile[117] = 0;
		Variables.global_intVolatile[118] = 0;
		Variables.global_intVolatile[119] = 0;
		Variables.global_intVolatile[120] = 0;
		Variables.global_intVolatile[121] = 0;
		Variables.global_intVolatile[122] = 0;
		Variables.global_intVolatile[123] = 0;
		Variables.global_intVolatile[124] = 0;
		Variables.global_intVolatile[125] = 0;
		Variables.global_intVolatile[126] = 0;
		Variables.global_intVolatile[127] = 0;
		Variables.global_intVolatile[128] = 0;
		Variables.global_intVolatile[129] = 288000000;
		Variables.global_intVolatile[130] = 2882880;
		Variables.global_intVolatile[131] = 2880000;
		Variables.global_intVolatile[132] = 2885760;
		Variables.global_intVolatile[133] = 2888640;
		Variables.global_intVolatile[134] = 2894400;
		Variables.global_intVolatile[135] = 2897280;
		Variables.global_intVolatile[136] = 2900160;
		Variables.global_intVolatile[137] = 2903040;
		Variables.global_intVolatile[138] = 0;
		Variables.global_intVolatile[139] = 57600;
		Variables.global_intVolatile[140] = 60480;
		Variables.global_intVolatile[141] = 63360;
		Variables.global_intVolatile[142] = 66240;
		Variables.global_intVolatile[143] = 2880;
		Variables.global_intVolatile[144] = 8640;
		Variables.global_intVolatile[145] = 5760;
		Variables.global_intVolatile[146] = 11520;
		Variables.global_intVolatile[147] = 28800;
		Variables.global_intVolatile[148] = 31680;
		Variables.global_intVolatile[149] = 0;
		Variables.global_intVolatile[150] = 2880;
		Variables.global_intVolatile[151] = 5760;
		Variables.global_intVolatile[152] = 288000;
		Variables.global_intVolatile[153] = 2880;
		Variables.global_intVolatile[154] = 8640;
		Variables.global_intVolatile[155] = 11520;
		Variables.global_intVolatile[156] = 2880;
		Variables.global_intVolatile[157] = 0;
		Variables.global_intVolatile[158] = 2880;
		Variables.global_intVolatile[159] = -2880;
		Variables.global_intVolatile[160] = 144000;
		Variables.global_intVolatile[161] = 14400;
		Variables.global_intVolatile[162] = 5760;
		Variables.global_intVolatile[163] = 28797120;
		Variables.global_intVolatile[164] = 0;
		Variables.global_intVolatile[165] = 0;
		Variables.global_intVolatile[166] = 0;
		Variables.global_intVolatile[167] = 0;
		Variables.global_intVolatile[168] = 0;
		Variables.global_intVolatile[169] = 0;
		Variables.global_intVolatile[170] = 2880;
		Variables.global_intVolatile[171] = 0;
		Variables.global_intVolatile[172] = 0;
		Variables.global_intVolatile[173] = 0;
		Variables.global_intVolatile[174] = 0;
		Variables.global_intVolatile[175] = 0;
		Variables.global_intVolatile[176] = 0;
		Variables.global_intVolatile[177] = 0;
		Variables.global_intVolatile[178] = 0;
		Variables.global_intVolatile[179] = 0;
		Variables.global_intVolatile[180] = 2880;
		Variables.global_intVolatile[181] = 0;
		Variables.global_intVolatile[182] = 1468800;
		Variables.global_intVolatile[183] = 1465920;
		Variables.global_intVolatile[184] = 0;
		Variables.global_intVolatile[185] = 0;
		Variables.global_intVolatile[186] = 0;
		Variables.global_intVolatile[187] = 0;
		Variables.global_intVolatile[188] = 0;
		Variables.global_intVolatile[189] = 0;
		Variables.global_intVolatile[190] = 0;
		Variables.global_intVolatile[191] = 0;
		Variables.global_intVolatile[192] = 0;
		Variables.global_intVolatile[193] = 0;
		Variables.global_intVolatile[194] = 0;
		Variables.global_intVolatile[195] = 0;
		Variables.global_intVolatile[196] = 0;
		Variables.global_intVolatile[197] = 0;
		Variables.global_intVolatile[198] = 0;
		Variables.global_intVolatile[199] = 0;
		Variables.global_intVolatile[200] = 0;
		Variables.global_intVolatile[201] = 0;
		Variables.global_intVolatile[202] = 4320000;
		Variables.global_intVolatile[203] = 0;
		Variables.global_intVolatile[204] = 0;
		Variables.global_intVolatile[205] = 0;
		Variables.global_intVolatile[206] = 0;
		Variables.global_intVolatile[207] = 0;
		Variables.global_intVolatile[208] = 28800;
		Variables.global_intVolatile[209] = 0;
		Variables.global_intVolatile[210] = 0;
		Variables.global_intVolatile[211] = 0;
		Variables.global_intVolatile[212] = 0;
		Variables.global_intVolatile[213] = 299520;
		Variables.global_intVolatile[214] = 290880;
		Variables.global_intVolatile[215] = 296640;
		Variables.global_intVolatile[216] = 302400;
		Variables.global_intVolatile[217] = 293760;
		Variables.global_intVolatile[218] = 0;
		Variables.global_intVolatile[219] = 0;
		Variables.global_intVolatile[220] = 2880;
		Variables.global_intVolatile[221] = 0;
		Variables.global_intVolatile[222] = 2880;
		Variables.global_intVolatile[223] = 0;
		Variables.global_intVolatile[224] = 0;
		Variables.global_intVolatile[225] = 0;
		Variables.global_intVolatile[226] = 0;
		Variables.global_intVolatile[227] = 25920;
		Variables.global_intVolatile[228] = 2880;
		Variables.global_intVolatile[229] = 0;
		Variables.global_intVolatile[230] = 0;
		Variables.global_intVolatile[231] = 0;
		Variables.global_intVolatile[232] = 43200;
		Variables.global_intVolatile[233] = 0;
		Variables.global_intVolatile[234] = 214560000;
		Variables.global_intVolatile[235] = 0;
		Variables.global_intVolatile[236] = 0;
		Variables.global_intVolatile[237] = 0;
		Variables.global_intVolatile[238] = 0;
		Variables.global_intVolatile[239] = 0;
		Variables.global_intVolatile[240] = 0;
		Variables.global_intVolatile[241] = 0;
		Variables.global_intVolatile[242] = 285120;
		Variables.global_intVolatile[243] = 0;
		Variables.global_intVolatile[244] = 0;
		Variables.global_intVolatile[245] = 0;
		Variables.global_intVolatile[246] = 14400;
		Variables.global_intVolatile[247] = 8640;
		Variables.global_intVolatile[248] = 0;
		Variables.global_intVolatile[249] = 2880;
		Variables.global_intVolatile[250] = 2880;
		Variables.global_intVolatile[251] = 0;
		Variables.global_intVolatile[252] = 0;
		Variables.global_intVolatile[253] = 86400;
		Variables.global_intVolatile[254] = 0;
		Variables.global_intVolatile[255] = 0;
		Variables.global_intVolatile[256] = 57600;
		Variables.global_intVolatile[257] = 28800;
		Variables.global_intVolatile[258] = 115200;
		Variables.global_intVolatile[259] = 0;
		Variables.global_intVolatile[260] = 0;
		Variables.global_intVolatile[261] = 0;
		Variables.global_intVolatile[262] = 0;
		Variables.global_intVolatile[263] = 0;
		Variables.global_intVolatile[264] = 2880;
		Variables.global_intVolatile[265] = 5760;
		Variables.global_intVolatile[266] = 8640;
		Variables.global_intVolatile[267] = 11520;
		Variables.global_intVolatile[268] = 14400;
		Variables.global_intVolatile[269] = 0;
		Variables.global_intVolatile[270] = 2891520;
		Variables.global_intVolatile[271] = 2894400;
		Variables.global_intVolatile[272] = 11520;
		Variables.global_intVolatile[273] = 14400;
		Variables.global_intVolatile[274] = 0;
		Variables.global_intVolatile[275] = 17280;
		Variables.global_intVolatile[276] = 14400;
		Variables.global_intVolatile[277] = 0;
		Variables.global_intVolatile[278] = 17280;
		Variables.global_intVolatile[279] = 20160;
		Variables.global_intVolatile[280] = 23040;
		Variables.global_intVolatile[281] = 25920;
		Variables.global_intVolatile[282] = 28800;
		Variables.global_intVolatile[283] = 31680;
		Variables.global_intVolatile[284] = 34560;
		Variables.global_intVolatile[285] = 37440;
		Variables.global_intVolatile[286] = 14400;
		Variables.global_intVolatile[287] = 0;
		Variables.global_intVolatile[288] = 0;
		Variables.global_intVolatile[289] = 0;
		Variables.global_intVolatile[290] = 0;
		Variables.global_intVolatile[291] = 576000;
		Variables.global_intVolatile[292] = 345600;
		Variables.global_intVolatile[293] = 305280;
		Variables.global_intVolatile[294] = 0;
		Variables.global_intVolatile[295] = 0;
		Variables.global_intVolatile[296] = 0;
		Variables.global_intVolatile[297] = 0;
		Variables.global_intVolatile[298] = 2897280;
		Variables.global_intVolatile[299] = 17280;
		Variables.global_intVolatile[300] = 20160;
		Variables.global_intVolatile[301] = 0;
		Variables.global_intVolatile[302] = 0;
		Variables.global_intVolatile[303] = 0;
		Variables.global_intVolatile[304] = 2880;
		Variables.global_intVolatile[305] = 0;
		Variables.global_intVolatile[306] = 0;
		Variables.global_intVolatile[307] = 0;
		Variables.global_intVolatile[308] = 0;
		Variables.global_intVolatile[309] = 0;
		Variables.global_intVolatile[310] = 0;
		Variables.global_intVolatile[311] = 2880;
		Variables.global_intVolatile[312] = 0;
		Variables.global_intVolatile[313] = 0;
		Variables.global_intVolatile[314] = 0;
		Variables.global_intVolatile[315] = 0;
		Variables.global_intVolatile[316] = 0;
		Variables.global_intVolatile[317] = 0;
		Variables.global_intVolatile[318] = 0;
		Variables.global_intVolatile[319] = 0;
		Variables.global_intVolatile[320] = 0;
	}

	/**
	 * Platform visibility callback: losing the screen is handled as a pause request.
	 */
	protected final void hideNotify() {
		gameEnteringPause();
	}

	/**
	 * The first show after construction is the initial display, not a return from pause, so it
	 * only clears myFirstShow. Every later show resumes the game.
	 */
	protected final void showNotify() {
		if (!myFirstShow)
			gameReturningFromPause();
		else
			myFirstShow = false;
	}

	/**
	 * Steps run in order. The script side pauses first. Then, under myPauseMonitor, the resource
	 * manager is told, the in-game menu opens or a pause event is flagged, and myIsPaused is set.
	 * Under myExitMonitor all sounds are then paused and purged. Key presses are cleared last, so
	 * presses made before the pause are dropped.
	 */
	public final void gameEnteringPause() {

		if (myScriptIgnition != null)
			myScriptIgnition.onPause();

		synchronized (myPauseMonitor) {
			Platform.getFactory().getResourceManager().onGameEnteringPause();
			onEnterMenuEvent();
			myIsPaused = true;
			synchronized (myExitMonitor) {
				Platform.getFactory().getResourceManager().pauseAll();
				Platform.getFactory().getResourceManager().purgeAllSounds();
			}
			clearKeyPresses();
		}

	}

	/**
	 * Mirror of gameEnteringPause, all inside myPauseMonitor: script resume, resource manager
	 * notice, returnFromPause, then resumeAll under myExitMonitor. myIsPaused is cleared and
	 * myIsGainVisibility set before notifyAll, so any thread waiting on myPauseMonitor wakes to
	 * see the resumed state.
	 */
	public final void gameReturningFromPause() {
		synchronized (myPauseMonitor) {

			if (myScriptIgnition != null)
				myScriptIgnition.onResume();

			Platform.getFactory().getResourceManager().onGameReturningFromPause();
			returnFromPause();

			synchronized (myExitMonitor) {
				Platform.getFactory().getResourceManager().resumeAll();
			}
			clearKeyPresses();
			myIsPaused = false;
			myIsGainVisibility = true;
			myPauseMonitor.notifyAll();
		}
	}

	/*
	 * Shows the in-game menu when it is allowed, otherwise flags a pause
	 * event for the game logic.
	 */
	public final void onEnterMenuEvent() {
		// Returns at once after myExitedGame is set. The pause flag is also raised when the
		// in-game menu is already on top, not only when the current room disables the menu.
		if (myExitedGame) {
			return;
		}

		if (isIngameMenuAllowed() && !isIngameMenuVisible())
			showInGameMenu();
		else
			GameManager.getInstance().DispatchPauseEvent = true;
	}

	/**
	 * Goes through commandAction, so the same room check, enable flag, banner handling and volume
	 * resync apply as for the soft key.
	 */
	public final void showInGameMenu() {
		commandAction( cmdShowIngameMenu, null );
	}

	/**
	 * Only marks the menu for closing; afterLogicRun pops it at the end of the next logic run.
	 * Sounds resume at once. The banner comes back only if it was visible when the menu opened, as
	 * recorded in myShowBannerOnResume.
	 */
	public final void hideInGameMenu() {
		myMenuEnded = true;
		Platform.getFactory().getResourceManager().resumeAll();
		if ( myShowBannerOnResume )
			Platform.getFactory().getAds().reshowBanner(null);
	}

	/*
	* Variable Changed Event Handler
	*/
	public final void variableChangedEvent( int event, BasicSprite trigger_sprite ) {
	    // Entry point for property changes. event is the id of the changed property and
	    // trigger_sprite the sprite it changed on; the sprite must not be null, since isInGroup is
	    // called on it. The three shared slots are saved first and restored at the end, because
	    // handlers overwrite them and can fire nested events, as the group 279 handler does with
	    // id 33. Each id is tested on its own. A sprite in several groups listed under one id runs
	    // every matching handler in written order. Ids with no branch do nothing.
	    BasicSprite __oldSprite__ = Variables.firstSprite;
	    BasicSprite old_groupElementIndex = Variables.groupElementIndex;
	    BasicSpriteListBase old_groupElements = Variables.groupElements;
	    // Handlers read the changed sprite from Variables.firstSprite, not from a parameter.
	    Variables.firstSprite = trigger_sprite;
	    if (event == 38) {
	        if ( trigger_sprite.isInGroup((short)52) ) {
	            varHandler_property_n_hit_52__52();
	        }
	    }
	    if (event == 37) {
	        if ( trigger_sprite.isInGroup((short)133) ) {
	            varHandler_property_visible_133__133();
	        }
	    }
	    if (event == 36) {
	        if ( trigger_sprite.isInGroup((short)224) ) {
	            varHandler_property_active_224__224();
	        }
	    }
	    if (event == 35) {
	        if ( trigger_sprite.isInGroup((short)268) ) {
	            varHandler_property_selected_121__268();
	        }
	    }
	    if (event == 34) {
	        if ( trigger_sprite.isInGroup((short)279) ) {
	            varHandler_property_is_visible_279__279();
	        }
	    }
	    if (event == 33) {
	        if ( trigger_sprite.isInGroup((short)281) ) {
	            varHandler_property_is_visible_281__281();
	        }
	    }
	    if (event == 32) {
	        if ( trigger_sprite.isInGroup((short)287) ) {
	            varHandler_property_id_279__287();
	        }
	    }
	    if (event == 31) {
	        if ( trigger_sprite.isInGroup((short)293) ) {
	            varHandler_property_active_280__293();
	        }
	    }
	    if (event == 30) {
	        if ( trigger_sprite.isInGroup((short)336) ) {
	            varHandler_property_type_336__336();
	        }
	    }
	    if (event == 29) {
	        if ( trigger_sprite.isInGroup((short)415) ) {
	            varHandler_property_id_415__415();
	        }
	    }
	    if (event == 28) {
	        if ( trigger_sprite.isInGroup((short)415) ) {
	            varHandler_property_type_415__415();
	        }
	    }
	    if (event == 27) {
	        if ( trigger_sprite.isInGroup((short)416) ) {
	            varHandler_property_total_balls_416__416();
	        }
	    }
	    if (event == 26) {
	        if ( trigger_sprite.isInGroup((short)416) ) {
	            varHandler_property_direction_416__416();
	        }
	    }
	    if (event == 25) {
	        if ( trigger_sprite.isInGroup((short)416) ) {
	            varHandler_property_speed_factor_416__416();
	        }
	    }
	    if (event == 24) {
	        if ( trigger_sprite.isInGroup((short)416) ) {
	            varHandler_property_cur_id_416__416();
	        }
	    }
	    if (event == 23) {
	        if ( trigger_sprite.isInGroup((short)422) ) {
	            varHandler_property_price_422__422();
	        }
	    }
	    if (event == 22) {
	        if ( trigger_sprite.isInGroup((short)422) ) {
	            varHandler_property_trgr_end_133__422();
	        }
	    }
	    if (event == 21) {
	        if ( trigger_sprite.isInGroup((short)428) ) {
	            varHandler_property_price_428__428();
	        }
	    }
	    if (event == 20) {
	        if ( trigger_sprite.isInGroup((short)428) ) {
	            varHandler_property_locked_428__428();
	        }
	    }
	    if (event == 19) {
	        if ( trigger_sprite.isInGroup((short)428) ) {
	            varHandler_property_type_428__428();
	        }
	    }
	    if (event == 18) {
	        if ( trigger_sprite.isInGroup((short)429) ) {
	            varHandler_property_locked_429__429();
	        }
	    }
	    if (event == 17) {
	        if ( trigger_sprite.isInGroup((short)429) ) {
	            varHandler_property_type_429__429();
	        }
	    }
	    if (event == 16) {
	        if ( trigger_sprite.isInGroup((short)431) ) {
	            varHandler_property_type_431__431();
	        }
	    }
	    if (event == 15) {
	        if ( trigger_sprite.isInGroup((short)445) ) {
	            varHandler_property_step_445__445();
	        }
	    }
	    if (event == 14) {
	        if ( trigger_sprite.isInGroup((short)449) ) {
	            varHandler_property_rain_cnt_449__449();
	        }
	    }
	    if (event == 13) {
	        if ( trigger_sprite.isInGroup((short)482) ) {
	            varHandler_property_shredder_destruction_96__482();
	        }
	    }
	    if (event == 12) {
	        if ( trigger_sprite.isInGroup((short)484) ) {
	            varHandler_property_n_hit_96__484();
	        }
	        if ( trigger_sprite.isInGroup((short)486) ) {
	            varHandler_property_n_hit_96__486();
	        }
	    }
	    // Ids 11 and 10 cover the same thirteen groups and id 9 covers eleven of them. For id 11
	    // each group has a spawn handler that acts only when property 103 is 2880; ids 10 and 9
	    // run each group's reaction to a hit or a shredder collision.
	    if (event == 11) {
	        if ( trigger_sprite.isInGroup((short)182) ) {
	            varHandler_property_init_45__182();
	        }
	        if ( trigger_sprite.isInGroup((short)186) ) {
	            varHandler_property_init_45__186();
	        }
	        if ( trigger_sprite.isInGroup((short)103) ) {
	            varHandler_property_init_45__103();
	        }
	        if ( trigger_sprite.isInGroup((short)49) ) {
	            varHandler_property_init_45__49();
	        }
	        if ( trigger_sprite.isInGroup((short)101) ) {
	            varHandler_property_init_45__101();
	        }
	        if ( trigger_sprite.isInGroup((short)100) ) {
	            varHandler_property_init_45__100();
	        }
	        if ( trigger_sprite.isInGroup((short)105) ) {
	            varHandler_property_init_45__105();
	        }
	        if ( trigger_sprite.isInGroup((short)102) ) {
	            varHandler_property_init_45__102();
	        }
	        if ( trigger_sprite.isInGroup((short)98) ) {
	            varHandler_property_init_45__98();
	        }
	        if ( trigger_sprite.isInGroup((short)99) ) {
	            varHandler_property_init_45__99();
	        }
	        if ( trigger_sprite.isInGroup((short)106) ) {
	            varHandler_property_init_45__106();
	        }
	        if ( trigger_sprite.isInGroup((short)97) ) {
	            varHandler_property_init_45__97();
	        }
	        if ( trigger_sprite.isInGroup((short)95) ) {
	            varHandler_property_init_45__95();
	        }
	    }
	    if (event == 10) {
	        if ( trigger_sprite.isInGroup((short)182) ) {
	            varHandler_property_n_hit_45__182();
	        }
	        if ( trigger_sprite.isInGroup((short)186) ) {
	            varHandler_property_n_hit_45__186();
	        }
	        if ( trigger_sprite.isInGroup((short)103) ) {
	            varHandler_property_n_hit_45__103();
	        }
	        if ( trigger_sprite.isInGroup((short)49) ) {
	            varHandler_property_n_hit_45__49();
	        }
	        if ( trigger_sprite.isInGroup((short)101) ) {
	            varHandler_property_n_hit_45__101();
	        }
	        if ( trigger_sprite.isInGroup((short)100) ) {
	            varHandler_property_n_hit_45__100();
	        }
	        if ( trigger_sprite.isInGroup((short)105) ) {
	            varHandler_property_n_hit_45__105();
	        }
	        if ( trigger_sprite.isInGroup((short)102) ) {
	            varHandler_property_n_hit_45__102();
	        }
	        if ( trigger_sprite.isInGroup((short)98) ) {
	            varHandler_property_n_hit_45__98();
	        }
	        if ( trigger_sprite.isInGroup((short)99) ) {
	            varHandler_property_n_hit_45__99();
	        }
	        if ( trigger_sprite.isInGroup((short)106) ) {
	            varHandler_property_n_hit_45__106();
	        }
	        if ( trigger_sprite.isInGroup((short)97) ) {
	            varHandler_property_n_hit_45__97();
	        }
	        if ( trigger_sprite.isInGroup((short)95) ) {
	            varHandler_property_n_hit_45__95();
	        }
	    }
	    if (event == 9) {
	        if ( trigger_sprite.isInGroup((short)182) ) {
	            varHandler_property_shredder_collision_45__182();
	        }
	        if ( trigger_sprite.isInGroup((short)49) ) {
	            varHandler_property_shredder_collision_45__49();
	        }
	        if ( trigger_sprite.isInGroup((short)101) ) {
	            varHandler_property_shredder_collision_45__101();
	        }
	        if ( trigger_sprite.isInGroup((short)100) ) {
	            varHandler_property_shredder_collision_45__100();
	        }
	        if ( trigger_sprite.isInGroup((short)105) ) {
	            varHandler_property_shredder_collision_45__105();
	        }
	        if ( trigger_sprite.isInGroup((short)102) ) {
	            varHandler_property_shredder_collision_45__102();
	        }
	        if ( trigger_sprite.isInGroup((short)98) ) {
	            varHandler_property_shredder_collision_45__98();
	        }
	        if ( trigger_sprite.isInGroup((short)99) ) {
	            varHandler_property_shredder_collision_45__99();
	        }
	        if ( trigger_sprite.isInGroup((short)106) ) {
	            varHandler_property_shredder_collision_45__106();
	        }
	        if ( trigger_sprite.isInGroup((short)97) ) {
	            varHandler_property_shredder_collision_45__97();
	        }
	        if ( trigger_sprite.isInGroup((short)95) ) {
	            varHandler_property_shredder_collision_45__95();
	        }
	    }
	    if (event == 8) {
	        if ( trigger_sprite.isInGroup((short)419) ) {
	            varHandler_property_trgr_start_133__419();
	        }
	        if ( trigger_sprite.isInGroup((short)511) ) {
	            varHandler_property_trgr_start_133__511();
	        }
	    }
	    if (event == 7) {
	        if ( trigger_sprite.isInGroup((short)535) ) {
	            varHandler_property_is_sfx_535__535();
	        }
	    }
	    if (event == 6) {
	        if ( trigger_sprite.isInGroup((short)520) ) {
	            varHandler_property_enable_right_520__520();
	        }
	    }
	    if (event == 5) {
	        if ( trigger_sprite.isInGroup((short)520) ) {
	            varHandler_property_enable_left_520__520();
	        }
	    }
	    if (event == 4) {
	        if ( trigger_sprite.isInGroup((short)517) ) {
	            varHandler_property_trgr_121__517();
	        }
	        if ( trigger_sprite.isInGroup((short)518) ) {
	            varHandler_property_trgr_121__518();
	        }
	        if ( trigger_sprite.isInGroup((short)568) ) {
	            varHandler_property_trgr_121__568();
	        }
	        if ( trigger_sprite.isInGroup((short)569) ) {
	            varHandler_property_trgr_121__569();
	        }
	    }
	    if (event == 3) {
	        if ( trigger_sprite.isInGroup((short)581) ) {
	            varHandler_property_is_checked_581__581();
	        }
	    }
	    if (event == 2) {
	        if ( trigger_sprite.isInGroup((short)8) ) {
	            varHandler_property_status_8__8();
	        }
	    }
	    if (event == 1) {
	        if ( trigger_sprite.isInGroup((short)605) ) {
	            varHandler_property_BadgeId_605__605();
	        }
	    }
	    // This restore also undoes the groupElementIndex values left by the group loops in several
	    // handlers, which do not reset it themselves.
	    Variables.firstSprite = __oldSprite__;
	    Variables.groupElementIndex = old_groupElementIndex;
	    Variables.groupElements = old_groupElements;
	}

	/**
	 * Picks a one-shot animation from the hit count in property 1: 2880 gives sequence 32, 5760
	 * gives 33, 8640 gives 34 and anything above 8640 gives 35. Lower values, including 0, do
	 * nothing. Each chosen branch also schedules timed task 5 for this sprite, with the delay
	 * taken from property 3 through Defines.unPrecise.
	 */
	private final void varHandler_property_n_hit_52__52() {
	    if(Variables.firstSprite.NumProp[1] == 2880) {
	        Actions.setAnimationSequenceRunOnce( myManager, Variables.firstSprite, 32, true);
	        Actions.addTimedTask(5, Variables.firstSprite, Defines.unPrecise(Variables.firstSprite.NumProp[3]), false);
	    } else if(Variables.firstSprite.NumProp[1] == 5760) {
	        Actions.setAnimationSequenceRunOnce( myManager, Variables.firstSprite, 33, true);
	        Actions.addTimedTask(5, Variables.firstSprite, Defines.unPrecise(Variables.firstSprite.NumProp[3]), false);
	    } else if(Variables.firstSprite.NumProp[1] == 8640) {
	        Actions.setAnimationSequenceRunOnce( myManager, Variables.firstSprite, 34, true);
	        Actions.addTimedTask(5, Variables.firstSprite, Defines.unPrecise(Variables.firstSprite.NumProp[3]), false);
	    } else if(Variables.firstSprite.NumProp[1] > 8640) {
	        Actions.setAnimationSequenceRunOnce( myManager, Variables.firstSprite, 35, true);
	        Actions.addTimedTask(5, Variables.firstSprite, Defines.unPrecise(Variables.firstSprite.NumProp[3]), false);
	    }
	}

	/**
	 * Property 10 picks the mode. When it is 0, a property 9 of 2880 shows the sprite and any
	 * other value hides it. Otherwise the sprite keeps its colour and setTint gets a fourth value
	 * of 734400 for 2880 or 0 for anything else, with property 11 as the last argument.
	 */
	private final void varHandler_property_visible_133__133() {
	    if(Variables.firstSprite.NumProp[10] == 0) {
	        if(Variables.firstSprite.NumProp[9] == 2880) {
	            Actions.setVisibility(Variables.firstSprite, true);
	        } else {
	            Actions.setVisibility(Variables.firstSprite, false);
	        }
	    } else {
	        if(Variables.firstSprite.NumProp[9] == 2880) {
	            Actions.setTint(Variables.firstSprite, Variables.firstSprite.TintRed, Variables.firstSprite.TintGreen, Variables.firstSprite.TintBlue, 734400, true, (int)Variables.firstSprite.NumProp[11]);
	        } else {
	            Actions.setTint(Variables.firstSprite, Variables.firstSprite.TintRed, Variables.firstSprite.TintGreen, Variables.firstSprite.TintBlue, 0, true, (int)Variables.firstSprite.NumProp[11]);
	        }
	    }
	}

	/**
	 * Handles a hit-count change (id 10) for group 182. Steps in order: run expand on each group
	 * 124 sprite; run the first tutorial safeguard while cloud slot 122 is 0; spawn type 185
	 * beside this sprite and play its sequence 45 once; call _destruct_real__45 on this sprite;
	 * destroy the drawing of each sprite in its collection 1.
	 */
	private final void varHandler_property_n_hit_45__182() {
	    //expand;
	    BasicSpriteLinkIterator _124_iterator = GameManager.groupsArray[124].linkIterator();
	    while( _124_iterator.hasNext() ) {
	        BasicSprite _124_i = (BasicSprite)_124_iterator.next();
	        if ( !GameManager.isVisibleToLogic(_124_i) ) {
				continue;
			}
	
	        Variables.groupElementIndex = _124_i;
	
	        CustomEventHandler._expand__124(Variables.groupElementIndex);
	    }
	
	    if(Variables.global_intCloud[122] == 0) {
	        //tutorial_first_safeguard;
	        BasicSpriteLinkIterator _213_iterator = GameManager.groupsArray[213].linkIterator();
	        while( _213_iterator.hasNext() ) {
	            BasicSprite _213_i = (BasicSprite)_213_iterator.next();
	            if ( !GameManager.isVisibleToLogic(_213_i) ) {
					continue;
				}
	
	            Variables.groupElementIndex = _213_i;
	
	            // The tutorial anchor is the horizontal centre, because 2880·w/5760 is half the
	            // width, and the sprite's y minus 43200. For x 100800 and width 57600, x becomes
	            // 100800 + 28800 = 129600. The same values go into customEventArgs and into the
	            // call below.
	            CustomEventHandler.customEventArgs.put("x", (int)((long)(Indicators.getSpritePositionX(Variables.firstSprite)) + ((2880L * Indicators.getSpriteWidth(Variables.firstSprite)) / 5760L)));
	            CustomEventHandler.customEventArgs.put("y", (int)((long)(Indicators.getSpritePositionY(Variables.firstSprite)) - 43200L));
	
	            CustomEventHandler._tutorial_first_safeguard__213(Variables.groupElementIndex, (int)((long)(Indicators.getSpritePositionX(Variables.firstSprite)) + ((2880L * Indicators.getSpriteWidth(Variables.firstSprite)) / 5760L)), (int)((long)(Indicators.getSpritePositionY(Variables.firstSprite)) - 43200L));
	        }
	    }
	    // The spawn starts at the screen position and is moved right after. createAnimatableSprite
	    // also gets Integer.MAX_VALUE and the sprite type's default animation from
	    // mySpriteToDefaultAnimationMapping.
	    BasicSprite spawnedSprite_0 = LevelInitData.Instance.createAnimatableSprite(185, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, ResourceManager.mySpriteToDefaultAnimationMapping[185], true);
	    // Spawn pattern used in this class: the current sprite becomes fatherSprite and the new
	    // one firstSprite, so onNewSprite and the Actions calls act on the child while positions
	    // are read from the parent. Both slots are put back afterwards, so the rest of the handler
	    // sees the original sprite again.
	    BasicSprite __oldSprite__ = Variables.firstSprite;
	    BasicSprite __fatherSprite__ = Variables.fatherSprite;
	    Variables.fatherSprite = Variables.firstSprite;
	    Variables.firstSprite = spawnedSprite_0;
	    LevelInitData.onNewSprite(spawnedSprite_0);
	    // Placed at the parent's position shifted by -54720 on x and -37440 on y. This child is
	    // not added to collection 1, so the destroy loop below leaves its drawing alone.
	    Actions.setPosition(Variables.firstSprite, (int)((long)(Indicators.getSpritePositionX(Variables.fatherSprite)) - 54720), (int)((long)(Indicators.getSpritePositionY(Variables.fatherSprite)) - 37440));
	    Actions.setAnimationSequenceRunOnce( myManager, Variables.firstSprite, 45, true);
	    Variables.firstSprite = __oldSprite__;
	    Variables.fatherSprite = __fatherSprite__;
	    // These map entries mirror the two arguments passed just below, both 2880.
	    CustomEventHandler.customEventArgs.put("forced", 2880L);
	    CustomEventHandler.customEventArgs.put("not_explode", 2880L);
	    CustomEventHandler._destruct_real__45(Variables.firstSprite, 2880L, 2880L);
	    BasicSprite old_groupElementIndex = Variables.groupElementIndex;
	    // Collection 1 holds the children that the init handler for this group added when property
	    // 103 was 2880.
	    final SpriteCollection _destroy_collection__8 = Variables.firstSprite.InstProp[1];
	    final BasicSpriteLinkIterator collectionIter_destroy_continue_8 = _destroy_collection__8.getSpriteIterator();
	    while( collectionIter_destroy_continue_8.hasNext() ) {
	        Variables.groupElementIndex = collectionIter_destroy_continue_8.next();
	        if ( !GameManager.isVisibleToLogic(Variables.groupElementIndex) ) {
				continue;
			}
	
	        Actions.destroySpriteDrawing( myManager, Variables.groupElementIndex, true);
	    }
	    Variables.groupElementIndex = old_groupElementIndex    ;
	}

	/**
	 * The same steps as the hit-count handler for group 182, run on a shredder collision (id 9).
	 */
	private final void varHandler_property_shredder_collision_45__182() {
	    //expand;
	    BasicSpriteLinkIterator _124_iterator = GameManager.groupsArray[124].linkIterator();
	    while( _124_iterator.hasNext() ) {
	        BasicSprite _124_i = (BasicSprite)_124_iterator.next();
	        if ( !GameManager.isVisibleToLogic(_124_i) ) {
				continue;
			}
	
	        Variables.groupElementIndex = _124_i;
	
	        CustomEventHandler._expand__124(Variables.groupElementIndex);
	    }
	
	    if(Variables.global_intCloud[122] == 0) {
	        //tutorial_first_safeguard;
	        BasicSpriteLinkIterator _213_iterator = GameManager.groupsArray[213].linkIterator();
	        while( _213_iterator.hasNext() ) {
	            BasicSprite _213_i = (BasicSprite)_213_iterator.next();
	            if ( !GameManager.isVisibleToLogic(_213_i) ) {
					continue;
				}
	
	            Variables.groupElementIndex = _213_i;
	
	            CustomEventHandler.customEventArgs.put("x", (int)((long)(Indicators.getSpritePositionX(Variables.firstSprite)) + ((2880L * Indicators.getSpriteWidth(Variables.firstSprite)) / 5760L)));
	            CustomEventHandler.customEventArgs.put("y", (int)((long)(Indicators.getSpritePositionY(Variables.firstSprite)) - 43200L));
	
	            CustomEventHandler._tutorial_first_safeguard__213(Variables.groupElementIndex, (int)((long)(Indicators.getSpritePositionX(Variables.firstSprite)) + ((2880L * Indicators.getSpriteWidth(Variables.firstSprite)) / 5760L)), (int)((long)(Indicators.getSpritePositionY(Variables.firstSprite)) - 43200L));
	        }
	    }
	    BasicSprite spawnedSprite_0 = LevelInitData.Instance.createAnimatableSprite(185, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, ResourceManager.mySpriteToDefaultAnimationMapping[185], true);
	    BasicSprite __oldSprite__ = Variables.firstSprite;
	    BasicSprite __fatherSprite__ = Variables.fatherSprite;
	    Variables.fatherSprite = Variables.firstSprite;
	    Variables.firstSprite = spawnedSprite_0;
	    LevelInitData.onNewSprite(spawnedSprite_0);
	    Actions.setPosition(Variables.firstSprite, (int)((long)(Indicators.getSpritePositionX(Variables.fatherSprite)) - 54720), (int)((long)(Indicators.getSpritePositionY(Variables.fatherSprite)) - 37440));
	    Actions.setAnimationSequenceRunOnce( myManager, Variables.firstSprite, 45, true);
	    Variables.firstSprite = __oldSprite__;
	    Variables.fatherSprite = __fatherSprite__;
	    CustomEventHandler.customEventArgs.put("forced", 2880L);
	    CustomEventHandler.customEventArgs.put("not_explode", 2880L);
	    CustomEventHandler._destruct_real__45(Variables.firstSprite, 2880L, 2880L);
	    BasicSprite old_groupElementIndex = Variables.groupElementIndex;
	    final SpriteCollection _destroy_collection__8 = Variables.firstSprite.InstProp[1];
	    final BasicSpriteLinkIterator collectionIter_destroy_continue_8 = _destroy_collection__8.getSpriteIterator();
	    while( collectionIter_destroy_continue_8.hasNext() ) {
	        Variables.groupElementIndex = collectionIter_destroy_continue_8.next();
	        if ( !GameManager.isVisibleToLogic(Variables.groupElementIndex) ) {
				continue;
			}
	
	        Actions.destroySpriteDrawing( myManager, Variables.groupElementIndex, true);
	    }
	    Variables.groupElementIndex = old_groupElementIndex    ;
	}

	/**
	 * Runs on init (id 11) when property 103 is 2880. Spawns type 451, adds it to the parent's
	 * collection 1 and puts it at the parent's exact position. The hit handlers later re-animate
	 * or destroy the members of collection 1, so a child spawned without this add would be left
	 * out of those steps.
	 */
	private final void varHandler_property_init_45__182() {
	    if(Variables.firstSprite.NumProp[103] == 2880) {
	        BasicSprite spawnedSprite_0 = LevelInitData.Instance.createAnimatableSprite(451, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, ResourceManager.mySpriteToDefaultAnimationMapping[451], true);
	        BasicSprite __oldSprite__ = Variables.firstSprite;
	        BasicSprite __fatherSprite__ = Variables.fatherSprite;
	        Variables.fatherSprite = Variables.firstSprite;
	        Variables.firstSprite = spawnedSprite_0;
	        LevelInitData.onNewSprite(spawnedSprite_0);
	        final SpriteCollection collection = Variables.fatherSprite.InstProp[1];
	        collection.addSprite( Variables.firstSprite );
	        Actions.setPosition(Variables.firstSprite, (int)(Indicators.getSpritePositionX(Variables.fatherSprite)), (int)(Indicators.getSpritePositionY(Variables.fatherSprite)));
	        Variables.firstSprite = __oldSprite__;
	        Variables.fatherSprite = __fatherSprite__;
	    }
	}

	/**
	 * Hit-count change for group 186. First runs the mega score increase on each group 358 sprite.
	 * Then each child in collection 1 gets sequence 32 when property 90 is 2880, or 47 otherwise.
	 * Finally timed task 37 is scheduled with the delay from volatile slot 66 (504000 at game
	 * start) through Defines.unPrecise.
	 */
	private final void varHandler_property_n_hit_45__186() {
	    //increase_mega_score;
	    BasicSpriteLinkIterator _358_iterator = GameManager.groupsArray[358].linkIterator();
	    while( _358_iterator.hasNext() ) {
	        BasicSprite _358_i = (BasicSprite)_358_iterator.next();
	        if ( !GameManager.isVisibleToLogic(_358_i) ) {
				continue;
			}
	
	        Variables.groupElementIndex = _358_i;
	
	        CustomEventHandler._increase_mega_score_hits__358(Variables.groupElementIndex);
	    }
	
	    if(Variables.firstSprite.NumProp[90] == 2880) {
	        // Collection loops save groupElementIndex, point it at each child that
	        // isVisibleToLogic accepts and restore it afterwards; children hidden from logic are
	        // skipped.
	        BasicSprite old_groupElementIndex = Variables.groupElementIndex;
	        final SpriteCollection _setanimation_collection__15 = Variables.firstSprite.InstProp[1];
	        final BasicSpriteLinkIterator collectionIter_setanimation_continue_15 = _setanimation_collection__15.getSpriteIterator();
	        while( collectionIter_setanimation_continue_15.hasNext() ) {
	            Variables.groupElementIndex = collectionIter_setanimation_continue_15.next();
	            if ( !GameManager.isVisibleToLogic(Variables.groupElementIndex) ) {
					continue;
				}
	
	            Actions.setAnimationSequence( myManager, Variables.groupElementIndex, 32);
	        }
	        Variables.groupElementIndex = old_groupElementIndex    ;
	    } else {
	        BasicSprite old_groupElementIndex = Variables.groupElementIndex;
	        final SpriteCollection _setanimation_collection__16 = Variables.firstSprite.InstProp[1];
	        final BasicSpriteLinkIterator collectionIter_setanimation_continue_16 = _setanimation_collection__16.getSpriteIterator();
	        while( collectionIter_setanimation_continue_16.hasNext() ) {
	            Variables.groupElementIndex = collectionIter_setanimation_continue_16.next();
	            if ( !GameManager.isVisibleToLogic(Variables.groupElementIndex) ) {
					continue;
				}
	
	            Actions.setAnimationSequence( myManager, Variables.groupElementIndex, 47);
	        }
	        Variables.groupElementIndex = old_groupElementIndex    ;
	    }
	    Actions.addTimedTask(37, Variables.firstSprite, Defines.unPrecise(Variables.global_intVolatile[66]), false);
	}

	/**
	 * Init for group 186: when property 103 is 2880, spawns type 187 into collection 1 at the
	 * parent position minus 31680 (2880 times 11) on both axes.
	 */
	private final void varHandler_property_init_45__186() {
	    if(Variables.firstSprite.NumProp[103] == 2880) {
	        BasicSprite spawnedSprite_0 = LevelInitData.Instance.createAnimatableSprite(187, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, ResourceManager.mySpriteToDefaultAnimationMapping[187], true);
	        BasicSprite __oldSprite__ = Variables.firstSprite;
	        BasicSprite __fatherSprite__ = Variables.fatherSprite;
	        Variables.fatherSprite = Variables.firstSprite;
	        Variables.firstSprite = spawnedSprite_0;
	        LevelInitData.onNewSprite(spawnedSprite_0);
	        final SpriteCollection collection = Variables.fatherSprite.InstProp[1];
	        collection.addSprite( Variables.firstSprite );
	        Actions.setPosition(Variables.firstSprite, (int)((long)(Indicators.getSpritePositionX(Variables.fatherSprite)) - (2880L*11)), (int)((long)(Indicators.getSpritePositionY(Variables.fatherSprite)) - (2880L*11)));
	        Variables.firstSprite = __oldSprite__;
	        Variables.fatherSprite = __fatherSprite__;
	    }
	}

	/**
	 * Hit-count change for group 103: the same child animation choice as group 186, without the
	 * mega score step. The 2880 branch also sets volatile slot 67 to 5760, and timed task 38
	 * follows with the slot 66 delay.
	 */
	private final void varHandler_property_n_hit_45__103() {
	    if(Variables.firstSprite.NumProp[90] == 2880) {
	        BasicSprite old_groupElementIndex = Variables.groupElementIndex;
	        final SpriteCollection _setanimation_collection__15 = Variables.firstSprite.InstProp[1];
	        final BasicSpriteLinkIterator collectionIter_setanimation_continue_15 = _setanimation_collection__15.getSpriteIterator();
	        while( collectionIter_setanimation_continue_15.hasNext() ) {
	            Variables.groupElementIndex = collectionIter_setanimation_continue_15.next();
	            if ( !GameManager.isVisibleToLogic(Variables.groupElementIndex) ) {
					continue;
				}
	
	            Actions.setAnimationSequence( myManager, Variables.groupElementIndex, 32);
	        }
	        Variables.groupElementIndex = old_groupElementIndex    ;
	        Variables.global_intVolatile[67] = 5760;
	    } else {
	        BasicSprite old_groupElementIndex = Variables.groupElementIndex;
	        final SpriteCollection _setanimation_collection__16 = Variables.firstSprite.InstProp[1];
	        final BasicSpriteLinkIterator collectionIter_setanimation_continue_16 = _setanimation_collection__16.getSpriteIterator();
	        while( collectionIter_setanimation_continue_16.hasNext() ) {
	            Variables.groupElementIndex = collectionIter_setanimation_continue_16.next();
	            if ( !GameManager.isVisibleToLogic(Variables.groupElementIndex) ) {
					continue;
				}
	
	            Actions.setAnimationSequence( myManager, Variables.groupElementIndex, 47);
	        }
	        Variables.groupElementIndex = old_groupElementIndex    ;
	    }
	    Actions.addTimedTask(38, Variables.firstSprite, Defines.unPrecise(Variables.global_intVolatile[66]), false);
	}

	/**
	 * Init for group 103: spawns type 104 into collection 1 at the parent position minus 31680 on
	 * both axes, as for group 186.
	 */
	private final void varHandler_property_init_45__103() {
	    if(Variables.firstSprite.NumProp[103] == 2880) {
	        BasicSprite spawnedSprite_0 = LevelInitData.Instance.createAnimatableSprite(104, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, ResourceManager.mySpriteToDefaultAnimationMapping[104], true);
	        BasicSprite __oldSprite__ = Variables.firstSprite;
	        BasicSprite __fatherSprite__ = Variables.fatherSprite;
	        Variables.fatherSprite = Variables.firstSprite;
	        Variables.firstSprite = spawnedSprite_0;
	        LevelInitData.onNewSprite(spawnedSprite_0);
	        final SpriteCollection collection = Variables.fatherSprite.InstProp[1];
	        collection.addSprite( Variables.firstSprite );
	        Actions.setPosition(Variables.firstSprite, (int)((long)(Indicators.getSpritePositionX(Variables.fatherSprite)) - (2880L*11)), (int)((long)(Indicators.getSpritePositionY(Variables.fatherSprite)) - (2880L*11)));
	        Variables.firstSprite = __oldSprite__;
	        Variables.fatherSprite = __fatherSprite__;
	    }
	}

	/**
	 * Hit-count change for group 49. Property 63 comes from the first sprite of collection 8, or
	 * counts as 0 when that collection is empty. If it equals volatile slot 51 (5760 at game
	 * start), the sprite explodes at once. Otherwise, when property 90 is 2880, the children in
	 * collection 1 switch to sequence 49 and volatile slot 175 grows by one unit. Either way in
	 * that branch, timed task 39 is set for 900.
	 */
	private final void varHandler_property_n_hit_45__49() {
	    if((Variables.firstSprite.InstProp[8].retrieveFirstSprite() == null ? 0 : Variables.firstSprite.InstProp[8].retrieveFirstSprite().NumProp[63]) == Variables.global_intVolatile[51]) {
	        CustomEventHandler._explosion__49(Variables.firstSprite);
	    } else {
	        if(Variables.firstSprite.NumProp[90] == 2880) {
	            BasicSprite old_groupElementIndex = Variables.groupElementIndex;
	            final SpriteCollection _setanimation_collection__15 = Variables.firstSprite.InstProp[1];
	            final BasicSpriteLinkIterator collectionIter_setanimation_continue_15 = _setanimation_collection__15.getSpriteIterator();
	            while( collectionIter_setanimation_continue_15.hasNext() ) {
	                Variables.groupElementIndex = collectionIter_setanimation_continue_15.next();
	                if ( !GameManager.isVisibleToLogic(Variables.groupElementIndex) ) {
						continue;
					}
	
	                Actions.setAnimationSequence( myManager, Variables.groupElementIndex, 49);
	            }
	            Variables.groupElementIndex = old_groupElementIndex    ;
	            Variables.global_intVolatile[175] = Variables.global_intVolatile[175] + 2880;
	        }
	        Actions.addTimedTask(39, Variables.firstSprite, 900, false);
	    }
	}

	/**
	 * Shredder collision for group 49. Counts one unit into volatile slot 175, adds every group 47
	 * sprite that is visible to logic to collection 102, then explodes. It uses
	 * groupElementIndexSecond and saves and restores it.
	 */
	private final void varHandler_property_shredder_collision_45__49() {
	    Variables.global_intVolatile[175] = Variables.global_intVolatile[175] + 2880;
	    BasicSprite old_groupElementIndexSecond = Variables.groupElementIndexSecond;
	    BasicSpriteLinkIterator _47_iterator = GameManager.groupsArray[47].linkIterator();
	    while( _47_iterator.hasNext() ) {
	        BasicSprite _47_i = (BasicSprite)_47_iterator.next();
	        if ( !GameManager.isVisibleToLogic(_47_i) ) {
				continue;
			}
	
	        Variables.groupElementIndexSecond = _47_i;
	
	        final SpriteCollection collection = Variables.firstSprite.InstProp[102];
	        collection.addSprite( Variables.groupElementIndexSecond );
	    }
	    Variables.groupElementIndexSecond = old_groupElementIndexSecond    ;
	    CustomEventHandler._explosion__49(Variables.firstSprite);
	}

	/**
	 * Init for group 49: spawns type 57 into collection 1 at 31680 less than the parent on both
	 * axes.
	 */
	private final void varHandler_property_init_45__49() {
	    if(Variables.firstSprite.NumProp[103] == 2880) {
	        BasicSprite spawnedSprite_0 = LevelInitData.Instance.createAnimatableSprite(57, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, ResourceManager.mySpriteToDefaultAnimationMapping[57], true);
	        BasicSprite __oldSprite__ = Variables.firstSprite;
	        BasicSprite __fatherSprite__ = Variables.fatherSprite;
	        Variables.fatherSprite = Variables.firstSprite;
	        Variables.firstSprite = spawnedSprite_0;
	        LevelInitData.onNewSprite(spawnedSprite_0);
	        final SpriteCollection collection = Variables.fatherSprite.InstProp[1];
	        collection.addSprite( Variables.firstSprite );
	        Actions.setPosition(Variables.firstSprite, (int)((long)(Indicators.getSpritePositionX(Variables.fatherSprite)) - (2880L*11)), (int)((long)(Indicators.getSpritePositionY(Variables.fatherSprite)) - (2880L*11)));
	        Variables.firstSprite = __oldSprite__;
	        Variables.fatherSprite = __fatherSprite__;
	    }
	}

	/**
	 * A property 8 of 2880 shows the sprite and anything else hides it. The children in collection
	 * 6 follow only when the first child's property 0 is 2880. An empty collection counts as 0, so
	 * then nothing more happens.
	 */
	private final void varHandler_property_active_224__224() {
	    if(Variables.firstSprite.NumProp[8] == 2880) {
	        Actions.setVisibility(Variables.firstSprite, true);
	        if((Variables.firstSprite.InstProp[6].retrieveFirstSprite() != null ? Variables.firstSprite.InstProp[6].retrieveFirstSprite().NumProp[0] : 0) == 2880) {
	            BasicSprite old_groupElementIndex = Variables.groupElementIndex;
	            final SpriteCollection _setvisible_collection__17 = Variables.firstSprite.InstProp[6];
	            final BasicSpriteLinkIterator collectionIter_setvisible_continue_17 = _setvisible_collection__17.getSpriteIterator();
	            while( collectionIter_setvisible_continue_17.hasNext() ) {
	                Variables.groupElementIndex = collectionIter_setvisible_continue_17.next();
	                if ( !GameManager.isVisibleToLogic(Variables.groupElementIndex) ) {
						continue;
					}
	
	                Actions.setVisibility(Variables.groupElementIndex, true);
	            }
	            Variables.groupElementIndex = old_groupElementIndex    ;
	        }
	    } else {
	        Actions.setVisibility(Variables.firstSprite, false);
	        if((Variables.firstSprite.InstProp[6].retrieveFirstSprite() != null ? Variables.firstSprite.InstProp[6].retrieveFirstSprite().NumProp[0] : 0) == 2880) {
	            BasicSprite old_groupElementIndex = Variables.groupElementIndex;
	            final SpriteCollection _setvisible_collection__18 = Variables.firstSprite.InstProp[6];
	            final BasicSpriteLinkIterator collectionIter_setvisible_continue_18 = _setvisible_collection__18.getSpriteIterator();
	            while( collectionIter_setvisible_continue_18.hasNext() ) {
	                Variables.groupElementIndex = collectionIter_setvisible_continue_18.next();
	                if ( !GameManager.isVisibleToLogic(Variables.groupElementIndex) ) {
						continue;
					}
	
	                Actions.setVisibility(Variables.groupElementIndex, false);
	            }
	            Variables.groupElementIndex = old_groupElementIndex    ;
	        }
	    }
	}

	/**
	 * When property 76 equals volatile slot 157 (0 at game start), parameter 2 of canvas items 0
	 * and 1 gets the negated property 0; otherwise it gets the plain value. For example, a
	 * property 0 of 5760 gives -5760 or 5760. The subtraction is done in long before the int cast.
	 */
	private final void varHandler_property_selected_121__268() {
	    if((long)Variables.firstSprite.NumProp[76] == Variables.global_intVolatile[157]) {
	        Variables.firstSprite.myCanvasManager.setParam(0, 2, (int)(0L - Variables.firstSprite.NumProp[0]), true);
	        Variables.firstSprite.myCanvasManager.setParam(1, 2, (int)(0L - Variables.firstSprite.NumProp[0]), true);
	    } else {
	        Variables.firstSprite.myCanvasManager.setParam(0, 2, (int)Variables.firstSprite.NumProp[0], true);
	        Variables.firstSprite.myCanvasManager.setParam(1, 2, (int)Variables.firstSprite.NumProp[0], true);
	    }
	}

	/**
	 * Copies this sprite's property 150 into property 142 of each child in collection 152, then
	 * shows the sprite when property 150 is 2880 and hides it otherwise. A child whose value
	 * actually changed gets a nested variableChangedEvent with id 33. For group 281 members that
	 * runs varHandler_property_is_visible_281__281, which updates the child's own visibility.
	 */
	private final void varHandler_property_is_visible_279__279() {
	    BasicSprite old_groupElementIndex = Variables.groupElementIndex;
	    final SpriteCollection _set_collection__10 = Variables.firstSprite.InstProp[152];
	    final BasicSpriteLinkIterator collectionIter_set_continue_10 = _set_collection__10.getSpriteIterator();
	    while( collectionIter_set_continue_10.hasNext() ) {
	        Variables.groupElementIndex = collectionIter_set_continue_10.next();
	        if ( !GameManager.isVisibleToLogic(Variables.groupElementIndex) ) {
				continue;
			}
	
	        {
	            BasicSprite targetSprite_x8 = Variables.groupElementIndex;
	            BasicSprite oldValue_x8 = targetSprite_x8;
	            long numProp142Backup_x9322_0 = targetSprite_x8.NumProp[142];
	            targetSprite_x8.NumProp[142] = (int)Variables.firstSprite.NumProp[150];
	            // The check against the saved old value means an unchanged write fires no event,
	            // so equal values cannot loop.
	            if(numProp142Backup_x9322_0 != targetSprite_x8.NumProp[142]) {
	                Canvas.variableChangedEvent(33, oldValue_x8);
	            }
	        };
	    }
	    Variables.groupElementIndex = old_groupElementIndex    ;
	    if(Variables.firstSprite.NumProp[150] == 2880) {
	        Actions.setVisibility(Variables.firstSprite, true);
	    } else {
	        Actions.setVisibility(Variables.firstSprite, false);
	    }
	}

	/**
	 * Shows the sprite when property 142 is 2880 and hides it for any other value. It is reached
	 * both directly and from the group 279 handler above.
	 */
	private final void varHandler_property_is_visible_281__281() {
	    if(Variables.firstSprite.NumProp[142] == 2880) {
	        Actions.setVisibility(Variables.firstSprite, true);
	    } else {
	        Actions.setVisibility(Variables.firstSprite, false);
	    }
	}

	/**
	 * Fills canvas texts 0 to 4 from the string table. The detailed set needs property 147 of
	 * 11520 and property 166 of 2880. Within it, a property 149 from 2880 to 11520 picks one pair
	 * for texts 4 and 0, and 14400 to 23040 picks another. Each of the eight multiples of 2880
	 * from 2880 to 23040 also picks texts 3 and 2. A value outside these, such as 25920, leaves
	 * those texts as they were. The else branch writes one fixed set.
	 */
	private final void varHandler_property_id_279__287() {
	    if(Variables.firstSprite.NumProp[147] == 11520 && Variables.firstSprite.NumProp[166] == 2880) {
	        Variables.firstSprite.myCanvasManager.setText(1, MemorySupport.Strings.get().append(ResourceManager.Strings[358]), false);
	        if(Variables.firstSprite.NumProp[149] >= 2880 && Variables.firstSprite.NumProp[149] <= 11520) {
	            Variables.firstSprite.myCanvasManager.setText(4, MemorySupport.Strings.get().append(ResourceManager.Strings[359]), false);
	            Variables.firstSprite.myCanvasManager.setText(0, MemorySupport.Strings.get().append(ResourceManager.Strings[360]), false);
	        } else if(Variables.firstSprite.NumProp[149] >= 14400 && Variables.firstSprite.NumProp[149] <= 23040) {
	            Variables.firstSprite.myCanvasManager.setText(4, MemorySupport.Strings.get().append(ResourceManager.Strings[361]), false);
	            Variables.firstSprite.myCanvasManager.setText(0, MemorySupport.Strings.get().append(ResourceManager.Strings[362]), false);
	        }
	        if(Variables.firstSprite.NumProp[149] == 2880) {
	            Variables.firstSprite.myCanvasManager.setText(3, MemorySupport.Strings.get().append(ResourceManager.Strings[363]), false);
	            Variables.firstSprite.myCanvasManager.setText(2, MemorySupport.Strings.get().append(ResourceManager.Strings[364]), false);
	        }
	        if(Variables.firstSprite.NumProp[149] == 5760) {
	            Variables.firstSprite.myCanvasManager.setText(3, MemorySupport.Strings.get().append(ResourceManager.Strings[365]), false);
	            Variables.firstSprite.myCanvasManager.setText(2, MemorySupport.Strings.get().append(ResourceManager.Strings[366]), false);
	        }
	        if(Variables.firstSprite.NumProp[149] == 8640) {
	            Variables.firstSprite.myCanvasManager.setText(3, MemorySupport.Strings.get().append(ResourceManager.Strings[367]), false);
	            Variables.firstSprite.myCanvasManager.setText(2, MemorySupport.Strings.get().append(ResourceManager.Strings[368]), false);
	        }
	        if(Variables.firstSprite.NumProp[149] == 11520) {
	            Variables.firstSprite.myCanvasManager.setText(3, MemorySupport.Strings.get().append(ResourceManager.Strings[369]), false);
	            Variables.firstSprite.myCanvasManager.setText(2, MemorySupport.Strings.get().append(ResourceManager.Strings[370]), false);
	        }
	        if(Variables.firstSprite.NumProp[149] == 14400) {
	            Variables.firstSprite.myCanvasManager.setText(3, MemorySupport.Strings.get().append(ResourceManager.Strings[371]), false);
	            Variables.firstSprite.myCanvasManager.setText(2, MemorySupport.Strings.get().append(ResourceManager.Strings[372]), false);
	        }
	        if(Variables.firstSprite.NumProp[149] == 17280) {
	            Variables.firstSprite.myCanvasManager.setText(3, MemorySupport.Strings.get().append(ResourceManager.Strings[373]), false);
	            Variables.firstSprite.myCanvasManager.setText(2, MemorySupport.Strings.get().append(ResourceManager.Strings[374]), false);
	        }
	        if(Variables.firstSprite.NumProp[149] == 20160) {
	            Variables.firstSprite.myCanvasManager.setText(3, MemorySupport.Strings.get().append(ResourceManager.Strings[375]), false);
	            Variables.firstSprite.myCanvasManager.setText(2, MemorySupport.Strings.get().append(ResourceManager.Strings[376]), false);
	        }
	        if(Variables.firstSprite.NumProp[149] == 23040) {
	            Variables.firstSprite.myCanvasManager.setText(3, MemorySupport.Strings.get().append(ResourceManager.Strings[377]), false);
	            Variables.firstSprite.myCanvasManager.setText(2, MemorySupport.Strings.get().append(ResourceManager.Strings[378]), false);
	        }
	    } else {
	        Variables.firstSprite.myCanvasManager.setText(4, MemorySupport.Strings.get().append(ResourceManager.Strings[379]), false);
	        Variables.firstSprite.myCanvasManager.setText(2, MemorySupport.Strings.get().append(ResourceManager.Strings[380]), false);
	        Variables.firstSprite.myCanvasManager.setText(3, MemorySupport.Strings.get().append(ResourceManager.Strings[381]), false);
	        Variables.firstSprite.myCanvasManager.setText(0, MemorySupport.Strings.get().append(ResourceManager.Strings[382]), false);
	        Variables.firstSprite.myCanvasManager.setText(1, MemorySupport.Strings.get().append(ResourceManager.Strings[358]), false);
	    }
	}

	/**
	 * A property 172 of 2880 shows the sprite; any other value hides it.
	 */
	private final void varHandler_property_active_280__293() {
	    if(Variables.firstSprite.NumProp[172] == 2880) {
	        Actions.setVisibility(Variables.firstSprite, true);
	    } else {
	        Actions.setVisibility(Variables.firstSprite, false);
	    }
	}

	/**
	 * Property 0 is compared with properties 3 to 6, each check on its own. A match with 3 spawns
	 * type 337 into collection 2, centred across this sprite with y increased by 164160 (2880
	 * times 57). A match with 4, 5 or 6 sets text 0 to one of three strings, parameter 2 of item 0
	 * to 72000 and timed task 65 for 2000. If several of properties 3 to 6 hold the same value,
	 * every matching branch runs.
	 */
	private final void varHandler_property_type_336__336() {
	    if((long)Variables.firstSprite.NumProp[0] == Variables.firstSprite.NumProp[3]) {
	        BasicSprite spawnedSprite_0 = LevelInitData.Instance.createAnimatableSprite(337, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, ResourceManager.mySpriteToDefaultAnimationMapping[337], true);
	        BasicSprite __oldSprite__ = Variables.firstSprite;
	        BasicSprite __fatherSprite__ = Variables.fatherSprite;
	        BasicSprite old_groupElementIndex = Variables.groupElementIndex;
	        Variables.fatherSprite = Variables.firstSprite;
	        Variables.groupElementIndex = spawnedSprite_0;
	        Variables.firstSprite = spawnedSprite_0;
	        // Horizontal centring: parent x plus half the parent width minus half the child width.
	        // With parent x 28800, parent width 57600 and child width 28800, the child lands at
	        // 28800 + 28800 - 14400 = 43200.
	        Actions.setPosition(Variables.firstSprite, (int)((long)(Indicators.getSpritePositionX(Variables.fatherSprite)) + (2880L * Indicators.getSpriteWidth(Variables.fatherSprite) / 5760L - 2880L * Indicators.getSpriteWidth(Variables.firstSprite) / 5760L)), (int)((long)(Indicators.getSpritePositionY(Variables.fatherSprite)) + (2880L*57)));
	        final SpriteCollection collection = Variables.fatherSprite.InstProp[2];
	        collection.addSprite( Variables.firstSprite );
	        Variables.firstSprite = __oldSprite__;
	        Variables.fatherSprite = __fatherSprite__;
	        Variables.groupElementIndex = old_groupElementIndex    ;
	    }
	    if((long)Variables.firstSprite.NumProp[0] == Variables.firstSprite.NumProp[4]) {
	        Variables.firstSprite.myCanvasManager.setText(0, MemorySupport.Strings.get().append(ResourceManager.Strings[395]), false);
	        Variables.firstSprite.myCanvasManager.setParam(0, 2, (int)(2880L * 25), false);
	        Actions.addTimedTask(65, Variables.firstSprite, 2000, false);
	    }
	    if((long)Variables.firstSprite.NumProp[0] == Variables.firstSprite.NumProp[5]) {
	        Variables.firstSprite.myCanvasManager.setText(0, MemorySupport.Strings.get().append(ResourceManager.Strings[396]), false);
	        Variables.firstSprite.myCanvasManager.setParam(0, 2, (int)(2880L * 25), false);
	        Actions.addTimedTask(65, Variables.firstSprite, 2000, false);
	    }
	    if((long)Variables.firstSprite.NumProp[0] == Variables.firstSprite.NumProp[6]) {
	        Variables.firstSprite.myCanvasManager.setText(0, MemorySupport.Strings.get().append(ResourceManager.Strings[397]), false);
	        Variables.firstSprite.myCanvasManager.setParam(0, 2, (int)(2880L * 25), false);
	        Actions.addTimedTask(65, Variables.firstSprite, 2000, false);
	    }
	}

	/**
	 * Shows property 6, passed through Defines.unPrecise, as text 0.
	 */
	private final void varHandler_property_id_415__415() {
	    Variables.firstSprite.myCanvasManager.setText(0, MemorySupport.Strings.get().append((Defines.unPrecise(Variables.firstSprite.NumProp[6]))), true);
	}

	/**
	 * Plays a one-shot sequence chosen by comparing property 11 with volatile slots 49, 51, 50,
	 * 272 and 273 (2880, 5760, 8640, 11520 and 14400 at game start), giving 88, 89, 90, 91 and 92.
	 * A match with slot 51 also spawns type 454 at this sprite's position with z one unit, 2880,
	 * lower.
	 */
	private final void varHandler_property_type_415__415() {
	    if((long)Variables.firstSprite.NumProp[11] == Variables.global_intVolatile[49]) {
	        Actions.setAnimationSequenceRunOnce( myManager, Variables.firstSprite, 88, true);
	    }
	    if((long)Variables.firstSprite.NumProp[11] == Variables.global_intVolatile[51]) {
	        Actions.setAnimationSequenceRunOnce( myManager, Variables.firstSprite, 89, true);
	        BasicSprite spawnedSprite_0 = LevelInitData.Instance.createAnimatableSprite(454, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, ResourceManager.mySpriteToDefaultAnimationMapping[454], true);
	        BasicSprite __oldSprite__ = Variables.firstSprite;
	        BasicSprite __fatherSprite__ = Variables.fatherSprite;
	        BasicSprite old_groupElementIndex = Variables.groupElementIndex;
	        Variables.fatherSprite = Variables.firstSprite;
	        Variables.groupElementIndex = spawnedSprite_0;
	        Variables.firstSprite = spawnedSprite_0;
	        LevelInitData.onNewSprite(spawnedSprite_0);
	        Actions.setPosition(Variables.firstSprite, (int)((long)(Indicators.getSpritePositionX(Variables.fatherSprite))), (int)((long)(Indicators.getSpritePositionY(Variables.fatherSprite))));
	        Actions.setPositionZ( myManager, Variables.firstSprite, (int)((long)(Indicators.getSpritePositionZ(Variables.fatherSprite)) - 2880L), false);
	        Variables.firstSprite = __oldSprite__;
	        Variables.fatherSprite = __fatherSprite__;
	        Variables.groupElementIndex = old_groupElementIndex    ;
	    }
	    if((long)Variables.firstSprite.NumProp[11] == Variables.global_intVolatile[50]) {
	        Actions.setAnimationSequenceRunOnce( myManager, Variables.firstSprite, 90, true);
	    }
	    if((long)Variables.firstSprite.NumProp[11] == Variables.global_intVolatile[272]) {
	        Actions.setAnimationSequenceRunOnce( myManager, Variables.firstSprite, 91, true);
	    }
	    if((long)Variables.firstSprite.NumProp[11] == Variables.global_intVolatile[273]) {
	        Actions.setAnimationSequenceRunOnce( myManager, Variables.firstSprite, 92, true);
	    }
	}

	/**
	 * Runs _set__421 on each group 421 sprite with property 8 as n and property 36 as
	 * current_index. The cur_id handler below makes the same call, so a change to either property
	 * resends both values.
	 */
	private final void varHandler_property_total_balls_416__416() {
	    BasicSpriteLinkIterator _421_iterator = GameManager.groupsArray[421].linkIterator();
	    while( _421_iterator.hasNext() ) {
	        BasicSprite _421_i = (BasicSprite)_421_iterator.next();
	        if ( !GameManager.isVisibleToLogic(_421_i) ) {
				continue;
			}
	
	        Variables.groupElementIndex = _421_i;
	
	        CustomEventHandler.customEventArgs.put("n", (int)((long)(Variables.firstSprite.NumProp[8])));
	        CustomEventHandler.customEventArgs.put("current_index", (int)((long)(Variables.firstSprite.NumProp[36])));
	        CustomEventHandler._set__421(Variables.groupElementIndex, (int)((long)(Variables.firstSprite.NumProp[8])), (int)((long)(Variables.firstSprite.NumProp[36])));
	    }
	}

	/**
	 * Forwards property 28 as dir to every group 415 sprite that is visible to logic.
	 */
	private final void varHandler_property_direction_416__416() {
	    BasicSpriteLinkIterator _415_iterator = GameManager.groupsArray[415].linkIterator();
	    while( _415_iterator.hasNext() ) {
	        BasicSprite _415_i = (BasicSprite)_415_iterator.next();
	        if ( !GameManager.isVisibleToLogic(_415_i) ) {
				continue;
			}
	
	        Variables.groupElementIndex = _415_i;
	
	        CustomEventHandler.customEventArgs.put("dir", (int)((long)(Variables.firstSprite.NumProp[28])));
	        CustomEventHandler._upd_on_change_direction__415(Variables.groupElementIndex, (int)((long)(Variables.firstSprite.NumProp[28])));
	    }
	}

	/**
	 * Copies property 25 straight into property 8 of each group 415 sprite. Because it is a direct
	 * write, no change event fires for those sprites.
	 */
	private final void varHandler_property_speed_factor_416__416() {
	    BasicSpriteLinkIterator _415_iterator = GameManager.groupsArray[415].linkIterator();
	    while( _415_iterator.hasNext() ) {
	        BasicSprite _415_i = (BasicSprite)_415_iterator.next();
	        if ( !GameManager.isVisibleToLogic(_415_i) ) {
				continue;
			}
	
	        Variables.groupElementIndex = _415_i;
	
	        Variables.groupElementIndex.NumProp[8] = (int)((long)(Variables.firstSprite.NumProp[25]));
	    }
	}

	private final void varHandler_property_cur_id_416__416() {
	    BasicSpriteLinkIterator _421_iterator = GameManager.groupsArray[421].linkIterator();
	    while( _421_iterator.hasNext() ) {
	        BasicSprite _421_i = (BasicSprite)_421_iterator.next();
	        if ( !GameManager.isVisibleToLogic(_421_i) ) {
				continue;
			}
	
	        Variables.groupElementIndex = _421_i;
	
	        CustomEventHandler.customEventArgs.put("n", (int)((long)(Variables.firstSprite.NumProp[8])));
	        CustomEventHandler.customEventArgs.put("current_index", (int)((long)(Variables.firstSprite.NumProp[36])));
	        CustomEventHandler._set__421(Variables.groupElementIndex, (int)((long)(Variables.firstSprite.NumProp[8])), (int)((long)(Variables.firstSprite.NumProp[36])));
	    }
	}

	/**
	 * Runs on_left on every group 416 sprite. Sets property 8 of each group 511 sprite to 0
	 * without an event; those sprites have the mirror handler below. Then schedules timed task 88
	 * after 400.
	 */
	private final void varHandler_property_trgr_start_133__419() {
	    //on_left;
	    BasicSpriteLinkIterator _416_iterator = GameManager.groupsArray[416].linkIterator();
	    while( _416_iterator.hasNext() ) {
	        BasicSprite _416_i = (BasicSprite)_416_iterator.next();
	        if ( !GameManager.isVisibleToLogic(_416_i) ) {
				continue;
			}
	
	        Variables.groupElementIndex = _416_i;
	
	        CustomEventHandler._on_left__416(Variables.groupElementIndex);
	    }
	
	    BasicSpriteLinkIterator _511_iterator = GameManager.groupsArray[511].linkIterator();
	    while( _511_iterator.hasNext() ) {
	        BasicSprite _511_i = (BasicSprite)_511_iterator.next();
	        if ( !GameManager.isVisibleToLogic(_511_i) ) {
				continue;
			}
	
	        Variables.groupElementIndex = _511_i;
	
	        // A direct write, so the group 511 sprites run no change handler for it.
	        Variables.groupElementIndex.NumProp[8] = 0;
	    }
	    Actions.addTimedTask(88, Variables.firstSprite, 400, false);
	}

	/**
	 * Shows property 2, passed through Defines.unPrecise, in texts 0 and 1.
	 */
	private final void varHandler_property_price_422__422() {
	    Variables.firstSprite.myCanvasManager.setText(0, MemorySupport.Strings.get().append((Defines.unPrecise(Variables.firstSprite.NumProp[2]))), true);
	    Variables.firstSprite.myCanvasManager.setText(1, MemorySupport.Strings.get().append((Defines.unPrecise(Variables.firstSprite.NumProp[2]))), true);
	}

	/**
	 * Calls add_new_ball on each group 416 sprite with this sprite's property 2 as price. Next,
	 * when volatile slot 88 is 5760 and cloud slot 154 is 0, it destroys the drawings of groups
	 * 441, 442 and 458, then runs on_add_ball_press on group 438. Slot 88 starts at 2880, so this
	 * second part needs that slot changed first.
	 */
	private final void varHandler_property_trgr_end_133__422() {
	    //add_new_ball;
	    BasicSpriteLinkIterator _416_iterator = GameManager.groupsArray[416].linkIterator();
	    while( _416_iterator.hasNext() ) {
	        BasicSprite _416_i = (BasicSprite)_416_iterator.next();
	        if ( !GameManager.isVisibleToLogic(_416_i) ) {
				continue;
			}
	
	        Variables.groupElementIndex = _416_i;
	
	        CustomEventHandler.customEventArgs.put("price", (int)((long)(Variables.firstSprite.NumProp[2])));
	        CustomEventHandler._add_new_ball__416(Variables.groupElementIndex, (int)((long)(Variables.firstSprite.NumProp[2])));
	    }
	
	    if(Variables.global_intVolatile[88] == 5760 && Variables.global_intCloud[154] == 0) {
	        //destruction;
	        BasicSpriteLinkIterator _441_iterator = GameManager.groupsArray[441].linkIterator();
	        while( _441_iterator.hasNext() ) {
	            BasicSprite _441_i = (BasicSprite)_441_iterator.next();
	            if ( !GameManager.isVisibleToLogic(_441_i) ) {
					continue;
				}
	
	            Variables.groupElementIndex = _441_i;
	
	            Actions.destroySpriteDrawing( myManager, Variables.groupElementIndex, true);
	        }
	
	        //destruction;
	        BasicSpriteLinkIterator _442_iterator = GameManager.groupsArray[442].linkIterator();
	        while( _442_iterator.hasNext() ) {
	            BasicSprite _442_i = (BasicSprite)_442_iterator.next();
	            if ( !GameManager.isVisibleToLogic(_442_i) ) {
					continue;
				}
	
	            Variables.groupElementIndex = _442_i;
	
	            Actions.destroySpriteDrawing( myManager, Variables.groupElementIndex, true);
	        }
	
	        //destruction;
	        BasicSpriteLinkIterator _458_iterator = GameManager.groupsArray[458].linkIterator();
	        while( _458_iterator.hasNext() ) {
	            BasicSprite _458_i = (BasicSprite)_458_iterator.next();
	            if ( !GameManager.isVisibleToLogic(_458_i) ) {
					continue;
				}
	
	            Variables.groupElementIndex = _458_i;
	
	            Actions.destroySpriteDrawing( myManager, Variables.groupElementIndex, true);
	        }
	
	        //on_add_ball_press;
	        BasicSpriteLinkIterator _438_iterator = GameManager.groupsArray[438].linkIterator();
	        while( _438_iterator.hasNext() ) {
	            BasicSprite _438_i = (BasicSprite)_438_iterator.next();
	            if ( !GameManager.isVisibleToLogic(_438_i) ) {
					continue;
				}
	
	            Variables.groupElementIndex = _438_i;
	
	            CustomEventHandler._on_add_ball_press__438(Variables.groupElementIndex);
	        }
	    }
	}

	/**
	 * Shows property 3, passed through Defines.unPrecise, in texts 0 and 1.
	 */
	private final void varHandler_property_price_428__428() {
	    Variables.firstSprite.myCanvasManager.setText(0, MemorySupport.Strings.get().append((Defines.unPrecise(Variables.firstSprite.NumProp[3]))), true);
	    Variables.firstSprite.myCanvasManager.setText(1, MemorySupport.Strings.get().append((Defines.unPrecise(Variables.firstSprite.NumProp[3]))), true);
	}

	/**
	 * A property 0 of 2880 hides the children in collection 2, sets sequence 98 and writes fixed
	 * texts. Any other value shows those children, sets sequence 4 and shows property 3 as a
	 * number in texts 0 and 1.
	 */
	private final void varHandler_property_locked_428__428() {
	    if(Variables.firstSprite.NumProp[0] == 2880) {
	        BasicSprite old_groupElementIndex = Variables.groupElementIndex;
	        final SpriteCollection _setvisible_collection__17 = Variables.firstSprite.InstProp[2];
	        final BasicSpriteLinkIterator collectionIter_setvisible_continue_17 = _setvisible_collection__17.getSpriteIterator();
	        while( collectionIter_setvisible_continue_17.hasNext() ) {
	            Variables.groupElementIndex = collectionIter_setvisible_continue_17.next();
	            if ( !GameManager.isVisibleToLogic(Variables.groupElementIndex) ) {
					continue;
				}
	
	            Actions.setVisibility(Variables.groupElementIndex, false);
	        }
	        Variables.groupElementIndex = old_groupElementIndex    ;
	        Actions.setAnimationSequence( myManager, Variables.firstSprite, 98);
	        Variables.firstSprite.myCanvasManager.setText(0, MemorySupport.Strings.get().append(ResourceManager.Strings[460]), false);
	        Variables.firstSprite.myCanvasManager.setText(1, MemorySupport.Strings.get().append(ResourceManager.Strings[461]), false);
	    } else {
	        BasicSprite old_groupElementIndex = Variables.groupElementIndex;
	        final SpriteCollection _setvisible_collection__18 = Variables.firstSprite.InstProp[2];
	        final BasicSpriteLinkIterator collectionIter_setvisible_continue_18 = _setvisible_collection__18.getSpriteIterator();
	        while( collectionIter_setvisible_continue_18.hasNext() ) {
	            Variables.groupElementIndex = collectionIter_setvisible_continue_18.next();
	            if ( !GameManager.isVisibleToLogic(Variables.groupElementIndex) ) {
					continue;
				}
	
	            Actions.setVisibility(Variables.groupElementIndex, true);
	        }
	        Variables.groupElementIndex = old_groupElementIndex    ;
	        Actions.setAnimationSequence( myManager, Variables.firstSprite, 4);
	        Variables.firstSprite.myCanvasManager.setText(0, MemorySupport.Strings.get().append(Defines.unPrecise(Variables.firstSprite.NumProp[3])), true);
	        Variables.firstSprite.myCanvasManager.setText(1, MemorySupport.Strings.get().append(Defines.unPrecise(Variables.firstSprite.NumProp[3])), true);
	    }
	}

	/**
	 * Maps property 4 to property 10 through volatile slots: 49 to 265, 50 to 266, 51 to 267, 273
	 * to 299, 272 to 300, and 0 to 268. With game-start values, a property 4 of 5760 matches slot
	 * 51 and gets 11520. Each check is separate, so if two key slots hold the same value the later
	 * assignment wins. An unmatched value leaves property 10 unchanged, and the write fires no
	 * event.
	 */
	private final void varHandler_property_type_428__428() {
	    if((long)Variables.firstSprite.NumProp[4] == Variables.global_intVolatile[49]) {
	        Variables.firstSprite.NumProp[10] = Variables.global_intVolatile[265];
	    }
	
	    if((long)Variables.firstSprite.NumProp[4] == Variables.global_intVolatile[50]) {
	        Variables.firstSprite.NumProp[10] = Variables.global_intVolatile[266];
	    }
	
	    if((long)Variables.firstSprite.NumProp[4] == Variables.global_intVolatile[51]) {
	        Variables.firstSprite.NumProp[10] = Variables.global_intVolatile[267];
	    }
	
	    if((long)Variables.firstSprite.NumProp[4] == Variables.global_intVolatile[273]) {
	        Variables.firstSprite.NumProp[10] = Variables.global_intVolatile[299];
	    }
	
	    if((long)Variables.firstSprite.NumProp[4] == Variables.global_intVolatile[272]) {
	        Variables.firstSprite.NumProp[10] = Variables.global_intVolatile[300];
	    }
	
	    if(Variables.firstSprite.NumProp[4] == 0) {
	        Variables.firstSprite.NumProp[10] = Variables.global_intVolatile[268];
	    }
	}

	/**
	 * Picks an animation by matching property 0 against 0 and volatile slots 49, 50, 51, 272 and
	 * 273. When property 1 is 0, the sequences are 14, 93, 57, 95, 53 and 99, the same set the
	 * type handler below uses. Any other property 1 uses 100 to 105. Unmatched values keep the
	 * current animation.
	 */
	private final void varHandler_property_locked_429__429() {
	    if(Variables.firstSprite.NumProp[1] == 0) {
	        if(Variables.firstSprite.NumProp[0] == 0) {
	            Actions.setAnimationSequence( myManager, Variables.firstSprite, 14);
	        }
	
	        if((long)Variables.firstSprite.NumProp[0] == Variables.global_intVolatile[49]) {
	            Actions.setAnimationSequence( myManager, Variables.firstSprite, 93);
	        }
	
	        if((long)Variables.firstSprite.NumProp[0] == Variables.global_intVolatile[50]) {
	            Actions.setAnimationSequence( myManager, Variables.firstSprite, 57);
	        }
	
	        if((long)Variables.firstSprite.NumProp[0] == Variables.global_intVolatile[51]) {
	            Actions.setAnimationSequence( myManager, Variables.firstSprite, 95);
	        }
	
	        if((long)Variables.firstSprite.NumProp[0] == Variables.global_intVolatile[272]) {
	            Actions.setAnimationSequence( myManager, Variables.firstSprite, 53);
	        }
	
	        if((long)Variables.firstSprite.NumProp[0] == Variables.global_intVolatile[273]) {
	            Actions.setAnimationSequence( myManager, Variables.firstSprite, 99);
	        }
	    } else {
	        if(Variables.firstSprite.NumProp[0] == 0) {
	            Actions.setAnimationSequence( myManager, Variables.firstSprite, 100);
	        }
	
	        if((long)Variables.firstSprite.NumProp[0] == Variables.global_intVolatile[49]) {
	            Actions.setAnimationSequence( myManager, Variables.firstSprite, 101);
	        }
	
	        if((long)Variables.firstSprite.NumProp[0] == Variables.global_intVolatile[50]) {
	            Actions.setAnimationSequence( myManager, Variables.firstSprite, 102);
	        }
	
	        if((long)Variables.firstSprite.NumProp[0] == Variables.global_intVolatile[51]) {
	            Actions.setAnimationSequence( myManager, Variables.firstSprite, 103);
	        }
	
	        if((long)Variables.firstSprite.NumProp[0] == Variables.global_intVolatile[272]) {
	            Actions.setAnimationSequence( myManager, Variables.firstSprite, 104);
	        }
	
	        if((long)Variables.firstSprite.NumProp[0] == Variables.global_intVolatile[273]) {
	            Actions.setAnimationSequence( myManager, Variables.firstSprite, 105);
	        }
	    }
	}

	/**
	 * The same mapping as the first half of the locked handler above, without reading property 1,
	 * so a type change always picks from 14, 93, 57, 95, 53 and 99.
	 */
	private final void varHandler_property_type_429__429() {
	    if(Variables.firstSprite.NumProp[0] == 0) {
	        Actions.setAnimationSequence( myManager, Variables.firstSprite, 14);
	    }
	
	    if((long)Variables.firstSprite.NumProp[0] == Variables.global_intVolatile[49]) {
	        Actions.setAnimationSequence( myManager, Variables.firstSprite, 93);
	    }
	
	    if((long)Variables.firstSprite.NumProp[0] == Variables.global_intVolatile[50]) {
	        Actions.setAnimationSequence( myManager, Variables.firstSprite, 57);
	    }
	
	    if((long)Variables.firstSprite.NumProp[0] == Variables.global_intVolatile[51]) {
	        Actions.setAnimationSequence( myManager, Variables.firstSprite, 95);
	    }
	
	    if((long)Variables.firstSprite.NumProp[0] == Variables.global_intVolatile[272]) {
	        Actions.setAnimationSequence( myManager, Variables.firstSprite, 53);
	    }
	
	    if((long)Variables.firstSprite.NumProp[0] == Variables.global_intVolatile[273]) {
	        Actions.setAnimationSequence( myManager, Variables.firstSprite, 99);
	    }
	}

	/**
	 * Sets the animation and texts 0 and 1 of this sprite by matching property 0 against volatile
	 * slots 131, 130, 132, 133, 270, 271 and 298. The first four write a number literal plus "
	 * coins" into both texts; the others use string-table entries.
	 */
	private final void varHandler_property_type_431__431() {
	    if((long)Variables.firstSprite.NumProp[0] == Variables.global_intVolatile[131]) {
	        Actions.setAnimationSequence( myManager, Variables.firstSprite, 9);
	        Variables.firstSprite.myCanvasManager.setText(0, MemorySupport.Strings.get().append(("1000" + " coins")), true);
	        Variables.firstSprite.myCanvasManager.setText(1, MemorySupport.Strings.get().append(("1000" + " coins")), true);
	    }
	
	    if((long)Variables.firstSprite.NumProp[0] == Variables.global_intVolatile[130]) {
	        Actions.setAnimationSequence( myManager, Variables.firstSprite, 106);
	        Variables.firstSprite.myCanvasManager.setText(0, MemorySupport.Strings.get().append(("5500" + " coins")), true);
	        Variables.firstSprite.myCanvasManager.setText(1, MemorySupport.Strings.get().append(("5500" + " coins")), true);
	    }
	
	    if((long)Variables.firstSprite.NumProp[0] == Variables.global_intVolatile[132]) {
	        Actions.setAnimationSequence( myManager, Variables.firstSprite, 107);
	        Variables.firstSprite.myCanvasManager.setText(0, MemorySupport.Strings.get().append(("11000" + " coins")), true);
	        Variables.firstSprite.myCanvasManager.setText(1, MemorySupport.Strings.get().append(("11000" + " coins")), true);
	    }
	
	    if((long)Variables.firstSprite.NumProp[0] == Variables.global_intVolatile[133]) {
	        Actions.setAnimationSequence( myManager, Variables.firstSprite, 108);
	        Variables.firstSprite.myCanvasManager.setText(0, MemorySupport.Strings.get().append(("22000" + " coins")), true);
	        Variables.firstSprite.myCanvasManager.setText(1, MemorySupport.Strings.get().append(("22000" + " coins")), true);
	    }
	
	    if((long)Variables.firstSprite.NumProp[0] == Variables.global_intVolatile[270]) {
	        Actions.setAnimationSequence( myManager, Variables.firstSprite, 15);
	        Variables.firstSprite.myCanvasManager.setText(0, MemorySupport.Strings.get().append(ResourceManager.Strings[466]), false);
	        Variables.firstSprite.myCanvasManager.setText(1, MemorySupport.Strings.get().append(ResourceManager.Strings[467]), false);
	    }
	
	    if((long)Variables.firstSprite.NumProp[0] == Variables.global_intVolatile[271]) {
	        Actions.setAnimationSequence( myManager, Variables.firstSprite, 109);
	        Variables.firstSprite.myCanvasManager.setText(0, MemorySupport.Strings.get().append(ResourceManager.Strings[468]), false);
	        Variables.firstSprite.myCanvasManager.setText(1, MemorySupport.Strings.get().append(ResourceManager.Strings[469]), false);
	    }
	
	    if((long)Variables.firstSprite.NumProp[0] == Variables.global_intVolatile[298]) {
	        // For the slot 298 match, the sequence depends on cloud slot 166: 110 when it is 0 and
	        // 111 otherwise.
	        if(Variables.global_intCloud[166] == 0) {
	            Actions.setAnimationSequence( myManager, Variables.firstSprite, 110);
	        } else {
	            Actions.setAnimationSequence( myManager, Variables.firstSprite, 111);
	        }
	        Variables.firstSprite.myCanvasManager.setText(0, MemorySupport.Strings.get().append(ResourceManager.Strings[470]), false);
	        Variables.firstSprite.myCanvasManager.setText(1, MemorySupport.Strings.get().append(ResourceManager.Strings[471]), false);
	    }
	}

	/**
	 * Only a property 0 of 5760 changes the texts; other values leave them as they were.
	 */
	private final void varHandler_property_step_445__445() {
	    if(Variables.firstSprite.NumProp[0] == 5760) {
	        Variables.firstSprite.myCanvasManager.setText(0, MemorySupport.Strings.get().append(ResourceManager.Strings[476]), false);
	        Variables.firstSprite.myCanvasManager.setText(1, MemorySupport.Strings.get().append(ResourceManager.Strings[477]), false);
	    }
	}

	/**
	 * Shows the failed dialog through group 42 only when property 4 is 2880 and property 3 is 0.
	 */
	private final void varHandler_property_rain_cnt_449__449() {
	    if(Variables.firstSprite.NumProp[4] == 2880 && Variables.firstSprite.NumProp[3] == 0) {
	        //display_lvl_failed_dialog;
	        BasicSpriteLinkIterator _42_iterator = GameManager.groupsArray[42].linkIterator();
	        while( _42_iterator.hasNext() ) {
	            BasicSprite _42_i = (BasicSprite)_42_iterator.next();
	            if ( !GameManager.isVisibleToLogic(_42_i) ) {
					continue;
				}
	
	            Variables.groupElementIndex = _42_i;
	
	            CustomEventHandler._display_lvl_failed_dialog__42(Variables.groupElementIndex);
	        }
	    }
	}

	/**
	 * Init for group 101: spawns type 480 into collection 1, centred on the parent in both
	 * directions with the half-size formula applied to width and height.
	 */
	private final void varHandler_property_init_45__101() {
	    if(Variables.firstSprite.NumProp[103] == 2880) {
	        BasicSprite spawnedSprite_0 = LevelInitData.Instance.createAnimatableSprite(480, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, ResourceManager.mySpriteToDefaultAnimationMapping[480], true);
	        BasicSprite __oldSprite__ = Variables.firstSprite;
	        BasicSprite __fatherSprite__ = Variables.fatherSprite;
	        BasicSprite old_groupElementIndex = Variables.groupElementIndex;
	        Variables.fatherSprite = Variables.firstSprite;
	        Variables.groupElementIndex = spawnedSprite_0;
	        Variables.firstSprite = spawnedSprite_0;
	        LevelInitData.onNewSprite(spawnedSprite_0);
	        final SpriteCollection collection = Variables.fatherSprite.InstProp[1];
	        collection.addSprite( Variables.firstSprite );
	        Actions.setPosition(Variables.firstSprite, (int)((long)(Indicators.getSpritePositionX(Variables.fatherSprite)) + (2880L * Indicators.getSpriteWidth(Variables.fatherSprite) / 5760L - 2880L * Indicators.getSpriteWidth(Variables.firstSprite) / 5760L)), (int)((long)(Indicators.getSpritePositionY(Variables.fatherSprite)) + (2880L * Indicators.getSpriteHeight(Variables.fatherSprite) / 5760L - 2880L * Indicators.getSpriteHeight(Variables.firstSprite) / 5760L)));
	        Variables.firstSprite = __oldSprite__;
	        Variables.fatherSprite = __fatherSprite__;
	        Variables.groupElementIndex = old_groupElementIndex    ;
	    }
	}

	/**
	 * A hit and a shredder collision (below) both run the same coin action for group 101.
	 */
	private final void varHandler_property_n_hit_45__101() {
	    //coin_act;
	    CustomEventHandler._coin_act__101(Variables.firstSprite);
	}

	private final void varHandler_property_shredder_collision_45__101() {
	    //coin_act;
	    CustomEventHandler._coin_act__101(Variables.firstSprite);
	}

	/**
	 * Init for group 100: like group 101 with type 481, but moved one unit, 2880, further along x
	 * after centring.
	 */
	private final void varHandler_property_init_45__100() {
	    if(Variables.firstSprite.NumProp[103] == 2880) {
	        BasicSprite spawnedSprite_0 = LevelInitData.Instance.createAnimatableSprite(481, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, ResourceManager.mySpriteToDefaultAnimationMapping[481], true);
	        BasicSprite __oldSprite__ = Variables.firstSprite;
	        BasicSprite __fatherSprite__ = Variables.fatherSprite;
	        BasicSprite old_groupElementIndex = Variables.groupElementIndex;
	        Variables.fatherSprite = Variables.firstSprite;
	        Variables.groupElementIndex = spawnedSprite_0;
	        Variables.firstSprite = spawnedSprite_0;
	        LevelInitData.onNewSprite(spawnedSprite_0);
	        final SpriteCollection collection = Variables.fatherSprite.InstProp[1];
	        collection.addSprite( Variables.firstSprite );
	        Actions.setPosition(Variables.firstSprite, (int)((long)(Indicators.getSpritePositionX(Variables.fatherSprite)) + (2880L * Indicators.getSpriteWidth(Variables.fatherSprite) / 5760L - 2880L * Indicators.getSpriteWidth(Variables.firstSprite) / 5760L + (2880L))), (int)((long)(Indicators.getSpritePositionY(Variables.fatherSprite)) + (2880L * Indicators.getSpriteHeight(Variables.fatherSprite) / 5760L - 2880L * Indicators.getSpriteHeight(Variables.firstSprite) / 5760L)));
	        Variables.firstSprite = __oldSprite__;
	        Variables.fatherSprite = __fatherSprite__;
	        Variables.groupElementIndex = old_groupElementIndex    ;
	    }
	}

	/**
	 * A hit and a shredder collision both run the fire action for group 100.
	 */
	private final void varHandler_property_n_hit_45__100() {
	    //fire_act;
	    CustomEventHandler._fire_act__100(Variables.firstSprite);
	}

	private final void varHandler_property_shredder_collision_45__100() {
	    //fire_act;
	    CustomEventHandler._fire_act__100(Variables.firstSprite);
	}

	/**
	 * Init for group 105: spawns type 482 with angular velocity 172800 and adds it to collection
	 * 1. Its position is the parent's centre point, because only the parent's half sizes are
	 * added; the other init handlers also subtract the child's half sizes.
	 */
	private final void varHandler_property_init_45__105() {
	    if(Variables.firstSprite.NumProp[103] == 2880) {
	        BasicSprite spawnedSprite_0 = LevelInitData.Instance.createAnimatableSprite(482, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, ResourceManager.mySpriteToDefaultAnimationMapping[482], true);
	        BasicSprite __oldSprite__ = Variables.firstSprite;
	        BasicSprite __fatherSprite__ = Variables.fatherSprite;
	        BasicSprite old_groupElementIndex = Variables.groupElementIndex;
	        Variables.fatherSprite = Variables.firstSprite;
	        Variables.groupElementIndex = spawnedSprite_0;
	        Variables.firstSprite = spawnedSprite_0;
	        LevelInitData.onNewSprite(spawnedSprite_0);
	        Actions.setAngularVelocity(Variables.firstSprite, 172800);
	        final SpriteCollection collection = Variables.fatherSprite.InstProp[1];
	        collection.addSprite( Variables.firstSprite );
	        Actions.setPosition(Variables.firstSprite, (int)((long)(Indicators.getSpritePositionX(Variables.fatherSprite)) + (2880L * Indicators.getSpriteWidth(Variables.fatherSprite) / 5760L)), (int)((long)(Indicators.getSpritePositionY(Variables.fatherSprite)) + (2880L * Indicators.getSpriteHeight(Variables.fatherSprite) / 5760L)));
	        Variables.firstSprite = __oldSprite__;
	        Variables.fatherSprite = __fatherSprite__;
	        Variables.groupElementIndex = old_groupElementIndex    ;
	    }
	}

	/**
	 * A hit and a shredder collision both run the shredder action for group 105.
	 */
	private final void varHandler_property_n_hit_45__105() {
	    //shredder_act;
	    CustomEventHandler._shredder_act__105(Variables.firstSprite);
	}

	private final void varHandler_property_shredder_collision_45__105() {
	    //shredder_act;
	    CustomEventHandler._shredder_act__105(Variables.firstSprite);
	}

	/**
	 * Plays sequence 113 once when property 0 is 2880; other values do nothing.
	 */
	private final void varHandler_property_shredder_destruction_96__482() {
	    if(Variables.firstSprite.NumProp[0] == 2880) {
	        Actions.setAnimationSequenceRunOnce( myManager, Variables.firstSprite, 113, true);
	    }
	}

	/**
	 * Init for group 102: type 483, centred on the parent and added to collection 1.
	 */
	private final void varHandler_property_init_45__102() {
	    if(Variables.firstSprite.NumProp[103] == 2880) {
	        BasicSprite spawnedSprite_0 = LevelInitData.Instance.createAnimatableSprite(483, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, ResourceManager.mySpriteToDefaultAnimationMapping[483], true);
	        BasicSprite __oldSprite__ = Variables.firstSprite;
	        BasicSprite __fatherSprite__ = Variables.fatherSprite;
	        BasicSprite old_groupElementIndex = Variables.groupElementIndex;
	        Variables.fatherSprite = Variables.firstSprite;
	        Variables.groupElementIndex = spawnedSprite_0;
	        Variables.firstSprite = spawnedSprite_0;
	        LevelInitData.onNewSprite(spawnedSprite_0);
	        final SpriteCollection collection = Variables.fatherSprite.InstProp[1];
	        collection.addSprite( Variables.firstSprite );
	        Actions.setPosition(Variables.firstSprite, (int)((long)(Indicators.getSpritePositionX(Variables.fatherSprite)) + (2880L * Indicators.getSpriteWidth(Variables.fatherSprite) / 5760L - 2880L * Indicators.getSpriteWidth(Variables.firstSprite) / 5760L)), (int)((long)(Indicators.getSpritePositionY(Variables.fatherSprite)) + (2880L * Indicators.getSpriteHeight(Variables.fatherSprite) / 5760L - 2880L * Indicators.getSpriteHeight(Variables.firstSprite) / 5760L)));
	        Variables.firstSprite = __oldSprite__;
	        Variables.fatherSprite = __fatherSprite__;
	        Variables.groupElementIndex = old_groupElementIndex    ;
	    }
	}

	/**
	 * A hit and a shredder collision both run the double action for group 102.
	 */
	private final void varHandler_property_n_hit_45__102() {
	    //double_act;
	    CustomEventHandler._double_act__102(Variables.firstSprite);
	}

	private final void varHandler_property_shredder_collision_45__102() {
	    //double_act;
	    CustomEventHandler._double_act__102(Variables.firstSprite);
	}

	/**
	 * Init for group 98: type 484, centred on the parent and added to collection 1.
	 */
	private final void varHandler_property_init_45__98() {
	    if(Variables.firstSprite.NumProp[103] == 2880) {
	        BasicSprite spawnedSprite_0 = LevelInitData.Instance.createAnimatableSprite(484, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, ResourceManager.mySpriteToDefaultAnimationMapping[484], true);
	        BasicSprite __oldSprite__ = Variables.firstSprite;
	        BasicSprite __fatherSprite__ = Variables.fatherSprite;
	        BasicSprite old_groupElementIndex = Variables.groupElementIndex;
	        Variables.fatherSprite = Variables.firstSprite;
	        Variables.groupElementIndex = spawnedSprite_0;
	        Variables.firstSprite = spawnedSprite_0;
	        LevelInitData.onNewSprite(spawnedSprite_0);
	        final SpriteCollection collection = Variables.fatherSprite.InstProp[1];
	        collection.addSprite( Variables.firstSprite );
	        Actions.setPosition(Variables.firstSprite, (int)((long)(Indicators.getSpritePositionX(Variables.fatherSprite)) + (2880L * Indicators.getSpriteWidth(Variables.fatherSprite) / 5760L - 2880L * Indicators.getSpriteWidth(Variables.firstSprite) / 5760L)), (int)((long)(Indicators.getSpritePositionY(Variables.fatherSprite)) + (2880L * Indicators.getSpriteHeight(Variables.fatherSprite) / 5760L - 2880L * Indicators.getSpriteHeight(Variables.firstSprite) / 5760L)));
	        Variables.firstSprite = __oldSprite__;
	        Variables.fatherSprite = __fatherSprite__;
	        Variables.groupElementIndex = old_groupElementIndex    ;
	    }
	}

	/**
	 * For group 98 a hit runs the treasure action, while a shredder collision runs last_hit
	 * instead.
	 */
	private final void varHandler_property_n_hit_45__98() {
	    //treasure_act;
	    CustomEventHandler._treasure_act__98(Variables.firstSprite);
	}

	private final void varHandler_property_shredder_collision_45__98() {
	    //last_hit;
	    CustomEventHandler._last_hit__98(Variables.firstSprite);
	}

	/**
	 * Plays one-shot sequence 114, 115 or 116 for a property 1 of 2880, 5760 or 8640; other values
	 * do nothing. The group 486 handler below has only the first two cases.
	 */
	private final void varHandler_property_n_hit_96__484() {
	    if(Variables.firstSprite.NumProp[1] == 2880) {
	        Actions.setAnimationSequenceRunOnce( myManager, Variables.firstSprite, 114, true);
	    }
	    if(Variables.firstSprite.NumProp[1] == 5760) {
	        Actions.setAnimationSequenceRunOnce( myManager, Variables.firstSprite, 115, true);
	    }
	    if(Variables.firstSprite.NumProp[1] == 8640) {
	        Actions.setAnimationSequenceRunOnce( myManager, Variables.firstSprite, 116, true);
	    }
	}

	/**
	 * Init for group 99: type 486, centred on the parent and added to collection 1.
	 */
	private final void varHandler_property_init_45__99() {
	    if(Variables.firstSprite.NumProp[103] == 2880) {
	        BasicSprite spawnedSprite_0 = LevelInitData.Instance.createAnimatableSprite(486, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, ResourceManager.mySpriteToDefaultAnimationMapping[486], true);
	        BasicSprite __oldSprite__ = Variables.firstSprite;
	        BasicSprite __fatherSprite__ = Variables.fatherSprite;
	        BasicSprite old_groupElementIndex = Variables.groupElementIndex;
	        Variables.fatherSprite = Variables.firstSprite;
	        Variables.groupElementIndex = spawnedSprite_0;
	        Variables.firstSprite = spawnedSprite_0;
	        LevelInitData.onNewSprite(spawnedSprite_0);
	        final SpriteCollection collection = Variables.fatherSprite.InstProp[1];
	        collection.addSprite( Variables.firstSprite );
	        Actions.setPosition(Variables.firstSprite, (int)((long)(Indicators.getSpritePositionX(Variables.fatherSprite)) + (2880L * Indicators.getSpriteWidth(Variables.fatherSprite) / 5760L - 2880L * Indicators.getSpriteWidth(Variables.firstSprite) / 5760L)), (int)((long)(Indicators.getSpritePositionY(Variables.fatherSprite)) + (2880L * Indicators.getSpriteHeight(Variables.fatherSprite) / 5760L - 2880L * Indicators.getSpriteHeight(Variables.firstSprite) / 5760L)));
	        Variables.firstSprite = __oldSprite__;
	        Variables.fatherSprite = __fatherSprite__;
	        Variables.groupElementIndex = old_groupElementIndex    ;
	    }
	}

	/**
	 * For group 99 a hit runs the armored action and a shredder collision runs last_hit.
	 */
	private final void varHandler_property_n_hit_45__99() {
	    //armored_act;
	    CustomEventHandler._armored_act__99(Variables.firstSprite);
	}

	private final void varHandler_property_shredder_collision_45__99() {
	    //last_hit;
	    CustomEventHandler._last_hit__99(Variables.firstSprite);
	}

	private final void varHandler_property_n_hit_96__486() {
	    if(Variables.firstSprite.NumProp[1] == 2880) {
	        Actions.setAnimationSequenceRunOnce( myManager, Variables.firstSprite, 114, true);
	    }
	    if(Variables.firstSprite.NumProp[1] == 5760) {
	        Actions.setAnimationSequenceRunOnce( myManager, Variables.firstSprite, 115, true);
	    }
	}

	/**
	 * Init for group 106: type 487, centred on the parent and added to collection 1.
	 */
	private final void varHandler_property_init_45__106() {
	    if(Variables.firstSprite.NumProp[103] == 2880) {
	        BasicSprite spawnedSprite_0 = LevelInitData.Instance.createAnimatableSprite(487, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, ResourceManager.mySpriteToDefaultAnimationMapping[487], true);
	        BasicSprite __oldSprite__ = Variables.firstSprite;
	        BasicSprite __fatherSprite__ = Variables.fatherSprite;
	        BasicSprite old_groupElementIndex = Variables.groupElementIndex;
	        Variables.fatherSprite = Variables.firstSprite;
	        Variables.groupElementIndex = spawnedSprite_0;
	        Variables.firstSprite = spawnedSprite_0;
	        LevelInitData.onNewSprite(spawnedSprite_0);
	        final SpriteCollection collection = Variables.fatherSprite.InstProp[1];
	        collection.addSprite( Variables.firstSprite );
	        Actions.setPosition(Variables.firstSprite, (int)((long)(Indicators.getSpritePositionX(Variables.fatherSprite)) + (2880L * Indicators.getSpriteWidth(Variables.fatherSprite) / 5760L - 2880L * Indicators.getSpriteWidth(Variables.firstSprite) / 5760L)), (int)((long)(Indicators.getSpritePositionY(Variables.fatherSprite)) + (2880L * Indicators.getSpriteHeight(Variables.fatherSprite) / 5760L - 2880L * Indicators.getSpriteHeight(Variables.firstSprite) / 5760L)));
	        Variables.firstSprite = __oldSprite__;
	        Variables.fatherSprite = __fatherSprite__;
	        Variables.groupElementIndex = old_groupElementIndex    ;
	    }
	}

	/**
	 * A hit and a shredder collision both run the destroyer action for group 106.
	 */
	private final void varHandler_property_n_hit_45__106() {
	    //destroyer_act;
	    CustomEventHandler._destroyer_act__106(Variables.firstSprite);
	}

	private final void varHandler_property_shredder_collision_45__106() {
	    //destroyer_act;
	    CustomEventHandler._destroyer_act__106(Variables.firstSprite);
	}

	/**
	 * Init for group 97: type 489, centred on the parent and added to collection 1.
	 */
	private final void varHandler_property_init_45__97() {
	    if(Variables.firstSprite.NumProp[103] == 2880) {
	        BasicSprite spawnedSprite_0 = LevelInitData.Instance.createAnimatableSprite(489, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, ResourceManager.mySpriteToDefaultAnimationMapping[489], true);
	        BasicSprite __oldSprite__ = Variables.firstSprite;
	        BasicSprite __fatherSprite__ = Variables.fatherSprite;
	        BasicSprite old_groupElementIndex = Variables.groupElementIndex;
	        Variables.fatherSprite = Variables.firstSprite;
	        Variables.groupElementIndex = spawnedSprite_0;
	        Variables.firstSprite = spawnedSprite_0;
	        LevelInitData.onNewSprite(spawnedSprite_0);
	        final SpriteCollection collection = Variables.fatherSprite.InstProp[1];
	        collection.addSprite( Variables.firstSprite );
	        Actions.setPosition(Variables.firstSprite, (int)((long)(Indicators.getSpritePositionX(Variables.fatherSprite)) + (2880L * Indicators.getSpriteWidth(Variables.fatherSprite) / 5760L - 2880L * Indicators.getSpriteWidth(Variables.firstSprite) / 5760L)), (int)((long)(Indicators.getSpritePositionY(Variables.fatherSprite)) + (2880L * Indicators.getSpriteHeight(Variables.fatherSprite) / 5760L - 2880L * Indicators.getSpriteHeight(Variables.firstSprite) / 5760L)));
	        Variables.firstSprite = __oldSprite__;
	        Variables.fatherSprite = __fatherSprite__;
	        Variables.groupElementIndex = old_groupElementIndex    ;
	    }
	}

	/**
	 * A hit and a shredder collision both run the bucket freeze action for group 97.
	 */
	private final void varHandler_property_n_hit_45__97() {
	    //bucket_freeze_act;
	    CustomEventHandler._bucket_freeze_act__97(Variables.firstSprite);
	}

	private final void varHandler_property_shredder_collision_45__97() {
	    //bucket_freeze_act;
	    CustomEventHandler._bucket_freeze_act__97(Variables.firstSprite);
	}

	/**
	 * Init for group 95: type 492, centred on the parent and added to collection 1.
	 */
	private final void varHandler_property_init_45__95() {
	    if(Variables.firstSprite.NumProp[103] == 2880) {
	        BasicSprite spawnedSprite_0 = LevelInitData.Instance.createAnimatableSprite(492, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, ResourceManager.mySpriteToDefaultAnimationMapping[492], true);
	        BasicSprite __oldSprite__ = Variables.firstSprite;
	        BasicSprite __fatherSprite__ = Variables.fatherSprite;
	        BasicSprite old_groupElementIndex = Variables.groupElementIndex;
	        Variables.fatherSprite = Variables.firstSprite;
	        Variables.groupElementIndex = spawnedSprite_0;
	        Variables.firstSprite = spawnedSprite_0;
	        LevelInitData.onNewSprite(spawnedSprite_0);
	        final SpriteCollection collection = Variables.fatherSprite.InstProp[1];
	        collection.addSprite( Variables.firstSprite );
	        Actions.setPosition(Variables.firstSprite, (int)((long)(Indicators.getSpritePositionX(Variables.fatherSprite)) + (2880L * Indicators.getSpriteWidth(Variables.fatherSprite) / 5760L - 2880L * Indicators.getSpriteWidth(Variables.firstSprite) / 5760L)), (int)((long)(Indicators.getSpritePositionY(Variables.fatherSprite)) + (2880L * Indicators.getSpriteHeight(Variables.fatherSprite) / 5760L - 2880L * Indicators.getSpriteHeight(Variables.firstSprite) / 5760L)));
	        Variables.firstSprite = __oldSprite__;
	        Variables.fatherSprite = __fatherSprite__;
	        Variables.groupElementIndex = old_groupElementIndex    ;
	    }
	}

	/**
	 * A hit and a shredder collision both run the infected action for group 95.
	 */
	private final void varHandler_property_n_hit_45__95() {
	    //infected_act;
	    CustomEventHandler._infected_act__95(Variables.firstSprite);
	}

	private final void varHandler_property_shredder_collision_45__95() {
	    //infected_act;
	    CustomEventHandler._infected_act__95(Variables.firstSprite);
	}

	/**
	 * Mirror of the group 419 trigger: runs on_right for group 416, sets property 8 of group 419
	 * sprites to 0 without an event, and schedules timed task 125 after 400.
	 */
	private final void varHandler_property_trgr_start_133__511() {
	    //on_right;
	    BasicSpriteLinkIterator _416_iterator = GameManager.groupsArray[416].linkIterator();
	    while( _416_iterator.hasNext() ) {
	        BasicSprite _416_i = (BasicSprite)_416_iterator.next();
	        if ( !GameManager.isVisibleToLogic(_416_i) ) {
				continue;
			}
	
	        Variables.groupElementIndex = _416_i;
	
	        CustomEventHandler._on_right__416(Variables.groupElementIndex);
	    }
	
	    BasicSpriteLinkIterator _419_iterator = GameManager.groupsArray[419].linkIterator();
	    while( _419_iterator.hasNext() ) {
	        BasicSprite _419_i = (BasicSprite)_419_iterator.next();
	        if ( !GameManager.isVisibleToLogic(_419_i) ) {
				continue;
			}
	
	        Variables.groupElementIndex = _419_i;
	
	        Variables.groupElementIndex.NumProp[8] = 0;
	    }
	    Actions.addTimedTask(125, Variables.firstSprite, 400, false);
	}

	/**
	 * Closes the dialog by running destroy_myself with fade_out 0 on each sprite in collection 85,
	 * then reports a custom page view. The handlers for groups 518, 568 and 569 use the same
	 * closing step.
	 */
	private final void varHandler_property_trgr_121__517() {
	    BasicSprite old_groupElementIndex = Variables.groupElementIndex;
	    final SpriteCollection _destroy_collection__8 = Variables.firstSprite.InstProp[85];
	    final BasicSpriteLinkIterator collectionIter_destroy_continue_8 = _destroy_collection__8.getSpriteIterator();
	    while( collectionIter_destroy_continue_8.hasNext() ) {
	        Variables.groupElementIndex = collectionIter_destroy_continue_8.next();
	        if ( !GameManager.isVisibleToLogic(Variables.groupElementIndex) ) {
				continue;
			}
	
	        CustomEventHandler.customEventArgs.put("fade_out", 0L);
	        CustomEventHandler._destroy_myself__120(Variables.groupElementIndex, 0L);
	    }
	    Variables.groupElementIndex = old_groupElementIndex    ;
	    Actions.reportAnalyticsPageView(MemorySupport.Strings.get().append( "/custom/").append("Update/YesNo0"));
	}

	/**
	 * Opens the store page for this game's id and reports a page view before closing the dialog
	 * through collection 85.
	 */
	private final void varHandler_property_trgr_121__518() {
	    Actions.openUrlAction(MemorySupport.Strings.get().append("market://details?id=").append(Indicators.getGameId()));
	    Actions.reportAnalyticsPageView(MemorySupport.Strings.get().append( "/custom/").append("Update/YesNo1"));
	    BasicSprite old_groupElementIndex = Variables.groupElementIndex;
	    final SpriteCollection _destroy_collection__8 = Variables.firstSprite.InstProp[85];
	    final BasicSpriteLinkIterator collectionIter_destroy_continue_8 = _destroy_collection__8.getSpriteIterator();
	    while( collectionIter_destroy_continue_8.hasNext() ) {
	        Variables.groupElementIndex = collectionIter_destroy_continue_8.next();
	        if ( !GameManager.isVisibleToLogic(Variables.groupElementIndex) ) {
				continue;
			}
	
	        CustomEventHandler.customEventArgs.put("fade_out", 0L);
	        CustomEventHandler._destroy_myself__120(Variables.groupElementIndex, 0L);
	    }
	    Variables.groupElementIndex = old_groupElementIndex    ;
	}

	/**
	 * Positions this sprite on x. Property 2 of 2880 uses sequence 20 and persistent slot 5;
	 * otherwise it uses sequence 127 and slot 4. x moves linearly from property 0 to property 1 as
	 * the slot goes from 0 to 288000, minus half the sprite width. For properties 0 and 288000 and
	 * a slot of 144000: 144000·2880·288000/288000 = 414720000, and dividing by 2880 gives 144000.
	 * The products are computed in long.
	 */
	private final void varHandler_property_is_sfx_535__535() {
	    if(Variables.firstSprite.NumProp[2] == 2880) {
	        Actions.setAnimationSequence( myManager, Variables.firstSprite, 20);
	        Actions.setPositionX(Variables.firstSprite, (int)((long)(Variables.firstSprite.NumProp[0] + (Variables.global_intPersistent[5] * 2880L * ((long)(Variables.firstSprite.NumProp[1]) - Variables.firstSprite.NumProp[0]) / 288000L) / 2880L) - (Indicators.getSpriteWidth(Variables.firstSprite) * 2880L / 5760L)));
	    } else {
	        Actions.setAnimationSequence( myManager, Variables.firstSprite, 127);
	        Actions.setPositionX(Variables.firstSprite, (int)((long)(Variables.firstSprite.NumProp[0] + (Variables.global_intPersistent[4] * 2880L * ((long)(Variables.firstSprite.NumProp[1]) - Variables.firstSprite.NumProp[0]) / 288000L) / 2880L) - (Indicators.getSpriteWidth(Variables.firstSprite) * 2880L / 5760L)));
	    }
	}

	/**
	 * Acts only when property 4 equals volatile slot 158 (2880 at game start). A property 3 of
	 * 2880 sets sequence 2, fades in and scales up; any other value fades out and scales down.
	 */
	private final void varHandler_property_enable_right_520__520() {
	    if((long)Variables.firstSprite.NumProp[4] == Variables.global_intVolatile[158]) {
	        if(Variables.firstSprite.NumProp[3] == 2880) {
	            Actions.setAnimationSequence( myManager, Variables.firstSprite, 2);
	            CustomEventHandler._fade_in__520(Variables.firstSprite);
	            CustomEventHandler._scale_up__520(Variables.firstSprite);
	        } else {
	            CustomEventHandler._fade_out__520(Variables.firstSprite);
	            CustomEventHandler._scale_down__520(Variables.firstSprite);
	        }
	    }
	}

	/**
	 * Left counterpart of the handler above: needs property 4 equal to volatile slot 159 (-2880 at
	 * game start) and reads property 6 instead of 3.
	 */
	private final void varHandler_property_enable_left_520__520() {
	    if((long)Variables.firstSprite.NumProp[4] == Variables.global_intVolatile[159]) {
	        if(Variables.firstSprite.NumProp[6] == 2880) {
	            Actions.setAnimationSequence( myManager, Variables.firstSprite, 2);
	            CustomEventHandler._fade_in__520(Variables.firstSprite);
	            CustomEventHandler._scale_up__520(Variables.firstSprite);
	        } else {
	            CustomEventHandler._fade_out__520(Variables.firstSprite);
	            CustomEventHandler._scale_down__520(Variables.firstSprite);
	        }
	    }
	}

	/**
	 * Opens the more-games catalog and reports a page view, then closes the dialog through
	 * collection 85.
	 */
	private final void varHandler_property_trgr_121__568() {
	    Actions.openMoreGames();
	    Actions.reportAnalyticsPageView(MemorySupport.Strings.get().append( "/custom/").append("EarnCoins/GameCatalog1"));
	    BasicSprite old_groupElementIndex = Variables.groupElementIndex;
	    final SpriteCollection _destroy_collection__8 = Variables.firstSprite.InstProp[85];
	    final BasicSpriteLinkIterator collectionIter_destroy_continue_8 = _destroy_collection__8.getSpriteIterator();
	    while( collectionIter_destroy_continue_8.hasNext() ) {
	        Variables.groupElementIndex = collectionIter_destroy_continue_8.next();
	        if ( !GameManager.isVisibleToLogic(Variables.groupElementIndex) ) {
				continue;
			}
	
	        CustomEventHandler.customEventArgs.put("fade_out", 0L);
	        CustomEventHandler._destroy_myself__120(Variables.groupElementIndex, 0L);
	    }
	    Variables.groupElementIndex = old_groupElementIndex    ;
	}

	/**
	 * Reports a page view and closes the dialog through collection 85 without opening anything.
	 */
	private final void varHandler_property_trgr_121__569() {
	    Actions.reportAnalyticsPageView(MemorySupport.Strings.get().append( "/custom/").append("EarnCoins/GameCatalog0"));
	    BasicSprite old_groupElementIndex = Variables.groupElementIndex;
	    final SpriteCollection _destroy_collection__8 = Variables.firstSprite.InstProp[85];
	    final BasicSpriteLinkIterator collectionIter_destroy_continue_8 = _destroy_collection__8.getSpriteIterator();
	    while( collectionIter_destroy_continue_8.hasNext() ) {
	        Variables.groupElementIndex = collectionIter_destroy_continue_8.next();
	        if ( !GameManager.isVisibleToLogic(Variables.groupElementIndex) ) {
				continue;
			}
	
	        CustomEventHandler.customEventArgs.put("fade_out", 0L);
	        CustomEventHandler._destroy_myself__120(Variables.groupElementIndex, 0L);
	    }
	    Variables.groupElementIndex = old_groupElementIndex    ;
	}

	/**
	 * A property 0 of 2880 sets sequence 23 and cloud slots 193 and 194 to 5760 and 316800 (110
	 * times 2880). A value of 0 sets sequence 139 and those slots to 2880 and 633600 (220 times
	 * 2880). Other values change nothing.
	 */
	private final void varHandler_property_is_checked_581__581() {
	    if(Variables.firstSprite.NumProp[0] == 2880) {
	        Actions.setAnimationSequence( myManager, Variables.firstSprite, 23);
	        Variables.global_intCloud[193] = ((5760)) ;
	        Variables.global_intCloud[194] = ((110*2880))  ;
	    }
	    if(Variables.firstSprite.NumProp[0] == 0) {
	        Actions.setAnimationSequence( myManager, Variables.firstSprite, 139);
	        Variables.global_intCloud[193] = ((2880)) ;
	        Variables.global_intCloud[194] = (((220)*2880)) ;
	    }
	}

	/**
	 * A property 3 of 31680, which is 11 units, queues the next room. setNextLevel drops this
	 * request when another room is already pending, unless the current room plus one is 2.
	 */
	private final void varHandler_property_status_8__8() {
	    if(Variables.firstSprite.NumProp[3] == 31680) {
	        Canvas.setNextLevel(Canvas.myCurrentLevel+1);
	    }
	}

	/**
	 * Sets texts on each sprite in collection 12: text 1 from the string table, and text 0 to the
	 * badge text for property 0 through Defines.unPrecise. Then property 13 is set to 2880
	 * directly, which fires no event.
	 */
	private final void varHandler_property_BadgeId_605__605() {
	    BasicSprite old_groupElementIndex = Variables.groupElementIndex;
	    final SpriteCollection _set_collection__10 = Variables.firstSprite.InstProp[12];
	    final BasicSpriteLinkIterator collectionIter_set_continue_10 = _set_collection__10.getSpriteIterator();
	    while( collectionIter_set_continue_10.hasNext() ) {
	        Variables.groupElementIndex = collectionIter_set_continue_10.next();
	        if ( !GameManager.isVisibleToLogic(Variables.groupElementIndex) ) {
				continue;
			}
	
	        Variables.groupElementIndex.myCanvasManager.setText(1, MemorySupport.Strings.get().append(ResourceManager.Strings[569]), false);
	        Variables.groupElementIndex.myCanvasManager.setText(0, MemorySupport.Strings.get().append((ResourceManager.getBadgeText(Defines.unPrecise(Variables.firstSprite.NumProp[0]), 0))), true);
	    }
	    Variables.groupElementIndex = old_groupElementIndex    ;
	    Variables.firstSprite.NumProp[13] = 2880;
	}

    /**
     * Draws one loading frame synchronously. It passes progress and the loaded room index to
     * _progressUpdate__1 for every group 1 sprite, runs one manager update with 0, then paints and
     * flushes. levelChanged calls it with 0, once more per preloaded atlas, and finally with
     * 288000.
     */
    public final void performProgressBarStep(int progress) {
		// index of the room being loaded, in fixed point
		int loadedRoom = myLevelToLoad - 2 + 1;
		// Example: a myLevelToLoad of 5 gives 4 and then 11520. A value of 0 gives -1, which is
		// clamped to 0.
		if (loadedRoom < 0)
			loadedRoom = 0;
		loadedRoom *= 2880;

		// firstSprite is restored after the loop. The two-argument isVisibleToLogic is called here
		// with false.
		BasicSprite oldSprite = Variables.firstSprite;
		BasicSpriteLinkIterator _1_iterator = GameManager.groupsArray[1].linkIterator();
		while( _1_iterator.hasNext() ) {
			BasicSprite _1_i = (BasicSprite)_1_iterator.next();
			if ( !GameManager.isVisibleToLogic(_1_i, false) ) {
				continue;
			}

			Variables.firstSprite = _1_i;

			CustomEventHandler._progressUpdate__1(Variables.firstSprite, progress, loadedRoom);
		}
		Variables.firstSprite = oldSprite;
		Manager.update(0);
		paintOnBuffer(myBackBuffer);
		myCanvas.flushGraphics();
	}

	/** Called when the level changes; resets the game state and initializes the new room. */
	public final void levelChanged(int level, int prevLevel) {

		// Steps run in order: script gc, back buffer fetched if needed, sounds purged and
		// resources reset, manager, timer and input state cleared, screens cleared, menus rebuilt,
		// room 2 reset through gameStarting, room setup dispatched, then atlas preload or a page
		// view. myIsLoading stays true for the whole run.
		if (myScriptIgnition != null)
			myScriptIgnition.gc();

		// The back buffer is fetched only on the first room change, and is also set as
		// Defines.TargetGraphics.
		if (!myIsBackBufferObtained) {
			myIsBackBufferObtained = true;
			myBackBuffer = Render.getFactory().getGraphics();
			Defines.TargetGraphics = myBackBuffer;
		}
		
		myIsLoading = true;

		Platform.getFactory().getResourceManager().purgeAllSounds();
		Platform.getFactory().getResourceManager().initialize();

		myTotalTimeElapsed = 0;
		Manager.clearFrozenTime();
		Manager.clearDestroyedEventQueue();
		Manager.removeAll();
		Manager.clearFreezeState();
		// Timed tasks of the old room are cleared from the timer here, and the queued ones further
		// down.
		TimerEventHandler.getInstance().clearTasksStack();

		// Images and the sprite cache are purged only when entering the loading room for a target
		// other than the room just left, so reloading the same room keeps them.
		if ( level == LOADING_ROOM && myLevelToLoad != myLevelWeCameFrom ) {
			Platform.getFactory().getResourceManager().purgeAllImages();
			Platform.getFactory().getResourceManager().purgeSpritesCache();
		}
		
		CanvasManager.resetCanvasItemIdCount();
		CollisionEventHandler.getInstance().clearState();

		if (KeyPressEventHandler.getInstance() != null)
			KeyPressEventHandler.getInstance().clearState();

		if (TouchEventHandler.getInstance() != null)
			TouchEventHandler.getInstance().clearState();
		
		if(AccelerometerEventHandler != null)
			AccelerometerEventHandler.clearState();

		// World velocity and the relative sprite are reset, so the new room starts with a still
		// world.
		Manager.setWorldVelocityX(0);
		Manager.setWorldVelocityY(0);
		Manager.setRelativeSprite(null, false);

		// Both key masks are zeroed, so no key state carries into the new room.
		Defines.KeyMask = 0;
		Defines.UpcomingKeyMask = 0;

		// Timed tasks queued for the old room are dropped before afterLogicRun can hand them to
		// the timer.
		myTimedTasksToAdd.clear();

		clearScreens();
		// Screen stack and display are both cleared before menus are rebuilt.
		myCanvas.clearScreen();

		// A collection and a short pause after clearing; an interrupt only ends the sleep early
		// and is ignored.
		System.gc();
		try {
			Thread.sleep(80);
		} catch (InterruptedException e) {
		}

		// Main-menu screens are dropped on every room change. afterLogicRun and setYesNoMenuText
		// recreate the about screen and the yes/no box when they are next needed.
		cleanupMainMenuScreens();

		// In rooms that allow it, the in-game menu is enabled and built, and the invisible menu is
		// pushed as the base screen so its soft commands can open the in-game menu.
		if (isIngameMenuAllowed()) {
			this.enableIngameMenu(true);
			initInvisibleMenu();
            initIngameMenu();
            pushScreen(myInvisibleMenu);
		}

		// Room 2 resets game variables before its own setup runs in the switch below.
		if (level == 2)
			gameStarting();

		// Dispatches to the setup for rooms 0 to 60. Any other number pops the top screen and
		// queues room 2.
		switch (level) {
		case 60:
			LevelInitData.levelChangedTo60();
			break;
		case 59:
			LevelInitData.levelChangedTo59();
			break;
		case 58:
			LevelInitData.levelChangedTo58();
			break;
		case 57:
			LevelInitData.levelChangedTo57();
			break;
		case 56:
			LevelInitData.levelChangedTo56();
			break;
		case 55:
			LevelInitData.levelChangedTo55();
			break;
		case 54:
			LevelInitData.levelChangedTo54();
			break;
		case 53:
			LevelInitData.levelChangedTo53();
			break;
		case 52:
			LevelInitData.levelChangedTo52();
			break;
		case 51:
			LevelInitData.levelChangedTo51();
			break;
		case 50:
			LevelInitData.levelChangedTo50();
			break;
		case 49:
			LevelInitData.levelChangedTo49();
			break;
		case 48:
			LevelInitData.levelChangedTo48();
			break;
		case 47:
			LevelInitData.levelChangedTo47();
			break;
		case 46:
			LevelInitData.levelChangedTo46();
			break;
		case 45:
			LevelInitData.levelChangedTo45();
			break;
		case 44:
			LevelInitData.levelChangedTo44();
			break;
		case 43:
			LevelInitData.levelChangedTo43();
			break;
		case 42:
			LevelInitData.levelChangedTo42();
			break;
		case 41:
			LevelInitData.levelChangedTo41();
			break;
		case 40:
			LevelInitData.levelChangedTo40();
			break;
		case 39:
			LevelInitData.levelChangedTo39();
			break;
		case 38:
			LevelInitData.levelChangedTo38();
			break;
		case 37:
			LevelInitData.levelChangedTo37();
			break;
		case 36:
			LevelInitData.levelChangedTo36();
			break;
		case 35:
			LevelInitData.levelChangedTo35();
			break;
		case 34:
			LevelInitData.levelChangedTo34();
			break;
		case 33:
			LevelInitData.levelChangedTo33();
			break;
		case 32:
			LevelInitData.levelChangedTo32();
			break;
		case 31:
			LevelInitData.levelChangedTo31();
			break;
		case 30:
			LevelInitData.levelChangedTo30();
			break;
		case 29:
			LevelInitData.levelChangedTo29();
			break;
		case 28:
			LevelInitData.levelChangedTo28();
			break;
		case 27:
			LevelInitData.levelChangedTo27();
			break;
		case 26:
			LevelInitData.levelChangedTo26();
			break;
		case 25:
			LevelInitData.levelChangedTo25();
			break;
		case 24:
			LevelInitData.levelChangedTo24();
			break;
		case 23:
			LevelInitData.levelChangedTo23();
			break;
		case 22:
			LevelInitData.levelChangedTo22();
			break;
		case 21:
			LevelInitData.levelChangedTo21();
			break;
		case 20:
			LevelInitData.levelChangedTo20();
			break;
		case 19:
			LevelInitData.levelChangedTo19();
			break;
		case 18:
			LevelInitData.levelChangedTo18();
			break;
		case 17:
			LevelInitData.levelChangedTo17();
			break;
		case 16:
			LevelInitData.levelChangedTo16();
			break;
		case 15:
			LevelInitData.levelChangedTo15();
			break;
		case 14:
			LevelInitData.levelChangedTo14();
			break;
		case 13:
			LevelInitData.levelChangedTo13();
			break;
		case 12:
			LevelInitData.levelChangedTo12();
			break;
		case 11:
			LevelInitData.levelChangedTo11();
			break;
		case 10:
			LevelInitData.levelChangedTo10();
			break;
		case 9:
			LevelInitData.levelChangedTo9();
			break;
		case 8:
			LevelInitData.levelChangedTo8();
			break;
		case 7:
			LevelInitData.levelChangedTo7();
			break;
		case 6:
			LevelInitData.levelChangedTo6();
			break;
		case 5:
			LevelInitData.levelChangedTo5();
			break;
		case 4:
			LevelInitData.levelChangedTo4();
			break;
		case 3:
			LevelInitData.levelChangedTo3();
			break;
		case 2:
			LevelInitData.levelChangedTo2();
			break;
		case 1:
			LevelInitData.levelChangedTo1();
			break;
		case 0:
			LevelInitData.levelChangedTo0();
			break;
		default:
			popScreen();
			setNextLevel( 2, true, false );
			break;
		}

		// Entering the loading room paints one frame, then preloads the queued atlases when the
		// target differs from the previous room, stepping the bar each time. With three atlases
		// the steps are 0, 96000, 192000, 288000 and a final 288000.
		if (level == LOADING_ROOM) {
			paintOnBuffer(myBackBuffer);
            myCanvas.flushGraphics();

            performProgressBarStep(0);

			if(myLevelToLoad != myLevelWeCameFrom ) {
				// The loop body runs only when there is at least one item, so this divisor is
				// never zero there.
				final int totalAtlasesToPreload = myAtlasesToPreload.getSize();
				int currentAtlas = 0;

				for (IntIterator i = myAtlasesToPreload.iterator(); i.hasNext();) {
					final short index = (short) i.next();

					// A failed preload is skipped but still counts as a step, so the bar always
					// reaches the full value.
					try {
						Platform.getFactory().getResourceManager().preloadImage(index, 1, false);
					} catch (Exception e) {
					}

					++currentAtlas;
					performProgressBarStep((288000 * currentAtlas) / totalAtlasesToPreload);
				}

				myAtlasesToPreload.clear();
			}
			performProgressBarStep(288000);
		} else if( level >= 2 ) {
			// Rooms from 2 up report a page view with the room number minus 2; for example room 5
			// reports 3.
			Actions.reportAnalyticsPageView(MemorySupport.Strings.get().append("/room/").append(level - 2));
		}

		System.gc();
		try {
			Thread.sleep(80);
		} catch (InterruptedException e) {
		}

		myIsLoading = false;

		// The update clock and the iteration count restart only after loading ends, so time spent
		// loading is not in them.
		myLastUpdateTime = System.currentTimeMillis();
		myLogicalIterationsInLevel = 0;
	}

	/*
	 * Called at the end of each logic update: flushes the removal queues,
	 * applies a pending level change and adds the queued timed tasks.
	 */
	protected final void afterLogicRun() {
		// oldLevel is read before the queues flush and before any level change, so the titles
		// check below sees the room that was running.
		myManager.updateWorldPosition();

		int oldLevel = myCurrentLevel;
		Manager.flushDestroyedEventQueue();
		Manager.flushRemovalQueue();

		getUnprecisedScore();
		// The pending room is taken and myNextLevel reset to -1 before the change, so setNextLevel
		// calls made during setLevelAction are accepted as a new request.
		if (myNextLevel != -1) {
			int n = myNextLevel;
			myNextLevel = -1;
			// Leaving the loading room: with cloud variables loaded, the global context is backed
			// up and custom tags are sent. Otherwise cloud variables are loaded now and no backup
			// is taken this time.
			if (Canvas.myCurrentLevel == LOADING_ROOM) {
				if (Variables.CloudVariabledLoaded) {
					backupGlobalContext();
					sendPushwooshCustomTags();
				} else {
					Variables.loadCloudVariables();
				}
			}
			
			Actions.setLevelAction( n );
		}

		{
			// Tasks queued during the run are handed to the timer after any level change, and the
			// queue is then cleared.
			GenericIterator<TimerEventHandler.TaskDesc> _adder_iter = myTimedTasksToAdd.iterator();
			while (_adder_iter.hasNext()) {
				TimerEventHandler.TaskDesc desc = _adder_iter.next();
				TimerEventHandler.getInstance().addTask(desc);
			}

			myTimedTasksToAdd.clear();
		}

		// A titles request waits while the loading room is current. It pushes the about screen,
		// building it first if cleanup dropped it, unless the previous room was 2; the request is
		// cleared either way.
		if (myTitlesRequested && myCurrentLevel != LOADING_ROOM) {
			if (oldLevel != 2 ) {
				if (myAboutMenu == null)
					initAboutScreen();
				pushScreen(myAboutMenu);
			}
			myTitlesRequested = false;
		}

		// Deferred close of the in-game menu. Pops the top screen, and pops again when the in-game
		// menu is then on top, for example when a yes/no box was above it. The screen is cleared
		// and a 10 ms pause follows.
		if (myMenuEnded) {
			Platform.getFactory().getResourceManager().onGameReturningFromPause();
			popScreen();
			if (getBasicScreen() == myMenuInGame)
				popScreen();
			myCanvas.clearScreen();
			try {
				Thread.sleep(10);
			} catch (InterruptedException _e) {
			}

			myMenuEnded = false;
		}
	}

	/*
	 * A function to paint the canvas on the back buffer.
	 */
	public final void paintOnBuffer(Graphics g) {
		// Clears the whole screen first only when the drawing is offset, then renders the scene
		// over the back colour. When the in-game menu or the yes/no box is on top, the stripe
		// height is computed on first use.
		final boolean shouldRepaintScreen = (ScreenDrawingOffsetX != 0 || ScreenDrawingOffsetY != 0);
		if (shouldRepaintScreen)
			myCanvas.clearScreen();

		Manager.renderScene(g, myCurrentBackColor);

		BasicScreen currentScreen = getBasicScreen();

		BasicScreen toPaintScreen = null;

		if (currentScreen == myMenuInGame) {
			toPaintScreen = myMenuInGame;
		} else if (currentScreen == myYesnoMessageBox)  {
			toPaintScreen = myYesnoMessageBox;
		}

		if (toPaintScreen != null) {

			final int prevColor = myBackBuffer.getColor();

			if (INGAME_STRIPE_HEIGHT < 0)
				INGAME_STRIPE_HEIGHT = InternalHeight / 5;

			myBackBuffer.setColor(prevColor);

		}
	}

	/**
	 * Queues a room change that is applied at the end of the next logic run. A request is taken
	 * only when none is pending, except that room 2 always replaces a pending one: with 7 pending,
	 * a request for 9 is dropped and one for 2 wins. showAd is stored only with an accepted
	 * request.
	 */
	public final void setNextLevel(int newLevel, boolean supportMenus, boolean showAd) {
		if ( myNextLevel == -1 || 2 == newLevel ) {
			myNextLevel = newLevel;
			myShowAd = showAd;
		}
	}

	/**
	 * Shorthand for a request without an ad.
	 */
	public final void setNextLevel(int newLevel) {
		setNextLevel(newLevel, false, false);
	}

	/**
	 * Order matters: initMainMenu reads the options item count and whether the about and
	 * instructions screens are empty, so those must be built first.
	 */
	private final void initMainMenuScreens() {
		initAboutScreen();
		initInstructionsScreen();
		initHighscoresScreen();
		initOptionMenu();
		initMainMenu();
	}
	
	/**
	 * Also drops the yes/no box; myMainMenu, the in-game menu and the invisible menu are kept.
	 */
	private final void cleanupMainMenuScreens() {
		myAboutMenu = null;
		myInstructionsMenu = null;
		myHighscores = null;
		myOptionsMenu = null;
		myYesnoMessageBox = null;
	}

	private final void initHighscoresScreen() {
		myHighscores = new Highscores( 0, 0, InternalWidth, InternalHeight, getInstance(), Render.getFactory().getFontManager().getFont(Font.MENU_FONT_ID));
	} 

	/**
	 * The about text has one empty line; initMainMenu adds the about button only if this screen is
	 * not empty. The last argument, true, is the one difference from the instructions screen.
	 */
	private final void initAboutScreen() {
	      
            String [] aboutText = { "" };
		
		myAboutMenu = new TitlesScreen( 0, 0, InternalWidth, InternalHeight, aboutText, Canvas, Render.getFactory().getFontManager().getFont(Font.MENU_FONT_ID), true);
	}

	private final void initInstructionsScreen() {
		
            String [] instructionsText = { "" };
		
		myInstructionsMenu = new TitlesScreen( 0, 0, InternalWidth, InternalHeight, instructionsText, Canvas, Render.getFactory().getFontManager().getFont(Font.MENU_FONT_ID), false);
	}

	/**
	 * Builds the yes/no box on first use at 8/10 of the width, or empties it on reuse. Then adds
	 * the question and the yes and no buttons and centres the box. The text is stored in
	 * myYesnoMessageBoxText, which handleStateChange uses to tell the questions apart.
	 */
	private final void setYesNoMenuText( String text ){
		if ( myYesnoMessageBox == null ) {
			myYesnoMessageBox = new BasicMenu( 0, 0, InternalWidth * 8 / 10, InternalHeight, 2, 1, 7, Canvas, Render.getFactory().getFontManager().getFont(Font.MENU_FONT_ID));
		} else {
            myYesnoMessageBox.clearItems();
        }
		MenuItem questionLabel = new MenuItem( text, 2, false, Render.getFactory().getFontManager().getFont(Font.MENU_FONT_ID));
		myYesnoMessageBox.appendItem( questionLabel );

		btnYes = registerButtonToMainMenu( myYesnoMessageBox, ResourceManager.Strings[608], 2, true );
		btnYes.setUseFontInversing( false );
		btnNo = registerButtonToMainMenu( myYesnoMessageBox, ResourceManager.Strings[609], 2, true );
		btnNo.setUseFontInversing( false );

		myYesnoMessageBox.enableBackground();
		myYesnoMessageBox.setY( (InternalHeight - myYesnoMessageBox.getHeight()) / 2 );
		myYesnoMessageBox.setX( (InternalWidth- myYesnoMessageBox.getWidth()) / 2 );
		myYesnoMessageBoxText = text;
	}

	/**
	 * Needs initMenusCommonComponents to have run, since it appends cgMusic, cgSound and
	 * btnClearState. The back command returns through commandAction.
	 */
	private final void initOptionMenu() {

               myOptionsMenu = new BasicMenu(0, 0, InternalWidth, InternalHeight, 2, 1, 6, Canvas, Render.getFactory().getFontManager().getFont(Font.MENU_FONT_ID));
		

		myOptionsMenu.appendItem(cgMusic);
		myOptionsMenu.appendItem(cgSound);
		myOptionsMenu.appendItem( btnClearState );

		myOptionsMenu.setLeftCommand(cmdBack);

		myOptionsMenu.setCommandListener(this);
	}

	/** Initializes Main Menu and adds items to the screen */
	private final void initMainMenu() {

		// Exit is on the left soft command. The new-game button is always added first; each other
		// button is added only when its screen has content or its flag is on.
		myMainMenu = new BasicMenu( 0, 0, InternalWidth, InternalHeight, 2, 1, 6, Canvas, Render.getFactory().getFontManager().getFont(Font.MENU_FONT_ID));
		myMainMenu.setLeftCommand(cmdExit);



		btnNewGame = registerButtonToMainMenu(myMainMenu, ResourceManager.Strings[599], 2, true );

		if (myOptionsMenu.getItemCount() > 0 )
			btnOptions = registerButtonToMainMenu( myMainMenu, ResourceManager.Strings[600], 2, true );

		if ( Defines.showHighScores )
			btnHighscores = registerButtonToMainMenu( myMainMenu, ResourceManager.Strings[593], 2, true );

		if (!myAboutMenu.isEmpty())
			btnAbout = registerButtonToMainMenu( myMainMenu, ResourceManager.Strings[601], 2, true );

		if (!myInstructionsMenu.isEmpty())
			btnInstructions = registerButtonToMainMenu( myMainMenu, ResourceManager.Strings[602], 2, true );

		if ( myDisplayGetMoreGames )
			btnGetMoreGames = registerButtonToMainMenu( myMainMenu, ResourceManager.Strings[603], 2, true );

		myMainMenu.setCommandListener(this);
	}

	/**
	 * Built once and only invalidated on later rooms. x is an eighth of the width, the width is
	 * three quarters, and the height is the full height minus two stripes. For 480 by 800 that
	 * gives x 60, width 360 and height 480, before the menu is centred by its own reported size.
	 */
	private final void initIngameMenu(){
		if(myMenuInGame != null) {
			myMenuInGame.invalidate();
		} else {

			if (INGAME_STRIPE_HEIGHT < 0)
				INGAME_STRIPE_HEIGHT = InternalHeight / 5;

			myMenuInGame = new BasicMenu( InternalWidth / 8, INGAME_STRIPE_HEIGHT, InternalWidth - InternalWidth / 4,
                                      InternalHeight - INGAME_STRIPE_HEIGHT * 2, 2, 1, 7, this, Render.getFactory().getFontManager().getFont(Font.MENU_FONT_ID));


			boolean flipFonts = false;

			btnResume = registerButtonToMainMenu( myMenuInGame, ResourceManager.Strings[604], 2, flipFonts);

			myMenuInGame.appendItem(cgMusic);
			myMenuInGame.appendItem(cgSound);

			btnRestartLevel = registerButtonToMainMenu( myMenuInGame, ResourceManager.Strings[605], 2, flipFonts);

			btnMainMenu = registerButtonToMainMenu( myMenuInGame, ResourceManager.Strings[606], 2, flipFonts);

			btnExitGame = registerButtonToMainMenu( myMenuInGame, ResourceManager.Strings[618], 2, flipFonts);

			myMenuInGame.enableBackground();
			myMenuInGame.setY( (InternalHeight - myMenuInGame.getHeight()) / 2 );
			myMenuInGame.setX( (InternalWidth- myMenuInGame.getWidth()) / 2 );
            myMenuInGame.setCommandListener(this);
        }
	}

	/**
	 * Full-screen, hidden and not swallowing keys, so input still reaches the game, while both
	 * soft commands open the in-game menu. Built once and reused.
	 */
	private final void initInvisibleMenu(){

		if(myInvisibleMenu == null) {
			myInvisibleMenu = new BasicMenu(0, 0, InternalWidth, InternalHeight, 3, 2, 0, Canvas, Render.getFactory().getFontManager().getFont(Font.MENU_FONT_ID));
			myInvisibleMenu.setLeftCommand(cmdShowIngameMenu);
	        myInvisibleMenu.setRightCommand(cmdShowIngameMenu);
	        myInvisibleMenu.setVisible(false);
	        myInvisibleMenu.setSuppressKeys(false);

	        myInvisibleMenu.setCommandListener(this);
        }
        
	}

	/**
	 * With isInverse false, no inverse font is set; the in-game menu passes false and the other
	 * menus true. The item reports to this canvas through handleStateChange.
	 */
	private final MenuItem registerButtonToMainMenu(BasicMenu menu, String name, int position, boolean isInverse) {
		MenuItem newItem;

		if (!isInverse) {
			newItem = new MenuItem(name, position, Render.getFactory().getFontManager().getFont(Font.MENU_FONT_ID), null);
		} else {
			newItem = new MenuItem(name, position, Render.getFactory().getFontManager().getFont(Font.MENU_FONT_ID), Render.getFactory().getFontManager().getFont(Font.MENU_INVERSE_FONT_ID));
		}

		newItem.setButtonListener(this);
		menu.appendItem(newItem);
		return newItem;
	}

	/**
	 * Volume pickers shared by the options menu and the in-game menu.
	 */
	ChoiceGroup cgSound;
	ChoiceGroup cgMusic;

	/**
	 * Must run before initOptionMenu and initIngameMenu. Each picker has five steps, 0 to 100 in
	 * steps of 25, and the index is volume / 25, so a volume of 60 selects 50 and 100 selects 100.
	 */
	protected final void initMenusCommonComponents() {
		
		cgMusic = new ChoiceGroup( ResourceManager.Strings[607], 2, Render.getFactory().getFontManager().getFont(Font.MENU_FONT_ID), null);
		cgMusic.append("0");
		cgMusic.append("25");
		cgMusic.append("50");
		cgMusic.append("75");
		cgMusic.append("100");
		cgMusic.setIndex( Configuration.getMusicVolume() / 25 );
		cgMusic.setButtonListener(this);

		cgSound = new ChoiceGroup( ResourceManager.Strings[610], 2, Render.getFactory().getFontManager().getFont(Font.MENU_FONT_ID), null);
		cgSound.append("0");
		cgSound.append("25");
		cgSound.append("50");
		cgSound.append("75");
		cgSound.append("100");
		cgSound.setIndex( Configuration.getSoundsVolume() / 25 );
		cgSound.setButtonListener(this);

		btnClearState = new MenuItem(ResourceManager.Strings[631], 2, Render.getFactory().getFontManager().getFont(Font.MENU_FONT_ID), Render.getFactory().getFontManager().getFont(Font.MENU_INVERSE_FONT_ID));
		btnClearState.setButtonListener(this);
	}

	/*
	 * An event function which processes the state change for items in the
	 * menu
	 */
	public final void handleStateChange(final MenuItem item, int eventType) {

		// Yes/no answers come first, told apart by the stored question text. Any item event while
		// a question is open clears it, even one from neither button. Other buttons act only on
		// event type 256, the value commandAction passes for select; the pickers and the exit and
		// clear buttons act on any event. Clearing state resets persistent variables and queues
		// room 2.
		if ( ResourceManager.Strings[597].equals( myYesnoMessageBoxText )) {
			if ( item == btnYes ) {
				// exitGame runs before the box is popped.
				Actions.exitGame();
				popScreen();

			} else if ( item == btnNo ) {
				popScreen();
			}

			myYesnoMessageBoxText = null;
		} else if ( ResourceManager.Strings[631].equals( myYesnoMessageBoxText )) {
			if ( item == btnNo ) {
				popScreen();
			} else if ( item == btnYes ) {
				Variables.resetPersistentVariables();
				Canvas.setNextLevel(2, true, false);
			}

			myYesnoMessageBoxText = null;
		} else if ( item == btnNewGame && eventType == 256) {
			setNextLevel(3, true, false);
		} else if ( item == btnOptions && eventType == 256 ) {
			cgMusic.setUseFontInversing(true);
			cgSound.setUseFontInversing(true);
			pushScreen(myOptionsMenu);
		} else if ( item == btnAbout && eventType == 256 ) {
			myAboutMenu.initRuntime();
			pushScreen(myAboutMenu);
		} else if ( item == btnInstructions && eventType == 256 ) {
			myInstructionsMenu.initRuntime();
			pushScreen(myInstructionsMenu);
		} else if ( item == btnHighscores && eventType == 256 ) {
			pushScreen(myHighscores);
		} else if ( item == btnGetMoreGames && eventType == 256 ) {
		} else if ( item == btnResume && eventType == 256 ) {
			hideInGameMenu();
		} else if ( item == btnMainMenu && eventType == 256 ) {
			Platform.getFactory().getResourceManager().onGameReturningFromPause();
			setNextLevel( 2, true, false );
		} else if ( item == btnRestartLevel && eventType == 256 ) {

			// The restore runs now, before afterLogicRun applies the queued room, so the restarted
			// room begins from the values saved when play left the loading room.
			myHasRestarted = true;
			Platform.getFactory().getResourceManager().onGameReturningFromPause();
			setNextLevel( myCurrentLevel, true, false );
			restoreGlobalContext();

		} else if ( item == cgSound ) {
			// The index times 25 turns the picker back into a volume, for example index 3 into 75.
			// Category 0 takes the sound volume and category 1 the music volume. A failed store is
			// ignored.
			Configuration.setSoundsVolume(cgSound.getIndex() * 25 );
			Platform.getFactory().getResourceManager().setCategoryVolume(0, Configuration.getSoundsVolume());
			try {
				Configuration.storeConfiguration();
			} catch (Exception e) {
			}
		} else if ( item == cgMusic ) {
			Configuration.setMusicVolume(cgMusic.getIndex() * 25 );
			Platform.getFactory().getResourceManager().setCategoryVolume(1, Configuration.getMusicVolume());
			try {
				Configuration.storeConfiguration();
			} catch (Exception e) {
			}
		} else if ( item == btnExitGame ) {
			setYesNoMenuText( ResourceManager.Strings[597] );
			pushScreen( myYesnoMessageBox );
		} else if ( item == btnClearState ) {
			setYesNoMenuText( ResourceManager.Strings[631] );
			pushScreen( myYesnoMessageBox );
		}

	}

	/**
	 * Routes soft commands. Exit asks the exit question. Select and change click the hovered item
	 * of the top screen with 256. Back closes menus. The show command opens the in-game menu when
	 * the room allows it and the flag is on.
	 */
	public final void commandAction(Command cmd, Object disp) {


		if ( cmd == cmdExit ) {
			setYesNoMenuText( ResourceManager.Strings[597] );
			pushScreen( myYesnoMessageBox );
		} else if ( cmd == cmdSelect || cmd == cmdChange )	{
			// getBasicScreen is cast to BasicMenu, so the top screen must be one. With no hovered
			// item the command does nothing.
			MenuItem hItem = ((BasicMenu)getBasicScreen()).getHoveredItem() ;

			if ( hItem != null )
				hItem.handleClick(256);
		} else if ( cmd == cmdBack ) {
			// Closes through afterLogicRun, like hideInGameMenu, and saves the configuration. An
			// open question closes with it, so the next item event is not taken as its answer.
			myMenuEnded = true;
			myYesnoMessageBoxText = null;
			try {
				Configuration.storeConfiguration();
			} catch (Exception _e) {

			}
		} else if (cmd == cmdShowIngameMenu ) {
			if ( isIngameMenuAllowed() && myEnableIngameMenu ) {

                // Banner state is saved before the banner is hidden, so hideInGameMenu can bring
                // it back. The pickers then resync to the stored volumes in case they changed
                // since the menu was built.
                myShowBannerOnResume = Platform.getFactory().getAds().isBannerShown();
				Platform.getFactory().getAds().hideBanner();
				
				Platform.getFactory().getResourceManager().onGameEnteringPause();
                
                if (cgSound != null) {
                	cgSound.setIndex( Configuration.getSoundsVolume() / 25 );
                }
                if (cgMusic != null) {
                	cgMusic.setIndex( Configuration.getMusicVolume() / 25 );
                }

				pushScreen(myMenuInGame);  
			}
		}

	}

	/**
	 * Linear scan of the disabled-room list; returns true when the current room is not in it.
	 */
	private final boolean isIngameMenuAllowed() {
		for (int i=0; i<myRoomsWithDisableInGameMenu.length; ++i) {
			if ( myRoomsWithDisableInGameMenu[i] == myCurrentLevel )
				return false;
		}
			
		return true;
	}

	private boolean myDisplayGetMoreGames = false;

	public void enableIngameMenu(boolean bEnable) {
		myEnableIngameMenu = bEnable;
	}
	
	/**
	 * True for any screen other than the invisible base, the in-game menu or the main menu; false
	 * when no screen is up.
	 */
	public boolean isUserScreenVisible() {
		final BasicScreen currentScreen = getBasicScreen();
		return currentScreen != myInvisibleMenu && currentScreen != myMenuInGame && currentScreen != myMainMenu && currentScreen != null;
	}
	
    /**
     * False before the in-game menu is built.
     */
    public boolean isIngameMenuVisible() {
		return myMenuInGame != null && getBasicScreen() == myMenuInGame;
	}
	
	/**
	 * Always false in this canvas.
	 */
	public boolean isDefaultMainMenuVisible() {
		return false;
	}
	
	/**
	 * Same path as pressing the exit soft command.
	 */
	public void triggerExitCommand() {
		commandAction( cmdExit, this );
	}
	
	/**
	 * Same path as the back command: open menus close at the next logic run and the configuration
	 * is stored.
	 */
	public void triggerBackCommand() {
		commandAction( cmdBack, this );
	}
	
	private boolean myEnableIngameMenu = true;
	private boolean myFirstShow = true;
	private boolean myShowBannerOnResume = false;
	private boolean myIsBackBufferObtained = false;

	/**
	 * Timed tasks queued during logic, which afterLogicRun adds to the timer and a room change
	 * drops; 50 is passed to the TaskDescList constructor.
	 */
	public TaskDescList myTimedTasksToAdd = new TaskDescList(50);

	/**
	 * The room the loading room is loading, and the room left to get there. When they are equal,
	 * atlas preloading and image purging are skipped.
	 */
	public int myLevelToLoad = 0;
	public int myLevelWeCameFrom = 0;

	/**
	 * Room currently running, -1 before the first one.
	 */
	public int myCurrentLevel = -1;
	/**
	 * Pending room, or -1 for none; set through setNextLevel and reset by afterLogicRun.
	 */
	private int myNextLevel = -1;

	public boolean myShowAd = false;

	public int myCurrentRoomLogicalWidth = 0;
	public int myCurrentRoomLogicalHeight = 0;

	public int myCurrentBackColor = 0xFFFFFF;

	/**
	 * Set by hideInGameMenu and the back command; afterLogicRun acts on it and resets it.
	 */
	boolean myMenuEnded = false;

	private final int MENU_BACKGROUND_COLOR = 0xFF000000;
	
	public boolean myHighScoreRequested = false;

	/**
	 * Checked and cleared in afterLogicRun once the loading room is no longer current.
	 */
	public boolean myTitlesRequested = false;

	private TitlesScreen myAboutMenu;
	private TitlesScreen myInstructionsMenu;

    private Highscores myHighscores;
    
	private MenuItem btnRestartLevel;
	private MenuItem btnResume;
	private MenuItem btnMainMenu;
	private MenuItem btnNewGame;
	private MenuItem btnOptions;
	private MenuItem btnHighscores;
	private MenuItem btnGetMoreGames;
	private MenuItem btnAbout;
	private MenuItem btnInstructions;
	private MenuItem btnExitGame;
	private MenuItem btnYes;
	private MenuItem btnNo;
	private MenuItem btnClearState;

	private BasicMenu myOptionsMenu;
	private BasicMenu myMenuInGame;
	private BasicMenu myMainMenu;
	private BasicMenu myInvisibleMenu;
	private BasicMenu myYesnoMessageBox;
	/**
	 * Text of the open yes/no question, or null when none is open. handleStateChange compares it
	 * with string table entries 597 and 631.
	 */
	private String myYesnoMessageBoxText;

	/**
	 * True after a restart from the in-game menu; gameStarting sets it false.
	 */
	public boolean myHasRestarted = false;

	/**
	 * Commands are compared by reference in commandAction, and each canvas holds its own.
	 */
	private Command cmdShowIngameMenu = new Command( ResourceManager.Strings[617], 8, 1);
	private Command cmdExit = new Command( ResourceManager.Strings[618], 7, 1);
	private Command cmdSelect = new Command( ResourceManager.Strings[619], 8, 1 );
	private Command cmdBack = new Command( ResourceManager.Strings[591], 2, 1 );
	private Command cmdChange = new Command( ResourceManager.Strings[620], 8, 1 );

	/** In-game menu stripe background */
	private TiledBackground myInGameMenuBackground = null;

	/** List of rooms which shouldn't display the ingame menu */
	private int[] myRoomsWithDisableInGameMenu = Variables.__arraydataInt[45]; 

	/**
	 * Atlas indices gathered by addAtlasesToPreload and emptied after preloading in levelChanged.
	 */
	private IntVector myAtlasesToPreload = new IntVector();
	
	/** Link to logic manager */
	public GameManager Manager;

	private GameManager myManager;

	public SpriteFactory myLevelInitData;

	/**
	 * Appends each index in order, keeping duplicates; levelChanged casts each one to short when
	 * preloading.
	 */
	public void addAtlasesToPreload(int[] atlases) {
		for (int i=0; i<atlases.length; ++i) {
			myAtlasesToPreload.push(atlases[i]);
		}
	}
	
	/**
	 * Only sets myExitingGame.
	 */
	public void onExitGame() {
		myExitingGame = true;
	}

}

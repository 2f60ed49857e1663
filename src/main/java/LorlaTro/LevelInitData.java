package LorlaTro;

import LorlaTro.events.GameManager;
import LorlaTro.tools.Actions;
import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.PhysicalSprite;
import LorlaTro.tools.TiledBackground;
import LorlaTro.tools.Variables;

import com.norrolio.render.MovableSprite;
import com.norrolio.support.MemorySupport;

/**
 * Builds rooms from /data/levels.bin and sprites from the sprite type table in /data/data.bin.
 *
 * A room (Variables.__arraylevelsShort[room]) is: width and height in whole logical units, the
 * back colour as its high and low 16 bits, the background image id (-1 for none), the number of
 * atlases its sprites draw from, and those image ids. Rooms hold no sprites of their own.
 * A sprite type (Variables.__arraydataInt2D[152][type]) is: width and height in whole logical
 * units, then the groups the type inherits.
 */
public final class LevelInitData implements SpriteFactory {
	public static LevelInitData Instance;

	private static final int ROOM_WIDTH = 0;
	private static final int ROOM_HEIGHT = 1;
	private static final int ROOM_COLOUR_HIGH = 2;
	private static final int ROOM_COLOUR_LOW = 3;
	private static final int ROOM_BACKGROUND = 4;
	private static final int ROOM_ATLAS_COUNT = 5;

	private static final int[][] SPRITE_TYPES = Variables.__arraydataInt2D[152];
	/**
	 * myGroups of each type, the type first; made once and shared by its sprites.
	 */
	private static final short[][] sGroupsOfType = new short[SPRITE_TYPES.length][];

	private final BasicCanvas myCanvas;
	private final GameManager myManager;

	public LevelInitData(BasicCanvas canvas, GameManager manager) {
		myCanvas = canvas;
		myManager = manager;
		Instance = this;
	}

	/**
	 * The sprite is placed at x, y (world, top-left) with the type's size and plays animation.
	 */
	@Override
	public BasicSprite createAnimatableSprite(int spriteTypeId, int x, int y, int z, boolean isStatic, int animation, boolean attach) {
		final BasicSprite sprite = MemorySupport.Game.BasicSprites.get();
		final MovableSprite movableSprite = MemorySupport.Game.MovableSprites.get();
		movableSprite.initMovableSprite(spriteTypeId, animation, sprite);
		return setUpSprite(sprite, spriteTypeId, movableSprite, x, y, z, isStatic, attach);
	}

	/**
	 * A sprite drawn only by its canvas items: it has no animation.
	 */
	@Override
	public BasicSprite createCanvasOnlySprite(int spriteTypeId, int x, int y, int z, boolean isStatic, boolean attach) {
		return setUpSprite(MemorySupport.Game.BasicSprites.get(), spriteTypeId, null, x, y, z, isStatic, attach);
	}

	/**
	 * Z Integer.MAX_VALUE asks for no depth of its own: the sprite goes to depth 0, in front of the
	 * other depth-0 sprites already there and behind any of greater depth.
	 */
	private BasicSprite setUpSprite(BasicSprite sprite, int spriteTypeId, MovableSprite movableSprite, int x, int y, int z,
			boolean isStatic, boolean attach) {
		final int[] type = SPRITE_TYPES[spriteTypeId];
		final PhysicalSprite physicalSprite = MemorySupport.Game.PhysicalSprites.get();
		physicalSprite.initPhysicalSprite(movableSprite, type[0] * 2880, type[1] * 2880, x, y, sprite, isStatic);
		sprite.initBasicSprite(getGroups(spriteTypeId), physicalSprite, MemorySupport.Game.CanvasManagers.get(),
				z == Integer.MAX_VALUE ? 0 : z);
		if (attach) {
			myManager.append(sprite);
		}
		return sprite;
	}

	private static short[] getGroups(int spriteTypeId) {
		if (sGroupsOfType[spriteTypeId] == null) {
			final int[] type = SPRITE_TYPES[spriteTypeId];
			final short[] groups = new short[type.length - 1];
			groups[0] = (short) spriteTypeId;
			for (int i = 2; i < type.length; i++) {
				groups[i - 1] = (short) type[i];
			}
			sGroupsOfType[spriteTypeId] = groups;
		}
		return sGroupsOfType[spriteTypeId];
	}

	/**
	 * Runs a new sprite's creation logic, with Variables.firstSprite the new sprite and
	 * Variables.fatherSprite its creator. No type of this game defines creation rules (no group
	 * is flagged CONST_FLAG_HAS_CREATE), so there is nothing to run here: the engine's part of the
	 * creation is done by create* and GameManager.append.
	 */
	public static void onNewSprite(BasicSprite sprite) {
	}

	/**
	 * Resets the property slots the group owns (Variables.numPropIndices, instPropIndices).
	 */
	public static void initializeSpriteVariables(short group, BasicSprite sprite) {
		final int[] numProps = Variables.numPropIndices.get(group);
		if (numProps != null) {
			for (int i = 0; i < numProps.length; i++) {
				sprite.NumProp[numProps[i]] = 0;
			}
		}
		disposeOfSpriteVariables(group, sprite);
	}

	/**
	 * Empties the sprite collections the group owns, so their members forget this sprite.
	 */
	public static void disposeOfSpriteVariables(short group, BasicSprite sprite) {
		final int[] instProps = Variables.instPropIndices.get(group);
		if (instProps != null) {
			for (int i = 0; i < instProps.length; i++) {
				sprite.InstProp[instProps[i]].clear();
			}
		}
	}

	/**
	 * Sets the room's size and back colour and its background, if it has one.
	 */
	private static void buildRoom(int room) {
		final short[] data = Variables.__arraylevelsShort[room];
		Actions.setRoomSizeAction(data[ROOM_WIDTH], data[ROOM_HEIGHT]);
		Actions.setBackgroundColor((data[ROOM_COLOUR_HIGH] & 0xFFFF) << 16 | (data[ROOM_COLOUR_LOW] & 0xFFFF));
		if (data[ROOM_BACKGROUND] >= 0) {
			Instance.myManager.setBackground(new TiledBackground(data[ROOM_BACKGROUND]));
		}
	}

	/**
	 * The loading room has no scene to move the game on: it queues the atlases of the room it
	 * loads, which levelChanged preloads behind the progress bar, and asks for that room. The
	 * request is applied in the next afterLogicRun, once the load is done. Asked for itself, it
	 * stays.
	 */
	public static void levelChangedTo0() {
		buildRoom(0);
		final int target = Instance.myCanvas.myLevelToLoad;
		// levelChanged preloads only for a room other than the one left.
		if (target != Instance.myCanvas.myLevelWeCameFrom && target >= 0 && target < Variables.__arraylevelsShort.length) {
			final short[] data = Variables.__arraylevelsShort[target];
			final int[] atlases = new int[data[ROOM_ATLAS_COUNT]];
			for (int i = 0; i < atlases.length; i++) {
				atlases[i] = data[ROOM_ATLAS_COUNT + 1 + i];
			}
			Instance.myCanvas.addAtlasesToPreload(atlases);
		}
		if (target != BasicCanvas.LOADING_ROOM) {
			Instance.myCanvas.setNextLevel(target);
		}
	}

	public static void levelChangedTo1() {
		buildRoom(1);
	}

	public static void levelChangedTo2() {
		buildRoom(2);
	}

	public static void levelChangedTo3() {
		buildRoom(3);
	}

	public static void levelChangedTo4() {
		buildRoom(4);
	}

	public static void levelChangedTo5() {
		buildRoom(5);
	}

	public static void levelChangedTo6() {
		buildRoom(6);
	}

	public static void levelChangedTo7() {
		buildRoom(7);
	}

	public static void levelChangedTo8() {
		buildRoom(8);
	}

	public static void levelChangedTo9() {
		buildRoom(9);
	}

	public static void levelChangedTo10() {
		buildRoom(10);
	}

	public static void levelChangedTo11() {
		buildRoom(11);
	}

	public static void levelChangedTo12() {
		buildRoom(12);
	}

	public static void levelChangedTo13() {
		buildRoom(13);
	}

	public static void levelChangedTo14() {
		buildRoom(14);
	}

	public static void levelChangedTo15() {
		buildRoom(15);
	}

	public static void levelChangedTo16() {
		buildRoom(16);
	}

	public static void levelChangedTo17() {
		buildRoom(17);
	}

	public static void levelChangedTo18() {
		buildRoom(18);
	}

	public static void levelChangedTo19() {
		buildRoom(19);
	}

	public static void levelChangedTo20() {
		buildRoom(20);
	}

	public static void levelChangedTo21() {
		buildRoom(21);
	}

	public static void levelChangedTo22() {
		buildRoom(22);
	}

	public static void levelChangedTo23() {
		buildRoom(23);
	}

	public static void levelChangedTo24() {
		buildRoom(24);
	}

	public static void levelChangedTo25() {
		buildRoom(25);
	}

	public static void levelChangedTo26() {
		buildRoom(26);
	}

	public static void levelChangedTo27() {
		buildRoom(27);
	}

	public static void levelChangedTo28() {
		buildRoom(28);
	}

	public static void levelChangedTo29() {
		buildRoom(29);
	}

	public static void levelChangedTo30() {
		buildRoom(30);
	}

	public static void levelChangedTo31() {
		buildRoom(31);
	}

	public static void levelChangedTo32() {
		buildRoom(32);
	}

	public static void levelChangedTo33() {
		buildRoom(33);
	}

	public static void levelChangedTo34() {
		buildRoom(34);
	}

	public static void levelChangedTo35() {
		buildRoom(35);
	}

	public static void levelChangedTo36() {
		buildRoom(36);
	}

	public static void levelChangedTo37() {
		buildRoom(37);
	}

	public static void levelChangedTo38() {
		buildRoom(38);
	}

	public static void levelChangedTo39() {
		buildRoom(39);
	}

	public static void levelChangedTo40() {
		buildRoom(40);
	}

	public static void levelChangedTo41() {
		buildRoom(41);
	}

	public static void levelChangedTo42() {
		buildRoom(42);
	}

	public static void levelChangedTo43() {
		buildRoom(43);
	}

	public static void levelChangedTo44() {
		buildRoom(44);
	}

	public static void levelChangedTo45() {
		buildRoom(45);
	}

	public static void levelChangedTo46() {
		buildRoom(46);
	}

	public static void levelChangedTo47() {
		buildRoom(47);
	}

	public static void levelChangedTo48() {
		buildRoom(48);
	}

	public static void levelChangedTo49() {
		buildRoom(49);
	}

	public static void levelChangedTo50() {
		buildRoom(50);
	}

	public static void levelChangedTo51() {
		buildRoom(51);
	}

	public static void levelChangedTo52() {
		buildRoom(52);
	}

	public static void levelChangedTo53() {
		buildRoom(53);
	}

	public static void levelChangedTo54() {
		buildRoom(54);
	}

	public static void levelChangedTo55() {
		buildRoom(55);
	}

	public static void levelChangedTo56() {
		buildRoom(56);
	}

	public static void levelChangedTo57() {
		buildRoom(57);
	}

	public static void levelChangedTo58() {
		buildRoom(58);
	}

	public static void levelChangedTo59() {
		buildRoom(59);
	}

	public static void levelChangedTo60() {
		buildRoom(60);
	}
}

/*
 * Holds the game's integer variables in three static arrays (volatile, persistent and cloud),
 * along with the level and data tables read from two bundled binary files, and moves those values
 * between memory, a locally stored record and the platform's cloud service. init runs startup in a
 * fixed order: it reads the bundled tables and allocates the variable arrays, writes the built-in
 * defaults, builds the property-slot maps, overlays whatever the stored record holds, and then
 * fills the name-to-index maps. The stored record is a flat list of key/int pairs behind a 12-byte
 * header. Its body is XORed with a byte stream from a 64-bit linear congruential generator seeded
 * from that header. savePersistentVariables sends the same pairs both to local storage and to the
 * cloud. In both loaders and the saver, cloud slot i is keyed as CloudVarNames[i] plus "@1".
 */
package LorlaTro.tools;

import LorlaTro.AbstractCanvas;
import LorlaTro.events.GameManager;

import com.norrolio.analytics.AuxVariables;
import com.norrolio.platform.Platform;
import com.norrolio.runtime.BasicSpriteListBase;
import com.norrolio.runtime.Data;
import com.norrolio.runtime.GenericIterator;
import com.norrolio.runtime.IntIntArrMap;
import com.norrolio.runtime.StringIntMap;
import com.norrolio.support.MemorySupport;

import java.nio.ByteBuffer;

/**
 * Every member is static, so the whole program shares one copy of each array and map. Only
 * loadCloudVariables and the two cloud_initialValues accessors take a lock; every other read or
 * write of these arrays is unsynchronized, and callers must order such access themselves.
 */
public class Variables {

	/**
	 * Sized 218 by loadArrays, one slot per CloudVarNames entry, and null until loadArrays has
	 * run. A slot's value is layered in order: the default from defaultCloudVariables, then the
	 * stored record, then whatever the cloud service returns through loadCloudVariables.
	 */
	public static int[] global_intCloud;
	/**
	 * 321 slots whose names are registered in volatileGlobalVariables.
	 * initGlobalVariablesToDefault resets them, and nothing in this class writes them to storage,
	 * so their values last only for the running session.
	 */
	public static int[] global_intVolatile;
	public static int[] global_intPersistent;
	/**
	 * Filled from the third section of data.bin. Entry 50 is read by initPropsIndices as the
	 * per-group flags table, so data.bin must supply at least 51 int arrays for init to finish.
	 */
	public static int[][] __arraydataInt;
	/**
	 * These multi-dimensional tables are filled from the later sections of data.bin in the order
	 * int 2D, int 3D, short 2D and short 3D; each section's count must not exceed the length
	 * loadArrays gives the outer array.
	 */
	public static int[][][] __arraydataInt2D;
	public static int[][][][] __arraydataInt3D;
	/**
	 * Filled from the second section of data.bin, which comes right after that file's leading
	 * count; it holds at most 503 entries.
	 */
	public static short[][] __arraydataShort;
	public static short[][][] __arraydataShort2D;
	public static short[][][][] __arraydataShort3D;
	/**
	 * Filled from levels.bin, the only section of that file; at most 61 entries, and any index
	 * past the stored count stays null.
	 */
	public static short[][] __arraylevelsShort;
	/**
	 * Set only after every section of both files has parsed without an exception. While it is
	 * true, loadArrays returns at once and keeps all tables and variable arrays as they are.
	 */
	public static boolean myArraysLoaded = false;
	/**
	 * These sprite and list references start as null and nothing in this class assigns them, so
	 * code reading them must allow for null.
	 */
	public static BasicSprite groupElementIndexSecond = null;
	public static BasicSprite groupElementIndex = null;
	public static BasicSprite fatherSprite = null;
	public static BasicSprite firstSprite = null;
	public static BasicSprite secondSprite = null;
	public static BasicSpriteListBase groupElements = null;
	public static BasicSpriteListBase groupElementsSecond = null;
	/**
	 * Filled by initNumPropsIndices: the key is a group index and the value is the array of
	 * NumProp slot numbers. The field is final, but the map and the arrays it holds stay mutable.
	 */
	public final static IntIntArrMap numPropIndices = new IntIntArrMap(MemorySupport.IntMemory);
	/**
	 * Filled by initInstPropsIndices in the same way as numPropIndices, using the InstProp slot
	 * count.
	 */
	public final static IntIntArrMap instPropIndices = new IntIntArrMap(MemorySupport.IntMemory);
	/**
	 * These are the multiplier and increment of the key-stream generator. nextLcgByte uses the
	 * same two values written as literals. Records already stored can only be read back while both
	 * sides use these exact values.
	 */
	private final static long LCG_MULTIPLIER = 6364136223846793005L;
	private final static long LCG_INCREMENT = 1442695040888963407L;
	/**
	 * The generator's running state, shared by serializeSimpleTable and deserializeSimpleTable.
	 * Each XOR pass seeds it through lcgInit and then steps it once per byte, so a pass must
	 * finish before another pass seeds it again, or both would draw from one mixed stream.
	 */
	private static long myLcgState;
	/**
	 * Written and read only inside blocks synchronized on this map (setInitialCloudVar and
	 * getInitialCloudVars), so callers on different threads see whole updates.
	 */
	private static StringIntMap cloud_initialValues = new StringIntMap(MemorySupport.StringMemory);

	/**
	 * Parses the bundled binary tables and allocates every variable array. Every other initializer
	 * in this class indexes those arrays, so this must run first.
	 */
	public static final void loadArrays() {
		// On success the flag turns true and later calls skip everything. After a failure it stays
		// false, so a retry allocates fresh arrays and parses both files again.
		if(myArraysLoaded == false) {
			try {
				// These lengths are hard caps. A file count above a cap makes the fill loop throw
				// ArrayIndexOutOfBoundsException; for example, a levels.bin count of 62 would fail
				// writing index 61. A smaller count leaves the tail of the array null.
				__arraylevelsShort   = new short[61][];
				__arraydataShort     = new short[503][];
				__arraydataInt       = new int[52][];
				__arraydataInt2D     = new int[163][][];
				__arraydataInt3D     = new int[3][][][];
				__arraydataShort2D   = new short[3][][];
				__arraydataShort3D   = new short[2][][][];
				// The three variable arrays are created here, and not where they are declared, so
				// any call that touches them before loadArrays throws NullPointerException.
				global_intPersistent = new int[14];
				global_intVolatile   = new int[321];
				global_intCloud      = new int[218];
				// Both files are read fully into memory through the platform storage and wrapped
				// as ByteBuffers. ByteBuffer reads big-endian by default, so every count and value
				// in these files must be stored big-endian.
				byte[] levelsRawArray = Platform.getFactory().getStorage().readFileBytes("/data/levels.bin");
				ByteBuffer levelsInputStream = ByteBuffer.wrap(levelsRawArray);
				byte[] dataRawArray = Platform.getFactory().getStorage().readFileBytes("/data/data.bin");
				ByteBuffer dataInputStream = ByteBuffer.wrap(dataRawArray);
				// Each section begins with a two-byte signed count. A stored value above 32767
				// reads back as negative, and the loop that follows then runs zero times.
				short count = levelsInputStream.getShort();
				int i;
				// The reader advances levelsInputStream past each array it returns, so the entries
				// must lie back to back in the file, in index order.
				for(i = 0; i < count; ++i) __arraylevelsShort[i] = AbstractCanvas.getNextShortArray(levelsInputStream, __arraylevelsShort);
				// data.bin holds six count-prefixed sections in this exact order: short arrays,
				// int arrays, int 2D, int 3D, short 2D and short 3D. Reordering either the reads
				// or the file breaks every section after the change.
				count = dataInputStream.getShort();
				for(i = 0; i < count; ++i) __arraydataShort[i] = AbstractCanvas.getNextShortArray(dataInputStream, __arraydataShort);
				count = dataInputStream.getShort();
				for(i = 0; i < count; ++i) __arraydataInt[i] = AbstractCanvas.getNextIntArray(dataInputStream, __arraydataInt);
				count = dataInputStream.getShort();
				// Entry i of each table is whatever the i-th array of its section is, so other
				// code's fixed indices into these tables depend on the order the arrays were
				// written into data.bin.
				for(i = 0; i < count; ++i) __arraydataInt2D[i] = AbstractCanvas.getNextInt2DArray(dataInputStream, __arraydataInt2D);
				count = dataInputStream.getShort();
				for(i = 0; i < count; ++i) __arraydataInt3D[i] = AbstractCanvas.getNextInt3DArray(dataInputStream, __arraydataInt3D);
				count = dataInputStream.getShort();
				for(i = 0; i < count; ++i) __arraydataShort2D[i] = AbstractCanvas.getNextShort2DArray(dataInputStream, __arraydataShort2D);
				count = dataInputStream.getShort();
				for(i = 0; i < count; ++i) __arraydataShort3D[i] = AbstractCanvas.getNextShort3DArray(dataInputStream, __arraydataShort3D);
				// The buffers and raw byte arrays are handed to MemorySupport.release once every
				// section is parsed; nothing later in this method reads them again.
				MemorySupport.release(levelsInputStream);
				MemorySupport.release(levelsRawArray);
				MemorySupport.release(dataInputStream);
				MemorySupport.release(dataRawArray);
			} catch (Exception e) {
				// Any exception, whether a missing file, a truncated section or an over-long
				// count, becomes an unchecked RuntimeException, and the loaded flag is not set.
				throw new RuntimeException(e);}
			// Only reached when parsing completed. The arrays now stay fixed until the process
			// ends, since nothing in this class clears the flag.
			myArraysLoaded = true;
		}
	}
	/**
	 * Startup sequence. Each step relies on the ones before it, so the order below must not
	 * change.
	 */
	public static void init()
	{
		// Must come first: it allocates the three variable arrays and fills __arraydataInt, which
		// the next five calls index.
		loadArrays();
		// Writes every volatile slot before anything reads it; the stored record never touches
		// volatile slots.
		initGlobalVariablesToDefault();
		// The persistent and cloud defaults have to be in place before loadPersistentVariables, so
		// any key missing from the stored record keeps its default and not a value left over from
		// an earlier session.
		initPersistentVariablesToDefault();
		// Both property maps read the group flags table at __arraydataInt[50], which exists only
		// once loadArrays has succeeded.
		initNumPropsIndices();
		initInstPropsIndices();
		defaultCloudVariables();
		// Overlays stored values on top of the defaults just written. If the record is missing or
		// unreadable, the defaults stay.
		loadPersistentVariables();
		// Fills the name-to-index maps after the values are in place. Nothing in init reads these
		// maps in between.
		loadGlobalVariablesIndices();
		// Last step: restores values held by the analytics AuxVariables singleton. It runs after
		// every array here is set up.
		loadAuxVariables();
	}
	/**
	 * Passes straight through to the AuxVariables singleton; this class keeps none of what it
	 * restores.
	 */
	private static void loadAuxVariables() {
		AuxVariables.getInstance().restoreAuxVars();
	}
	/**
	 * NumProp slots 0..172 and InstProp slots 0..152 are the highest the rules use. Sprite
	 * property slots are numbered across all groups, so every group that carries properties
	 * gets the whole range.
	 */
	private static final int NUM_PROPS_COUNT = 173;
	private static final int INST_PROPS_COUNT = 153;
	/**
	 * Maps each group flagged CONTAINS_PROPERTIES in the group flags table to its NumProp slots.
	 */
	private static void initNumPropsIndices() {
		initPropsIndices(numPropIndices, NUM_PROPS_COUNT);
	}
	/**
	 * Maps each group flagged CONTAINS_PROPERTIES in the group flags table to its InstProp slots.
	 */
	private static void initInstPropsIndices() {
		initPropsIndices(instPropIndices, INST_PROPS_COUNT);
	}
	/**
	 * Builds one array holding 0..count-1 and stores that single array for every flagged group.
	 * Every flagged group therefore shares the same instance, and a change made to it through one
	 * group is seen by all of them.
	 */
	private static void initPropsIndices(IntIntArrMap indices, int count) {
		// Identity mapping: slot number i maps to property index i. For count 173, slots[0] is 0
		// and slots[172] is 172.
		int[] slots = new int[count];
		for (int i = 0; i < count; ++i) {
			slots[i] = i;
		}
		// Group g's flag word sits at index g of this table, so the loop visits exactly as many
		// groups as the table has entries.
		int[] groupsFlags = __arraydataInt[50];
		for (int group = 0; group < groupsFlags.length; ++group) {
			// This is a bitwise test of a single flag. Suppose the flags table were {flag, 0, flag
			// | other}: groups 0 and 2 would be registered, group 1 would be skipped, and getting
			// group 1 from the map would find no entry.
			if ((groupsFlags[group] & GameManager.CONST_FLAG_CONTAINS_PROPERTIES) != 0) {
				indices.put(group, slots);
			}
		}
	}
	/**
	 * Writes all 14 persistent slots. resetPersistentVariables calls it again after the stored
	 * record is removed, so a reset session starts from these same values.
	 */
	public static void initPersistentVariablesToDefault()
	{
		global_intPersistent[13] = 0;
		global_intPersistent[12] = 0;
		global_intPersistent[11] = 0;
		global_intPersistent[10] = 0;
		global_intPersistent[9] = 0;
		global_intPersistent[8] = 0;
		// Slots 7, 5 and 4 start nonzero. The rest start at 0, which is also the value loaded when
		// a key is stored as 0, so a 0 read here cannot tell "never saved" from "saved as 0".
		global_intPersistent[7] = 2880;
		global_intPersistent[6] = 0;
		global_intPersistent[5] = 144000;
		global_intPersistent[4] = 144000;
		global_intPersistent[3] = 0;
		global_intPersistent[2] = 0;
		global_intPersistent[1] = 0;
		global_intPersistent[0] = 0;
	}
	/**
	 * Gives every one of the 218 cloud slots a value, from 217 down to 0. Slot i here is the one
	 * whose name is CloudVarNames[i], so when a name is added, both this method and the array size
	 * must grow with it.
	 */
	public static void defaultCloudVariables()
	{
		// Running this after loadPersistentVariables or loadCloudVariables would wipe the restored
		// values; init calls it before them for that reason.
		global_intCloud[217] = 172800;
		global_intCloud[216] = 0;
		global_intCloud[215] = 14400000;
		global_intCloud[214] = 345600;
		global_intCloud[213] = 5760;
		global_intCloud[212] = 86400;
		global_intCloud[211] = 201600;
		global_intCloud[210] = 0;
		global_intCloud[209] = 57600;
		global_intCloud[208] = 5760;
		global_intCloud[207] = -2880;
		global_intCloud[206] = 0;
		global_intCloud[205] = 0;
		global_intCloud[204] = 0;
		// Some defaults are negative (here and at slot 207), so code that reads these slots cannot
		// use a negative value to mean "unset".
		global_intCloud[203] = 0;
		global_intCloud[202] = 0;
		global_intCloud[201] = 0;
		global_intCloud[200] = 0;
		global_intCloud[199] = 0;
		global_intCloud[198] = 8640;
		global_intCloud[197] = 0;
		global_intCloud[196] = 2880;
		global_intCloud[195] = 0;
		global_intCloud[194] = 0;
		global_intCloud[193] = 0;
		global_intCloud[192] = 2880;
		global_intCloud[191] = 0;
		global_intCloud[190] = 0;
		global_intCloud[189] = 0;
		global_intCloud[188] = 0;
		global_intCloud[187] = 0;
		global_intCloud[186] = 0;
		global_intCloud[185] = 0;
		global_intCloud[184] = 0;
		global_intCloud[183] = 0;
		global_intCloud[182] = 0;
		global_intCloud[181] = 0;
		global_intCloud[180] = 0;
		global_intCloud[179] = 0;
		global_intCloud[178] = 72000;
		global_intCloud[177] = 720000;
		global_intCloud[176] = 1008000;
		global_intCloud[175] = 1584000;
		global_intCloud[174] = 432000;
		global_intCloud[173] = 720000;
		global_intCloud[172] = 0;
		global_intCloud[171] = 5040000;
		global_intCloud[170] = 1296000;
		global_intCloud[169] = 3456000;
		global_intCloud[168] = 864000;
		global_intCloud[167] = 576000;
		global_intCloud[166] = 0;
		global_intCloud[165] = -2880;
		global_intCloud[164] = 0;
		global_intCloud[163] = 0;
		global_intCloud[162] = 0;
		global_intCloud[161] = 0;
		global_intCloud[160] = 14400;
		global_intCloud[159] = 720000;
		global_intCloud[158] = 1152000;
		global_intCloud[157] = 1440000;
		global_intCloud[156] = 288000;
		global_intCloud[155] = 0;
		global_intCloud[154] = 0;
		global_intCloud[153] = 1152000;
		global_intCloud[152] = 0;
		global_intCloud[151] = 0;
		global_intCloud[150] = 0;
		global_intCloud[149] = 0;
		global_intCloud[148] = 0;
		global_intCloud[147] = 0;
		global_intCloud[146] = 0;
		global_intCloud[145] = 0;
		global_intCloud[144] = 0;
		global_intCloud[143] = 0;
		global_intCloud[142] = 0;
		global_intCloud[141] = 0;
		global_intCloud[140] = 0;
		global_intCloud[139] = 0;
		global_intCloud[138] = 0;
		global_intCloud[137] = 0;
		global_intCloud[136] = 0;
		global_intCloud[135] = 0;
		global_intCloud[134] = 1440000;
		global_intCloud[133] = 0;
		global_intCloud[132] = 0;
		global_intCloud[131] = 2880;
		global_intCloud[130] = 0;
		global_intCloud[129] = 0;
		global_intCloud[128] = 0;
		global_intCloud[127] = 2880000;
		global_intCloud[126] = 0;
		global_intCloud[125] = 0;
		global_intCloud[124] = 0;
		global_intCloud[123] = 0;
		global_intCloud[122] = 0;
		global_intCloud[121] = 0;
		global_intCloud[120] = 0;
		global_intCloud[119] = 0;
		global_intCloud[118] = 0;
		global_intCloud[117] = 0;
		global_intCloud[116] = 0;
		global_intCloud[115] = 0;
		global_intCloud[114] = 0;
		global_intCloud[113] = 0;
		global_intCloud[112] = 0;
		global_intCloud[111] = 0;
		global_intCloud[110] = 0;
		global_intCloud[109] = 0;
		global_intCloud[108] = 0;
		global_intCloud[107] = 0;
		global_intCloud[106] = 0;
		global_intCloud[105] = 0;
		global_intCloud[104] = 0;
		global_intCloud[103] = 0;
		global_intCloud[102] = 0;
		global_intCloud[101] = 0;
		global_intCloud[100] = 0;
		global_intCloud[99] = 0;
		global_intCloud[98] = 0;
		global_intCloud[97] = 0;
		global_intCloud[96] = 0;
		global_intCloud[95] = 0;
		global_intCloud[94] = 0;
		global_intCloud[93] = 0;
		global_intCloud[92] = 0;
		global_intCloud[91] = 0;
		global_intCloud[90] = 0;
		global_intCloud[89] = 0;
		global_intCloud[88] = 0;
		global_intCloud[87] = 0;
		global_intCloud[86] = 0;
		global_intCloud[85] = 0;
		global_intCloud[84] = 0;
		global_intCloud[83] = 0;
		global_intCloud[82] = 0;
		global_intCloud[81] = 0;
		global_intCloud[80] = 0;
		global_intCloud[79] = 0;
		global_intCloud[78] = 0;
		global_intCloud[77] = 0;
		global_intCloud[76] = 0;
		global_intCloud[75] = 0;
		global_intCloud[74] = 0;
		global_intCloud[73] = 0;
		global_intCloud[72] = 0;
		global_intCloud[71] = 0;
		global_intCloud[70] = 0;
		global_intCloud[69] = 0;
		global_intCloud[68] = 0;
		global_intCloud[67] = 0;
		global_intCloud[66] = 0;
		global_intCloud[65] = 0;
		global_intCloud[64] = 0;
		global_intCloud[63] = 0;
		global_intCloud[62] = 2880;
		global_intCloud[61] = 0;
		global_intCloud[60] = 0;
		global_intCloud[59] = 0;
		global_intCloud[58] = 0;
		global_intCloud[57] = 0;
		global_intCloud[56] = 0;
		global_intCloud[55] = 0;
		global_intCloud[54] = 0;
		global_intCloud[53] = 0;
		global_intCloud[52] = 0;
		global_intCloud[51] = 0;
		global_intCloud[50] = 0;
		global_intCloud[49] = 0;
		global_intCloud[48] = 0;
		global_intCloud[47] = 0;
		global_intCloud[46] = 0;
		global_intCloud[45] = 0;
		global_intCloud[44] = 0;
		global_intCloud[43] = 0;
		global_intCloud[42] = 0;
		global_intCloud[41] = 0;
		global_intCloud[40] = 0;
		global_intCloud[39] = 0;
		global_intCloud[38] = 0;
		global_intCloud[37] = 0;
		global_intCloud[36] = 0;
		global_intCloud[35] = 0;
		global_intCloud[34] = 0;
		global_intCloud[33] = 0;
		global_intCloud[32] = 0;
		global_intCloud[31] = 0;
		global_intCloud[30] = 0;
		global_intCloud[29] = 0;
		global_intCloud[28] = 0;
		global_intCloud[27] = 0;
		global_intCloud[26] = 0;
		global_intCloud[25] = 0;
		global_intCloud[24] = 0;
		global_intCloud[23] = 0;
		global_intCloud[22] = 0;
		global_intCloud[21] = 0;
		global_intCloud[20] = 0;
		global_intCloud[19] = 0;
		global_intCloud[18] = 0;
		global_intCloud[17] = 0;
		global_intCloud[16] = 0;
		global_intCloud[15] = 0;
		global_intCloud[14] = 0;
		global_intCloud[13] = 0;
		global_intCloud[12] = 0;
		global_intCloud[11] = 0;
		global_intCloud[10] = 0;
		global_intCloud[9] = 0;
		global_intCloud[8] = 0;
		global_intCloud[7] = 0;
		global_intCloud[6] = 0;
		global_intCloud[5] = 0;
		global_intCloud[4] = 23040;
		global_intCloud[3] = 14400;
		global_intCloud[2] = 14400;
		global_intCloud[1] = 273600;
		global_intCloud[0] = 0;
	}
	/**
	 * These constants hold the same values as the literals the serializer and deserializer write
	 * and check: 1 is the format version, and 12 is the header's byte length, a 4-byte int version
	 * plus an 8-byte long seed.
	 */
	private static final int SIMPLE_TABLE_FORMAT_VERSION = 1;
	private static final int SIMPLE_TABLE_HEADER_SIZE = 12;
	public static final String[] CloudVarNames = new String[] {
		"ZERO", 
		"USER_N_FLAME", 
		"USER_N_SHREDDER", 
		"USER_N_DOUBLE", 
		"USER_N_EXTRA", 
		"_BUCKS", 
		"LS_lvl_status_5", 
		"LS_lvl_status_10", 
		"LS_lvl_status_15", 
		"LS_lvl_status_20", 
		"LS_lvl_1_stars", 
		"LS_lvl_2_stars", 
		"LS_lvl_3_stars", 
		"LS_lvl_4_stars", 
		"LS_lvl_5_stars", 
		"LS_lvl_6_stars", 
		"LS_lvl_7_stars", 
		"LS_lvl_8_stars", 
		"LS_lvl_9_stars", 
		"LS_lvl_10_stars", 
		"LS_lvl_11_stars", 
		"LS_lvl_12_stars", 
		"LS_lvl_13_stars", 
		"LS_lvl_14_stars", 
		"LS_lvl_15_stars", 
		"LS_lvl_16_stars", 
		"LS_lvl_17_stars", 
		"LS_lvl_18_stars", 
		"LS_lvl_19_stars", 
		"LS_lvl_20_stars", 
		"LS_lvl_21_stars", 
		"LS_lvl_22_stars", 
		"LS_lvl_23_stars", 
		"LS_lvl_24_stars", 
		"LS_lvl_25_stars", 
		"LS_lvl_26_stars", 
		"LS_lvl_27_stars", 
		"LS_lvl_28_stars", 
		"LS_lvl_29_stars", 
		"LS_lvl_30_stars", 
		"LS_lvl_31_stars", 
		"LS_lvl_32_stars", 
		"LS_lvl_33_stars", 
		"LS_lvl_34_stars", 
		"LS_lvl_35_stars", 
		"LS_lvl_36_stars", 
		"LS_lvl_37_stars", 
		"LS_lvl_38_stars", 
		"LS_lvl_39_stars", 
		"LS_lvl_40_stars", 
		"LS_lvl_41_stars", 
		"LS_lvl_42_stars", 
		"LS_lvl_43_stars", 
		"LS_lvl_44_stars", 
		"LS_lvl_45_stars", 
		"LS_lvl_46_stars", 
		"LS_lvl_47_stars", 
		"LS_lvl_48_stars", 
		"LS_lvl_49_stars", 
		"LS_lvl_50_stars", 
		"LS2_lvl_1_stars", 
		"LS2_lvl_2_stars", 
		"LS_level_reached", 
		"LS2_lvl_3_stars", 
		"LS2_lvl_4_stars", 
		"LS2_lvl_5_stars", 
		"LS2_lvl_6_stars", 
		"LS2_lvl_7_stars", 
		"LS2_lvl_8_stars", 
		"LS2_lvl_9_stars", 
		"LS2_lvl_10_stars", 
		"LS2_lvl_11_stars", 
		"LS2_lvl_12_stars", 
		"LS2_lvl_13_stars", 
		"LS2_lvl_14_stars", 
		"LS2_lvl_15_stars", 
		"LS2_lvl_16_stars", 
		"LS2_lvl_17_stars", 
		"LS2_lvl_18_stars", 
		"LS2_lvl_19_stars", 
		"LS2_lvl_20_stars", 
		"LS2_lvl_21_stars", 
		"LS2_lvl_22_stars", 
		"LS2_lvl_23_stars", 
		"LS2_lvl_24_stars", 
		"LS2_lvl_25_stars", 
		"LS2_lvl_26_stars", 
		"LS2_lvl_27_stars", 
		"LS2_lvl_28_stars", 
		"LS2_lvl_29_stars", 
		"LS2_lvl_30_stars", 
		"LS2_lvl_31_stars", 
		"LS2_lvl_32_stars", 
		"LS2_lvl_33_stars", 
		"LS2_lvl_34_stars", 
		"LS2_lvl_35_stars", 
		"LS2_lvl_36_stars", 
		"LS2_lvl_37_stars", 
		"LS2_lvl_38_stars", 
		"LS2_lvl_39_stars", 
		"LS2_lvl_40_stars", 
		"LS2_lvl_41_stars", 
		"LS2_lvl_42_stars", 
		"LS2_lvl_43_stars", 
		"LS2_lvl_44_stars", 
		"LS2_lvl_45_stars", 
		"LS2_lvl_46_stars", 
		"LS2_lvl_47_stars", 
		"LS2_lvl_48_stars", 
		"LS2_lvl_49_stars", 
		"LS2_lvl_50_stars", 
		"ACH_PEGS_DESTROYED", 
		"ACH_MEGA_SCORE_HITS", 
		"ACH_TOTAL_STARS", 
		"ACH_BALL_MISS_BUCKET", 
		"ACH_VOYAGE_FINISHED_LEVELS", 
		"ACH_VOYAGE_FINISHED_W_BONUS", 
		"ACH_SWEEP_FINISHED_LEVELS", 
		"ACH_LV_FINISHED_WITH_3_STARS", 
		"ACH_FAR_SHOTS_OF_BALL", 
		"TUT_DIALOG_OCCURING", 
		"TUT_GOAL_TRACKING", 
		"TUT_FIRS_SAFEGUARD", 
		"TUT_SAVE_GRACE", 
		"TUT_FREE_BALL_POINTS", 
		"TUT_FREE_BALL_BUCKET", 
		"TUT_FAR_SHOT", 
		"_COINS", 
		"_LOCAL_WALLET", 
		"GAME_TOTAL_SCORE", 
		"ALREADY_LIKED", 
		"LS_level_reached_2", 
		"QA_SWEEP_UNLOCKED", 
		"ALREADY_RATE_US_LV_SWEEP", 
		"ALEX_IS_AMAZING_COINS_FROM_SCORE", 
		"GT_V_SHOOTS_LEFT", 
		"GT_V_TOTAL_SCORE", 
		"GT_V_FLAME_BALL_POINTS", 
		"GT_V_FAR_SHOTS_SCORE", 
		"GT_V_N_FAR_SHOT", 
		"GT_V_PEGS_HIT", 
		"GT_V_PEGS_HIT_SCORE", 
		"GT_S_SHOOTS_LEFT", 
		"GT_S_TOTAL_SCORE", 
		"GT_S_FLAME_BALL_POINTS", 
		"GT_S_FAR_SHOT_SCORE", 
		"GT_S_N_FAR_SHOT", 
		"GT_S_PEGS_HIT", 
		"GT_S_PEGS_HIT_SCORE", 
		"GT_S_BONUS_MODE_POINTS", 
		"GT_V_BONUS_MODE_POINTS", 
		"AN_VOYAGE_COMPLETE", 
		"AN_SWEEP_COMPLETE", 
		"additional_ball_price", 
		"TUTORIAL_LVL_2_DONE", 
		"TUTORIAL_LVL_4_DONE", 
		"flame_ball_price", 
		"shreder_ball_price", 
		"multi_ball_price", 
		"random_ball_price", 
		"overlay_frequency", 
		"TUT_BUCKET_CONTROL", 
		"TUT_GET_READY_LVL_3_DONE", 
		"TUT_GET_READY_LVL_7_DONE", 
		"TUT_GET_READY_LVL_10_DONE", 
		"FREE_COINS_AB_TESTING", 
		"NO_ADS", 
		"full_score_ball_price", 
		"explosive_ball_price", 
		"in_game_3_pack_price", 
		"in_game_1_pack_price", 
		"in_game_5_pack_price", 
		"sale_segment_factor", 
		"in_game_double_price", 
		"in_game_flame_price", 
		"in_game_shreder_price", 
		"in_game_explosive_price", 
		"in_game_full_score_price", 
		"sale_discount_precentage", 
		"sale_end_hour", 
		"sale_end_minutes", 
		"sale_end_seconds", 
		"count_down_finished", 
		"sale_end_day", 
		"sale_end_month", 
		"sale_ID", 
		"sale_previous_ID", 
		"sale_new_ID", 
		"TUT_GET_READY_LVL_15_DONE", 
		"TUT_GET_READY_LVL_20_DONE", 
		"TUT_LAST_BALL", 
		"TUT_SWITCH_BALL", 
		"NEW_GAME_LAUNCH", 
		"PSGamesService", 
		"PSServiceState", 
		"PROMOTION_REMINDER_DATE", 
		"first_game_launch", 
		"SHOW_REMINDER", 
		"PROMOTION_DAYS_TO_REMINDER", 
		"first_time_unsubscribed", 
		"PSInstallationDate", 
		"isConnected", 
		"succesfull_purchases_counter", 
		"unlock_successful_items", 
		"total_launches_counter", 
		"total_sessions_counter", 
		"interstitial_last_shown", 
		"interstitials_interval", 
		"interstitials_interval_internal", 
		"incentivized_video_coins", 
		"LEVEL_START_VIDEO_PRIORITY", 
		"LEVEL_START_INTERSTITIAL_PRIORITY", 
		"LEVEL_START_HOUSE_ADS_PRIORITY", 
		"LEVEL_START_AD_NUM_SESSION", 
		"LEVEL_START_AD_INTERVAL", 
		"max_connection_time", 
		"interstitial_probability", 
		"interstitial_time_cap"
	};
	/**
	 * Set to true by loadCloudVariables even when the cloud read throws or returns null, so it
	 * means that a cloud load was attempted, not that cloud values arrived.
	 */
	public static boolean CloudVariabledLoaded = false;
	public static StringIntMap localIndicators = new StringIntMap(MemorySupport.StringMemory);
	/**
	 * Nothing in this class fills this map or localIndicators; only the four per-kind maps below
	 * are populated, by loadGlobalVariablesIndices.
	 */
	public static StringIntMap globalsVariableNamesToIndexMap = new StringIntMap(MemorySupport.StringMemory);
	/**
	 * Maps a volatile variable name to its index in global_intVolatile. The indices run 0..320,
	 * matching the array length of 321.
	 */
	public static StringIntMap volatileGlobalVariables = new StringIntMap(MemorySupport.StringMemory);
	/**
	 * Maps a persistent variable name to its index in global_intPersistent, 0..13. These names
	 * appear without the "$...@1" suffix that the stored record adds.
	 */
	public static StringIntMap persistentGlobalVariables = new StringIntMap(MemorySupport.StringMemory);
	/**
	 * Maps a cloud variable name to its index in global_intCloud. Each index equals that name's
	 * position in CloudVarNames, so the two tables must change together.
	 */
	public static StringIntMap cloudGlobalVariables = new StringIntMap(MemorySupport.StringMemory);
	/**
	 * Holds only a few cloud names, each with the same index it has in cloudGlobalVariables, so
	 * these slots are reachable through either map.
	 */
	public static StringIntMap notificationGlobalVariables = new StringIntMap(MemorySupport.StringMemory);
	/**
	 * Same string as the literal passed to getProperty, setProperty and removeProperty below.
	 * Renaming one without the others would make saves and loads use different records.
	 */
	static final String PERSISTENT_VARIABLES_RECORDSTORE_NAME = "PersistentVariablesRecord";

	/*
	 * Restores saved persistent and cloud integer variables from the stored
	 * "PersistentVariablesRecord" property.
	 */
	public static void loadPersistentVariables() {
		
		// Reads the stored record, decodes it into a key/int map, and copies each known key into
		// its slot. A key missing from the record leaves that slot at the value init set just
		// before.
		try {
			// The property holds the bytes produced by serializeSimpleTable in
			// savePersistentVariables; null means no record has been saved yet, or it was removed
			// by resetPersistentVariables.
			byte[] b = Platform.getFactory().getStorage().getProperty("PersistentVariablesRecord");
			StringIntMap map;

			if (b != null) {
				// deserializeSimpleTable decodes b in place, so after this call b holds the
				// decoded bytes and not the stored ones. A version other than 1 yields an empty
				// map, and every slot keeps its default.
				map = deserializeSimpleTable(b);
				MemorySupport.release(b);
			} else {
				// With no record the map is empty, so every containsKey test below fails and every
				// slot keeps its default.
				map = new StringIntMap(MemorySupport.StringMemory);
			}
		
			// Keys with a "$" part go to persistent slots and plain "@1" keys go to cloud slots.
			// Both kinds live in this one record, so a single read restores both arrays.
			if (map.containsKey("last_commercial_sec$2daf2910-789b-4e42-b0f9-62f4938bbf79@1")) {
				Variables.global_intPersistent[13] = map.get("last_commercial_sec$2daf2910-789b-4e42-b0f9-62f4938bbf79@1");
			}
			if (map.containsKey("last_commercial_hour$2daf2910-789b-4e42-b0f9-62f4938bbf79@1")) {
				Variables.global_intPersistent[12] = map.get("last_commercial_hour$2daf2910-789b-4e42-b0f9-62f4938bbf79@1");
			}
			// Each cloud key is the slot's CloudVarNames entry plus "@1". For example, a stored
			// "_COINS@1" of 500 puts 500 into slot 127, and a missing "NO_ADS@1" leaves slot 166
			// at its default of 0.
			if (map.containsKey("interstitial_time_cap@1")) {
				Variables.global_intCloud[217] = map.get("interstitial_time_cap@1");
			}
			if (map.containsKey("interstitial_probability@1")) {
				Variables.global_intCloud[216] = map.get("interstitial_probability@1");
			}
			if (map.containsKey("max_connection_time@1")) {
				Variables.global_intCloud[215] = map.get("max_connection_time@1");
			}
			if (map.containsKey("levelStartAdLastDisplaySeconds$2daf2910-789b-4e42-b0f9-62f4938bbf79@1")) {
				Variables.global_intPersistent[11] = map.get("levelStartAdLastDisplaySeconds$2daf2910-789b-4e42-b0f9-62f4938bbf79@1");
			}
			if (map.containsKey("levelStartAdLastDisplayHours$2daf2910-789b-4e42-b0f9-62f4938bbf79@1")) {
				Variables.global_intPersistent[10] = map.get("levelStartAdLastDisplayHours$2daf2910-789b-4e42-b0f9-62f4938bbf79@1");
			}
			if (map.containsKey("levelStartAdLastShown$2daf2910-789b-4e42-b0f9-62f4938bbf79@1")) {
				Variables.global_intPersistent[9] = map.get("levelStartAdLastShown$2daf2910-789b-4e42-b0f9-62f4938bbf79@1");
			}
			if (map.containsKey("LEVEL_START_AD_INTERVAL@1")) {
				Variables.global_intCloud[214] = map.get("LEVEL_START_AD_INTERVAL@1");
			}
			if (map.containsKey("LEVEL_START_AD_NUM_SESSION@1")) {
				Variables.global_intCloud[213] = map.get("LEVEL_START_AD_NUM_SESSION@1");
			}
			if (map.containsKey("LEVEL_START_HOUSE_ADS_PRIORITY@1")) {
				Variables.global_intCloud[212] = map.get("LEVEL_START_HOUSE_ADS_PRIORITY@1");
			}
			if (map.containsKey("LEVEL_START_INTERSTITIAL_PRIORITY@1")) {
				Variables.global_intCloud[211] = map.get("LEVEL_START_INTERSTITIAL_PRIORITY@1");
			}
			if (map.containsKey("LEVEL_START_VIDEO_PRIORITY@1")) {
				Variables.global_intCloud[210] = map.get("LEVEL_START_VIDEO_PRIORITY@1");
			}
			if (map.containsKey("incentivized_video_coins@1")) {
				Variables.global_intCloud[209] = map.get("incentivized_video_coins@1");
			}
			if (map.containsKey("interstitials_interval_internal@1")) {
				Variables.global_intCloud[208] = map.get("interstitials_interval_internal@1");
			}
			if (map.containsKey("interstitials_interval@1")) {
				Variables.global_intCloud[207] = map.get("interstitials_interval@1");
			}
			if (map.containsKey("interstitial_last_shown@1")) {
				Variables.global_intCloud[206] = map.get("interstitial_last_shown@1");
			}
			if (map.containsKey("total_sessions_counter@1")) {
				Variables.global_intCloud[205] = map.get("total_sessions_counter@1");
			}
			if (map.containsKey("total_launches_counter@1")) {
				Variables.global_intCloud[204] = map.get("total_launches_counter@1");
			}
			if (map.containsKey("unlock_successful_items@1")) {
				Variables.global_intCloud[203] = map.get("unlock_successful_items@1");
			}
			if (map.containsKey("succesfull_purchases_counter@1")) {
				Variables.global_intCloud[202] = map.get("succesfull_purchases_counter@1");
			}
			if (map.containsKey("isConnected@1")) {
				Variables.global_intCloud[201] = map.get("isConnected@1");
			}
			if (map.containsKey("PSInstallationDate@1")) {
				Variables.global_intCloud[200] = map.get("PSInstallationDate@1");
			}
			if (map.containsKey("first_time_unsubscribed@1")) {
				Variables.global_intCloud[199] = map.get("first_time_unsubscribed@1");
			}
			if (map.containsKey("PROMOTION_DAYS_TO_REMINDER@1")) {
				Variables.global_intCloud[198] = map.get("PROMOTION_DAYS_TO_REMINDER@1");
			}
			if (map.containsKey("SHOW_REMINDER@1")) {
				Variables.global_intCloud[197] = map.get("SHOW_REMINDER@1");
			}
			if (map.containsKey("first_game_launch@1")) {
				Variables.global_intCloud[196] = map.get("first_game_launch@1");
			}
			if (map.containsKey("PROMOTION_REMINDER_DATE@1")) {
				Variables.global_intCloud[195] = map.get("PROMOTION_REMINDER_DATE@1");
			}
			if (map.containsKey("PSServiceState@1")) {
				Variables.global_intCloud[194] = map.get("PSServiceState@1");
			}
			if (map.containsKey("PSGamesService@1")) {
				Variables.global_intCloud[193] = map.get("PSGamesService@1");
			}
			if (map.containsKey("NEW_GAME_LAUNCH@1")) {
				Variables.global_intCloud[192] = map.get("NEW_GAME_LAUNCH@1");
			}
			if (map.containsKey("TUT_SWITCH_BALL@1")) {
				Variables.global_intCloud[191] = map.get("TUT_SWITCH_BALL@1");
			}
			if (map.containsKey("TUT_LAST_BALL@1")) {
				Variables.global_intCloud[190] = map.get("TUT_LAST_BALL@1");
			}
			if (map.containsKey("TUT_GET_READY_LVL_20_DONE@1")) {
				Variables.global_intCloud[189] = map.get("TUT_GET_READY_LVL_20_DONE@1");
			}
			if (map.containsKey("TUT_GET_READY_LVL_15_DONE@1")) {
				Variables.global_intCloud[188] = map.get("TUT_GET_READY_LVL_15_DONE@1");
			}
			if (map.containsKey("sale_new_ID@1")) {
				Variables.global_intCloud[187] = map.get("sale_new_ID@1");
			}
			if (map.containsKey("sale_previous_ID@1")) {
				Variables.global_intCloud[186] = map.get("sale_previous_ID@1");
			}
			if (map.containsKey("sale_ID@1")) {
				Variables.global_intCloud[185] = map.get("sale_ID@1");
			}
			if (map.containsKey("sale_end_month@1")) {
				Variables.global_intCloud[184] = map.get("sale_end_month@1");
			}
			if (map.containsKey("sale_end_day@1")) {
				Variables.global_intCloud[183] = map.get("sale_end_day@1");
			}
			if (map.containsKey("count_down_finished@1")) {
				Variables.global_intCloud[182] = map.get("count_down_finished@1");
			}
			if (map.containsKey("sale_end_seconds@1")) {
				Variables.global_intCloud[181] = map.get("sale_end_seconds@1");
			}
			if (map.containsKey("sale_end_minutes@1")) {
				Variables.global_intCloud[180] = map.get("sale_end_minutes@1");
			}
			if (map.containsKey("sale_end_hour@1")) {
				Variables.global_intCloud[179] = map.get("sale_end_hour@1");
			}
			if (map.containsKey("sale_discount_precentage@1")) {
				Variables.global_intCloud[178] = map.get("sale_discount_precentage@1");
			}
			if (map.containsKey("in_game_full_score_price@1")) {
				Variables.global_intCloud[177] = map.get("in_game_full_score_price@1");
			}
			if (map.containsKey("in_game_explosive_price@1")) {
				Variables.global_intCloud[176] = map.get("in_game_explosive_price@1");
			}
			if (map.containsKey("in_game_shreder_price@1")) {
				Variables.global_intCloud[175] = map.get("in_game_shreder_price@1");
			}
			if (map.containsKey("in_game_flame_price@1")) {
				Variables.global_intCloud[174] = map.get("in_game_flame_price@1");
			}
			if (map.containsKey("in_game_double_price@1")) {
				Variables.global_intCloud[173] = map.get("in_game_double_price@1");
			}
			if (map.containsKey("sale_segment_factor@1")) {
				Variables.global_intCloud[172] = map.get("sale_segment_factor@1");
			}
			if (map.containsKey("in_game_5_pack_price@1")) {
				Variables.global_intCloud[171] = map.get("in_game_5_pack_price@1");
			}
			if (map.containsKey("in_game_1_pack_price@1")) {
				Variables.global_intCloud[170] = map.get("in_game_1_pack_price@1");
			}
			if (map.containsKey("in_game_3_pack_price@1")) {
				Variables.global_intCloud[169] = map.get("in_game_3_pack_price@1");
			}
			if (map.containsKey("explosive_ball_price@1")) {
				Variables.global_intCloud[168] = map.get("explosive_ball_price@1");
			}
			if (map.containsKey("full_score_ball_price@1")) {
				Variables.global_intCloud[167] = map.get("full_score_ball_price@1");
			}
			if (map.containsKey("NO_ADS@1")) {
				Variables.global_intCloud[166] = map.get("NO_ADS@1");
			}
			if (map.containsKey("FREE_COINS_AB_TESTING@1")) {
				Variables.global_intCloud[165] = map.get("FREE_COINS_AB_TESTING@1");
			}
			if (map.containsKey("TUT_GET_READY_LVL_10_DONE@1")) {
				Variables.global_intCloud[164] = map.get("TUT_GET_READY_LVL_10_DONE@1");
			}
			if (map.containsKey("TUT_GET_READY_LVL_7_DONE@1")) {
				Variables.global_intCloud[163] = map.get("TUT_GET_READY_LVL_7_DONE@1");
			}
			if (map.containsKey("TUT_GET_READY_LVL_3_DONE@1")) {
				Variables.global_intCloud[162] = map.get("TUT_GET_READY_LVL_3_DONE@1");
			}
			if (map.containsKey("TUT_BUCKET_CONTROL@1")) {
				Variables.global_intCloud[161] = map.get("TUT_BUCKET_CONTROL@1");
			}
			if (map.containsKey("overlay_frequency@1")) {
				Variables.global_intCloud[160] = map.get("overlay_frequency@1");
			}
			// Persistent keys are mixed in among the cloud ones, but each test stands alone, so
			// the order of these blocks does not change the result.
			if (map.containsKey("next_level_transition_cnt$2daf2910-789b-4e42-b0f9-62f4938bbf79@1")) {
				Variables.global_intPersistent[8] = map.get("next_level_transition_cnt$2daf2910-789b-4e42-b0f9-62f4938bbf79@1");
			}
			if (map.containsKey("random_ball_price@1")) {
				Variables.global_intCloud[159] = map.get("random_ball_price@1");
			}
			if (map.containsKey("multi_ball_price@1")) {
				Variables.global_intCloud[158] = map.get("multi_ball_price@1");
			}
			if (map.containsKey("shreder_ball_price@1")) {
				Variables.global_intCloud[157] = map.get("shreder_ball_price@1");
			}
			if (map.containsKey("flame_ball_price@1")) {
				Variables.global_intCloud[156] = map.get("flame_ball_price@1");
			}
			if (map.containsKey("TUTORIAL_LVL_4_DONE@1")) {
				Variables.global_intCloud[155] = map.get("TUTORIAL_LVL_4_DONE@1");
			}
			if (map.containsKey("TUTORIAL_LVL_2_DONE@1")) {
				Variables.global_intCloud[154] = map.get("TUTORIAL_LVL_2_DONE@1");
			}
			if (map.containsKey("additional_ball_price@1")) {
				Variables.global_intCloud[153] = map.get("additional_ball_price@1");
			}
			if (map.containsKey("AN_SWEEP_COMPLETE@1")) {
				Variables.global_intCloud[152] = map.get("AN_SWEEP_COMPLETE@1");
			}
			if (map.containsKey("AN_VOYAGE_COMPLETE@1")) {
				Variables.global_intCloud[151] = map.get("AN_VOYAGE_COMPLETE@1");
			}
			if (map.containsKey("ARKADIUM_LOGO_SHOW$2daf2910-789b-4e42-b0f9-62f4938bbf79@1")) {
				Variables.global_intPersistent[7] = map.get("ARKADIUM_LOGO_SHOW$2daf2910-789b-4e42-b0f9-62f4938bbf79@1");
			}
			if (map.containsKey("GT_V_BONUS_MODE_POINTS@1")) {
				Variables.global_intCloud[150] = map.get("GT_V_BONUS_MODE_POINTS@1");
			}
			if (map.containsKey("GT_S_BONUS_MODE_POINTS@1")) {
				Variables.global_intCloud[149] = map.get("GT_S_BONUS_MODE_POINTS@1");
			}
			if (map.containsKey("GT_S_PEGS_HIT_SCORE@1")) {
				Variables.global_intCloud[148] = map.get("GT_S_PEGS_HIT_SCORE@1");
			}
			if (map.containsKey("GT_S_PEGS_HIT@1")) {
				Variables.global_intCloud[147] = map.get("GT_S_PEGS_HIT@1");
			}
			if (map.containsKey("GT_S_N_FAR_SHOT@1")) {
				Variables.global_intCloud[146] = map.get("GT_S_N_FAR_SHOT@1");
			}
			if (map.containsKey("GT_S_FAR_SHOT_SCORE@1")) {
				Variables.global_intCloud[145] = map.get("GT_S_FAR_SHOT_SCORE@1");
			}
			if (map.containsKey("GT_S_FLAME_BALL_POINTS@1")) {
				Variables.global_intCloud[144] = map.get("GT_S_FLAME_BALL_POINTS@1");
			}
			if (map.containsKey("GT_S_TOTAL_SCORE@1")) {
				Variables.global_intCloud[143] = map.get("GT_S_TOTAL_SCORE@1");
			}
			if (map.containsKey("GT_S_SHOOTS_LEFT@1")) {
				Variables.global_intCloud[142] = map.get("GT_S_SHOOTS_LEFT@1");
			}
			if (map.containsKey("GT_V_PEGS_HIT_SCORE@1")) {
				Variables.global_intCloud[141] = map.get("GT_V_PEGS_HIT_SCORE@1");
			}
			if (map.containsKey("GT_V_PEGS_HIT@1")) {
				Variables.global_intCloud[140] = map.get("GT_V_PEGS_HIT@1");
			}
			if (map.containsKey("GT_V_N_FAR_SHOT@1")) {
				Variables.global_intCloud[139] = map.get("GT_V_N_FAR_SHOT@1");
			}
			if (map.containsKey("GT_V_FAR_SHOTS_SCORE@1")) {
				Variables.global_intCloud[138] = map.get("GT_V_FAR_SHOTS_SCORE@1");
			}
			if (map.containsKey("GT_V_FLAME_BALL_POINTS@1")) {
				Variables.global_intCloud[137] = map.get("GT_V_FLAME_BALL_POINTS@1");
			}
			if (map.containsKey("GT_V_TOTAL_SCORE@1")) {
				Variables.global_intCloud[136] = map.get("GT_V_TOTAL_SCORE@1");
			}
			if (map.containsKey("GT_V_SHOOTS_LEFT@1")) {
				Variables.global_intCloud[135] = map.get("GT_V_SHOOTS_LEFT@1");
			}
			if (map.containsKey("MAIN_MENU_BACK_FROM_LS$2daf2910-789b-4e42-b0f9-62f4938bbf79@1")) {
				Variables.global_intPersistent[6] = map.get("MAIN_MENU_BACK_FROM_LS$2daf2910-789b-4e42-b0f9-62f4938bbf79@1");
			}
			if (map.containsKey("ALEX_IS_AMAZING_COINS_FROM_SCORE@1")) {
				Variables.global_intCloud[134] = map.get("ALEX_IS_AMAZING_COINS_FROM_SCORE@1");
			}
			if (map.containsKey("ALREADY_RATE_US_LV_SWEEP@1")) {
				Variables.global_intCloud[133] = map.get("ALREADY_RATE_US_LV_SWEEP@1");
			}
			if (map.containsKey("QA_SWEEP_UNLOCKED@1")) {
				Variables.global_intCloud[132] = map.get("QA_SWEEP_UNLOCKED@1");
			}
			if (map.containsKey("VOLUME_EFFECTS$2daf2910-789b-4e42-b0f9-62f4938bbf79@1")) {
				Variables.global_intPersistent[5] = map.get("VOLUME_EFFECTS$2daf2910-789b-4e42-b0f9-62f4938bbf79@1");
			}
			if (map.containsKey("VOLUME_MUSIC$2daf2910-789b-4e42-b0f9-62f4938bbf79@1")) {
				Variables.global_intPersistent[4] = map.get("VOLUME_MUSIC$2daf2910-789b-4e42-b0f9-62f4938bbf79@1");
			}
			if (map.containsKey("LS_level_reached_2@1")) {
				Variables.global_intCloud[131] = map.get("LS_level_reached_2@1");
			}
			if (map.containsKey("INT_INCREASE$2daf2910-789b-4e42-b0f9-62f4938bbf79@1")) {
				Variables.global_intPersistent[3] = map.get("INT_INCREASE$2daf2910-789b-4e42-b0f9-62f4938bbf79@1");
			}
			if (map.containsKey("INT_RANDOM_SHOWER$2daf2910-789b-4e42-b0f9-62f4938bbf79@1")) {
				Variables.global_intPersistent[2] = map.get("INT_RANDOM_SHOWER$2daf2910-789b-4e42-b0f9-62f4938bbf79@1");
			}
			if (map.containsKey("ALREADY_RATED$2daf2910-789b-4e42-b0f9-62f4938bbf79@1")) {
				Variables.global_intPersistent[1] = map.get("ALREADY_RATED$2daf2910-789b-4e42-b0f9-62f4938bbf79@1");
			}
			if (map.containsKey("ALREADY_LIKED@1")) {
				Variables.global_intCloud[130] = map.get("ALREADY_LIKED@1");
			}
			if (map.containsKey("GAME_TOTAL_SCORE@1")) {
				Variables.global_intCloud[129] = map.get("GAME_TOTAL_SCORE@1");
			}
			if (map.containsKey("_LOCAL_WALLET@1")) {
				Variables.global_intCloud[128] = map.get("_LOCAL_WALLET@1");
			}
			if (map.containsKey("_COINS@1")) {
				Variables.global_intCloud[127] = map.get("_COINS@1");
			}
			if (map.containsKey("TUT_FLAME_BALL$2daf2910-789b-4e42-b0f9-62f4938bbf79@1")) {
				Variables.global_intPersistent[0] = map.get("TUT_FLAME_BALL$2daf2910-789b-4e42-b0f9-62f4938bbf79@1");
			}
			if (map.containsKey("TUT_FAR_SHOT@1")) {
				Variables.global_intCloud[126] = map.get("TUT_FAR_SHOT@1");
			}
			if (map.containsKey("TUT_FREE_BALL_BUCKET@1")) {
				Variables.global_intCloud[125] = map.get("TUT_FREE_BALL_BUCKET@1");
			}
			if (map.containsKey("TUT_FREE_BALL_POINTS@1")) {
				Variables.global_intCloud[124] = map.get("TUT_FREE_BALL_POINTS@1");
			}
			if (map.containsKey("TUT_SAVE_GRACE@1")) {
				Variables.global_intCloud[123] = map.get("TUT_SAVE_GRACE@1");
			}
			if (map.containsKey("TUT_FIRS_SAFEGUARD@1")) {
				Variables.global_intCloud[122] = map.get("TUT_FIRS_SAFEGUARD@1");
			}
			if (map.containsKey("TUT_GOAL_TRACKING@1")) {
				Variables.global_intCloud[121] = map.get("TUT_GOAL_TRACKING@1");
			}
			if (map.containsKey("TUT_DIALOG_OCCURING@1")) {
				Variables.global_intCloud[120] = map.get("TUT_DIALOG_OCCURING@1");
			}
			if (map.containsKey("ACH_FAR_SHOTS_OF_BALL@1")) {
				Variables.global_intCloud[119] = map.get("ACH_FAR_SHOTS_OF_BALL@1");
			}
			if (map.containsKey("ACH_LV_FINISHED_WITH_3_STARS@1")) {
				Variables.global_intCloud[118] = map.get("ACH_LV_FINISHED_WITH_3_STARS@1");
			}
			if (map.containsKey("ACH_SWEEP_FINISHED_LEVELS@1")) {
				Variables.global_intCloud[117] = map.get("ACH_SWEEP_FINISHED_LEVELS@1");
			}
			if (map.containsKey("ACH_VOYAGE_FINISHED_W_BONUS@1")) {
				Variables.global_intCloud[116] = map.get("ACH_VOYAGE_FINISHED_W_BONUS@1");
			}
			if (map.containsKey("ACH_VOYAGE_FINISHED_LEVELS@1")) {
				Variables.global_intCloud[115] = map.get("ACH_VOYAGE_FINISHED_LEVELS@1");
			}
			if (map.containsKey("ACH_BALL_MISS_BUCKET@1")) {
				Variables.global_intCloud[114] = map.get("ACH_BALL_MISS_BUCKET@1");
			}
			if (map.containsKey("ACH_TOTAL_STARS@1")) {
				Variables.global_intCloud[113] = map.get("ACH_TOTAL_STARS@1");
			}
			if (map.containsKey("ACH_MEGA_SCORE_HITS@1")) {
				Variables.global_intCloud[112] = map.get("ACH_MEGA_SCORE_HITS@1");
			}
			if (map.containsKey("ACH_PEGS_DESTROYED@1")) {
				Variables.global_intCloud[111] = map.get("ACH_PEGS_DESTROYED@1");
			}
			if (map.containsKey("LS2_lvl_50_stars@1")) {
				Variables.global_intCloud[110] = map.get("LS2_lvl_50_stars@1");
			}
			if (map.containsKey("LS2_lvl_49_stars@1")) {
				Variables.global_intCloud[109] = map.get("LS2_lvl_49_stars@1");
			}
			if (map.containsKey("LS2_lvl_48_stars@1")) {
				Variables.global_intCloud[108] = map.get("LS2_lvl_48_stars@1");
			}
			if (map.containsKey("LS2_lvl_47_stars@1")) {
				Variables.global_intCloud[107] = map.get("LS2_lvl_47_stars@1");
			}
			if (map.containsKey("LS2_lvl_46_stars@1")) {
				Variables.global_intCloud[106] = map.get("LS2_lvl_46_stars@1");
			}
			if (map.containsKey("LS2_lvl_45_stars@1")) {
				Variables.global_intCloud[105] = map.get("LS2_lvl_45_stars@1");
			}
			if (map.containsKey("LS2_lvl_44_stars@1")) {
				Variables.global_intCloud[104] = map.get("LS2_lvl_44_stars@1");
			}
			if (map.containsKey("LS2_lvl_43_stars@1")) {
				Variables.global_intCloud[103] = map.get("LS2_lvl_43_stars@1");
			}
			if (map.containsKey("LS2_lvl_42_stars@1")) {
				Variables.global_intCloud[102] = map.get("LS2_lvl_42_stars@1");
			}
			if (map.containsKey("LS2_lvl_41_stars@1")) {
				Variables.global_intCloud[101] = map.get("LS2_lvl_41_stars@1");
			}
			if (map.containsKey("LS2_lvl_40_stars@1")) {
				Variables.global_intCloud[100] = map.get("LS2_lvl_40_stars@1");
			}
			if (map.containsKey("LS2_lvl_39_stars@1")) {
				Variables.global_intCloud[99] = map.get("LS2_lvl_39_stars@1");
			}
			if (map.containsKey("LS2_lvl_38_stars@1")) {
				Variables.global_intCloud[98] = map.get("LS2_lvl_38_stars@1");
			}
			if (map.containsKey("LS2_lvl_37_stars@1")) {
				Variables.global_intCloud[97] = map.get("LS2_lvl_37_stars@1");
			}
			if (map.containsKey("LS2_lvl_36_stars@1")) {
				Variables.global_intCloud[96] = map.get("LS2_lvl_36_stars@1");
			}
			if (map.containsKey("LS2_lvl_35_stars@1")) {
				Variables.global_intCloud[95] = map.get("LS2_lvl_35_stars@1");
			}
			if (map.containsKey("LS2_lvl_34_stars@1")) {
				Variables.global_intCloud[94] = map.get("LS2_lvl_34_stars@1");
			}
			if (map.containsKey("LS2_lvl_33_stars@1")) {
				Variables.global_intCloud[93] = map.get("LS2_lvl_33_stars@1");
			}
			if (map.containsKey("LS2_lvl_32_stars@1")) {
				Variables.global_intCloud[92] = map.get("LS2_lvl_32_stars@1");
			}
			if (map.containsKey("LS2_lvl_31_stars@1")) {
				Variables.global_intCloud[91] = map.get("LS2_lvl_31_stars@1");
			}
			if (map.containsKey("LS2_lvl_30_stars@1")) {
				Variables.global_intCloud[90] = map.get("LS2_lvl_30_stars@1");
			}
			if (map.containsKey("LS2_lvl_29_stars@1")) {
				Variables.global_intCloud[89] = map.get("LS2_lvl_29_stars@1");
			}
			if (map.containsKey("LS2_lvl_28_stars@1")) {
				Variables.global_intCloud[88] = map.get("LS2_lvl_28_stars@1");
			}
			if (map.containsKey("LS2_lvl_27_stars@1")) {
				Variables.global_intCloud[87] = map.get("LS2_lvl_27_stars@1");
			}
			if (map.containsKey("LS2_lvl_26_stars@1")) {
				Variables.global_intCloud[86] = map.get("LS2_lvl_26_stars@1");
			}
			if (map.containsKey("LS2_lvl_25_stars@1")) {
				Variables.global_intCloud[85] = map.get("LS2_lvl_25_stars@1");
			}
			if (map.containsKey("LS2_lvl_24_stars@1")) {
				Variables.global_intCloud[84] = map.get("LS2_lvl_24_stars@1");
			}
			if (map.containsKey("LS2_lvl_23_stars@1")) {
				Variables.global_intCloud[83] = map.get("LS2_lvl_23_stars@1");
			}
			if (map.containsKey("LS2_lvl_22_stars@1")) {
				Variables.global_intCloud[82] = map.get("LS2_lvl_22_stars@1");
			}
			if (map.containsKey("LS2_lvl_21_stars@1")) {
				Variables.global_intCloud[81] = map.get("LS2_lvl_21_stars@1");
			}
			if (map.containsKey("LS2_lvl_20_stars@1")) {
				Variables.global_intCloud[80] = map.get("LS2_lvl_20_stars@1");
			}
			if (map.containsKey("LS2_lvl_19_stars@1")) {
				Variables.global_intCloud[79] = map.get("LS2_lvl_19_stars@1");
			}
			if (map.containsKey("LS2_lvl_18_stars@1")) {
				Variables.global_intCloud[78] = map.get("LS2_lvl_18_stars@1");
			}
			if (map.containsKey("LS2_lvl_17_stars@1")) {
				Variables.global_intCloud[77] = map.get("LS2_lvl_17_stars@1");
			}
			if (map.containsKey("LS2_lvl_16_stars@1")) {
				Variables.global_intCloud[76] = map.get("LS2_lvl_16_stars@1");
			}
			if (map.containsKey("LS2_lvl_15_stars@1")) {
				Variables.global_intCloud[75] = map.get("LS2_lvl_15_stars@1");
			}
			if (map.containsKey("LS2_lvl_14_stars@1")) {
				Variables.global_intCloud[74] = map.get("LS2_lvl_14_stars@1");
			}
			if (map.containsKey("LS2_lvl_13_stars@1")) {
				Variables.global_intCloud[73] = map.get("LS2_lvl_13_stars@1");
			}
			if (map.containsKey("LS2_lvl_12_stars@1")) {
				Variables.global_intCloud[72] = map.get("LS2_lvl_12_stars@1");
			}
			if (map.containsKey("LS2_lvl_11_stars@1")) {
				Variables.global_intCloud[71] = map.get("LS2_lvl_11_stars@1");
			}
			if (map.containsKey("LS2_lvl_10_stars@1")) {
				Variables.global_intCloud[70] = map.get("LS2_lvl_10_stars@1");
			}
			if (map.containsKey("LS2_lvl_9_stars@1")) {
				Variables.global_intCloud[69] = map.get("LS2_lvl_9_stars@1");
			}
			if (map.containsKey("LS2_lvl_8_stars@1")) {
				Variables.global_intCloud[68] = map.get("LS2_lvl_8_stars@1");
			}
			if (map.containsKey("LS2_lvl_7_stars@1")) {
				Variables.global_intCloud[67] = map.get("LS2_lvl_7_stars@1");
			}
			if (map.containsKey("LS2_lvl_6_stars@1")) {
				Variables.global_intCloud[66] = map.get("LS2_lvl_6_stars@1");
			}
			if (map.containsKey("LS2_lvl_5_stars@1")) {
				Variables.global_intCloud[65] = map.get("LS2_lvl_5_stars@1");
			}
			if (map.containsKey("LS2_lvl_4_stars@1")) {
				Variables.global_intCloud[64] = map.get("LS2_lvl_4_stars@1");
			}
			if (map.containsKey("LS2_lvl_3_stars@1")) {
				Variables.global_intCloud[63] = map.get("LS2_lvl_3_stars@1");
			}
			if (map.containsKey("LS_level_reached@1")) {
				Variables.global_intCloud[62] = map.get("LS_level_reached@1");
			}
			if (map.containsKey("LS2_lvl_2_stars@1")) {
				Variables.global_intCloud[61] = map.get("LS2_lvl_2_stars@1");
			}
			if (map.containsKey("LS2_lvl_1_stars@1")) {
				Variables.global_intCloud[60] = map.get("LS2_lvl_1_stars@1");
			}
			if (map.containsKey("LS_lvl_50_stars@1")) {
				Variables.global_intCloud[59] = map.get("LS_lvl_50_stars@1");
			}
			if (map.containsKey("LS_lvl_49_stars@1")) {
				Variables.global_intCloud[58] = map.get("LS_lvl_49_stars@1");
			}
			if (map.containsKey("LS_lvl_48_stars@1")) {
				Variables.global_intCloud[57] = map.get("LS_lvl_48_stars@1");
			}
			if (map.containsKey("LS_lvl_47_stars@1")) {
				Variables.global_intCloud[56] = map.get("LS_lvl_47_stars@1");
			}
			if (map.containsKey("LS_lvl_46_stars@1")) {
				Variables.global_intCloud[55] = map.get("LS_lvl_46_stars@1");
			}
			if (map.containsKey("LS_lvl_45_stars@1")) {
				Variables.global_intCloud[54] = map.get("LS_lvl_45_stars@1");
			}
			if (map.containsKey("LS_lvl_44_stars@1")) {
				Variables.global_intCloud[53] = map.get("LS_lvl_44_stars@1");
			}
			if (map.containsKey("LS_lvl_43_stars@1")) {
				Variables.global_intCloud[52] = map.get("LS_lvl_43_stars@1");
			}
			if (map.containsKey("LS_lvl_42_stars@1")) {
				Variables.global_intCloud[51] = map.get("LS_lvl_42_stars@1");
			}
			if (map.containsKey("LS_lvl_41_stars@1")) {
				Variables.global_intCloud[50] = map.get("LS_lvl_41_stars@1");
			}
			if (map.containsKey("LS_lvl_40_stars@1")) {
				Variables.global_intCloud[49] = map.get("LS_lvl_40_stars@1");
			}
			if (map.containsKey("LS_lvl_39_stars@1")) {
				Variables.global_intCloud[48] = map.get("LS_lvl_39_stars@1");
			}
			if (map.containsKey("LS_lvl_38_stars@1")) {
				Variables.global_intCloud[47] = map.get("LS_lvl_38_stars@1");
			}
			if (map.containsKey("LS_lvl_37_stars@1")) {
				Variables.global_intCloud[46] = map.get("LS_lvl_37_stars@1");
			}
			if (map.containsKey("LS_lvl_36_stars@1")) {
				Variables.global_intCloud[45] = map.get("LS_lvl_36_stars@1");
			}
			if (map.containsKey("LS_lvl_35_stars@1")) {
				Variables.global_intCloud[44] = map.get("LS_lvl_35_stars@1");
			}
			if (map.containsKey("LS_lvl_34_stars@1")) {
				Variables.global_intCloud[43] = map.get("LS_lvl_34_stars@1");
			}
			if (map.containsKey("LS_lvl_33_stars@1")) {
				Variables.global_intCloud[42] = map.get("LS_lvl_33_stars@1");
			}
			if (map.containsKey("LS_lvl_32_stars@1")) {
				Variables.global_intCloud[41] = map.get("LS_lvl_32_stars@1");
			}
			if (map.containsKey("LS_lvl_31_stars@1")) {
				Variables.global_intCloud[40] = map.get("LS_lvl_31_stars@1");
			}
			if (map.containsKey("LS_lvl_30_stars@1")) {
				Variables.global_intCloud[39] = map.get("LS_lvl_30_stars@1");
			}
			if (map.containsKey("LS_lvl_29_stars@1")) {
				Variables.global_intCloud[38] = map.get("LS_lvl_29_stars@1");
			}
			if (map.containsKey("LS_lvl_28_stars@1")) {
				Variables.global_intCloud[37] = map.get("LS_lvl_28_stars@1");
			}
			if (map.containsKey("LS_lvl_27_stars@1")) {
				Variables.global_intCloud[36] = map.get("LS_lvl_27_stars@1");
			}
			if (map.containsKey("LS_lvl_26_stars@1")) {
				Variables.global_intCloud[35] = map.get("LS_lvl_26_stars@1");
			}
			if (map.containsKey("LS_lvl_25_stars@1")) {
				Variables.global_intCloud[34] = map.get("LS_lvl_25_stars@1");
			}
			if (map.containsKey("LS_lvl_24_stars@1")) {
				Variables.global_intCloud[33] = map.get("LS_lvl_24_stars@1");
			}
			if (map.containsKey("LS_lvl_23_stars@1")) {
				Variables.global_intCloud[32] = map.get("LS_lvl_23_stars@1");
			}
			if (map.containsKey("LS_lvl_22_stars@1")) {
				Variables.global_intCloud[31] = map.get("LS_lvl_22_stars@1");
			}
			if (map.containsKey("LS_lvl_21_stars@1")) {
				Variables.global_intCloud[30] = map.get("LS_lvl_21_stars@1");
			}
			if (map.containsKey("LS_lvl_20_stars@1")) {
				Variables.global_intCloud[29] = map.get("LS_lvl_20_stars@1");
			}
			if (map.containsKey("LS_lvl_19_stars@1")) {
				Variables.global_intCloud[28] = map.get("LS_lvl_19_stars@1");
			}
			if (map.containsKey("LS_lvl_18_stars@1")) {
				Variables.global_intCloud[27] = map.get("LS_lvl_18_stars@1");
			}
			if (map.containsKey("LS_lvl_17_stars@1")) {
				Variables.global_intCloud[26] = map.get("LS_lvl_17_stars@1");
			}
			if (map.containsKey("LS_lvl_16_stars@1")) {
				Variables.global_intCloud[25] = map.get("LS_lvl_16_stars@1");
			}
			if (map.containsKey("LS_lvl_15_stars@1")) {
				Variables.global_intCloud[24] = map.get("LS_lvl_15_stars@1");
			}
			if (map.containsKey("LS_lvl_14_stars@1")) {
				Variables.global_intCloud[23] = map.get("LS_lvl_14_stars@1");
			}
			if (map.containsKey("LS_lvl_13_stars@1")) {
				Variables.global_intCloud[22] = map.get("LS_lvl_13_stars@1");
			}
			if (map.containsKey("LS_lvl_12_stars@1")) {
				Variables.global_intCloud[21] = map.get("LS_lvl_12_stars@1");
			}
			if (map.containsKey("LS_lvl_11_stars@1")) {
				Variables.global_intCloud[20] = map.get("LS_lvl_11_stars@1");
			}
			if (map.containsKey("LS_lvl_10_stars@1")) {
				Variables.global_intCloud[19] = map.get("LS_lvl_10_stars@1");
			}
			if (map.containsKey("LS_lvl_9_stars@1")) {
				Variables.global_intCloud[18] = map.get("LS_lvl_9_stars@1");
			}
			if (map.containsKey("LS_lvl_8_stars@1")) {
				Variables.global_intCloud[17] = map.get("LS_lvl_8_stars@1");
			}
			if (map.containsKey("LS_lvl_7_stars@1")) {
				Variables.global_intCloud[16] = map.get("LS_lvl_7_stars@1");
			}
			if (map.containsKey("LS_lvl_6_stars@1")) {
				Variables.global_intCloud[15] = map.get("LS_lvl_6_stars@1");
			}
			if (map.containsKey("LS_lvl_5_stars@1")) {
				Variables.global_intCloud[14] = map.get("LS_lvl_5_stars@1");
			}
			if (map.containsKey("LS_lvl_4_stars@1")) {
				Variables.global_intCloud[13] = map.get("LS_lvl_4_stars@1");
			}
			if (map.containsKey("LS_lvl_3_stars@1")) {
				Variables.global_intCloud[12] = map.get("LS_lvl_3_stars@1");
			}
			if (map.containsKey("LS_lvl_2_stars@1")) {
				Variables.global_intCloud[11] = map.get("LS_lvl_2_stars@1");
			}
			if (map.containsKey("LS_lvl_1_stars@1")) {
				Variables.global_intCloud[10] = map.get("LS_lvl_1_stars@1");
			}
			if (map.containsKey("LS_lvl_status_20@1")) {
				Variables.global_intCloud[9] = map.get("LS_lvl_status_20@1");
			}
			if (map.containsKey("LS_lvl_status_15@1")) {
				Variables.global_intCloud[8] = map.get("LS_lvl_status_15@1");
			}
			if (map.containsKey("LS_lvl_status_10@1")) {
				Variables.global_intCloud[7] = map.get("LS_lvl_status_10@1");
			}
			if (map.containsKey("LS_lvl_status_5@1")) {
				Variables.global_intCloud[6] = map.get("LS_lvl_status_5@1");
			}
			if (map.containsKey("_BUCKS@1")) {
				Variables.global_intCloud[5] = map.get("_BUCKS@1");
			}
			if (map.containsKey("USER_N_EXTRA@1")) {
				Variables.global_intCloud[4] = map.get("USER_N_EXTRA@1");
			}
			if (map.containsKey("USER_N_DOUBLE@1")) {
				Variables.global_intCloud[3] = map.get("USER_N_DOUBLE@1");
			}
			if (map.containsKey("USER_N_SHREDDER@1")) {
				Variables.global_intCloud[2] = map.get("USER_N_SHREDDER@1");
			}
			if (map.containsKey("USER_N_FLAME@1")) {
				Variables.global_intCloud[1] = map.get("USER_N_FLAME@1");
			}
			if (map.containsKey("ZERO@1")) {
				Variables.global_intCloud[0] = map.get("ZERO@1");
			}

			// The map is passed to MemorySupport.release once every key has been tested. An
			// exception anywhere above skips this call, and the empty catch below hides it. Slots
			// assigned before the failure keep their new values, while later ones keep their
			// defaults.
			MemorySupport.release(map);
		
		} catch (Exception e) {
		
		}
	
	}

	/**
	 * Copies the cloud values stored through the platform into their cloud slots, key
	 * "<CloudVarNames[i]>@1" to slot i, and marks the cloud variables as loaded.
	 * A key absent from the stored values leaves its slot as it was. Never throws: a failed read
	 * still counts as loaded, so the snapshot on leaving the loading room is not held back.
	 */
	public static synchronized void loadCloudVariables() {
		// Any exception from the platform call or the copy loop is swallowed, and execution
		// continues to the flag assignment after the try.
		try {
			// The cloud map uses the same key form as the stored record, name plus "@1", so one
			// loop over CloudVarNames covers every cloud slot without naming each one.
			StringIntMap map = Platform.getFactory().getPlayscape().loadCloudVariables();
			if (map != null) {
				for (int i = 0; i < CloudVarNames.length; ++i) {
					// For example, with i = 127 the key is "_COINS@1". No persistent key is built
					// here, so this load never touches global_intPersistent.
					String key = CloudVarNames[i] + "@1";
					if (map.containsKey(key)) {
						Variables.global_intCloud[i] = map.get(key);
					}
				}
				// Released only when the map was non-null; a null result skips both the copy and
				// the release.
				MemorySupport.release(map);
			}
		} catch (Exception e) {
		}
		CloudVariabledLoaded = true;
	}

		/**
		 * Writes every persistent and cloud slot under its key into two identical maps: one goes
		 * to the cloud service, the other is scrambled and stored locally. The cloud write may
		 * fail without stopping the local write, but any other exception drops the whole save
		 * without a trace.
		 */
		public static void savePersistentVariables(){
		
		try{
			StringIntMap table;
			StringIntMap table2;
			// Two maps carry the same pairs because table2 is released as soon as the cloud update
			// returns, while table still has to be serialized afterwards.
			table = new StringIntMap(MemorySupport.StringMemory);
			table2 = new StringIntMap(MemorySupport.StringMemory);
				// Keys here must match the ones tested in loadPersistentVariables exactly; a key
				// spelled differently on one side is saved but never restored.
				table.put("last_commercial_sec$2daf2910-789b-4e42-b0f9-62f4938bbf79@1",				global_intPersistent[13	]);
				table2.put("last_commercial_sec$2daf2910-789b-4e42-b0f9-62f4938bbf79@1",			global_intPersistent[13	]);
				table.put("last_commercial_hour$2daf2910-789b-4e42-b0f9-62f4938bbf79@1",			global_intPersistent[12	]);
				table2.put("last_commercial_hour$2daf2910-789b-4e42-b0f9-62f4938bbf79@1",			global_intPersistent[12	]);
				// Cloud keys are CloudVarNames[i] plus "@1" for slot i, the same form
				// loadCloudVariables builds, so whatever the cloud service keeps can be read back
				// by that loop.
				table.put("interstitial_time_cap@1",		 			global_intCloud[217			]);
				table2.put("interstitial_time_cap@1",					global_intCloud[217			]);
				table.put("interstitial_probability@1",		 		global_intCloud[216			]);
				table2.put("interstitial_probability@1",				global_intCloud[216			]);
				table.put("max_connection_time@1",		 				global_intCloud[215			]);
				table2.put("max_connection_time@1",					global_intCloud[215			]);
				table.put("levelStartAdLastDisplaySeconds$2daf2910-789b-4e42-b0f9-62f4938bbf79@1",	global_intPersistent[11	]);
				table2.put("levelStartAdLastDisplaySeconds$2daf2910-789b-4e42-b0f9-62f4938bbf79@1",	global_intPersistent[11	]);
				table.put("levelStartAdLastDisplayHours$2daf2910-789b-4e42-b0f9-62f4938bbf79@1",	global_intPersistent[10	]);
				table2.put("levelStartAdLastDisplayHours$2daf2910-789b-4e42-b0f9-62f4938bbf79@1",	global_intPersistent[10	]);
				table.put("levelStartAdLastShown$2daf2910-789b-4e42-b0f9-62f4938bbf79@1",			global_intPersistent[9	]);
				table2.put("levelStartAdLastShown$2daf2910-789b-4e42-b0f9-62f4938bbf79@1",			global_intPersistent[9	]);
				table.put("LEVEL_START_AD_INTERVAL@1",		 			global_intCloud[214	]);
				table2.put("LEVEL_START_AD_INTERVAL@1",				global_intCloud[214	]);
				table.put("LEVEL_START_AD_NUM_SESSION@1",		 		global_intCloud[213	]);
				table2.put("LEVEL_START_AD_NUM_SESSION@1",				global_intCloud[213	]);
				table.put("LEVEL_START_HOUSE_ADS_PRIORITY@1",	 		global_intCloud[212	]);
				table2.put("LEVEL_START_HOUSE_ADS_PRIORITY@1",			global_intCloud[212	]);
				table.put("LEVEL_START_INTERSTITIAL_PRIORITY@1",		global_intCloud[211	]);
				table2.put("LEVEL_START_INTERSTITIAL_PRIORITY@1",		global_intCloud[211	]);
				table.put("LEVEL_START_VIDEO_PRIORITY@1",		 		global_intCloud[210	]);
				table2.put("LEVEL_START_VIDEO_PRIORITY@1",				global_intCloud[210	]);
				table.put("incentivized_video_coins@1",		 		global_intCloud[209			]);
				table2.put("incentivized_video_coins@1",				global_intCloud[209			]);
				table.put("interstitials_interval_internal@1",			global_intCloud[208			]);
				table2.put("interstitials_interval_internal@1",		global_intCloud[208			]);
				table.put("interstitials_interval@1",			 		global_intCloud[207			]);
				table2.put("interstitials_interval@1",					global_intCloud[207			]);
				table.put("interstitial_last_shown@1",			 		global_intCloud[206			]);
				table2.put("interstitial_last_shown@1",				global_intCloud[206			]);
				table.put("total_sessions_counter@1",			 		global_intCloud[205			]);
				table2.put("total_sessions_counter@1",					global_intCloud[205			]);
				table.put("total_launches_counter@1",			 		global_intCloud[204			]);
				table2.put("total_launches_counter@1",					global_intCloud[204			]);
				table.put("unlock_successful_items@1",			 		global_intCloud[203			]);
				table2.put("unlock_successful_items@1",				global_intCloud[203			]);
				table.put("succesfull_purchases_counter@1",	 		global_intCloud[202			]);
				table2.put("succesfull_purchases_counter@1",			global_intCloud[202			]);
				table.put("isConnected@1",						 		global_intCloud[201			]);
				table2.put("isConnected@1",							global_intCloud[201			]);
				table.put("PSInstallationDate@1",				 		global_intCloud[200			]);
				table2.put("PSInstallationDate@1",						global_intCloud[200			]);
				table.put("first_time_unsubscribed@1",			 		global_intCloud[199			]);
				table2.put("first_time_unsubscribed@1",				global_intCloud[199			]);
				table.put("PROMOTION_DAYS_TO_REMINDER@1",		 		global_intCloud[198			]);
				table2.put("PROMOTION_DAYS_TO_REMINDER@1",				global_intCloud[198			]);
				table.put("SHOW_REMINDER@1",					 		global_intCloud[197			]);
				table2.put("SHOW_REMINDER@1",							global_intCloud[197			]);
				table.put("first_game_launch@1",				 		global_intCloud[196			]);
				table2.put("first_game_launch@1",						global_intCloud[196			]);
				table.put("PROMOTION_REMINDER_DATE@1",			 		global_intCloud[195			]);
				table2.put("PROMOTION_REMINDER_DATE@1",				global_intCloud[195			]);
				table.put("PSServiceState@1",					 		global_intCloud[194			]);
				table2.put("PSServiceState@1",							global_intCloud[194			]);
				table.put("PSGamesService@1",					 		global_intCloud[193			]);
				table2.put("PSGamesService@1",							global_intCloud[193			]);
				table.put("NEW_GAME_LAUNCH@1",					 		global_intCloud[192			]);
				table2.put("NEW_GAME_LAUNCH@1",						global_intCloud[192			]);
				table.put("TUT_SWITCH_BALL@1",					 		global_intCloud[191			]);
				table2.put("TUT_SWITCH_BALL@1",						global_intCloud[191			]);
				table.put("TUT_LAST_BALL@1",					 		global_intCloud[190			]);
				table2.put("TUT_LAST_BALL@1",							global_intCloud[190			]);
				table.put("TUT_GET_READY_LVL_20_DONE@1",		 		global_intCloud[189			]);
				table2.put("TUT_GET_READY_LVL_20_DONE@1",				global_intCloud[189			]);
				table.put("TUT_GET_READY_LVL_15_DONE@1",		 		global_intCloud[188			]);
				table2.put("TUT_GET_READY_LVL_15_DONE@1",				global_intCloud[188			]);
				table.put("sale_new_ID@1",						 		global_intCloud[187			]);
				table2.put("sale_new_ID@1",							global_intCloud[187			]);
				table.put("sale_previous_ID@1",				 		global_intCloud[186			]);
				table2.put("sale_previous_ID@1",						global_intCloud[186			]);
				table.put("sale_ID@1",							 		global_intCloud[185			]);
				table2.put("sale_ID@1",								global_intCloud[185			]);
				table.put("sale_end_month@1",					 		global_intCloud[184			]);
				table2.put("sale_end_month@1",							global_intCloud[184			]);
				table.put("sale_end_day@1",					 		global_intCloud[183			]);
				table2.put("sale_end_day@1",							global_intCloud[183			]);
				table.put("count_down_finished@1",				 		global_intCloud[182			]);
				table2.put("count_down_finished@1",					global_intCloud[182			]);
				table.put("sale_end_seconds@1",				 		global_intCloud[181			]);
				table2.put("sale_end_seconds@1",						global_intCloud[181			]);
				table.put("sale_end_minutes@1",				 		global_intCloud[180			]);
				table2.put("sale_end_minutes@1",						global_intCloud[180			]);
				table.put("sale_end_hour@1",					 		global_intCloud[179			]);
				table2.put("sale_end_hour@1",							global_intCloud[179			]);
				table.put("sale_discount_precentage@1",		 		global_intCloud[178			]);
				table2.put("sale_discount_precentage@1",				global_intCloud[178			]);
				table.put("in_game_full_score_price@1",		 		global_intCloud[177			]);
				table2.put("in_game_full_score_price@1",				global_intCloud[177			]);
				table.put("in_game_explosive_price@1",			 		global_intCloud[176			]);
				table2.put("in_game_explosive_price@1",				global_intCloud[176			]);
				table.put("in_game_shreder_price@1",			 		global_intCloud[175			]);
				table2.put("in_game_shreder_price@1",					global_intCloud[175			]);
				table.put("in_game_flame_price@1",				 		global_intCloud[174			]);
				table2.put("in_game_flame_price@1",					global_intCloud[174			]);
				table.put("in_game_double_price@1",			 		global_intCloud[173			]);
				table2.put("in_game_double_price@1",					global_intCloud[173			]);
				table.put("sale_segment_factor@1",				 		global_intCloud[172			]);
				table2.put("sale_segment_factor@1",					global_intCloud[172			]);
				table.put("in_game_5_pack_price@1",			 		global_intCloud[171			]);
				table2.put("in_game_5_pack_price@1",					global_intCloud[171			]);
				table.put("in_game_1_pack_price@1",			 		global_intCloud[170			]);
				table2.put("in_game_1_pack_price@1",					global_intCloud[170			]);
				table.put("in_game_3_pack_price@1",			 		global_intCloud[169			]);
				table2.put("in_game_3_pack_price@1",					global_intCloud[169			]);
				table.put("explosive_ball_price@1",			 		global_intCloud[168			]);
				table2.put("explosive_ball_price@1",					global_intCloud[168			]);
				table.put("full_score_ball_price@1",			 		global_intCloud[167			]);
				table2.put("full_score_ball_price@1",					global_intCloud[167			]);
				table.put("NO_ADS@1",							 		global_intCloud[166			]);
				table2.put("NO_ADS@1",									global_intCloud[166			]);
				table.put("FREE_COINS_AB_TESTING@1",			 		global_intCloud[165			]);
				table2.put("FREE_COINS_AB_TESTING@1",					global_intCloud[165			]);
				table.put("TUT_GET_READY_LVL_10_DONE@1",		 		global_intCloud[164			]);
				table2.put("TUT_GET_READY_LVL_10_DONE@1",				global_intCloud[164			]);
				table.put("TUT_GET_READY_LVL_7_DONE@1",		 		global_intCloud[163			]);
				table2.put("TUT_GET_READY_LVL_7_DONE@1",				global_intCloud[163			]);
				table.put("TUT_GET_READY_LVL_3_DONE@1",		 		global_intCloud[162			]);
				table2.put("TUT_GET_READY_LVL_3_DONE@1",				global_intCloud[162			]);
				table.put("TUT_BUCKET_CONTROL@1",				 		global_intCloud[161			]);
				table2.put("TUT_BUCKET_CONTROL@1",						global_intCloud[161			]);
				table.put("overlay_frequency@1",				 		global_intCloud[160			]);
				table2.put("overlay_frequency@1",						global_intCloud[160			]);
				// Persistent entries go to the cloud as well, since table2 gets every pair table
				// gets. loadCloudVariables only reads CloudVarNames keys, so these entries never
				// come back through it.
				table.put("next_level_transition_cnt$2daf2910-789b-4e42-b0f9-62f4938bbf79@1",		global_intPersistent[8	]);
				table2.put("next_level_transition_cnt$2daf2910-789b-4e42-b0f9-62f4938bbf79@1",		global_intPersistent[8	]);
				table.put("random_ball_price@1",				 		global_intCloud[159			]);
				table2.put("random_ball_price@1",						global_intCloud[159			]);
				table.put("multi_ball_price@1",				 		global_intCloud[158			]);
				table2.put("multi_ball_price@1",						global_intCloud[158			]);
				table.put("shreder_ball_price@1",				 		global_intCloud[157			]);
				table2.put("shreder_ball_price@1",						global_intCloud[157			]);
				table.put("flame_ball_price@1",				 		global_intCloud[156			]);
				table2.put("flame_ball_price@1",						global_intCloud[156			]);
				table.put("TUTORIAL_LVL_4_DONE@1",				 		global_intCloud[155			]);
				table2.put("TUTORIAL_LVL_4_DONE@1",					global_intCloud[155			]);
				table.put("TUTORIAL_LVL_2_DONE@1",				 		global_intCloud[154			]);
				table2.put("TUTORIAL_LVL_2_DONE@1",					global_intCloud[154			]);
				table.put("additional_ball_price@1",			 		global_intCloud[153			]);
				table2.put("additional_ball_price@1",					global_intCloud[153			]);
				table.put("AN_SWEEP_COMPLETE@1",				 		global_intCloud[152			]);
				table2.put("AN_SWEEP_COMPLETE@1",						global_intCloud[152			]);
				table.put("AN_VOYAGE_COMPLETE@1",				 		global_intCloud[151			]);
				table2.put("AN_VOYAGE_COMPLETE@1",						global_intCloud[151			]);
				table.put("ARKADIUM_LOGO_SHOW$2daf2910-789b-4e42-b0f9-62f4938bbf79@1",				global_intPersistent[7	]);
				table2.put("ARKADIUM_LOGO_SHOW$2daf2910-789b-4e42-b0f9-62f4938bbf79@1",				global_intPersistent[7	]);
				table.put("GT_V_BONUS_MODE_POINTS@1",			 		global_intCloud[150			]);
				table2.put("GT_V_BONUS_MODE_POINTS@1",					global_intCloud[150			]);
				table.put("GT_S_BONUS_MODE_POINTS@1",			 		global_intCloud[149			]);
				table2.put("GT_S_BONUS_MODE_POINTS@1",					global_intCloud[149			]);
				table.put("GT_S_PEGS_HIT_SCORE@1",				 		global_intCloud[148			]);
				table2.put("GT_S_PEGS_HIT_SCORE@1",					global_intCloud[148			]);
				table.put("GT_S_PEGS_HIT@1",					 		global_intCloud[147			]);
				table2.put("GT_S_PEGS_HIT@1",							global_intCloud[147			]);
				table.put("GT_S_N_FAR_SHOT@1",					 		global_intCloud[146			]);
				table2.put("GT_S_N_FAR_SHOT@1",						global_intCloud[146			]);
				table.put("GT_S_FAR_SHOT_SCORE@1",				 		global_intCloud[145			]);
				table2.put("GT_S_FAR_SHOT_SCORE@1",					global_intCloud[145			]);
				table.put("GT_S_FLAME_BALL_POINTS@1",			 		global_intCloud[144			]);
				table2.put("GT_S_FLAME_BALL_POINTS@1",					global_intCloud[144			]);
				table.put("GT_S_TOTAL_SCORE@1",				 		global_intCloud[143			]);
				table2.put("GT_S_TOTAL_SCORE@1",						global_intCloud[143			]);
				table.put("GT_S_SHOOTS_LEFT@1",				 		global_intCloud[142			]);
				table2.put("GT_S_SHOOTS_LEFT@1",						global_intCloud[142			]);
				table.put("GT_V_PEGS_HIT_SCORE@1",				 		global_intCloud[141			]);
				table2.put("GT_V_PEGS_HIT_SCORE@1",					global_intCloud[141			]);
				table.put("GT_V_PEGS_HIT@1",					 		global_intCloud[140			]);
				table2.put("GT_V_PEGS_HIT@1",							global_intCloud[140			]);
				table.put("GT_V_N_FAR_SHOT@1",					 		global_intCloud[139			]);
				table2.put("GT_V_N_FAR_SHOT@1",						global_intCloud[139			]);
				table.put("GT_V_FAR_SHOTS_SCORE@1",			 		global_intCloud[138			]);
				table2.put("GT_V_FAR_SHOTS_SCORE@1",					global_intCloud[138			]);
				table.put("GT_V_FLAME_BALL_POINTS@1",			 		global_intCloud[137			]);
				table2.put("GT_V_FLAME_BALL_POINTS@1",					global_intCloud[137			]);
				table.put("GT_V_TOTAL_SCORE@1",				 		global_intCloud[136			]);
				table2.put("GT_V_TOTAL_SCORE@1",						global_intCloud[136			]);
				table.put("GT_V_SHOOTS_LEFT@1",				 		global_intCloud[135			]);
				table2.put("GT_V_SHOOTS_LEFT@1",						global_intCloud[135			]);
				table.put("MAIN_MENU_BACK_FROM_LS$2daf2910-789b-4e42-b0f9-62f4938bbf79@1",			global_intPersistent[6	]);
				table2.put("MAIN_MENU_BACK_FROM_LS$2daf2910-789b-4e42-b0f9-62f4938bbf79@1",			global_intPersistent[6	]);
				table.put("ALEX_IS_AMAZING_COINS_FROM_SCORE@1",		global_intCloud[134			]);
				table2.put("ALEX_IS_AMAZING_COINS_FROM_SCORE@1",		global_intCloud[134			]);
				table.put("ALREADY_RATE_US_LV_SWEEP@1",		 		global_intCloud[133			]);
				table2.put("ALREADY_RATE_US_LV_SWEEP@1",				global_intCloud[133			]);
				table.put("QA_SWEEP_UNLOCKED@1",				 		global_intCloud[132			]);
				table2.put("QA_SWEEP_UNLOCKED@1",						global_intCloud[132			]);
				table.put("VOLUME_EFFECTS$2daf2910-789b-4e42-b0f9-62f4938bbf79@1",					global_intPersistent[5	]);
				table2.put("VOLUME_EFFECTS$2daf2910-789b-4e42-b0f9-62f4938bbf79@1",					global_intPersistent[5	]);
				table.put("VOLUME_MUSIC$2daf2910-789b-4e42-b0f9-62f4938bbf79@1",					global_intPersistent[4	]);
				table2.put("VOLUME_MUSIC$2daf2910-789b-4e42-b0f9-62f4938bbf79@1",					global_intPersistent[4	]);
				table.put("LS_level_reached_2@1",				 		global_intCloud[131			]);
				table2.put("LS_level_reached_2@1",						global_intCloud[131			]);
				table.put("INT_INCREASE$2daf2910-789b-4e42-b0f9-62f4938bbf79@1",					global_intPersistent[3	]);
				table2.put("INT_INCREASE$2daf2910-789b-4e42-b0f9-62f4938bbf79@1",					global_intPersistent[3	]);
				table.put("INT_RANDOM_SHOWER$2daf2910-789b-4e42-b0f9-62f4938bbf79@1",				global_intPersistent[2	]);
				table2.put("INT_RANDOM_SHOWER$2daf2910-789b-4e42-b0f9-62f4938bbf79@1",				global_intPersistent[2	]);
				table.put("ALREADY_RATED$2daf2910-789b-4e42-b0f9-62f4938bbf79@1",					global_intPersistent[1	]);
				table2.put("ALREADY_RATED$2daf2910-789b-4e42-b0f9-62f4938bbf79@1",					global_intPersistent[1	]);
				table.put("ALREADY_LIKED@1",					 		global_intCloud[130			]);
				table2.put("ALREADY_LIKED@1",							global_intCloud[130			]);
				table.put("GAME_TOTAL_SCORE@1",				 		global_intCloud[129			]);
				table2.put("GAME_TOTAL_SCORE@1",						global_intCloud[129			]);
				table.put("_LOCAL_WALLET@1",					 		global_intCloud[128			]);
				table2.put("_LOCAL_WALLET@1",							global_intCloud[128			]);
				table.put("_COINS@1",							 		global_intCloud[127			]);
				table2.put("_COINS@1",									global_intCloud[127			]);
				table.put("TUT_FLAME_BALL$2daf2910-789b-4e42-b0f9-62f4938bbf79@1",					global_intPersistent[0	]);
				table2.put("TUT_FLAME_BALL$2daf2910-789b-4e42-b0f9-62f4938bbf79@1",					global_intPersistent[0	]);
				table.put("TUT_FAR_SHOT@1",					 		global_intCloud[126			]);
				table2.put("TUT_FAR_SHOT@1",							global_intCloud[126			]);
				table.put("TUT_FREE_BALL_BUCKET@1",			 		global_intCloud[125			]);
				table2.put("TUT_FREE_BALL_BUCKET@1",					global_intCloud[125			]);
				table.put("TUT_FREE_BALL_POINTS@1",			 		global_intCloud[124			]);
				table2.put("TUT_FREE_BALL_POINTS@1",					global_intCloud[124			]);
				table.put("TUT_SAVE_GRACE@1",					 		global_intCloud[123			]);
				table2.put("TUT_SAVE_GRACE@1",							global_intCloud[123			]);
				table.put("TUT_FIRS_SAFEGUARD@1",				 		global_intCloud[122			]);
				table2.put("TUT_FIRS_SAFEGUARD@1",						global_intCloud[122			]);
				table.put("TUT_GOAL_TRACKING@1",				 		global_intCloud[121			]);
				table2.put("TUT_GOAL_TRACKING@1",						global_intCloud[121			]);
				table.put("TUT_DIALOG_OCCURING@1",				 		global_intCloud[120			]);
				table2.put("TUT_DIALOG_OCCURING@1",					global_intCloud[120			]);
				table.put("ACH_FAR_SHOTS_OF_BALL@1",			 		global_intCloud[119			]);
				table2.put("ACH_FAR_SHOTS_OF_BALL@1",					global_intCloud[119			]);
				table.put("ACH_LV_FINISHED_WITH_3_STARS@1",	 		global_intCloud[118			]);
				table2.put("ACH_LV_FINISHED_WITH_3_STARS@1",			global_intCloud[118			]);
				table.put("ACH_SWEEP_FINISHED_LEVELS@1",		 		global_intCloud[117			]);
				table2.put("ACH_SWEEP_FINISHED_LEVELS@1",				global_intCloud[117			]);
				table.put("ACH_VOYAGE_FINISHED_W_BONUS@1",		 		global_intCloud[116			]);
				table2.put("ACH_VOYAGE_FINISHED_W_BONUS@1",			global_intCloud[116			]);
				table.put("ACH_VOYAGE_FINISHED_LEVELS@1",		 		global_intCloud[115			]);
				table2.put("ACH_VOYAGE_FINISHED_LEVELS@1",				global_intCloud[115			]);
				table.put("ACH_BALL_MISS_BUCKET@1",			 		global_intCloud[114			]);
				table2.put("ACH_BALL_MISS_BUCKET@1",					global_intCloud[114			]);
				table.put("ACH_TOTAL_STARS@1",					 		global_intCloud[113			]);
				table2.put("ACH_TOTAL_STARS@1",						global_intCloud[113			]);
				table.put("ACH_MEGA_SCORE_HITS@1",				 		global_intCloud[112			]);
				table2.put("ACH_MEGA_SCORE_HITS@1",					global_intCloud[112			]);
				table.put("ACH_PEGS_DESTROYED@1",				 		global_intCloud[111			]);
				table2.put("ACH_PEGS_DESTROYED@1",						global_intCloud[111			]);
				table.put("LS2_lvl_50_stars@1",				 		global_intCloud[110			]);
				table2.put("LS2_lvl_50_stars@1",						global_intCloud[110			]);
				table.put("LS2_lvl_49_stars@1",				 		global_intCloud[109			]);
				table2.put("LS2_lvl_49_stars@1",						global_intCloud[109			]);
				table.put("LS2_lvl_48_stars@1",				 		global_intCloud[108			]);
				table2.put("LS2_lvl_48_stars@1",						global_intCloud[108			]);
				table.put("LS2_lvl_47_stars@1",				 		global_intCloud[107			]);
				table2.put("LS2_lvl_47_stars@1",						global_intCloud[107			]);
				table.put("LS2_lvl_46_stars@1",				 		global_intCloud[106			]);
				table2.put("LS2_lvl_46_stars@1",						global_intCloud[106			]);
				table.put("LS2_lvl_45_stars@1",				 		global_intCloud[105			]);
				table2.put("LS2_lvl_45_stars@1",						global_intCloud[105			]);
				table.put("LS2_lvl_44_stars@1",				 		global_intCloud[104			]);
				table2.put("LS2_lvl_44_stars@1",						global_intCloud[104			]);
				table.put("LS2_lvl_43_stars@1",				 		global_intCloud[103			]);
				table2.put("LS2_lvl_43_stars@1",						global_intCloud[103			]);
				table.put("LS2_lvl_42_stars@1",				 		global_intCloud[102			]);
				table2.put("LS2_lvl_42_stars@1",						global_intCloud[102			]);
				table.put("LS2_lvl_41_stars@1",				 		global_intCloud[101			]);
				table2.put("LS2_lvl_41_stars@1",						global_intCloud[101			]);
				table.put("LS2_lvl_40_stars@1",				 		global_intCloud[100			]);
				table2.put("LS2_lvl_40_stars@1",						global_intCloud[100			]);
				table.put("LS2_lvl_39_stars@1",				 		global_intCloud[99			]);
				table2.put("LS2_lvl_39_stars@1",						global_intCloud[99			]);
				table.put("LS2_lvl_38_stars@1",				 		global_intCloud[98			]);
				table2.put("LS2_lvl_38_stars@1",						global_intCloud[98			]);
				table.put("LS2_lvl_37_stars@1",				 		global_intCloud[97			]);
				table2.put("LS2_lvl_37_stars@1",						global_intCloud[97			]);
				table.put("LS2_lvl_36_stars@1",				 		global_intCloud[96			]);
				table2.put("LS2_lvl_36_stars@1",						global_intCloud[96			]);
				table.put("LS2_lvl_35_stars@1",				 		global_intCloud[95			]);
				table2.put("LS2_lvl_35_stars@1",						global_intCloud[95			]);
				table.put("LS2_lvl_34_stars@1",				 		global_intCloud[94			]);
				table2.put("LS2_lvl_34_stars@1",						global_intCloud[94			]);
				table.put("LS2_lvl_33_stars@1",				 		global_intCloud[93			]);
				table2.put("LS2_lvl_33_stars@1",						global_intCloud[93			]);
				table.put("LS2_lvl_32_stars@1",				 		global_intCloud[92			]);
				table2.put("LS2_lvl_32_stars@1",						global_intCloud[92			]);
				table.put("LS2_lvl_31_stars@1",				 		global_intCloud[91			]);
				table2.put("LS2_lvl_31_stars@1",						global_intCloud[91			]);
				table.put("LS2_lvl_30_stars@1",				 		global_intCloud[90			]);
				table2.put("LS2_lvl_30_stars@1",						global_intCloud[90			]);
				table.put("LS2_lvl_29_stars@1",				 		global_intCloud[89			]);
				table2.put("LS2_lvl_29_stars@1",						global_intCloud[89			]);
				table.put("LS2_lvl_28_stars@1",				 		global_intCloud[88			]);
				table2.put("LS2_lvl_28_stars@1",						global_intCloud[88			]);
				table.put("LS2_lvl_27_stars@1",				 		global_intCloud[87			]);
				table2.put("LS2_lvl_27_stars@1",						global_intCloud[87			]);
				table.put("LS2_lvl_26_stars@1",				 		global_intCloud[86			]);
				table2.put("LS2_lvl_26_stars@1",						global_intCloud[86			]);
				table.put("LS2_lvl_25_stars@1",				 		global_intCloud[85			]);
				table2.put("LS2_lvl_25_stars@1",						global_intCloud[85			]);
				table.put("LS2_lvl_24_stars@1",				 		global_intCloud[84			]);
				table2.put("LS2_lvl_24_stars@1",						global_intCloud[84			]);
				table.put("LS2_lvl_23_stars@1",				 		global_intCloud[83			]);
				table2.put("LS2_lvl_23_stars@1",						global_intCloud[83			]);
				table.put("LS2_lvl_22_stars@1",				 		global_intCloud[82			]);
				table2.put("LS2_lvl_22_stars@1",						global_intCloud[82			]);
				table.put("LS2_lvl_21_stars@1",				 		global_intCloud[81			]);
				table2.put("LS2_lvl_21_stars@1",						global_intCloud[81			]);
				table.put("LS2_lvl_20_stars@1",				 		global_intCloud[80			]);
				table2.put("LS2_lvl_20_stars@1",						global_intCloud[80			]);
				table.put("LS2_lvl_19_stars@1",				 		global_intCloud[79			]);
				table2.put("LS2_lvl_19_stars@1",						global_intCloud[79			]);
				table.put("LS2_lvl_18_stars@1",				 		global_intCloud[78			]);
				table2.put("LS2_lvl_18_stars@1",						global_intCloud[78			]);
				table.put("LS2_lvl_17_stars@1",				 		global_intCloud[77			]);
				table2.put("LS2_lvl_17_stars@1",						global_intCloud[77			]);
				table.put("LS2_lvl_16_stars@1",				 		global_intCloud[76			]);
				table2.put("LS2_lvl_16_stars@1",						global_intCloud[76			]);
				table.put("LS2_lvl_15_stars@1",				 		global_intCloud[75			]);
				table2.put("LS2_lvl_15_stars@1",						global_intCloud[75			]);
				table.put("LS2_lvl_14_stars@1",				 		global_intCloud[74			]);
				table2.put("LS2_lvl_14_stars@1",						global_intCloud[74			]);
				table.put("LS2_lvl_13_stars@1",				 		global_intCloud[73			]);
				table2.put("LS2_lvl_13_stars@1",						global_intCloud[73			]);
				table.put("LS2_lvl_12_stars@1",				 		global_intCloud[72			]);
				table2.put("LS2_lvl_12_stars@1",						global_intCloud[72			]);
				table.put("LS2_lvl_11_stars@1",				 		global_intCloud[71			]);
				table2.put("LS2_lvl_11_stars@1",						global_intCloud[71			]);
				table.put("LS2_lvl_10_stars@1",				 		global_intCloud[70			]);
				table2.put("LS2_lvl_10_stars@1",						global_intCloud[70			]);
				table.put("LS2_lvl_9_stars@1",					 		global_intCloud[69			]);
				table2.put("LS2_lvl_9_stars@1",						global_intCloud[69			]);
				table.put("LS2_lvl_8_stars@1",					 		global_intCloud[68			]);
				table2.put("LS2_lvl_8_stars@1",						global_intCloud[68			]);
				table.put("LS2_lvl_7_stars@1",					 		global_intCloud[67			]);
				table2.put("LS2_lvl_7_stars@1",						global_intCloud[67			]);
				table.put("LS2_lvl_6_stars@1",					 		global_intCloud[66			]);
				table2.put("LS2_lvl_6_stars@1",						global_intCloud[66			]);
				table.put("LS2_lvl_5_stars@1",					 		global_intCloud[65			]);
				table2.put("LS2_lvl_5_stars@1",						global_intCloud[65			]);
				table.put("LS2_lvl_4_stars@1",					 		global_intCloud[64			]);
				table2.put("LS2_lvl_4_stars@1",						global_intCloud[64			]);
				table.put("LS2_lvl_3_stars@1",					 		global_intCloud[63			]);
				table2.put("LS2_lvl_3_stars@1",						global_intCloud[63			]);
				table.put("LS_level_reached@1",				 		global_intCloud[62			]);
				table2.put("LS_level_reached@1",						global_intCloud[62			]);
				table.put("LS2_lvl_2_stars@1",					 		global_intCloud[61			]);
				table2.put("LS2_lvl_2_stars@1",						global_intCloud[61			]);
				table.put("LS2_lvl_1_stars@1",					 		global_intCloud[60			]);
				table2.put("LS2_lvl_1_stars@1",						global_intCloud[60			]);
				table.put("LS_lvl_50_stars@1",					 		global_intCloud[59			]);
				table2.put("LS_lvl_50_stars@1",						global_intCloud[59			]);
				table.put("LS_lvl_49_stars@1",					 		global_intCloud[58			]);
				table2.put("LS_lvl_49_stars@1",						global_intCloud[58			]);
				table.put("LS_lvl_48_stars@1",					 		global_intCloud[57			]);
				table2.put("LS_lvl_48_stars@1",						global_intCloud[57			]);
				table.put("LS_lvl_47_stars@1",					 		global_intCloud[56			]);
				table2.put("LS_lvl_47_stars@1",						global_intCloud[56			]);
				table.put("LS_lvl_46_stars@1",					 		global_intCloud[55			]);
				table2.put("LS_lvl_46_stars@1",						global_intCloud[55			]);
				table.put("LS_lvl_45_stars@1",					 		global_intCloud[54			]);
				table2.put("LS_lvl_45_stars@1",						global_intCloud[54			]);
				table.put("LS_lvl_44_stars@1",					 		global_intCloud[53			]);
				table2.put("LS_lvl_44_stars@1",						global_intCloud[53			]);
				table.put("LS_lvl_43_stars@1",					 		global_intCloud[52			]);
				table2.put("LS_lvl_43_stars@1",						global_intCloud[52			]);
				table.put("LS_lvl_42_stars@1",					 		global_intCloud[51			]);
				table2.put("LS_lvl_42_stars@1",						global_intCloud[51			]);
				table.put("LS_lvl_41_stars@1",					 		global_intCloud[50			]);
				table2.put("LS_lvl_41_stars@1",						global_intCloud[50			]);
				table.put("LS_lvl_40_stars@1",					 		global_intCloud[49			]);
				table2.put("LS_lvl_40_stars@1",						global_intCloud[49			]);
				table.put("LS_lvl_39_stars@1",					 		global_intCloud[48			]);
				table2.put("LS_lvl_39_stars@1",						global_intCloud[48			]);
				table.put("LS_lvl_38_stars@1",					 		global_intCloud[47			]);
				table2.put("LS_lvl_38_stars@1",						global_intCloud[47			]);
				table.put("LS_lvl_37_stars@1",					 		global_intCloud[46			]);
				table2.put("LS_lvl_37_stars@1",						global_intCloud[46			]);
				table.put("LS_lvl_36_stars@1",					 		global_intCloud[45			]);
				table2.put("LS_lvl_36_stars@1",						global_intCloud[45			]);
				table.put("LS_lvl_35_stars@1",					 		global_intCloud[44			]);
				table2.put("LS_lvl_35_stars@1",						global_intCloud[44			]);
				table.put("LS_lvl_34_stars@1",					 		global_intCloud[43			]);
				table2.put("LS_lvl_34_stars@1",						global_intCloud[43			]);
				table.put("LS_lvl_33_stars@1",					 		global_intCloud[42			]);
				table2.put("LS_lvl_33_stars@1",						global_intCloud[42			]);
				table.put("LS_lvl_32_stars@1",					 		global_intCloud[41			]);
				table2.put("LS_lvl_32_stars@1",						global_intCloud[41			]);
				table.put("LS_lvl_31_stars@1",					 		global_intCloud[40			]);
				table2.put("LS_lvl_31_stars@1",						global_intCloud[40			]);
				table.put("LS_lvl_30_stars@1",					 		global_intCloud[39			]);
				table2.put("LS_lvl_30_stars@1",						global_intCloud[39			]);
				table.put("LS_lvl_29_stars@1",					 		global_intCloud[38			]);
				table2.put("LS_lvl_29_stars@1",						global_intCloud[38			]);
				table.put("LS_lvl_28_stars@1",					 		global_intCloud[37			]);
				table2.put("LS_lvl_28_stars@1",						global_intCloud[37			]);
				table.put("LS_lvl_27_stars@1",					 		global_intCloud[36			]);
				table2.put("LS_lvl_27_stars@1",						global_intCloud[36			]);
				table.put("LS_lvl_26_stars@1",					 		global_intCloud[35			]);
				table2.put("LS_lvl_26_stars@1",						global_intCloud[35			]);
				table.put("LS_lvl_25_stars@1",					 		global_intCloud[34			]);
				table2.put("LS_lvl_25_stars@1",						global_intCloud[34			]);
				table.put("LS_lvl_24_stars@1",					 		global_intCloud[33			]);
				table2.put("LS_lvl_24_stars@1",						global_intCloud[33			]);
				table.put("LS_lvl_23_stars@1",					 		global_intCloud[32			]);
				table2.put("LS_lvl_23_stars@1",						global_intCloud[32			]);
				table.put("LS_lvl_22_stars@1",					 		global_intCloud[31			]);
				table2.put("LS_lvl_22_stars@1",						global_intCloud[31			]);
				table.put("LS_lvl_21_stars@1",					 		global_intCloud[30			]);
				table2.put("LS_lvl_21_stars@1",						global_intCloud[30			]);
				table.put("LS_lvl_20_stars@1",					 		global_intCloud[29			]);
				table2.put("LS_lvl_20_stars@1",						global_intCloud[29			]);
				table.put("LS_lvl_19_stars@1",					 		global_intCloud[28			]);
				table2.put("LS_lvl_19_stars@1",						global_intCloud[28			]);
				table.put("LS_lvl_18_stars@1",					 		global_intCloud[27			]);
				table2.put("LS_lvl_18_stars@1",						global_intCloud[27			]);
				table.put("LS_lvl_17_stars@1",					 		global_intCloud[26			]);
				table2.put("LS_lvl_17_stars@1",						global_intCloud[26			]);
				table.put("LS_lvl_16_stars@1",					 		global_intCloud[25			]);
				table2.put("LS_lvl_16_stars@1",						global_intCloud[25			]);
				table.put("LS_lvl_15_stars@1",					 		global_intCloud[24			]);
				table2.put("LS_lvl_15_stars@1",						global_intCloud[24			]);
				table.put("LS_lvl_14_stars@1",					 		global_intCloud[23			]);
				table2.put("LS_lvl_14_stars@1",						global_intCloud[23			]);
				table.put("LS_lvl_13_stars@1",					 		global_intCloud[22			]);
				table2.put("LS_lvl_13_stars@1",						global_intCloud[22			]);
				table.put("LS_lvl_12_stars@1",					 		global_intCloud[21			]);
				table2.put("LS_lvl_12_stars@1",						global_intCloud[21			]);
				table.put("LS_lvl_11_stars@1",					 		global_intCloud[20			]);
				table2.put("LS_lvl_11_stars@1",						global_intCloud[20			]);
				table.put("LS_lvl_10_stars@1",					 		global_intCloud[19			]);
				table2.put("LS_lvl_10_stars@1",						global_intCloud[19			]);
				table.put("LS_lvl_9_stars@1",					 		global_intCloud[18			]);
				table2.put("LS_lvl_9_stars@1",							global_intCloud[18			]);
				table.put("LS_lvl_8_stars@1",					 		global_intCloud[17			]);
				table2.put("LS_lvl_8_stars@1",							global_intCloud[17			]);
				table.put("LS_lvl_7_stars@1",					 		global_intCloud[16			]);
				table2.put("LS_lvl_7_stars@1",							global_intCloud[16			]);
				table.put("LS_lvl_6_stars@1",					 		global_intCloud[15			]);
				table2.put("LS_lvl_6_stars@1",							global_intCloud[15			]);
				table.put("LS_lvl_5_stars@1",					 		global_intCloud[14			]);
				table2.put("LS_lvl_5_stars@1",							global_intCloud[14			]);
				table.put("LS_lvl_4_stars@1",					 		global_intCloud[13			]);
				table2.put("LS_lvl_4_stars@1",							global_intCloud[13			]);
				table.put("LS_lvl_3_stars@1",					 		global_intCloud[12			]);
				table2.put("LS_lvl_3_stars@1",							global_intCloud[12			]);
				table.put("LS_lvl_2_stars@1",					 		global_intCloud[11			]);
				table2.put("LS_lvl_2_stars@1",							global_intCloud[11			]);
				table.put("LS_lvl_1_stars@1",					 		global_intCloud[10			]);
				table2.put("LS_lvl_1_stars@1",							global_intCloud[10			]);
				table.put("LS_lvl_status_20@1",				 		global_intCloud[9			]);
				table2.put("LS_lvl_status_20@1",						global_intCloud[9			]);
				table.put("LS_lvl_status_15@1",				 		global_intCloud[8			]);
				table2.put("LS_lvl_status_15@1",						global_intCloud[8			]);
				table.put("LS_lvl_status_10@1",				 		global_intCloud[7			]);
				table2.put("LS_lvl_status_10@1",						global_intCloud[7			]);
				table.put("LS_lvl_status_5@1",					 		global_intCloud[6			]);
				table2.put("LS_lvl_status_5@1",						global_intCloud[6			]);
				table.put("_BUCKS@1",							 		global_intCloud[5			]);
				table2.put("_BUCKS@1",									global_intCloud[5			]);
				table.put("USER_N_EXTRA@1",					 		global_intCloud[4			]);
				table2.put("USER_N_EXTRA@1",							global_intCloud[4			]);
				table.put("USER_N_DOUBLE@1",					 		global_intCloud[3			]);
				table2.put("USER_N_DOUBLE@1",							global_intCloud[3			]);
				table.put("USER_N_SHREDDER@1",					 		global_intCloud[2			]);
				table2.put("USER_N_SHREDDER@1",						global_intCloud[2			]);
				table.put("USER_N_FLAME@1",					 		global_intCloud[1			]);
				table2.put("USER_N_FLAME@1",							global_intCloud[1			]);
				table.put("ZERO@1",							 		global_intCloud[0			]);
				table2.put("ZERO@1",									global_intCloud[0			]);
			// This inner try/catch lets a failed cloud update fall through to the local write, so
			// local progress is saved even when the cloud call throws.
			try{			
				Platform.getFactory().getPlayscape().updateCloudVariables(table2);
			}catch(Exception e){
				/* ignore no need to stop here */
			}
			// table2 is released whether or not the update succeeded, because the inner catch
			// returns control here in both cases.
			MemorySupport.release(table2);
			// The output begins with a header holding a fresh time-based seed, so saving identical
			// values twice gives different bytes in the stored record.
			byte[] data = serializeSimpleTable(table);
			MemorySupport.release(table);

			// Replaces the whole record. Keys not written above are not carried over from the
			// previous record, since this map holds only the keys listed in this method.
			Platform.getFactory().getStorage().setProperty("PersistentVariablesRecord", data);
			MemorySupport.release(data);
		} catch(Exception e) {
			// Reached on any failure outside the cloud call, such as a table too big for the 100
			// KB serialize buffer or a storage error. The previous stored record stays as it was.
			return;
		}
	}

	/**
	 * Deletes the stored record and restores the 14 persistent defaults. Cloud slots in memory
	 * keep their values, although the record just removed also held them. The next
	 * loadPersistentVariables then finds no record, and every slot keeps whatever default init
	 * wrote.
	 */
	public static void resetPersistentVariables() {
		Platform.getFactory().getStorage().removeProperty("PersistentVariablesRecord");

		initPersistentVariablesToDefault();
	}

	/**
	 * Writes all 321 volatile slots, from 320 down to 0. The stored record never holds these, so
	 * this method alone decides each slot's value at startup.
	 */
	public static final void initGlobalVariablesToDefault() {
		// Slot numbers here are the values registered in volatileGlobalVariables. For example, the
		// name "N_BALLS" maps to 87, and slot 87 starts at 2880 below.
		global_intVolatile[320] = 0;
		global_intVolatile[319] = 0;
		global_intVolatile[318] = 0;
		global_intVolatile[317] = 0;
		global_intVolatile[316] = 0;
		global_intVolatile[315] = 0;
		global_intVolatile[314] = 0;
		global_intVolatile[313] = 0;
		global_intVolatile[312] = 0;
		global_intVolatile[311] = 2880;
		global_intVolatile[310] = 0;
		global_intVolatile[309] = 0;
		global_intVolatile[308] = 0;
		global_intVolatile[307] = 0;
		global_intVolatile[306] = 0;
		global_intVolatile[305] = 0;
		global_intVolatile[304] = 2880;
		global_intVolatile[303] = 0;
		global_intVolatile[302] = 0;
		global_intVolatile[301] = 0;
		global_intVolatile[300] = 20160;
		global_intVolatile[299] = 17280;
		global_intVolatile[298] = 2897280;
		global_intVolatile[297] = 0;
		global_intVolatile[296] = 0;
		global_intVolatile[295] = 0;
		global_intVolatile[294] = 0;
		global_intVolatile[293] = 305280;
		global_intVolatile[292] = 345600;
		global_intVolatile[291] = 576000;
		global_intVolatile[290] = 0;
		global_intVolatile[289] = 0;
		global_intVolatile[288] = 0;
		global_intVolatile[287] = 0;
		global_intVolatile[286] = 14400;
		global_intVolatile[285] = 37440;
		global_intVolatile[284] = 34560;
		global_intVolatile[283] = 31680;
		global_intVolatile[282] = 28800;
		global_intVolatile[281] = 25920;
		global_intVolatile[280] = 23040;
		global_intVolatile[279] = 20160;
		global_intVolatile[278] = 17280;
		global_intVolatile[277] = 0;
		global_intVolatile[276] = 14400;
		global_intVolatile[275] = 17280;
		global_intVolatile[274] = 0;
		global_intVolatile[273] = 14400;
		global_intVolatile[272] = 11520;
		global_intVolatile[271] = 2894400;
		global_intVolatile[270] = 2891520;
		global_intVolatile[269] = 0;
		global_intVolatile[268] = 14400;
		global_intVolatile[267] = 11520;
		global_intVolatile[266] = 8640;
		global_intVolatile[265] = 5760;
		global_intVolatile[264] = 2880;
		global_intVolatile[263] = 0;
		global_intVolatile[262] = 0;
		global_intVolatile[261] = 0;
		global_intVolatile[260] = 0;
		global_intVolatile[259] = 0;
		global_intVolatile[258] = 115200;
		global_intVolatile[257] = 28800;
		global_intVolatile[256] = 57600;
		global_intVolatile[255] = 0;
		global_intVolatile[254] = 0;
		global_intVolatile[253] = 86400;
		global_intVolatile[252] = 0;
		global_intVolatile[251] = 0;
		global_intVolatile[250] = 2880;
		global_intVolatile[249] = 2880;
		global_intVolatile[248] = 0;
		global_intVolatile[247] = 8640;
		global_intVolatile[246] = 14400;
		global_intVolatile[245] = 0;
		global_intVolatile[244] = 0;
		global_intVolatile[243] = 0;
		global_intVolatile[242] = 285120;
		global_intVolatile[241] = 0;
		global_intVolatile[240] = 0;
		global_intVolatile[239] = 0;
		global_intVolatile[238] = 0;
		global_intVolatile[237] = 0;
		global_intVolatile[236] = 0;
		global_intVolatile[235] = 0;
		global_intVolatile[234] = 214560000;
		global_intVolatile[233] = 0;
		global_intVolatile[232] = 43200;
		global_intVolatile[231] = 0;
		global_intVolatile[230] = 0;
		global_intVolatile[229] = 0;
		global_intVolatile[228] = 2880;
		global_intVolatile[227] = 25920;
		global_intVolatile[226] = 0;
		global_intVolatile[225] = 0;
		global_intVolatile[224] = 0;
		global_intVolatile[223] = 0;
		global_intVolatile[222] = 2880;
		global_intVolatile[221] = 0;
		global_intVolatile[220] = 2880;
		global_intVolatile[219] = 0;
		global_intVolatile[218] = 0;
		global_intVolatile[217] = 293760;
		global_intVolatile[216] = 302400;
		global_intVolatile[215] = 296640;
		global_intVolatile[214] = 290880;
		global_intVolatile[213] = 299520;
		global_intVolatile[212] = 0;
		global_intVolatile[211] = 0;
		global_intVolatile[210] = 0;
		global_intVolatile[209] = 0;
		global_intVolatile[208] = 28800;
		global_intVolatile[207] = 0;
		global_intVolatile[206] = 0;
		global_intVolatile[205] = 0;
		global_intVolatile[204] = 0;
		global_intVolatile[203] = 0;
		global_intVolatile[202] = 4320000;
		global_intVolatile[201] = 0;
		global_intVolatile[200] = 0;
		global_intVolatile[199] = 0;
		global_intVolatile[198] = 0;
		global_intVolatile[197] = 0;
		global_intVolatile[196] = 0;
		global_intVolatile[195] = 0;
		global_intVolatile[194] = 0;
		global_intVolatile[193] = 0;
		global_intVolatile[192] = 0;
		global_intVolatile[191] = 0;
		global_intVolatile[190] = 0;
		global_intVolatile[189] = 0;
		global_intVolatile[188] = 0;
		global_intVolatile[187] = 0;
		global_intVolatile[186] = 0;
		global_intVolatile[185] = 0;
		global_intVolatile[184] = 0;
		global_intVolatile[183] = 1465920;
		global_intVolatile[182] = 1468800;
		global_intVolatile[181] = 0;
		global_intVolatile[180] = 2880;
		global_intVolatile[179] = 0;
		global_intVolatile[178] = 0;
		global_intVolatile[177] = 0;
		global_intVolatile[176] = 0;
		global_intVolatile[175] = 0;
		global_intVolatile[174] = 0;
		global_intVolatile[173] = 0;
		global_intVolatile[172] = 0;
		global_intVolatile[171] = 0;
		global_intVolatile[170] = 2880;
		global_intVolatile[169] = 0;
		global_intVolatile[168] = 0;
		global_intVolatile[167] = 0;
		global_intVolatile[166] = 0;
		global_intVolatile[165] = 0;
		global_intVolatile[164] = 0;
		global_intVolatile[163] = 28797120;
		global_intVolatile[162] = 5760;
		global_intVolatile[161] = 14400;
		global_intVolatile[160] = 144000;
		global_intVolatile[159] = -2880;
		global_intVolatile[158] = 2880;
		global_intVolatile[157] = 0;
		global_intVolatile[156] = 2880;
		global_intVolatile[155] = 11520;
		global_intVolatile[154] = 8640;
		global_intVolatile[153] = 2880;
		global_intVolatile[152] = 288000;
		global_intVolatile[151] = 5760;
		global_intVolatile[150] = 2880;
		global_intVolatile[149] = 0;
		global_intVolatile[148] = 31680;
		global_intVolatile[147] = 28800;
		global_intVolatile[146] = 11520;
		global_intVolatile[145] = 5760;
		global_intVolatile[144] = 8640;
		global_intVolatile[143] = 2880;
		global_intVolatile[142] = 66240;
		global_intVolatile[141] = 63360;
		global_intVolatile[140] = 60480;
		global_intVolatile[139] = 57600;
		global_intVolatile[138] = 0;
		global_intVolatile[137] = 2903040;
		global_intVolatile[136] = 2900160;
		global_intVolatile[135] = 2897280;
		global_intVolatile[134] = 2894400;
		global_intVolatile[133] = 2888640;
		global_intVolatile[132] = 2885760;
		global_intVolatile[131] = 2880000;
		global_intVolatile[130] = 2882880;
		global_intVolatile[129] = 288000000;
		global_intVolatile[128] = 0;
		global_intVolatile[127] = 0;
		global_intVolatile[126] = 0;
		global_intVolatile[125] = 0;
		global_intVolatile[124] = 0;
		global_intVolatile[123] = 0;
		global_intVolatile[122] = 0;
		global_intVolatile[121] = 0;
		global_intVolatile[120] = 0;
		global_intVolatile[119] = 0;
		global_intVolatile[118] = 0;
		global_intVolatile[117] = 0;
		global_intVolatile[116] = 0;
		global_intVolatile[115] = 0;
		global_intVolatile[114] = 0;
		global_intVolatile[113] = 0;
		global_intVolatile[112] = 0;
		global_intVolatile[111] = 2995200;
		global_intVolatile[110] = 0;
		global_intVolatile[109] = 0;
		global_intVolatile[108] = 0;
		global_intVolatile[107] = 0;
		global_intVolatile[106] = 0;
		global_intVolatile[105] = 216000;
		global_intVolatile[104] = 2880;
		global_intVolatile[103] = 2966400;
		global_intVolatile[102] = 0;
		global_intVolatile[101] = 0;
		global_intVolatile[100] = 1440000;
		global_intVolatile[99] = 2937600;
		global_intVolatile[98] = 2908800;
		global_intVolatile[97] = 2246400;
		global_intVolatile[96] = 144000;
		global_intVolatile[95] = 1872000;
		global_intVolatile[94] = 0;
		global_intVolatile[93] = 2880000;
		global_intVolatile[92] = 1468800;
		global_intVolatile[91] = 0;
		global_intVolatile[90] = 115200;
		global_intVolatile[89] = 1728000;
		global_intVolatile[88] = 2880;
		global_intVolatile[87] = 2880;
		global_intVolatile[86] = 0;
		global_intVolatile[85] = 2880;
		global_intVolatile[84] = 0;
		global_intVolatile[83] = 0;
		global_intVolatile[82] = 106560;
		global_intVolatile[81] = 0;
		global_intVolatile[80] = 0;
		global_intVolatile[79] = 8640;
		global_intVolatile[78] = 576;
		global_intVolatile[77] = 1411200;
		global_intVolatile[76] = 2171520;
		global_intVolatile[75] = 2165760;
		global_intVolatile[74] = 2021760;
		global_intVolatile[73] = 2018880;
		global_intVolatile[72] = 2160000;
		global_intVolatile[71] = 0;
		global_intVolatile[70] = 432000;
		global_intVolatile[69] = 0;
		global_intVolatile[68] = 0;
		global_intVolatile[67] = 0;
		global_intVolatile[66] = 504000;
		global_intVolatile[65] = 11520;
		global_intVolatile[64] = 8640;
		global_intVolatile[63] = 5760;
		global_intVolatile[62] = 2880;
		global_intVolatile[61] = 2016000;
		global_intVolatile[60] = 2880;
		global_intVolatile[59] = 0;
		global_intVolatile[58] = 1149120;
		global_intVolatile[57] = 2880;
		global_intVolatile[56] = 1301760;
		global_intVolatile[55] = 0;
		global_intVolatile[54] = 345600;
		global_intVolatile[53] = 0;
		global_intVolatile[52] = 0;
		global_intVolatile[51] = 5760;
		global_intVolatile[50] = 8640;
		global_intVolatile[49] = 2880;
		global_intVolatile[48] = 0;
		global_intVolatile[47] = 2880;
		global_intVolatile[46] = 0;
		global_intVolatile[45] = 0;
		global_intVolatile[44] = 0;
		global_intVolatile[43] = 28800;
		global_intVolatile[42] = 28800;
		global_intVolatile[41] = 0;
		global_intVolatile[40] = 14400;
		global_intVolatile[39] = 2880;
		global_intVolatile[38] = 100800;
		global_intVolatile[37] = 2304;
		global_intVolatile[36] = 2880;
		global_intVolatile[35] = 0;
		global_intVolatile[34] = 1728000;
		global_intVolatile[33] = 1440000;
		global_intVolatile[32] = 1152000;
		global_intVolatile[31] = 1209600;
		global_intVolatile[30] = 23040;
		global_intVolatile[29] = 0;
		global_intVolatile[28] = 20160;
		global_intVolatile[27] = 2880;
		global_intVolatile[26] = 2188800;
		global_intVolatile[25] = 115200;
		global_intVolatile[24] = 8640;
		global_intVolatile[23] = 0;
		global_intVolatile[22] = 5760;
		global_intVolatile[21] = 14400;
		global_intVolatile[20] = 11520;
		global_intVolatile[19] = 17280;
		global_intVolatile[18] = 90;
		global_intVolatile[17] = 0;
		global_intVolatile[16] = 2880;
		global_intVolatile[15] = 2880;
		global_intVolatile[14] = 23040;
		global_intVolatile[13] = 20160;
		global_intVolatile[12] = 17280;
		global_intVolatile[11] = 14400;
		global_intVolatile[10] = 25920;
		global_intVolatile[9] = 51840;
		global_intVolatile[8] = 0;
		global_intVolatile[7] = 2880;
		global_intVolatile[6] = 720;
		global_intVolatile[5] = 0;
		global_intVolatile[4] = 0;
		global_intVolatile[3] = 11520;
		global_intVolatile[2] = 8640;
		global_intVolatile[1] = 5760;
		global_intVolatile[0] = 2880;
	}

   /**
    * Resets the generator to the given seed, so that the same seed always yields the same byte
    * sequence. That is what lets the decoder undo the encoder's XOR.
    */
   private static final void lcgInit(long seed) {
      myLcgState = seed;
   }

   // Advances the 64-bit LCG and returns its top byte as the next key byte.
   private static final byte nextLcgByte() {
      // The multiplication and addition wrap modulo 2^64 by Java long arithmetic. With seed 1, the
      // first step gives 6364136223846793005 + 1442695040888963407 = 0x6C576FAC43FD007C.
      myLcgState = myLcgState * 6364136223846793005L + 1442695040888963407L;
      // The shift keeps the sign bit, and the mask then leaves exactly bits 56 to 63. For the
      // state 0x6C576FAC43FD007C the byte is 0x6C, so with seed 1, byte 12 of the body is XORed
      // with 0x6C.
      return (byte)((myLcgState >> 56) & 0xffL);
   }

   /**
    * Layout: a 4-byte int version (1), an 8-byte long seed, then for each entry its key in
    * Data.writeUTF form followed by a 4-byte big-endian int value. Every byte after the first 12
    * is then XORed with the generator stream started from the seed.
    */
   public static final byte[] serializeSimpleTable(StringIntMap table)
         throws Exception {
      // The whole encoded table must fit in these 102400 bytes. Writing past the end throws
      // BufferOverflowException, which savePersistentVariables catches, and the save is skipped.
      byte[] data = new byte[100 * 1024];
      ByteBuffer buffer = ByteBuffer.wrap(data);

      // The version is written as the literal 1; deserializeSimpleTable rejects any other value,
      // so the two literals must move together.
      buffer.putInt(1);
      // The seed is stored in clear in the header so the reader can restart the same stream. It
      // changes with the clock on every call.
      long seed = System.currentTimeMillis();
      buffer.putLong(seed);

      // A null table yields just the header. No XOR pass runs on this path, so the generator state
      // is left untouched.
      if (table == null) {
         byte[] plainData = Data.toByteArray(buffer);
         MemorySupport.release(buffer);
         MemorySupport.release(data);
         return plainData;
      }

      // The entries come out in the map's iteration order. The reader puts each key into a map by
      // name, so the order has no effect on the result.
      GenericIterator<String> e = table.keys();
      for (; e.hasNext();) {
         String key = e.next();
         Data.writeUTF(buffer, key);
         buffer.putInt(table.get(key));
      }

      // Only the bytes handed back by Data.toByteArray are masked and returned; the 100 KB work
      // array is released here.
      byte[] plainData = Data.toByteArray(buffer);
      MemorySupport.release(buffer);
      MemorySupport.release(data);

      // The 12-byte header (version and seed) stays in clear.
      lcgInit(seed);
      // This starts at index 12, the header length. XOR is its own inverse, so running the same
      // stream over the same bytes again restores the plain bytes; deserializeSimpleTable relies
      // on that.
      for (int i = 12; i < plainData.length; i++) {
         plainData[i] ^= nextLcgByte();
      }

      return plainData;
   }

   /**
    * Undoes serializeSimpleTable. It checks the version, re-seeds the generator from the header,
    * XORs the body back in place, then reads key/value pairs until the bytes run out. The caller's
    * array is changed by this call.
    */
   public static final StringIntMap deserializeSimpleTable(byte[] data)
         throws Exception {
      // Null input and an unknown version both return this empty map, so callers see "no saved
      // values" and not an error.
      StringIntMap result = new StringIntMap(MemorySupport.StringMemory);

      if (data == null) {
         return result;
      }

      ByteBuffer buffer = ByteBuffer.wrap(data);
      // Input shorter than 4 bytes, or version 1 with fewer than 12 bytes, throws
      // BufferUnderflowException from these reads. loadPersistentVariables swallows it and keeps
      // its defaults.
      int version = buffer.getInt();
      if (version != 1) {
         return result;
      }

      // The seed is read from the same place the writer put it, bytes 4 to 11, so the stream
      // started here matches the one used when saving.
      long seed = buffer.getLong();
      lcgInit(seed);
      // This writes into data itself, not into a copy. Any caller that keeps the array sees
      // decoded bytes afterwards, and a second call on the same array would scramble it again.
      for (int i = 12; i < data.length; i++) {
         data[i] ^= nextLcgByte();
      }

      MemorySupport.release(buffer);
      // The new view starts at position 12 with its limit at the end of data, so Data.readUTF and
      // getInt begin at the first entry.
      buffer = ByteBuffer.wrap(data, 12, data.length - 12);

      // The loop runs until every byte has been read. An entry cut off partway, such as a key with
      // fewer than 4 value bytes after it, makes getInt throw BufferUnderflowException, and the
      // map built so far is lost to the caller.
      while (buffer.hasRemaining()) {
         String key = Data.readUTF(buffer);
         int value = buffer.getInt();
         result.put(key, value);
      }

      MemorySupport.release(buffer);

      // The returned map holds keys exactly as stored, including the "@1" suffix and any "$" part,
      // which is the form loadPersistentVariables tests for.
      return result;
   }

   /**
    * Builds a new StringIntMap from cloud_initialValues while holding that map's lock, so no
    * setInitialCloudVar call can run in the middle of the construction.
    */
   public static StringIntMap getInitialCloudVars() {
      synchronized (cloud_initialValues) {
         return new StringIntMap(cloud_initialValues);
      }
   }

   /**
    * Holds the same lock as getInitialCloudVars, so any snapshot taken after this call returns
    * includes the new pair.
    */
   public static void setInitialCloudVar(String key, int precisedValue) {
      synchronized (cloud_initialValues) {
         cloud_initialValues.put(key, precisedValue);
      }
   }

   /**
    * No range check beyond Java's own: an index outside 0..320 throws
    * ArrayIndexOutOfBoundsException. Indices normally come from volatileGlobalVariables.
    */
   public static int getVolatileVariable(int index) {
      return global_intVolatile[index];
   }

   /**
    * Valid indices are 0..13, as registered in persistentGlobalVariables. A change made through
    * the setter reaches storage only at the next savePersistentVariables.
    */
   public static int getPersistentVariable(int index) {
      return global_intPersistent[index];
   }

   /**
    * Valid indices are 0..217, the positions in CloudVarNames.
    */
   public static int getCloudVariable(int index) {
      return global_intCloud[index];
   }

   /**
    * Writes memory only; volatile slots are never saved, so the value is gone after a restart.
    */
   public static void setVolatileVariable(int index, int value) {
      global_intVolatile[index] = value;
   }

   /**
    * Writes memory only; the stored record keeps its old value until savePersistentVariables runs.
    */
   public static void setPersistentVariable(int index, int value) {
      global_intPersistent[index] = value;
   }

   /**
    * Writes memory only. A later loadCloudVariables can overwrite the slot with the service's copy
    * if that copy holds the key.
    */
   public static void setCloudVariable(int index, int value) {
      global_intCloud[index] = value;
   }

	/*
	 * Name-to-index registry for the game's global variables. There is one public static map per
	 * storage kind, so every class sees and can change the same instances.
	 */
    // Registers the index of every global variable in the map of its storage kind
    private static void loadGlobalVariablesIndices()
    {

        // Puts for the four kinds are interleaved, but each map stays consistent on its own: cloud
        // indices run 0..217 in CloudVarNames order, volatile indices 0..320, persistent indices
        // 0..13.
        cloudGlobalVariables.put("ZERO", 0);
        // Volatile indices count up by one in the order they appear across this method, with no
        // gaps, so a new volatile name takes the next free index, and global_intVolatile plus
        // initGlobalVariablesToDefault must grow to match.
        volatileGlobalVariables.put("UP", 0);
        volatileGlobalVariables.put("RIGHT", 1);
        volatileGlobalVariables.put("DOWN", 2);
        volatileGlobalVariables.put("LEFT", 3);
        volatileGlobalVariables.put("QA_DEBUG", 4);
        volatileGlobalVariables.put("TEST", 5);
        volatileGlobalVariables.put("_dt", 6);
        volatileGlobalVariables.put("_big_dt", 7);
        volatileGlobalVariables.put("OBSTACLE_ID", 8);
        volatileGlobalVariables.put("D", 9);
        volatileGlobalVariables.put("R", 10);
        volatileGlobalVariables.put("UP_LEFT", 11);
        volatileGlobalVariables.put("UP_RIGHT", 12);
        volatileGlobalVariables.put("DOWN_LEFT", 13);
        volatileGlobalVariables.put("DOWN_RIGHT", 14);
        volatileGlobalVariables.put("_mid_dt", 15);
        volatileGlobalVariables.put("OBSTACLE_SECTOR", 16);
        volatileGlobalVariables.put("OBSTACLE_BALL", 17);
        volatileGlobalVariables.put("_small_dt", 18);
        volatileGlobalVariables.put("OBSTACLE_WALL_RIGHT", 19);
        volatileGlobalVariables.put("OBSTACLE_WALL_UP", 20);
        volatileGlobalVariables.put("OBSTACLE_WALL_LEFT", 21);
        volatileGlobalVariables.put("OBSTACLE_TRIANGLE_RIGHT", 22);
        volatileGlobalVariables.put("N_COLLISION", 23);
        volatileGlobalVariables.put("OBSTACLE_TRIANGLE_LEFT", 24);
        volatileGlobalVariables.put("LIMIT_X_LEFT", 25);
        volatileGlobalVariables.put("LIMIT_X_RIGHT", 26);
        volatileGlobalVariables.put("GAME_SPEED", 27);
        volatileGlobalVariables.put("OBSTACLE_BUCKET", 28);
        volatileGlobalVariables.put("GAME_X_WIDTH", 29);
        volatileGlobalVariables.put("OBSTACLE_BUCKET_CORNER", 30);
        volatileGlobalVariables.put("z_ball_hero", 31);
        volatileGlobalVariables.put("z_bucket", 32);
        volatileGlobalVariables.put("BALL_SPEED", 33);
        volatileGlobalVariables.put("GRAVITY", 34);
        volatileGlobalVariables.put("CANNON_SHOOT", 35);
        volatileGlobalVariables.put("CAN_SHOOT", 36);
        volatileGlobalVariables.put("FRICTION", 37);
        volatileGlobalVariables.put("MIN_X_SPEED", 38);
        volatileGlobalVariables.put("_dt_1", 39);
        volatileGlobalVariables.put("_dt_joint", 40);
        volatileGlobalVariables.put("Y_OFFSET", 41);
        volatileGlobalVariables.put("STUPID_PORRO", 42);
        volatileGlobalVariables.put("FACTOR", 43);
        volatileGlobalVariables.put("BALL_ID", 44);
        volatileGlobalVariables.put("TIMER_MODE", 45);
        volatileGlobalVariables.put("ROOM", 46);
        volatileGlobalVariables.put("_dt_diagonal", 47);
        volatileGlobalVariables.put("QA_AIMING_MODE", 48);
        volatileGlobalVariables.put("SPECIAL_BALL_FLAME", 49);
        volatileGlobalVariables.put("SPECIAL_BALL_DOUBLE", 50);
        volatileGlobalVariables.put("SPECIAL_BALL_SHREDDER", 51);
        volatileGlobalVariables.put("N_END_LV", 52);
        volatileGlobalVariables.put("LV_PEGS_HIT_SCORE", 53);
        volatileGlobalVariables.put("QA_EXPLOSION_RANGE", 54);
        volatileGlobalVariables.put("ACTUAL_DESTRUCTION_ID", 55);
        volatileGlobalVariables.put("z_bucket_light", 56);
        volatileGlobalVariables.put("QA_CAN_DESTROY", 57);
        volatileGlobalVariables.put("z_bucket_teeth", 58);
        volatileGlobalVariables.put("QA_BURNING", 59);
        volatileGlobalVariables.put("QA_SKELETON_SHOW", 60);
        volatileGlobalVariables.put("z_bg_0", 61);
        volatileGlobalVariables.put("SPECIAL_PEG_SAFEGUARD", 62);
        volatileGlobalVariables.put("SPECIAL_PEG_TRAJECTORY", 63);
        volatileGlobalVariables.put("SPECIAL_PEG_EXPLOSIVE", 64);
        volatileGlobalVariables.put("SPECIAL_PEG_SCORE", 65);
        volatileGlobalVariables.put("HITTING_TIME", 66);
        volatileGlobalVariables.put("TRAJECTORY_MODE", 67);
        volatileGlobalVariables.put("DESTRUCTION_OCCURRING", 68);
        volatileGlobalVariables.put("TARGET_PEG_TOTAL", 69);
        volatileGlobalVariables.put("z_meter", 70);
        volatileGlobalVariables.put("QA_LIGHTS_UP", 71);
        volatileGlobalVariables.put("z_cannon", 72);
        volatileGlobalVariables.put("z_bg_1", 73);
        volatileGlobalVariables.put("z_bg_2", 74);
        volatileGlobalVariables.put("z_cannon_2", 75);
        volatileGlobalVariables.put("z_cannon_3", 76);
        volatileGlobalVariables.put("z_trajectory_dot", 77);
        volatileGlobalVariables.put("_dt_double", 78);
        volatileGlobalVariables.put("QA_ACTUAL_BALL_TYPE", 79);
        volatileGlobalVariables.put("TRAJECTORY_DOT_ID", 80);
        volatileGlobalVariables.put("TOUCH_STABILITY", 81);
        volatileGlobalVariables.put("LIMIT_Y_CEILING", 82);
        volatileGlobalVariables.put("REGULAR_BALL", 83);
        volatileGlobalVariables.put("WOW_LIGHT_ID", 84);
        volatileGlobalVariables.put("PREPARING_BALL", 85);
        volatileGlobalVariables.put("BALL_SHOOTED", 86);
        volatileGlobalVariables.put("N_BALLS", 87);
        volatileGlobalVariables.put("LEVEL", 88);
        volatileGlobalVariables.put("z_ball_warning", 89);
        volatileGlobalVariables.put("z_obstacle", 90);
        volatileGlobalVariables.put("QA_BUCKET_STATIC", 91);
        volatileGlobalVariables.put("z_explosion_peg", 92);
        volatileGlobalVariables.put("z_dialog_1", 93);
        volatileGlobalVariables.put("TARGET_PEG_CREATED", 94);
        volatileGlobalVariables.put("z_score_points", 95);
        volatileGlobalVariables.put("z_obstacle_skin", 96);
        volatileGlobalVariables.put("z_meter_light", 97);
        volatileGlobalVariables.put("z_dialog_2", 98);
        volatileGlobalVariables.put("z_dialog_3", 99);
        volatileGlobalVariables.put("z_dialog_dif", 100);
        volatileGlobalVariables.put("z_dialog_adjust", 101);
        volatileGlobalVariables.put("BALL_DATA_ID", 102);
        volatileGlobalVariables.put("z_dialog_4", 103);
        volatileGlobalVariables.put("MANAGIN_BALL", 104);
        volatileGlobalVariables.put("M_SLOT_SIZE", 105);
        volatileGlobalVariables.put("M_X_START", 106);
        volatileGlobalVariables.put("M_X_END", 107);
        volatileGlobalVariables.put("M_BALLS_R_HIDDEN", 108);
        volatileGlobalVariables.put("M_BALLS_L_HIDDEN", 109);
        volatileGlobalVariables.put("M_BALLS_MOVING", 110);
        // Cloud entries continue the CloudVarNames sequence at 1 to 4; inserting a cloud name
        // anywhere but the end would shift every later index and break records already stored.
        cloudGlobalVariables.put("USER_N_FLAME", 1);
        cloudGlobalVariables.put("USER_N_SHREDDER", 2);
        cloudGlobalVariables.put("USER_N_DOUBLE", 3);
        cloudGlobalVariables.put("USER_N_EXTRA", 4);
        volatileGlobalVariables.put("z_dialog_5", 111);
        volatileGlobalVariables.put("M_BALL_SELECTED", 112);
        volatileGlobalVariables.put("USER_TEMP_EXTRA", 113);
        volatileGlobalVariables.put("TRACE_FILTER", 114);
        volatileGlobalVariables.put("ACTUAL_BALL_ID", 115);
        volatileGlobalVariables.put("GAME_MODE", 116);
        volatileGlobalVariables.put("SPECIAL_PEG_TOTAL", 117);
        volatileGlobalVariables.put("TOTAL_ROUND_PEG", 118);
        volatileGlobalVariables.put("SPECIAL_PEG_CREATED", 119);
        volatileGlobalVariables.put("LV_N_PEGS_HIT", 120);
        volatileGlobalVariables.put("LV_N_FAR_SHOT", 121);
        volatileGlobalVariables.put("LV_FAR_SHOT_SCORE", 122);
        volatileGlobalVariables.put("LV_FLAME_BALL_POINTS", 123);
        volatileGlobalVariables.put("QA_DEBUG_DRAG", 124);
        volatileGlobalVariables.put("LV_EXTRA_BONUS", 125);
        volatileGlobalVariables.put("LV_TOTAL_BALLS", 126);
        volatileGlobalVariables.put("LV_TOTAL_SCORE", 127);
        volatileGlobalVariables.put("BONUS_STATE", 128);
        volatileGlobalVariables.put("store_z", 129);
        cloudGlobalVariables.put("_BUCKS", 5);
        volatileGlobalVariables.put("COIN_PACK_2", 130);
        volatileGlobalVariables.put("COIN_PACK_1", 131);
        volatileGlobalVariables.put("COIN_PACK_3", 132);
        volatileGlobalVariables.put("COIN_PACK_4", 133);
        volatileGlobalVariables.put("BUCKS_PACK_1", 134);
        volatileGlobalVariables.put("BUCKS_PACK_2", 135);
        volatileGlobalVariables.put("BUCKS_PACK_3", 136);
        volatileGlobalVariables.put("BUCKS_PACK_4", 137);
        volatileGlobalVariables.put("_RESULT", 138);
        volatileGlobalVariables.put("ITEM_BUCKS_20", 139);
        volatileGlobalVariables.put("ITEM_BUCKS_120", 140);
        volatileGlobalVariables.put("ITEM_BUCKS_350", 141);
        volatileGlobalVariables.put("ITEM_BUCKS_800", 142);
        volatileGlobalVariables.put("PURCHASE_SUCCESSED", 143);
        volatileGlobalVariables.put("PURCHASE_FAILED", 144);
        volatileGlobalVariables.put("PURCHASE_CANCELED", 145);
        volatileGlobalVariables.put("PURCHASE_ALREADY_PURCHASED", 146);
        volatileGlobalVariables.put("SPECIAL_SURPRISE", 147);
        volatileGlobalVariables.put("SPECIAL_EXTRA_BALLS", 148);
        volatileGlobalVariables.put("QA_LEVEL_CHANGE", 149);
        volatileGlobalVariables.put("pc_OBSTACLE_SECTOR", 150);
        volatileGlobalVariables.put("pc_OBSTACLE_BALL", 151);
        volatileGlobalVariables.put("pc_z_bg_0", 152);
        volatileGlobalVariables.put("pc_SPECIAL_PEG_SAFEGUARD", 153);
        volatileGlobalVariables.put("pc_SPECIAL_PEG_EXPLOSIVE", 154);
        volatileGlobalVariables.put("pc_SPECIAL_PEG_SCORE", 155);
        volatileGlobalVariables.put("TRUE", 156);
        volatileGlobalVariables.put("FALSE", 157);
        cloudGlobalVariables.put("LS_lvl_status_5", 6);
        cloudGlobalVariables.put("LS_lvl_status_10", 7);
        cloudGlobalVariables.put("LS_lvl_status_15", 8);
        cloudGlobalVariables.put("LS_lvl_status_20", 9);
        volatileGlobalVariables.put("LS_RIGHT_DIR", 158);
        volatileGlobalVariables.put("LS_LEFT_DIR", 159);
        volatileGlobalVariables.put("LS_maxLevel", 160);
        volatileGlobalVariables.put("LS_levelsNumColumns", 161);
        volatileGlobalVariables.put("LS_levelsNumRows", 162);
        cloudGlobalVariables.put("LS_lvl_1_stars", 10);
        cloudGlobalVariables.put("LS_lvl_2_stars", 11);
        cloudGlobalVariables.put("LS_lvl_3_stars", 12);
        cloudGlobalVariables.put("LS_lvl_4_stars", 13);
        cloudGlobalVariables.put("LS_lvl_5_stars", 14);
        cloudGlobalVariables.put("LS_lvl_6_stars", 15);
        cloudGlobalVariables.put("LS_lvl_7_stars", 16);
        cloudGlobalVariables.put("LS_lvl_8_stars", 17);
        cloudGlobalVariables.put("LS_lvl_9_stars", 18);
        cloudGlobalVariables.put("LS_lvl_10_stars", 19);
        cloudGlobalVariables.put("LS_lvl_11_stars", 20);
        cloudGlobalVariables.put("LS_lvl_12_stars", 21);
        cloudGlobalVariables.put("LS_lvl_13_stars", 22);
        cloudGlobalVariables.put("LS_lvl_14_stars", 23);
        cloudGlobalVariables.put("LS_lvl_15_stars", 24);
        cloudGlobalVariables.put("LS_lvl_16_stars", 25);
        cloudGlobalVariables.put("LS_lvl_17_stars", 26);
        cloudGlobalVariables.put("LS_lvl_18_stars", 27);
        cloudGlobalVariables.put("LS_lvl_19_stars", 28);
        cloudGlobalVariables.put("LS_lvl_20_stars", 29);
        cloudGlobalVariables.put("LS_lvl_21_stars", 30);
        cloudGlobalVariables.put("LS_lvl_22_stars", 31);
        cloudGlobalVariables.put("LS_lvl_23_stars", 32);
        cloudGlobalVariables.put("LS_lvl_24_stars", 33);
        cloudGlobalVariables.put("LS_lvl_25_stars", 34);
        cloudGlobalVariables.put("LS_lvl_26_stars", 35);
        cloudGlobalVariables.put("LS_lvl_27_stars", 36);
        cloudGlobalVariables.put("LS_lvl_28_stars", 37);
        cloudGlobalVariables.put("LS_lvl_29_stars", 38);
        cloudGlobalVariables.put("LS_lvl_30_stars", 39);
        cloudGlobalVariables.put("LS_lvl_31_stars", 40);
        cloudGlobalVariables.put("LS_lvl_32_stars", 41);
        cloudGlobalVariables.put("LS_lvl_33_stars", 42);
        cloudGlobalVariables.put("LS_lvl_34_stars", 43);
        cloudGlobalVariables.put("LS_lvl_35_stars", 44);
        cloudGlobalVariables.put("LS_lvl_36_stars", 45);
        cloudGlobalVariables.put("LS_lvl_37_stars", 46);
        cloudGlobalVariables.put("LS_lvl_38_stars", 47);
        cloudGlobalVariables.put("LS_lvl_39_stars", 48);
        cloudGlobalVariables.put("LS_lvl_40_stars", 49);
        cloudGlobalVariables.put("LS_lvl_41_stars", 50);
        cloudGlobalVariables.put("LS_lvl_42_stars", 51);
        cloudGlobalVariables.put("LS_lvl_43_stars", 52);
        cloudGlobalVariables.put("LS_lvl_44_stars", 53);
        cloudGlobalVariables.put("LS_lvl_45_stars", 54);
        cloudGlobalVariables.put("LS_lvl_46_stars", 55);
        cloudGlobalVariables.put("LS_lvl_47_stars", 56);
        cloudGlobalVariables.put("LS_lvl_48_stars", 57);
        cloudGlobalVariables.put("LS_lvl_49_stars", 58);
        cloudGlobalVariables.put("LS_lvl_50_stars", 59);
        cloudGlobalVariables.put("LS2_lvl_1_stars", 60);
        cloudGlobalVariables.put("LS2_lvl_2_stars", 61);
        volatileGlobalVariables.put("LS_zOrder", 163);
        volatileGlobalVariables.put("LS_selected_level", 164);
        cloudGlobalVariables.put("LS_level_reached", 62);
        volatileGlobalVariables.put("LS_value_for_star_1", 165);
        volatileGlobalVariables.put("LS_value_for_star_2", 166);
        volatileGlobalVariables.put("LS_value_for_star_3", 167);
        volatileGlobalVariables.put("LS_get_level_stars_reply", 168);
        volatileGlobalVariables.put("LS_skipped_levels_counter", 169);
        cloudGlobalVariables.put("LS2_lvl_3_stars", 63);
        cloudGlobalVariables.put("LS2_lvl_4_stars", 64);
        cloudGlobalVariables.put("LS2_lvl_5_stars", 65);
        cloudGlobalVariables.put("LS2_lvl_6_stars", 66);
        cloudGlobalVariables.put("LS2_lvl_7_stars", 67);
        cloudGlobalVariables.put("LS2_lvl_8_stars", 68);
        cloudGlobalVariables.put("LS2_lvl_9_stars", 69);
        cloudGlobalVariables.put("LS2_lvl_10_stars", 70);
        cloudGlobalVariables.put("LS2_lvl_11_stars", 71);
        cloudGlobalVariables.put("LS2_lvl_12_stars", 72);
        cloudGlobalVariables.put("LS2_lvl_13_stars", 73);
        cloudGlobalVariables.put("LS2_lvl_14_stars", 74);
        cloudGlobalVariables.put("LS2_lvl_15_stars", 75);
        cloudGlobalVariables.put("LS2_lvl_16_stars", 76);
        cloudGlobalVariables.put("LS2_lvl_17_stars", 77);
        cloudGlobalVariables.put("LS2_lvl_18_stars", 78);
        cloudGlobalVariables.put("LS2_lvl_19_stars", 79);
        cloudGlobalVariables.put("LS2_lvl_20_stars", 80);
        cloudGlobalVariables.put("LS2_lvl_21_stars", 81);
        cloudGlobalVariables.put("LS2_lvl_22_stars", 82);
        cloudGlobalVariables.put("LS2_lvl_23_stars", 83);
        cloudGlobalVariables.put("LS2_lvl_24_stars", 84);
        cloudGlobalVariables.put("LS2_lvl_25_stars", 85);
        cloudGlobalVariables.put("LS2_lvl_26_stars", 86);
        cloudGlobalVariables.put("LS2_lvl_27_stars", 87);
        cloudGlobalVariables.put("LS2_lvl_28_stars", 88);
        cloudGlobalVariables.put("LS2_lvl_29_stars", 89);
        cloudGlobalVariables.put("LS2_lvl_30_stars", 90);
        cloudGlobalVariables.put("LS2_lvl_31_stars", 91);
        cloudGlobalVariables.put("LS2_lvl_32_stars", 92);
        cloudGlobalVariables.put("LS2_lvl_33_stars", 93);
        cloudGlobalVariables.put("LS2_lvl_34_stars", 94);
        cloudGlobalVariables.put("LS2_lvl_35_stars", 95);
        cloudGlobalVariables.put("LS2_lvl_36_stars", 96);
        cloudGlobalVariables.put("LS2_lvl_37_stars", 97);
        cloudGlobalVariables.put("LS2_lvl_38_stars", 98);
        cloudGlobalVariables.put("LS2_lvl_39_stars", 99);
        cloudGlobalVariables.put("LS2_lvl_40_stars", 100);
        cloudGlobalVariables.put("LS2_lvl_41_stars", 101);
        cloudGlobalVariables.put("LS2_lvl_42_stars", 102);
        cloudGlobalVariables.put("LS2_lvl_43_stars", 103);
        cloudGlobalVariables.put("LS2_lvl_44_stars", 104);
        cloudGlobalVariables.put("LS2_lvl_45_stars", 105);
        cloudGlobalVariables.put("LS2_lvl_46_stars", 106);
        cloudGlobalVariables.put("LS2_lvl_47_stars", 107);
        cloudGlobalVariables.put("LS2_lvl_48_stars", 108);
        cloudGlobalVariables.put("LS2_lvl_49_stars", 109);
        cloudGlobalVariables.put("LS2_lvl_50_stars", 110);
        volatileGlobalVariables.put("LS_off", 170);
        volatileGlobalVariables.put("LV_STARS", 171);
        volatileGlobalVariables.put("GOAL_LIGHT_ID", 172);
        volatileGlobalVariables.put("BONUS_LEVEL", 173);
        volatileGlobalVariables.put("BONUS_LEVEL_GOAL", 174);
        volatileGlobalVariables.put("SPECIAL_PEG_EXPLODING", 175);
        cloudGlobalVariables.put("ACH_PEGS_DESTROYED", 111);
        cloudGlobalVariables.put("ACH_MEGA_SCORE_HITS", 112);
        cloudGlobalVariables.put("ACH_TOTAL_STARS", 113);
        volatileGlobalVariables.put("ACTUAL_BALL_SCORE", 176);
        cloudGlobalVariables.put("ACH_BALL_MISS_BUCKET", 114);
        cloudGlobalVariables.put("ACH_VOYAGE_FINISHED_LEVELS", 115);
        cloudGlobalVariables.put("ACH_VOYAGE_FINISHED_W_BONUS", 116);
        cloudGlobalVariables.put("ACH_SWEEP_FINISHED_LEVELS", 117);
        cloudGlobalVariables.put("ACH_LV_FINISHED_WITH_3_STARS", 118);
        cloudGlobalVariables.put("ACH_FAR_SHOTS_OF_BALL", 119);
        volatileGlobalVariables.put("LV_TOTAL_PEGS", 177);
        volatileGlobalVariables.put("LV_TOTAL_SPECIAL_PEGS", 178);
        volatileGlobalVariables.put("ACTUAL_SPECIAL_DESTRUCTION_ID", 179);
        volatileGlobalVariables.put("QA_SCORE_MULTIPLIER", 180);
        volatileGlobalVariables.put("FREE_BALL_SCORE_HAPPENING", 181);
        volatileGlobalVariables.put("z_free_ball_text", 182);
        volatileGlobalVariables.put("z_flame_effect", 183);
        volatileGlobalVariables.put("QA_BUCKET_TOUCH", 184);
        volatileGlobalVariables.put("LV_TEMP_TOTAL_SCORE", 185);
        volatileGlobalVariables.put("LV_ACTUAL_PEGS", 186);
        volatileGlobalVariables.put("END_LV_LIGHT_EFFECT", 187);
        volatileGlobalVariables.put("ACTUAL_HELP_DIALOG", 188);
        cloudGlobalVariables.put("TUT_DIALOG_OCCURING", 120);
        cloudGlobalVariables.put("TUT_GOAL_TRACKING", 121);
        cloudGlobalVariables.put("TUT_FIRS_SAFEGUARD", 122);
        cloudGlobalVariables.put("TUT_SAVE_GRACE", 123);
        cloudGlobalVariables.put("TUT_FREE_BALL_POINTS", 124);
        cloudGlobalVariables.put("TUT_FREE_BALL_BUCKET", 125);
        cloudGlobalVariables.put("TUT_FAR_SHOT", 126);
        // Persistent names map to slots 0..13 here without the "$...@1" storage suffix; the stored
        // key for slot 0 is built elsewhere in this class as a separate literal.
        persistentGlobalVariables.put("TUT_FLAME_BALL", 0);
        cloudGlobalVariables.put("_COINS", 127);
        volatileGlobalVariables.put("_WALLET_RESULT", 189);
        cloudGlobalVariables.put("_LOCAL_WALLET", 128);
        volatileGlobalVariables.put("BACK_BUTTON_TURN", 190);
        volatileGlobalVariables.put("MENU_TRANSICTION", 191);
        cloudGlobalVariables.put("GAME_TOTAL_SCORE", 129);
        cloudGlobalVariables.put("ALREADY_LIKED", 130);
        persistentGlobalVariables.put("ALREADY_RATED", 1);
        persistentGlobalVariables.put("INT_RANDOM_SHOWER", 2);
        persistentGlobalVariables.put("INT_INCREASE", 3);
        volatileGlobalVariables.put("INT_ALREADY_STARTED", 192);
        volatileGlobalVariables.put("LV_USER_SHREDDER", 193);
        volatileGlobalVariables.put("LV_USER_FLAME", 194);
        volatileGlobalVariables.put("LV_USER_DOUBLE", 195);
        volatileGlobalVariables.put("LV_USER_EXTRA", 196);
        volatileGlobalVariables.put("QA_SCORE_FOR_STARS_1", 197);
        volatileGlobalVariables.put("QA_SCORE_FOR_STARS_2", 198);
        volatileGlobalVariables.put("QA_SCORE_FOR_STARS_3", 199);
        volatileGlobalVariables.put("MAIN_MENU_PLAY_SCREEN", 200);
        cloudGlobalVariables.put("LS_level_reached_2", 131);
        volatileGlobalVariables.put("PEG_SUCCEFULY_DESTRUCTED", 201);
        volatileGlobalVariables.put("QA_DEBUG_HIT_TIMER", 202);
        volatileGlobalVariables.put("BUCKET_N", 203);
        volatileGlobalVariables.put("QA_CREATE_RED_SQUARE", 204);
        volatileGlobalVariables.put("GAME_RUNNING", 205);
        persistentGlobalVariables.put("VOLUME_MUSIC", 4);
        persistentGlobalVariables.put("VOLUME_EFFECTS", 5);
        volatileGlobalVariables.put("IS_ON_MAIN_MENU", 206);
        volatileGlobalVariables.put("GAME_PAUSED", 207);
        volatileGlobalVariables.put("QA_COINS_MULTIPLIER", 208);
        cloudGlobalVariables.put("QA_SWEEP_UNLOCKED", 132);
        volatileGlobalVariables.put("STORE_CURR_CAT", 209);
        volatileGlobalVariables.put("NO_MORE_BUCKS_ON", 210);
        volatileGlobalVariables.put("NO_MORE_COINS_ON", 211);
        volatileGlobalVariables.put("AN_SRC", 212);
        volatileGlobalVariables.put("SRC_EXTRA_BALL", 213);
        volatileGlobalVariables.put("SRC_MAIN_MENU", 214);
        volatileGlobalVariables.put("SRC_LEVEL_COMPLETE", 215);
        volatileGlobalVariables.put("SRC_SPECIAL_BALLS", 216);
        volatileGlobalVariables.put("SRC_BALL_MANAGER", 217);
        volatileGlobalVariables.put("AN_NO_ACTION_AT_STORE", 218);
        volatileGlobalVariables.put("ALREADY_RATE_US_LV_VOY", 219);
        cloudGlobalVariables.put("ALREADY_RATE_US_LV_SWEEP", 133);
        cloudGlobalVariables.put("ALEX_IS_AMAZING_COINS_FROM_SCORE", 134);
        volatileGlobalVariables.put("QA_CAN_CREATE_JOINTS", 220);
        volatileGlobalVariables.put("CHANGE_BALL_DIALOG", 221);
        volatileGlobalVariables.put("QA_TUTORIALS_SHOW", 222);
        volatileGlobalVariables.put("BANNER_IS_VISIBLE", 223);
        volatileGlobalVariables.put("BANNER_WAS_VISIBLE", 224);
        persistentGlobalVariables.put("MAIN_MENU_BACK_FROM_LS", 6);
        cloudGlobalVariables.put("GT_V_SHOOTS_LEFT", 135);
        cloudGlobalVariables.put("GT_V_TOTAL_SCORE", 136);
        cloudGlobalVariables.put("GT_V_FLAME_BALL_POINTS", 137);
        cloudGlobalVariables.put("GT_V_FAR_SHOTS_SCORE", 138);
        cloudGlobalVariables.put("GT_V_N_FAR_SHOT", 139);
        cloudGlobalVariables.put("GT_V_PEGS_HIT", 140);
        cloudGlobalVariables.put("GT_V_PEGS_HIT_SCORE", 141);
        cloudGlobalVariables.put("GT_S_SHOOTS_LEFT", 142);
        cloudGlobalVariables.put("GT_S_TOTAL_SCORE", 143);
        cloudGlobalVariables.put("GT_S_FLAME_BALL_POINTS", 144);
        cloudGlobalVariables.put("GT_S_FAR_SHOT_SCORE", 145);
        cloudGlobalVariables.put("GT_S_N_FAR_SHOT", 146);
        cloudGlobalVariables.put("GT_S_PEGS_HIT", 147);
        cloudGlobalVariables.put("GT_S_PEGS_HIT_SCORE", 148);
        cloudGlobalVariables.put("GT_S_BONUS_MODE_POINTS", 149);
        cloudGlobalVariables.put("GT_V_BONUS_MODE_POINTS", 150);
        volatileGlobalVariables.put("QA_LEVEL_INFINTE", 225);
        persistentGlobalVariables.put("ACMEPLAY_LOGO_SHOW", 7);
        volatileGlobalVariables.put("BALL_SELECTED", 226);
        volatileGlobalVariables.put("OBSTACLE_BUCKET_SHIELD", 227);
        volatileGlobalVariables.put("SHIELD_IS_ACTIVE", 228);
        volatileGlobalVariables.put("STORE_ACTIVE", 229);
        volatileGlobalVariables.put("QA_CASEY_IS_A_WINNER", 230);
        volatileGlobalVariables.put("QA_ALL_BUCKET_SHOTS", 231);
        volatileGlobalVariables.put("TRIANGLE", 232);
        volatileGlobalVariables.put("PURCHASE_HAPPENING", 233);
        volatileGlobalVariables.put("MAX_VALUE_DIV_BY_10", 234);
        volatileGlobalVariables.put("LAST_SHOOTED_BALL", 235);
        volatileGlobalVariables.put("M_X_LIMIT_RIGHT", 236);
        volatileGlobalVariables.put("M_X_LIMIT_LEFT", 237);
        volatileGlobalVariables.put("M_STOP_RIGHT", 238);
        volatileGlobalVariables.put("M_STOP_LEFT", 239);
        volatileGlobalVariables.put("CREATING_BALLS", 240);
        volatileGlobalVariables.put("z_ball_data", 241);
        volatileGlobalVariables.put("USER_MAX_BALLS", 242);
        volatileGlobalVariables.put("BALL_FINDED", 243);
        volatileGlobalVariables.put("ACH_N_BALLS_START", 244);
        cloudGlobalVariables.put("AN_VOYAGE_COMPLETE", 151);
        cloudGlobalVariables.put("AN_SWEEP_COMPLETE", 152);
        volatileGlobalVariables.put("LV_TOTAL_DESTROYED_PEGS", 245);
        volatileGlobalVariables.put("QA_N_DEBUG_HITS_ROUND", 246);
        volatileGlobalVariables.put("QA_N_DEBUG_HITS_SECTOR", 247);
        volatileGlobalVariables.put("QA_SOUND_BALL_EMPTY", 248);
        volatileGlobalVariables.put("QA_DEBUG_BOX", 249);
        volatileGlobalVariables.put("QA_BALL_COUNTER_ADJUST", 250);
        volatileGlobalVariables.put("QA_DEBUG_BOX_SHOW", 251);
        volatileGlobalVariables.put("QA_ITERATOR_PRECISE_DEACTIVATED", 252);
        volatileGlobalVariables.put("QA_TOTAL_ITERATIONS", 253);
        volatileGlobalVariables.put("TOTAL_ITERATIONS", 254);
        volatileGlobalVariables.put("LAST_FRAME_CURR", 255);
        volatileGlobalVariables.put("delta", 256);
        cloudGlobalVariables.put("additional_ball_price", 153);
        cloudGlobalVariables.put("TUTORIAL_LVL_2_DONE", 154);
        cloudGlobalVariables.put("TUTORIAL_LVL_4_DONE", 155);
        cloudGlobalVariables.put("flame_ball_price", 156);
        cloudGlobalVariables.put("shreder_ball_price", 157);
        cloudGlobalVariables.put("multi_ball_price", 158);
        cloudGlobalVariables.put("random_ball_price", 159);
        volatileGlobalVariables.put("CENTER", 257);
        volatileGlobalVariables.put("QA_PARABOLA_DIST", 258);
        persistentGlobalVariables.put("next_level_transition_cnt", 8);
        cloudGlobalVariables.put("overlay_frequency", 160);
        volatileGlobalVariables.put("QA_DEACTIVATE_TRIANGLES", 259);
        volatileGlobalVariables.put("coin_dst_x", 260);
        volatileGlobalVariables.put("coin_dst_y", 261);
        volatileGlobalVariables.put("play_time", 262);
        volatileGlobalVariables.put("AMC_SRC_BUTTON", 263);
        volatileGlobalVariables.put("AMC_SRC_ADD", 264);
        volatileGlobalVariables.put("AMC_SRC_FLAME", 265);
        volatileGlobalVariables.put("AMC_SRC_MULTI", 266);
        volatileGlobalVariables.put("AMC_SRC_SHREDDER", 267);
        volatileGlobalVariables.put("AMC_SRC_SURPRISE", 268);
        cloudGlobalVariables.put("TUT_BUCKET_CONTROL", 161);
        cloudGlobalVariables.put("TUT_GET_READY_LVL_3_DONE", 162);
        cloudGlobalVariables.put("TUT_GET_READY_LVL_7_DONE", 163);
        cloudGlobalVariables.put("TUT_GET_READY_LVL_10_DONE", 164);
        volatileGlobalVariables.put("ball_adding_state_of_life", 269);
        volatileGlobalVariables.put("COIN_PACK_FREE", 270);
        volatileGlobalVariables.put("COIN_PACK_MORE", 271);
        cloudGlobalVariables.put("FREE_COINS_AB_TESTING", 165);
        cloudGlobalVariables.put("NO_ADS", 166);
        volatileGlobalVariables.put("SPECIAL_BALL_FULL_SCORE", 272);
        volatileGlobalVariables.put("SPECIAL_BALL_EXPLOSIVE", 273);
        cloudGlobalVariables.put("full_score_ball_price", 167);
        cloudGlobalVariables.put("explosive_ball_price", 168);
        volatileGlobalVariables.put("VIRTUAL_EXPLOSION_OCCURING", 274);
        volatileGlobalVariables.put("SPECIAL_BALL_GOLD", 275);
        volatileGlobalVariables.put("SPECIAL_PEG_COINER", 276);
        volatileGlobalVariables.put("GOLD_BALL_ACTIVE", 277);
        volatileGlobalVariables.put("SPECIAL_PEG_FIRE", 278);
        volatileGlobalVariables.put("SPECIAL_PEG_DOUBLE", 279);
        volatileGlobalVariables.put("SPECIAL_PEG_SHREDDER", 280);
        volatileGlobalVariables.put("SPECIAL_PEG_TREASURE", 281);
        volatileGlobalVariables.put("SPECIAL_PEG_ARMORED", 282);
        volatileGlobalVariables.put("SPECIAL_PEG_BUCKET_FREEZE", 283);
        volatileGlobalVariables.put("SPECIAL_PEG_DESTROYER", 284);
        volatileGlobalVariables.put("SPECIAL_PEG_INFECTING", 285);
        volatileGlobalVariables.put("QA_JORDAN_TREASURE_COINS", 286);
        volatileGlobalVariables.put("BUCKET_FREEZED", 287);
        volatileGlobalVariables.put("INFECTED_BEAM_COUNT", 288);
        volatileGlobalVariables.put("ACTUAL_NEXT_BALL_TYPE", 289);
        volatileGlobalVariables.put("ctrl_in_game_ball_selection_in_transition", 290);
        cloudGlobalVariables.put("in_game_3_pack_price", 169);
        cloudGlobalVariables.put("in_game_1_pack_price", 170);
        cloudGlobalVariables.put("in_game_5_pack_price", 171);
        cloudGlobalVariables.put("sale_segment_factor", 172);
        volatileGlobalVariables.put("QA_BALL_EXPLOSION_RANGE", 291);
        volatileGlobalVariables.put("QA_PEG_EXPLOSION_RANGE", 292);
        cloudGlobalVariables.put("in_game_double_price", 173);
        cloudGlobalVariables.put("in_game_flame_price", 174);
        cloudGlobalVariables.put("in_game_shreder_price", 175);
        cloudGlobalVariables.put("in_game_explosive_price", 176);
        cloudGlobalVariables.put("in_game_full_score_price", 177);
        volatileGlobalVariables.put("SRC_IN_GAME_PURCHASE_BALLS", 293);
        volatileGlobalVariables.put("ctrl_ingame_purchase_active", 294);
        volatileGlobalVariables.put("sale_is_active", 295);
        cloudGlobalVariables.put("sale_discount_precentage", 178);
        cloudGlobalVariables.put("sale_end_hour", 179);
        cloudGlobalVariables.put("sale_end_minutes", 180);
        cloudGlobalVariables.put("sale_end_seconds", 181);
        cloudGlobalVariables.put("count_down_finished", 182);
        cloudGlobalVariables.put("sale_end_day", 183);
        cloudGlobalVariables.put("sale_end_month", 184);
        volatileGlobalVariables.put("LV_USER_EXPLOSION", 296);
        volatileGlobalVariables.put("LV_USER_FULL_SCORE", 297);
        cloudGlobalVariables.put("sale_ID", 185);
        cloudGlobalVariables.put("sale_previous_ID", 186);
        volatileGlobalVariables.put("REMOVE_ADS_PRODUCT", 298);
        cloudGlobalVariables.put("sale_new_ID", 187);
        volatileGlobalVariables.put("AMC_SRC_EXPLOSIVE", 299);
        cloudGlobalVariables.put("TUT_GET_READY_LVL_15_DONE", 188);
        volatileGlobalVariables.put("AMC_SRC_FULL_SCORE", 300);
        cloudGlobalVariables.put("TUT_GET_READY_LVL_20_DONE", 189);
        cloudGlobalVariables.put("TUT_LAST_BALL", 190);
        cloudGlobalVariables.put("TUT_SWITCH_BALL", 191);
        volatileGlobalVariables.put("QA_UPDATE_TEST", 301);
        volatileGlobalVariables.put("qa_show_sale_button", 302);
        volatileGlobalVariables.put("current_src", 303);
        volatileGlobalVariables.put("directed_to_coins", 304);
        volatileGlobalVariables.put("last_bg_index", 305);
        volatileGlobalVariables.put("qa_debug_show_purchase_result", 306);
        volatileGlobalVariables.put("ctrl_in_game_purchase_blocked_in_game_back_button", 307);
        volatileGlobalVariables.put("ctrl_block_in_game_menu", 308);
        volatileGlobalVariables.put("ctrl_showing_bonus_level_msg", 309);
        volatileGlobalVariables.put("ctrl_create_fireworks_on_level_complete", 310);
        volatileGlobalVariables.put("IS_AMAZON_PLUS", 311);
        volatileGlobalVariables.put("sale_permenant_sale", 312);
        volatileGlobalVariables.put("IS_MORGAN", 313);
        cloudGlobalVariables.put("NEW_GAME_LAUNCH", 192);
        cloudGlobalVariables.put("PSGamesService", 193);
        // PSGamesService has index 193 in both maps, the same slot, so a lookup through either map
        // reads and writes the same global_intCloud value.
        notificationGlobalVariables.put("PSGamesService", 193);
        cloudGlobalVariables.put("PSServiceState", 194);
        notificationGlobalVariables.put("PSServiceState", 194);
        volatileGlobalVariables.put("tmp_pr_x", 314);
        volatileGlobalVariables.put("tmp_pr_y", 315);
        volatileGlobalVariables.put("show_service_dlg", 316);
        cloudGlobalVariables.put("PROMOTION_REMINDER_DATE", 195);
        cloudGlobalVariables.put("first_game_launch", 196);
        cloudGlobalVariables.put("SHOW_REMINDER", 197);
        cloudGlobalVariables.put("PROMOTION_DAYS_TO_REMINDER", 198);
        cloudGlobalVariables.put("first_time_unsubscribed", 199);
        cloudGlobalVariables.put("PSInstallationDate", 200);
        // The third notification entry, also mirroring its cloud index (200);
        // notificationGlobalVariables holds only these three names.
        notificationGlobalVariables.put("PSInstallationDate", 200);
        volatileGlobalVariables.put("block_main_menu_back_button", 317);
        cloudGlobalVariables.put("isConnected", 201);
        cloudGlobalVariables.put("succesfull_purchases_counter", 202);
        cloudGlobalVariables.put("unlock_successful_items", 203);
        cloudGlobalVariables.put("total_launches_counter", 204);
        cloudGlobalVariables.put("total_sessions_counter", 205);
        cloudGlobalVariables.put("interstitial_last_shown", 206);
        cloudGlobalVariables.put("interstitials_interval", 207);
        cloudGlobalVariables.put("interstitials_interval_internal", 208);
        cloudGlobalVariables.put("incentivized_video_coins", 209);
        cloudGlobalVariables.put("LEVEL_START_VIDEO_PRIORITY", 210);
        cloudGlobalVariables.put("LEVEL_START_INTERSTITIAL_PRIORITY", 211);
        cloudGlobalVariables.put("LEVEL_START_HOUSE_ADS_PRIORITY", 212);
        cloudGlobalVariables.put("LEVEL_START_AD_NUM_SESSION", 213);
        cloudGlobalVariables.put("LEVEL_START_AD_INTERVAL", 214);
        // These three persistent slots are filled from their own "$"-suffixed keys in
        // loadPersistentVariables, not from CloudVarNames.
        persistentGlobalVariables.put("levelStartAdLastShown", 9);
        persistentGlobalVariables.put("levelStartAdLastDisplayHours", 10);
        persistentGlobalVariables.put("levelStartAdLastDisplaySeconds", 11);
        volatileGlobalVariables.put("is_dialog_loading", 318);
        volatileGlobalVariables.put("interstitial_displayed", 319);
        cloudGlobalVariables.put("max_connection_time", 215);
        cloudGlobalVariables.put("interstitial_probability", 216);
        volatileGlobalVariables.put("dbg_progress_76463542487874", 320);
        cloudGlobalVariables.put("interstitial_time_cap", 217);
        persistentGlobalVariables.put("last_commercial_hour", 12);
        // The last registration gives slot 13, the highest of the 14 persistent slots allocated by
        // loadArrays.
        persistentGlobalVariables.put("last_commercial_sec", 13);
    }
}

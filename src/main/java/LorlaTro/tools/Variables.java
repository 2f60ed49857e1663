package LorlaTro.tools;

import LorlaTro.AbstractCanvas;

import com.norrolio.analytics.AuxVariables;
import com.norrolio.platform.Platform;
import com.norrolio.runtime.BasicSpriteListBase;
import com.norrolio.runtime.IntIntArrMap;
import com.norrolio.runtime.StringIntMap;
import com.norrolio.support.MemorySupport;

import java.nio.ByteBuffer;

/**
 * Static holder for the game's variable storage: integer arrays per storage kind, tables loaded
 * from /data, and name-to-index maps. Everything is static, so whatever init() sets up is shared
 * by the whole process.
 */
public class Variables {

	public static int[] global_intCloud;
	public static int[] global_intVolatile;
	public static int[] global_intPersistent;
	public static int[][] __arraydataInt;
	public static int[][][] __arraydataInt2D;
	public static int[][][][] __arraydataInt3D;
	public static short[][] __arraydataShort;
	public static short[][][] __arraydataShort2D;
	public static short[][][][] __arraydataShort3D;
	public static short[][] __arraylevelsShort;
	public static boolean myArraysLoaded = false;
	public static BasicSprite groupElementIndexSecond = null;
	public static BasicSprite groupElementIndex = null;
	public static BasicSprite fatherSprite = null;
	public static BasicSprite firstSprite = null;
	public static BasicSprite secondSprite = null;
	public static BasicSpriteListBase groupElements = null;
	public static BasicSpriteListBase groupElementsSecond = null;
	public final static IntIntArrMap numPropIndices = new IntIntArrMap(MemorySupport.IntMemory);
	public final static IntIntArrMap instPropIndices = new IntIntArrMap(MemorySupport.IntMemory);
	/**
	 * Multiplier and increment for a 64-bit linear congruential step; long arithmetic wraps, so
	 * the modulus is 2^64. The increment is odd and the multiplier minus one is divisible by 4,
	 * the conditions for the full 2^64 period at that modulus.
	 */
	private final static long LCG_MULTIPLIER = 6364136223846793005L;
	private final static long LCG_INCREMENT = 1442695040888963407L;
	private static long myLcgState;
	private static StringIntMap cloud_initialValues = new StringIntMap(MemorySupport.StringMemory);

	/**
	 * Allocates every table and global array, then fills the tables from /data/levels.bin and
	 * /data/data.bin. Until this has run, the global arrays are null and the default setters below
	 * throw NullPointerException.
	 */
	public static final void loadArrays() {
		// Runs at most once after a success, so later calls keep any values already changed in the
		// arrays.
		if(myArraysLoaded == false) {
			try {
				__arraylevelsShort   = new short[61][];
				__arraydataShort     = new short[503][];
				__arraydataInt       = new int[52][];
				__arraydataInt2D     = new int[163][][];
				__arraydataInt3D     = new int[3][][][];
				__arraydataShort2D   = new short[3][][];
				__arraydataShort3D   = new short[2][][][];
				// These lengths are the upper bounds for every index written below: persistent
				// 0..13, volatile 0..320, cloud 0..217.
				global_intPersistent = new int[14];
				global_intVolatile   = new int[321];
				global_intCloud      = new int[218];
				byte[] levelsRawArray = Platform.getFactory().getStorage().readFileBytes("/data/levels.bin");
				// ByteBuffer.wrap gives big-endian order, so each count and value is read high
				// byte first.
				ByteBuffer levelsInputStream = ByteBuffer.wrap(levelsRawArray);
				byte[] dataRawArray = Platform.getFactory().getStorage().readFileBytes("/data/data.bin");
				ByteBuffer dataInputStream = ByteBuffer.wrap(dataRawArray);
				// The count is a signed 16-bit value. A negative count loads nothing. A count
				// above the allocated length (61 here) throws ArrayIndexOutOfBoundsException.
				short count = levelsInputStream.getShort();
				int i;
				for(i = 0; i < count; ++i) __arraylevelsShort[i] = AbstractCanvas.getNextShortArray(levelsInputStream, __arraylevelsShort);
				// data.bin holds its sections in a fixed order, each led by a short count: short,
				// int, int 2D, int 3D, short 2D, short 3D. Reordering these reads misparses every
				// section after the change.
				count = dataInputStream.getShort();
				for(i = 0; i < count; ++i) __arraydataShort[i] = AbstractCanvas.getNextShortArray(dataInputStream, __arraydataShort);
				count = dataInputStream.getShort();
				for(i = 0; i < count; ++i) __arraydataInt[i] = AbstractCanvas.getNextIntArray(dataInputStream, __arraydataInt);
				count = dataInputStream.getShort();
				for(i = 0; i < count; ++i) __arraydataInt2D[i] = AbstractCanvas.getNextInt2DArray(dataInputStream, __arraydataInt2D);
				count = dataInputStream.getShort();
				for(i = 0; i < count; ++i) __arraydataInt3D[i] = AbstractCanvas.getNextInt3DArray(dataInputStream, __arraydataInt3D);
				count = dataInputStream.getShort();
				for(i = 0; i < count; ++i) __arraydataShort2D[i] = AbstractCanvas.getNextShort2DArray(dataInputStream, __arraydataShort2D);
				count = dataInputStream.getShort();
				for(i = 0; i < count; ++i) __arraydataShort3D[i] = AbstractCanvas.getNextShort3DArray(dataInputStream, __arraydataShort3D);
				// Released only after the last section is parsed, because the buffers are read
				// sequentially up to this point.
				MemorySupport.release(levelsInputStream);
				MemorySupport.release(levelsRawArray);
				MemorySupport.release(dataInputStream);
				MemorySupport.release(dataRawArray);
			} catch (Exception e) {
				// Any failure, such as a missing file, short data or an oversized count, surfaces
				// as an unchecked exception. The flag below stays false, so the next call
				// reallocates every array and parses both files from the start.
				throw new RuntimeException();}
			myArraysLoaded = true;
		}
	}
	/**
	 * Order matters. Arrays must exist before the default setters write into them. Defaults are
	 * written before the load steps, so any value a load step writes replaces the default rather
	 * than being overwritten by it.
	 */
	public static void init()
	{
		loadArrays();
		initGlobalVariablesToDefault();
		initPersistentVariablesToDefault();
		initNumPropsIndices();
		initInstPropsIndices();
		defaultCloudVariables();
		loadPersistentVariables();
		loadGlobalVariablesIndices();
		loadAuxVariables();
	}
	private static void loadAuxVariables() {
		AuxVariables.getInstance().restoreAuxVars();
	}
	/**
	 * Precondition: loadArrays has run. Writes all 14 slots, so calling it again resets every
	 * persistent value, including ones loaded earlier.
	 */
	public static void initPersistentVariablesToDefault()
	{
		global_intPersistent[13] = 0;
		global_intPersistent[12] = 0;
		global_intPersistent[11] = 0;
		global_intPersistent[10] = 0;
		global_intPersistent[9] = 0;
		global_intPersistent[8] = 0;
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
	 * Precondition: loadArrays has run. Writes every slot 0..217, so calling it resets all cloud
	 * values, not just the non-zero ones. Call it again after a load and any loaded cloud values
	 * are lost.
	 */
	public static void defaultCloudVariables()
	{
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
	private static final int SIMPLE_TABLE_FORMAT_VERSION = 1;
	private static final int SIMPLE_TABLE_HEADER_SIZE = 12;
	/**
	 * Holds 218 names, the same count as the 218 slots allocated for global_intCloud. Adding or
	 * removing a name without changing that allocation leaves the two counts out of step.
	 */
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
	public static boolean CloudVariabledLoaded = false;
	public static StringIntMap localIndicators = new StringIntMap(MemorySupport.StringMemory);
	public static StringIntMap globalsVariableNamesToIndexMap = new StringIntMap(MemorySupport.StringMemory);
	public static StringIntMap volatileGlobalVariables = new StringIntMap(MemorySupport.StringMemory);
	public static StringIntMap persistentGlobalVariables = new StringIntMap(MemorySupport.StringMemory);
	public static StringIntMap cloudGlobalVariables = new StringIntMap(MemorySupport.StringMemory);
	public static StringIntMap notificationGlobalVariables = new StringIntMap(MemorySupport.StringMemory);
	static final String PERSISTENT_VARIABLES_RECORDSTORE_NAME = "PersistentVariablesRecord";
}

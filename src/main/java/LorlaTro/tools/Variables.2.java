package LorlaTro.tools;
import com.norrolio.platform.Platform;
import com.norrolio.runtime.StringIntMap;
import com.norrolio.support.MemorySupport;

/*
 * Restores saved persistent and cloud integer variables from the stored
 * "PersistentVariablesRecord" property.
 */
public class Variables {
    public static int[] global_intPersistent;
    public static int[] global_intCloud;
        
	/**
	 * Reads the single stored "PersistentVariablesRecord" table of string keys to ints and copies
	 * each known key into its fixed slot. A key absent from the table leaves its slot at the value
	 * it held before the call, so defaults must already be in both arrays. The method never
	 * throws. Any exception ends the load silently, and slots written before the failure keep
	 * their loaded values.
	 */
	public static void loadPersistentVariables() {
		
		try {
			// The property name must match the one the record is saved under. A null result means
			// no record exists, and that case is handled below rather than treated as an error.
			byte[] b = Platform.getFactory().getStorage().getProperty("PersistentVariablesRecord");
			StringIntMap map;

			// With no stored record, an empty map makes every containsKey check below false, so
			// both arrays come through unchanged.
			if (b != null) {
				map = deserializeSimpleTable(b);
				// The byte buffer is not read again once the table is built from it, so it is
				// released here, before the slot copying starts.
				MemorySupport.release(b);
			} else {
				map = new StringIntMap(MemorySupport.StringMemory);
			}
		
			// Every block follows one rule: copy only if the key is present, so a key never saved
			// cannot overwrite a default. Lookups match the exact string, so a key here must stay
			// spelled exactly as it was when stored, odd spellings included. Changing one makes
			// that slot stop loading from existing records. Each key writes exactly one slot and
			// no slot is written twice, so the order of the blocks does not change the result.
			if (map.containsKey("last_commercial_sec$2daf2910-789b-4e42-b0f9-62f4938bbf79@1")) {
				Variables.global_intPersistent[13] = map.get("last_commercial_sec$2daf2910-789b-4e42-b0f9-62f4938bbf79@1");
			}
			if (map.containsKey("last_commercial_hour$2daf2910-789b-4e42-b0f9-62f4938bbf79@1")) {
				Variables.global_intPersistent[12] = map.get("last_commercial_hour$2daf2910-789b-4e42-b0f9-62f4938bbf79@1");
			}
			// Cloud keys differ from persistent ones only by lacking the "$" segment. The two
			// arrays have independent numbering, which is why indices here restart near 217 after
			// persistent 12.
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
			// Persistent slots appear interleaved among the cloud blocks. Persistent slot 8 sits
			// between cloud slots 160 and 159 only by placement; the two index sequences are
			// unrelated.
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
			// Persistent slots 7 down to 0 keep descending between cloud blocks: 7 after cloud
			// 151, 6 after cloud 135, 0 after cloud 127.
			if (map.containsKey("MAIN_MENU_BACK_FROM_LS$2daf2910-789b-4e42-b0f9-62f4938bbf79@1")) {
				Variables.global_intPersistent[6] = map.get("MAIN_MENU_BACK_FROM_LS$2daf2910-789b-4e42-b0f9-62f4938bbf79@1");
			}
			if (map.containsKey("DEV_IS_AMAZING_COINS_FROM_SCORE@1")) {
				Variables.global_intCloud[134] = map.get("DEV_IS_AMAZING_COINS_FROM_SCORE@1");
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
			// This key lands at cloud 131, far from "LS_level_reached@1" at cloud 62. Neighbouring
			// names do not imply neighbouring slots.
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
			// LS2 star keys run from level 50 down to level 3 at slots 110 down to 63. That is
			// slot 60 + N for level N in that range; for example, level 50 goes to 60 + 50 = 110.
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
			// This key occupies slot 62, between LS2 level 2 (slot 61) and LS2 level 3 (slot 63).
			// LS2 levels 1 and 2 therefore use 59 + N, and levels 3 to 50 use 60 + N. A new entry
			// placed by formula alone would collide here.
			if (map.containsKey("LS_level_reached@1")) {
				Variables.global_intCloud[62] = map.get("LS_level_reached@1");
			}
			if (map.containsKey("LS2_lvl_2_stars@1")) {
				Variables.global_intCloud[61] = map.get("LS2_lvl_2_stars@1");
			}
			// LS2 level 1 goes to slot 59 + 1 = 60, directly after LS level 50 at slot 59.
			if (map.containsKey("LS2_lvl_1_stars@1")) {
				Variables.global_intCloud[60] = map.get("LS2_lvl_1_stars@1");
			}
			// LS star keys use slot 9 + N for level N from 1 to 50. Level 50 goes to 59, level 7
			// to 16, and level 1 to 10.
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
			// Status keys exist only for levels 5, 10, 15 and 20, at slots 6 to 9, that is slot 5
			// + N / 5. Level 20 goes to 5 + 4 = 9, and level 5 goes to 5 + 1 = 6.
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
				// Slot 0 is loaded like any other slot. It holds whatever value was stored under
				// this key and is not forced to any value here.
				Variables.global_intCloud[0] = map.get("ZERO@1");
			}

			// The map is released in both cases, whether it came from the stored bytes or was
			// created empty. The slots hold plain ints copied out of it, so nothing refers to the
			// map after this point.
			MemorySupport.release(map);
		
		} catch (Exception e) {
		
		}
	
	}
}

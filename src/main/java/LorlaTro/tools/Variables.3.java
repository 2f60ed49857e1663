package LorlaTro.tools;
import com.norrolio.platform.Platform;
import com.norrolio.runtime.StringIntMap;
import com.norrolio.support.MemorySupport;

/**
 * Holds the game's integer variables in two static arrays and writes them out. The values of both
 * arrays are copied into one record kept in local storage and into a second table handed to the
 * cloud update.
 */
public class Variables {

	/**
	 * Read by fixed index when saving, which uses slots 0 through 217, so the array needs at least
	 * 218 elements. If it is shorter or null, the save throws and the outer catch returns before
	 * anything is stored.
	 */
	public static int[] global_intCloud;
	/**
	 * Slots 0 through 13 are read when saving, so at least 14 elements are needed. If it is
	 * shorter or null, the save likewise ends with nothing written.
	 */
	public static int[] global_intPersistent;
	
		/**
		 * Builds two tables with the same 232 entries (218 from global_intCloud and 14 from
		 * global_intPersistent). It pushes one to the cloud and stores the other locally under
		 * "PersistentVariablesRecord". Any exception ends the method quietly, so a caller cannot
		 * tell whether a save took place.
		 */
		public static void savePersistentVariables(){
		
		// This try also covers the array reads below, so a bad index or a missing array is
		// swallowed like a storage failure.
		try{
			// There are two tables rather than one because table2 is released right after the
			// cloud call, while table must still be alive afterward to be serialized. Each
			// consumer therefore gets its own copy.
			StringIntMap table;
			StringIntMap table2;
			table = new StringIntMap(MemorySupport.StringMemory);
			table2 = new StringIntMap(MemorySupport.StringMemory);
				// Every name is put into both tables with the same value, one pair of lines per
				// slot. A new variable must be added to both, or the cloud update and the local
				// record drift apart. Names read from global_intPersistent carry an extra "$"
				// segment before "@1", and names from global_intCloud do not. Every name ends in
				// "@1".
				table.put("last_commercial_sec$2daf2910-789b-4e42-b0f9-62f4938bbf79@1",				global_intPersistent[13	]);
				table2.put("last_commercial_sec$2daf2910-789b-4e42-b0f9-62f4938bbf79@1",			global_intPersistent[13	]);
				table.put("last_commercial_hour$2daf2910-789b-4e42-b0f9-62f4938bbf79@1",			global_intPersistent[12	]);
				table2.put("last_commercial_hour$2daf2910-789b-4e42-b0f9-62f4938bbf79@1",			global_intPersistent[12	]);
				// Cloud slots run from 217 down to 0, each index used exactly once. The persistent
				// entries are interleaved at fixed places; for example, persistent slot 8 sits
				// between cloud slots 160 and 159. So match an index to its name here instead of
				// counting positions in the list.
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
				// The key string itself is what gets written in both outputs, so keep existing
				// spellings as they are. Renaming a key stores the value under a different name
				// than before.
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
				// This is a persistent-array entry placed among cloud entries. Its index counts
				// from 0 within global_intPersistent, not within global_intCloud.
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
				// The order of the star entries is broken here: LS_level_reached takes cloud slot
				// 62, between the slots of levels 3 and 2. Check the index, not the neighbouring
				// names, when editing this run.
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
				// Slot 0 is the last cloud entry. With it, every cloud index from 0 to 217 and
				// every persistent index from 0 to 13 has been written exactly once to each table.
				table.put("ZERO@1",							 		global_intCloud[0			]);
				table2.put("ZERO@1",									global_intCloud[0			]);
			// The cloud update has its own try so that any exception from it is dropped and the
			// local save below still runs. Without this inner catch, the outer one would return
			// before anything reached local storage.
			try{			
				// Only table2 goes to the cloud, and it carries the persistent-array entries as
				// well as the cloud ones.
				Platform.getFactory().getPlayscape().updateCloudVariables(table2);
			}catch(Exception e){
				/* ignore no need to stop here */
			}
			// table2 is released only after the cloud call has returned or thrown, since that call
			// reads it.
			MemorySupport.release(table2);
			// The table is serialized before it is released. From here on, only the bytes in data
			// are needed.
			byte[] data = serializeSimpleTable(table);
			MemorySupport.release(table);

			// The whole record is written in one call with all 232 entries, not just the values
			// that changed. Whatever loads it must ask for this same property name.
			Platform.getFactory().getStorage().setProperty("PersistentVariablesRecord", data);
			// data is released only after setProperty has returned.
			MemorySupport.release(data);
		} catch(Exception e) {
			// Nothing is reported or retried. When the failure comes before setProperty, this call
			// writes no new local record.
			return;
		}
	}
}

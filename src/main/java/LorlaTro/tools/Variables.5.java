package LorlaTro.tools;
import com.norrolio.runtime.StringIntMap;
import com.norrolio.support.MemorySupport;

/**
 * Name-to-index registry for the game's global variables. There is one public static map per
 * storage kind, so every class sees and can change the same instances.
 */
public class Variables
{
    ////////////////////////////////////// variable management section //////////////////////////////
    public static StringIntMap volatileGlobalVariables = new StringIntMap(MemorySupport.StringMemory);
    /**
     * Persistent map, with indices 0..13, fourteen names in all.
     */
    public static StringIntMap persistentGlobalVariables = new StringIntMap(MemorySupport.StringMemory);
    /**
     * Cloud map, with indices 0..217. It is the only map besides the notification map that shares
     * numbers with another kind.
     */
    public static StringIntMap cloudGlobalVariables = new StringIntMap(MemorySupport.StringMemory);
    /**
     * Holds no numbering of its own. Each of its three names is also in the cloud map with the
     * same number (193, 194 and 200). Changing or removing one of them means changing the cloud
     * entry to match.
     */
    public static StringIntMap notificationGlobalVariables = new StringIntMap(MemorySupport.StringMemory);


    // Registers the index of every global variable in the map of its storage kind
    private static void loadGlobalVariablesIndices()
    {

        // Each name is stored with an explicit number, so the order of these calls does not
        // matter. Moving a line keeps its number, and mixing the four kinds in one run does not
        // disturb any map's count. Every map numbers its own entries from 0 upward with no gaps
        // and no repeats: volatile ends at 320, cloud at 217 and persistent at 13. A new variable
        // therefore takes the next free number of its own map: 321, 218 or 14.
        cloudGlobalVariables.put("ZERO", 0);
        // The volatile map starts its own count at 0, separate from the cloud entry with the same
        // number just above.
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
        // The cloud count resumes at 1 after ZERO, even though 111 volatile entries came in
        // between. Each map counts on its own.
        cloudGlobalVariables.put("USER_N_FLAME", 1);
        cloudGlobalVariables.put("USER_N_SHREDDER", 2);
        cloudGlobalVariables.put("USER_N_DOUBLE", 3);
        cloudGlobalVariables.put("USER_N_EXTRA", 4);
        // Volatile continues at 111, picking up straight after 110 across the four cloud lines
        // above.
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
        // Takes cloud index 5, following USER_N_EXTRA at 4.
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
        // The number here is this name's running position in the volatile map, not a value. TRUE
        // gets 156 and FALSE gets 157 only because they came next in line. The same holds for
        // UP..LEFT (0..3) and the diagonals (11..14).
        volatileGlobalVariables.put("TRUE", 156);
        volatileGlobalVariables.put("FALSE", 157);
        // The numeric suffix on these names is not their index. Levels 5, 10, 15 and 20 take cloud
        // indices 6, 7, 8 and 9.
        cloudGlobalVariables.put("LS_lvl_status_5", 6);
        cloudGlobalVariables.put("LS_lvl_status_10", 7);
        cloudGlobalVariables.put("LS_lvl_status_15", 8);
        cloudGlobalVariables.put("LS_lvl_status_20", 9);
        volatileGlobalVariables.put("LS_RIGHT_DIR", 158);
        volatileGlobalVariables.put("LS_LEFT_DIR", 159);
        volatileGlobalVariables.put("LS_maxLevel", 160);
        volatileGlobalVariables.put("LS_levelsNumColumns", 161);
        volatileGlobalVariables.put("LS_levelsNumRows", 162);
        // From here on, level N's cloud index is N + 9. For example, level 1 maps to 10 and level
        // 50 maps to 59. Inserting or removing a cloud entry above this point would shift the
        // whole run.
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
        // Levels 1 and 2 take 60 and 61. The run is then broken by LS_level_reached at 62, so
        // levels 3..50 resume at 63 (level N maps to N + 60, and level 50 maps to 110). No single
        // formula covers the whole series.
        cloudGlobalVariables.put("LS2_lvl_1_stars", 60);
        cloudGlobalVariables.put("LS2_lvl_2_stars", 61);
        // Volatile resumes at 163 after 162. The cloud lines in between do not count toward it.
        volatileGlobalVariables.put("LS_zOrder", 163);
        volatileGlobalVariables.put("LS_selected_level", 164);
        cloudGlobalVariables.put("LS_level_reached", 62);
        volatileGlobalVariables.put("LS_value_for_star_1", 165);
        volatileGlobalVariables.put("LS_value_for_star_2", 166);
        volatileGlobalVariables.put("LS_value_for_star_3", 167);
        volatileGlobalVariables.put("LS_get_level_stars_reply", 168);
        volatileGlobalVariables.put("LS_skipped_levels_counter", 169);
        // Resumes the series after index 62. Five volatile entries sit between the two halves, and
        // they do not affect the cloud count.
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
        // Cloud indices 111..113 sit right after the last level entry at 110. The volatile entry
        // between them does not consume a cloud number.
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
        // First persistent entry, at 0. The persistent map is filled at only a few scattered
        // points below (1..3, 4..5, 6, 7, 8, 9..11, 12..13).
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
        // Volatile resumes at 192, after the persistent entries 1..3 just above.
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
        cloudGlobalVariables.put("JORDAN_IS_AMAZING_COINS_FROM_SCORE", 134);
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
        // The V group is split. Its other entries occupy 135..141, while this one lands at 150
        // after the S group's 142..149. A lookup by range would miss it.
        cloudGlobalVariables.put("GT_V_BONUS_MODE_POINTS", 150);
        volatileGlobalVariables.put("QA_LEVEL_INFINTE", 225);
        // Persistent index 7. The cloud and volatile counts continue on either side unchanged.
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
        // Keys keep the spelling and case written here, so this one differs from the SHREDDER
        // names elsewhere in the map. Renaming it changes the stored key.
        cloudGlobalVariables.put("shreder_ball_price", 157);
        cloudGlobalVariables.put("multi_ball_price", 158);
        cloudGlobalVariables.put("random_ball_price", 159);
        volatileGlobalVariables.put("CENTER", 257);
        volatileGlobalVariables.put("QA_PARABOLA_DIST", 258);
        // Persistent index 8. The next persistent entries start at 9.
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
        // Repeats cloud index 193 rather than starting a sequence of its own. Both entries must
        // keep the same number.
        notificationGlobalVariables.put("PSGamesService", 193);
        cloudGlobalVariables.put("PSServiceState", 194);
        // Same pairing as above, at cloud index 194.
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
        // Same pairing again, at cloud index 200. The cloud sequence carries on at 201 on the next
        // cloud line.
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
        // Persistent indices 9..11. The volatile and cloud counts around them are not affected.
        persistentGlobalVariables.put("levelStartAdLastShown", 9);
        persistentGlobalVariables.put("levelStartAdLastDisplayHours", 10);
        persistentGlobalVariables.put("levelStartAdLastDisplaySeconds", 11);
        volatileGlobalVariables.put("is_dialog_loading", 318);
        volatileGlobalVariables.put("interstitial_displayed", 319);
        cloudGlobalVariables.put("max_connection_time", 215);
        cloudGlobalVariables.put("interstitial_probability", 216);
        // The key is stored exactly as written, digits included. Any lookup must use the same
        // string.
        volatileGlobalVariables.put("dbg_progress_76463542487874", 320);
        cloudGlobalVariables.put("interstitial_time_cap", 217);
        // Last two persistent indices, 12 and 13. The next persistent entry would be 14.
        persistentGlobalVariables.put("last_commercial_hour", 12);
        persistentGlobalVariables.put("last_commercial_sec", 13);
    }
}

/*
 * Static int aliases of layout ids. Most are named exactly like their layout and listed
 * alphabetically by it, followed by a few camel-case second names and groups of screens outside
 * the mapping. The fields are not final, so they are not compile-time constants and cannot serve
 * as switch case labels. Several ids here are also held by the res and resources classes under
 * other names. All of them read the same R value, so any alias works, but renaming a layout means
 * updating every alias.
 */
package resources;

/**
 * Layout ids read by DataBinderMapperImpl, one field a layout it maps.
 */
abstract public class LayoutIds {
    public static int activity_bernoulli_theorem_cal = R.layout.activity_bernoulli_theorem_cal;
    public static int activity_cable_size_cal = R.layout.activity_cable_size_cal;
    public static int activity_calculators_list = R.layout.activity_calculators_list;
    public static int activity_catlist = R.layout.activity_catlist;
    public static int activity_catlist_idioms = R.layout.activity_catlist_idioms;
    public static int activity_contact_us_options = R.layout.activity_contact_us_options;
    public static int activity_contribute = R.layout.activity_contribute;
    public static int activity_differential_pressure_cal = R.layout.activity_differential_pressure_cal;
    public static int activity_events_common = R.layout.activity_events_common;
    /**
     * resources.Layouts.activity_topics_list holds this same id.
     */
    public static int activity_experiment_topics = R.layout.activity_experiment_topics;
    public static int activity_favorites = R.layout.activity_favorites;
    public static int activity_feature_detail_view = R.layout.activity_feature_detail_view;
    /**
     * res.LayoutIds.frequencyWavelengthCal also holds this id.
     */
    public static int activity_frequency_wavelength_cal = R.layout.activity_frequency_wavelength_cal;
    public static int activity_fullscreen_view = R.layout.activity_fullscreen_view;
    /**
     * A separate layout from activity_fullscreen_view above, which res.LayoutIds.fullScreenView
     * also holds.
     */
    public static int activity_fullscreen_view_new = R.layout.activity_fullscreen_view_new;
    public static int activity_getquilles = R.layout.activity_getquilles;
    public static int activity_help = R.layout.activity_help;
    /**
     * activityHome, further down, holds this same id.
     */
    public static int activity_home_cat = R.layout.activity_home_cat;
    // HomeActivity reads it under this name
    public static int activityHome = R.layout.activity_home_cat;
    public static int activity_home_login = R.layout.activity_home_login;
    /**
     * This field and the next are also held by res.Layouts.horsepowerCal and
     * res.Layouts.horsePowerWattCal.
     */
    public static int activity_horse_power_cal = R.layout.activity_horse_power_cal;
    public static int activity_horse_power_watt_cal = R.layout.activity_horse_power_watt_cal;
    public static int activity_list_of_terms = R.layout.activity_list_of_terms;
    /**
     * LayoutRes.activity_people_grid holds the same id.
     */
    public static int activity_marvel_grid_list = R.layout.activity_marvel_grid_list;
    public static int activity_milling_speed_cal = R.layout.activity_milling_speed_cal;
    public static int activity_more_game = R.layout.activity_more_game;
    /**
     * A second name for the activity_more_game id above; both fields hold the same value.
     */
    public static int moreGame = R.layout.activity_more_game;
    public static int activity_ohm_law_cal = R.layout.activity_ohm_law_cal;
    /**
     * Spelled potpurri to match the layout file; LayoutRes calls the same id
     * activity_potpourri_table, and fragment_potpourri below uses the other spelling.
     */
    public static int activity_potpurri_table = R.layout.activity_potpurri_table;
    /**
     * LayoutRes.activity_power_factor also holds this id.
     */
    public static int activity_power_factor_cal = R.layout.activity_power_factor_cal;
    public static int activity_premium = R.layout.activity_premium;
    public static int activity_puzzle_game = R.layout.activity_puzzle_game;
    public static int activity_puzzle_image_list = R.layout.activity_puzzle_image_list;
    public static int activity_quiz = R.layout.activity_quiz;
    /**
     * LayoutRes.quotesListLayout also holds this id.
     */
    public static int activity_quotes_list = R.layout.activity_quotes_list;
    /**
     * LayoutRes.resistanceCalcLayout also holds this id.
     */
    public static int activity_resistor_color_code_cal = R.layout.activity_resistor_color_code_cal;
    public static int activity_score_card_changed = R.layout.activity_score_card_changed;
    public static int activity_search = R.layout.activity_search;
    public static int activity_select_category_for_quiz = R.layout.activity_select_category_for_quiz;
    /**
     * A separate layout, not an alias: its resource name ends in 1.
     */
    public static int activity_select_category_for_quiz1 = R.layout.activity_select_category_for_quiz1;
    public static int activity_select_catlist = R.layout.activity_select_catlist;
    public static int activity_setting = R.layout.activity_setting;
    public static int activity_simple_calculators = R.layout.activity_simple_calculators;
    public static int activity_splash = R.layout.activity_splash;
    public static int activity_spot_me_quiz = R.layout.activity_spot_me_quiz;
    /**
     * resources.Layouts.activity_terms_toefl holds this same id.
     */
    public static int activity_termlist = R.layout.activity_termlist;
    public static int activity_termsdetail = R.layout.activity_termsdetail;
    public static int activity_termsdetail_large_img_view = R.layout.activity_termsdetail_large_img_view;
    /**
     * resources.Layouts has a field of this name for the same id, and holds the next two layouts
     * too, under velocity_of_sound and vol_cur_pow names.
     */
    public static int activity_torque_power_cal = R.layout.activity_torque_power_cal;
    public static int activity_velocity_of_sound_cal = R.layout.activity_velocity_of_sound_cal;
    public static int activity_voltage_current_resistance_power_cal = R.layout.activity_voltage_current_resistance_power_cal;
    public static int activity_young_modulus_cal = R.layout.activity_young_modulus_cal;
    /**
     * From here on the entries are non-activity layouts, such as items, dialogs, fragments and
     * rows, still in alphabetical order.
     */
    public static int bg1_layout = R.layout.bg1_layout;
    public static int bg3_layout = R.layout.bg3_layout;
    public static int calc_list_item = R.layout.calc_list_item;
    public static int card_more_games = R.layout.card_more_games;
    public static int dialog_edit = R.layout.dialog_edit;
    public static int dialog_eea_consent = R.layout.dialog_eea_consent;
    public static int event_recycler_view = R.layout.event_recycler_view;
    public static int fragment_dice = R.layout.fragment_dice;
    public static int fragment_flyer = R.layout.fragment_flyer;
    /**
     * LayoutRes.dataBoundListLayout holds the same id.
     */
    public static int fragment_potpourri = R.layout.fragment_potpourri;
    public static int fullscreen_layout = R.layout.fullscreen_layout;
    public static int historical_cardlayout = R.layout.historical_cardlayout;
    public static int image = R.layout.image;
    public static int inapp_confirm = R.layout.inapp_confirm;
    public static int item_details_layout = R.layout.item_details_layout;
    public static int list_item_vm = R.layout.list_item_vm;
    public static int list_of_term_items = R.layout.list_of_term_items;
    public static int main_list_item = R.layout.main_list_item;
    public static int navigation_layout = R.layout.navigation_layout;
    public static int quiz_list_item = R.layout.quiz_list_item;
    public static int search_activity = R.layout.search_activity;
    public static int small_term_list_item = R.layout.small_term_list_item;
    public static int techad_layout = R.layout.techad_layout;
    public static int term_detail_child_view = R.layout.term_detail_child_view;
    public static int term_detail_group_view = R.layout.term_detail_group_view;
    public static int term_list_item = R.layout.term_list_item;
    public static int topic_items = R.layout.topic_items;
    /**
     * resources.Layouts.activity_usp_features holds the same id.
     */
    public static int usp_common_features = R.layout.usp_common_features;
    public static int usp_feature_item = R.layout.usp_feature_item;
    /**
     * The last field of the alphabetical block; the fields below follow their own groups.
     */
    public static int zodiac_list_item = R.layout.zodiac_list_item;
    // The homonym and passage quiz screens' own layouts (not mapped).
    public static int activityHomonymMultipleQuiz = R.layout.activity_homonym_multiple_quiz;
    /**
     * Holds activity_passage_quiz, while LayoutRes.activity_passage_quiz holds
     * activity_passage_quiz_constructing, so the two similar names point at different layouts.
     */
    public static int activityPassageQuiz = R.layout.activity_passage_quiz;
    public static int activityPassageQuizConsSelection = R.layout.activity_passage_quiz_cons_selection;
    public static int spinnerItem = R.layout.spinner_item;
    public static int spinnerDropdownItem = R.layout.spinner_dropdown_item;

    // The game screens' own layouts (not mapped).
    public static int activityScramble = R.layout.activity_scramble;
    public static int activityScrambleGame = R.layout.activity_scramble_game;
    /**
     * The three scramble layouts are distinct files, none of them shared with the mapped list
     * above.
     */
    public static int activityScrambleResult = R.layout.activity_scramble_result;

    // The quiz screens' own layouts (not mapped).
    public static int activityNumberOfQuizQue = R.layout.activity_number_of_quiz_que;
    /**
     * The field name drops the activity_ prefix of its layout, activity_multi_quiz_score.
     */
    public static int multiQuizScore = R.layout.activity_multi_quiz_score;
}

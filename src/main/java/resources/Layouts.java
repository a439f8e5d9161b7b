/*
 * Static aliases for layout ids, several under names unlike their resources: terms_toefl holds
 * activity_termlist, topics_list holds activity_experiment_topics, usp_features holds
 * usp_common_features, and vol_cur_pow holds the voltage-current-resistance-power layout.
 */
package resources;

import com.seltavik.ld.dict.R;

public abstract class Layouts {
    public static int activity_terms_toefl = R.layout.activity_termlist;
    public static int activity_topics_list = R.layout.activity_experiment_topics;
    public static int activity_torque_power_cal = R.layout.activity_torque_power_cal;
    public static int activity_usp_features = R.layout.usp_common_features;
    public static int activity_velocity_of_sound_cal = R.layout.activity_velocity_of_sound_cal;
    public static int activity_vol_cur_pow = R.layout.activity_voltage_current_resistance_power_cal;
    public static int jumble_quiz = R.layout.activity_jumble_quiz;
    public static int jumble_scorecard = R.layout.activity_jumble_scorecard;
    /**
     * Going by their item_ resource names, this field and the two toc fields are list rows, not
     * whole screens.
     */
    public static int quizQuestionRow = R.layout.item_quiz_question_row;
    public static int quiz_menu = R.layout.activity_quiz_menu;
    public static int tocChildRow = R.layout.item_toc_child_row;
    public static int tocGroupRow = R.layout.item_toc_group_row;
}

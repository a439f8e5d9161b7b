/*
 * Static aliases for four layout ids; resources.LayoutIds also holds both horsepower ids, under
 * their resource names.
 */
package res;

import com.seltavik.ld.dict.R;

public abstract class Layouts {
    public static int homonymScoreCard = R.layout.activity_homonym_score_card;
    public static int horsePowerWattCal = R.layout.activity_horse_power_watt_cal;
    public static int horsepowerCal = R.layout.activity_horse_power_cal;
    public static int jumbleQuesSelection = R.layout.activity_jumble_ques_selection;
}

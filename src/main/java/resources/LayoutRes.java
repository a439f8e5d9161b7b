/*
 * Static aliases for layout ids whose field names often differ from the layouts they hold, so the
 * R name on the right, not the field name, says which file is meant. resources.LayoutIds also
 * holds several of these ids under their own names.
 */
package resources;

import com.seltavik.ld.dict.R;

public abstract class LayoutRes {
    public static int activitySingleQuiz = R.layout.activity_single_quiz;
    /**
     * Holds the _constructing layout; resources.LayoutIds.activityPassageQuiz holds plain
     * activity_passage_quiz.
     */
    public static int activity_passage_quiz = R.layout.activity_passage_quiz_constructing;
    /**
     * The same id as resources.LayoutIds.activity_marvel_grid_list.
     */
    public static int activity_people_grid = R.layout.activity_marvel_grid_list;
    public static int activity_potpourri = R.layout.activity_potpourri;
    /**
     * The field is spelled potpourri and the resource potpurri; the previous field is a different
     * layout, spelled potpourri.
     */
    public static int activity_potpourri_table = R.layout.activity_potpurri_table;
    public static int activity_power_factor = R.layout.activity_power_factor_cal;
    public static int activity_speaking = R.layout.activity_speaking;
    public static int activity_speaking_list = R.layout.activity_speaking_list;
    public static int activity_staples = R.layout.activity_staples;
    public static int activity_synonym = R.layout.activity_synonym;
    public static int activity_synonym_game = R.layout.activity_synonym_game;
    public static int dataBoundListLayout = R.layout.fragment_potpourri;
    public static int item_speaking_topic = R.layout.item_speaking_topic;
    public static int quizSelectionLayout = R.layout.fragment_quiz_selection;
    public static int quotesListLayout = R.layout.activity_quotes_list;
    public static int resistanceCalcLayout = R.layout.activity_resistor_color_code_cal;
    public static int scoreCardLayout = R.layout.activity_score_card;
    public static int scrambleGameFragment = R.layout.fragment_scramble_game2;
}

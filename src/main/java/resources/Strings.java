/*
 * Holds quiz titles and messages as R.string ids in static fields named after their resource
 * names.
 */
package resources;

import com.seltavik.ld.dict.R;

public abstract class Strings {
    /**
     * The two all_skipped fields hold the same ids as StringRes.allSkippedMessage and
     * allSkippedTitle.
     */
    public static int all_skipped_message = R.string.all_skipped_message;
    public static int all_skipped_title = R.string.all_skipped_title;
    public static int confusing_words_quiz = R.string.confusing_words_quiz;
    public static int empty_answer = R.string.empty_answer;
    public static int homonym_quiz = R.string.homonym_quiz;
    public static int jumble_quiz = R.string.jumble_quiz;
    public static int multi_category_quiz = R.string.multi_category_quiz;
    public static int passage_quiz = R.string.passage_quiz;
    public static int passage_quiz_cons = R.string.passage_quiz_cons;
    public static int single_category_quiz = R.string.single_category_quiz;
    public static int usp_features_title = R.string.usp_features_title;
}

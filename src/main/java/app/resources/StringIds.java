/*
 * String resource ids for the homonym and multi-category quiz screens; the mixed naming styles,
 * such as multi_quiz_title and allSkippedTitle, are the fields' real names.
 */
package app.resources;

import com.seltavik.ld.dict.R;

public abstract class StringIds {
    public static int allSkippedMessage = R.string.all_skipped_message;
    public static int allSkippedTitle = R.string.all_skipped_title;
    public static int homonymQuizTitle = R.string.homonym_quiz;
    public static int multi_quiz_title = R.string.multi_category_quiz;
    public static int no_quiz_message = R.string.no_quiz_message;
    public static int no_quiz_title = R.string.no_quiz_title;
    public static int selectionTitle = R.string.homonym_selection_heading;
}

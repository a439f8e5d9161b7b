/*
 * Holds a second set of R.string ids in static fields, some under names unlike their resource
 * names. The fields are public and not final, so they are not constants and can be reassigned at
 * run time.
 */
package resources;

import com.seltavik.ld.dict.R;

public abstract class StringRes {
    public static int allSkippedMessage = R.string.all_skipped_message;
    public static int allSkippedTitle = R.string.all_skipped_title;
    public static int clueTitle = R.string.clue_title;
    public static int completeDialogMessage = R.string.complete_dialog_message;
    public static int completeDialogTitle = R.string.complete_dialog_title;
    public static int firstQuillMessage = R.string.first_quill_message;
    public static int firstQuillTitle = R.string.first_quill_title;
    /**
     * This shares R.string.guess_title with StringIds.guessTitle.
     */
    public static int gameTitle = R.string.guess_title;
    public static int noMoreClues = R.string.no_more_clues;
    public static int noQuillsMessage = R.string.no_quills_message;
    public static int noQuillsTitle = R.string.no_quills_title;
    public static int passage_quiz_title = R.string.passage_quiz_cons;
    public static int people_title = R.string.people;
    public static int potpourri_title = R.string.potpourri_title;
    public static int power_factor_title = R.string.power_factor_title;
    /**
     * This reads R.string.loading.
     */
    public static int progressMessage = R.string.loading;
    public static int synonym_quiz_heading = R.string.synonym_quiz_heading;
    public static int tap_to_play = R.string.tap_to_play;
    public static int tap_to_record = R.string.tap_to_record;
    public static int tap_to_stop = R.string.tap_to_stop;
    /**
     * This is the same id as StringIds.synonymTitle.
     */
    public static int title_scramble_quiz = R.string.synonym_title;
    public static int title_speaking = R.string.title_speaking;
    /**
     * This is the same id as StringIds.challengeSynonymTitle.
     */
    public static int title_synonym_quiz = R.string.challenge_synonym_title;
}

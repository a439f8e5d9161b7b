/*
 * String resource ids for dialogs and titles. GuessWordChallengeFragment passes gameTitle,
 * clueTitle, noMoreClues, the two noQuills ids and the two firstQuill ids to setText or
 * setMessage, which resolve them.
 */
package app.resources;

import com.seltavik.ld.dict.R;

public abstract class StringRes {
    public static int clueTitle = R.string.clue_title;
    public static int deleteDialogMessage = R.string.delete_dialog_message;
    public static int deleteDialogTitle = R.string.delete_dialog_title;
    /**
     * event, experiment, invention and people carry exactly their resources' names.
     */
    public static int event = R.string.event;
    public static int experiment = R.string.experiment;
    public static int firstQuillMessage = R.string.first_quill_message;
    public static int firstQuillTitle = R.string.first_quill_title;
    public static int gameTitle = R.string.challenge_guess_title;
    public static int invention = R.string.invention;
    public static int lettersShuffledMessage = R.string.letters_shuffled;
    public static int loadingMessage = R.string.loading;
    public static int noInternetMessage = R.string.no_internet_message;
    public static int noMoreClues = R.string.no_more_clues;
    public static int noQuillsMessage = R.string.no_quills_message;
    public static int noQuillsTitle = R.string.no_quills_title;
    public static int people = R.string.people;
    /**
     * quizTitle and synonymQuizTitle are separate resources; changing one leaves the other
     * unchanged.
     */
    public static int quizTitle = R.string.synonym_title;
    public static int synonymQuizTitle = R.string.challenge_synonym_title;
}

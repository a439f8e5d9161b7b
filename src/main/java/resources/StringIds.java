/*
 * Holds R.string ids for titles, headings, prompts and messages in static fields that are set when
 * the class loads. The fields are public and not final, so any code can reassign them, and readers
 * get whatever value is held at that moment. They are not compile-time constants, so they cannot
 * be used as switch case labels. Several of these ids also appear in StringRes and Strings under
 * other names.
 */
package resources;

import com.seltavik.ld.dict.R;

public abstract class StringIds {
    public static int challengeGuessHeading = R.string.challenge_guess_heading;
    public static int challengeGuessTitle = R.string.challenge_guess_title;
    public static int challengeQuizTitle = R.string.challenge_quiz_title;
    public static int challengeScrambleHeading = R.string.challenge_scramble_heading;
    public static int challengeScrambleTitle = R.string.challenge_scramble_title;
    public static int challengeSynonymTitle = R.string.challenge_synonym_title;
    public static int edubankDialogMessage = R.string.edubank_dialog_message;
    public static int edubankDialogTitle = R.string.edubank_dialog_title;
    public static int fewerQuizMessage = R.string.fewer_quiz_message;
    public static int guessHeading = R.string.guess_heading;
    public static int guessTitle = R.string.guess_title;
    public static int homeTitle = R.string.home_title;
    public static int homonymQuestionPrompt = R.string.homonym_question_prompt;
    /**
     * The field and resource names differ here: this reads R.string.homonym_quiz, the same id as
     * Strings.homonym_quiz.
     */
    public static int homonymQuizTitle = R.string.homonym_quiz;
    public static int multipleQuizTitle = R.string.multi_category_quiz;
    public static int noAnswerMessage = R.string.no_answer_message;
    public static int noAnswerTitle = R.string.no_answer_title;
    public static int noQuizMessage = R.string.no_quiz_message;
    public static int numberOfPassagesText = R.string.number_of_passages;
    public static int passageQuizTitle = R.string.passage_quiz;
    /**
     * This is the same id as StringRes.passage_quiz_title and Strings.passage_quiz_cons.
     */
    public static int passageSelectionTitle = R.string.passage_quiz_cons;
    public static int quizAlertTitle = R.string.quiz_alert_title;
    public static int quizTitle = R.string.quiz_title;
    public static int scrambleHeading = R.string.scramble_heading;
    public static int scrambleTitle = R.string.scramble_title;
    public static int sentenceStartMarker = R.string.sentence_start_marker;
    public static int singleQuizTitle = R.string.single_category_quiz;
    public static int synonymTitle = R.string.synonym_title;
    public static int wodCategoryName = R.string.word_of_the_day;
}

/*
 * Drives the practice drills reached from the quiz menu through Robolectric. Each test taps a menu
 * entry, sets the question count on the selection screen and starts the quiz. It then plays the
 * quiz by finding the right option in the shipped data of DictionaryDatabase and comparing view
 * backgrounds with the option drawables. idle moves the main looper's clock on so that posted
 * delayed steps run, and tick adds a real sleep for the quiz timers that run on their own thread.
 * The collecting helpers fill a list the caller passes, so later steps can reuse the views found.
 */
package com.seltavik.ld.dict.activity;

import static com.seltavik.ld.dict.AppStart.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.DragEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.seltavik.ld.dict.AppStart;
import com.seltavik.ld.dict.R;

import app.model.PassageHomonym;
import app.model.PassageQuestion;
import app.model.QuizQuestion;
import app.storage.DictionaryDatabase;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class PracticeDrillsTest {

    /**
     * Set anew before each test, so every openFromMenu call taps the list of a freshly opened quiz
     * menu.
     */
    private MainQuizSelectionActivity menu;

    // From the launcher to the quiz menu by Home's drawer
    @Before
    public void openQuizMenu() {
        // Runs AsyncTask background work inline on the calling thread rather than on a pool, so a
        // screen's loads have run by the time the call that starts them returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        menu = AppStart.drawer(R.id.nav_quiz);
    }

    /**
     * Moves the paused main looper's clock on by millis and runs each task due by then; idle(0)
     * runs only what is already due.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    // The quiz timers tick on their own thread, the first tick half a second after a question
    private static void tick() throws InterruptedException {
        // The 700 ms sleep is real time, not looper time: it outlasts the half second before the
        // first tick, and idle(0) then runs what the timer thread posted to the main looper.
        Thread.sleep(700);
        idle(0);
    }

    /**
     * entry is the row position in the quiz menu list: the tests use 2 for jumbled sentences, 3
     * and 4 for the homonym quizzes, 5 for reading comprehension and 6 for passage rearrangement.
     * T is inferred from the variable it is assigned to, so a wrong entry fails as a
     * ClassCastException.
     */
    private <T extends Activity> T openFromMenu(int entry) {
        shadowOf((ListView) menu.findViewById(R.id.list_option)).performItemClick(entry);
        return next(menu);
    }

    // The placeholder art is one solid shape each: the view shows the colour of the named one
    private static boolean shows(View view, int drawable) {
        // Compares the fill colour of the view's GradientDrawable background with the colour of a
        // freshly loaded copy of the named drawable. A background of any other drawable type
        // throws ClassCastException rather than returning false.
        return ((GradientDrawable) view.getBackground()).getColor().getDefaultColor()
                == ((GradientDrawable) view.getContext().getDrawable(drawable)).getColor().getDefaultColor();
    }

    /**
     * Depth-first walk that adds each visible view of the given type. A matching view is not
     * searched any further, and a hidden group hides all its children. With TextView as the type,
     * Buttons match too, since Button extends TextView.
     */
    private static void collect(View view, Class<?> type, List<View> found) {
        if (type.isInstance(view) && view.getVisibility() == View.VISIBLE) {
            found.add(view);
        } else if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }

    private HomonymQuizActivity startHomonymQuiz(int count) {
        HomonymQuesSelectionActivity selection = openFromMenu(3);
        ((SeekBar) selection.findViewById(R.id.questionSeekBar)).setProgress(count);
        selection.findViewById(R.id.startQuizButton).performClick();
        return next(selection);
    }

    // The option that, put back into the blanks, gives a shipped sentence
    private static TextView rightOption(HomonymQuizActivity quiz) {
        String text = ((TextView) quiz.findViewById(R.id.questionText)).getText().toString();
        List<String> sentences = new ArrayList<>();
        // getHomonyms returns untyped objects, hence the cast; the list holds every shipped
        // sentence.
        for (Object homonym : DictionaryDatabase.getInstance().getHomonyms(false)) {
            sentences.add(((PassageHomonym) homonym).getSentence());
        }
        for (int id : new int[]{R.id.optionOne, R.id.optionTwo, R.id.optionThree}) {
            TextView option = quiz.findViewById(id);
            String word = option.getText().toString();
            // The longer blank is replaced first, because the ten-underscore pattern would also
            // match inside it and leave one underscore behind. The eleven-underscore blank takes
            // the word with its first letter lowered, for example option Lead becomes lead, while
            // the shorter blank takes the word as shown. An empty option is skipped, since
            // substring(0, 1) would throw on it.
            if (!word.isEmpty() && sentences.contains(text.replace("___________",
                    word.substring(0, 1).toLowerCase() + word.substring(1)).replace("__________", word))) {
                return option;
            }
        }
        // Fails when no option rebuilds a shipped sentence, which also catches a question that has
        // not appeared yet.
        throw new AssertionError("no option completes " + text);
    }

    @Test
    public void singleHomonymsMarkTheTapsAndScoreThem() throws Exception {
        // Two questions, one answered right and one wrong, so the score card must read total 2,
        // correct 1 and wrong 1.
        HomonymQuizActivity quiz = startHomonymQuiz(2);
        tick();
        TextView right = rightOption(quiz);
        right.performClick();
        assertTrue(shows(right, R.drawable.option_correct));
        // The 500 ms idle runs the delayed move to the next question, and tick then waits out that
        // question's first timer tick before its options are read.
        idle(500);
        tick();
        right = rightOption(quiz);
        // Any option but the right one is wrong: optionTwo when the right one is optionOne,
        // otherwise optionOne.
        TextView wrong = quiz.findViewById(right.getId() == R.id.optionOne ? R.id.optionTwo : R.id.optionOne);
        wrong.performClick();
        assertTrue(shows(wrong, R.drawable.option_wrong));
        assertTrue(shows(right, R.drawable.option_correct));
        idle(500);
        // After the last answer the same 500 ms step starts the score card instead of another
        // question.
        HomonymScoreCardActivity score = next(quiz);
        assertEquals("2", ((TextView) score.findViewById(R.id.totalText)).getText().toString());
        assertEquals("1", ((TextView) score.findViewById(R.id.correctText)).getText().toString());
        assertEquals("1", ((TextView) score.findViewById(R.id.wrongText)).getText().toString());
    }

    @Test
    public void leavingRightAfterAnAnswerEndsTheHomonymQuiz() throws Exception {
        HomonymQuizActivity quiz = startHomonymQuiz(1);
        tick();
        rightOption(quiz).performClick();
        // Going back before the 500 ms step that follows an answer has run must cancel that step,
        // so nothing is started once its time passes.
        quiz.onBackPressed();
        idle(500);
        assertNull(shadowOf(quiz).getNextStartedActivity());
    }

    @Test
    public void allSkippedOffersPlayAgain() throws Exception {
        HomonymQuizActivity quiz = startHomonymQuiz(1);
        tick();
        // Skipping the only question leaves nothing attempted, so a dialog appears instead of a
        // score card. Its positive button restarts the quiz with the same count, passed as
        // number_of_qus, and finishes this quiz.
        quiz.findViewById(R.id.skipButton).performClick();
        idle(500);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        Intent again = shadowOf(quiz).getNextStartedActivity();
        assertEquals(HomonymQuizActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(1, again.getIntExtra("number_of_qus", 0));
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void multipleHomonymsColourEachChoice() {
        HomonymQuesSelectionActivity selection = openFromMenu(4);
        ((SeekBar) selection.findViewById(R.id.questionSeekBar)).setProgress(1);
        selection.findViewById(R.id.startQuizButton).performClick();
        HomonymMultipleQuizActivity quiz = next(selection);
        List<View> spinners = new ArrayList<>();
        // Only visible spinners are gathered; a quiz with none would make the loops below check
        // nothing, hence the size assertion.
        collect(quiz.findViewById(R.id.quizContainer), Spinner.class, spinners);
        assertTrue(spinners.size() > 0);
        // The choices are a blank, the word the passage uses, then the words it is confused with
        for (int choice : new int[]{2, 1}) {
            for (View spinner : spinners) {
                ((Spinner) spinner).setSelection(choice);
            }
            quiz.findViewById(R.id.checkButton).performClick();
            int colour = quiz.getColor(choice == 1 ? R.color.correct_text : R.color.wrong_text);
            for (View spinner : spinners) {
                assertEquals(colour, ((ColorDrawable) spinner.getBackground()).getColor());
            }
        }
        // With a single passage requested, next ends the quiz.
        quiz.findViewById(R.id.nextButton).performClick();
        assertTrue(quiz.isFinishing());
    }

    private static void drop(TextView answer, View word) {
        // The word view is passed as the event's local state, as a drag started on it would carry;
        // coordinates and clip data are left empty.
        answer.dispatchDragEvent(DragEvent.obtain(DragEvent.ACTION_DROP, 0, 0, 0, 0, 0, word, null, null, null, null, false));
    }

    // The shipped sentence made of the shown words, and the shown words themselves
    private static String shownSentence(JumbleQuizActivity quiz, List<View> words) {
        // Appends the shown word views to the caller's list, which should start empty. A shipped
        // sentence matches when its space-separated words, sorted, equal the sorted shown words,
        // so repeated words must be shown as many times as they occur.
        collect(quiz.findViewById(R.id.rows_container), TextView.class, words);
        List<String> shown = new ArrayList<>();
        for (View word : words) {
            shown.add(((TextView) word).getText().toString());
        }
        shown.sort(null);
        for (Object sentence : DictionaryDatabase.getInstance().getJumbleAnswers(25, false)) {
            // Splitting on a single space means a sentence with double spaces would yield an empty
            // part and never match.
            List<String> parts = new ArrayList<>(Arrays.asList(((String) sentence).split(" ")));
            parts.sort(null);
            if (parts.equals(shown)) {
                return (String) sentence;
            }
        }
        throw new AssertionError("no sentence of " + shown);
    }

    private JumbleQuizActivity startJumbleQuiz(int count) {
        JumbleQuesSelectionActivity selection = openFromMenu(2);
        ((SeekBar) selection.findViewById(R.id.quesSeekBar)).setProgress(count);
        selection.findViewById(R.id.startButton).performClick();
        return next(selection);
    }

    // A screen 100 dp wide leaves 60 dp for the words, measured in the real font: most words
    // take a row of their own
    @Test
    @Config(qualifiers = "w100dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aNarrowScreenShowsEveryWordOfTheSentence() {
        // The w100dp qualifier and native graphics make the words measure in the real font and
        // wrap onto many rows; shownSentence fails if any word is lost from the rows.
        JumbleQuizActivity quiz = startJumbleQuiz(1);
        List<View> words = new ArrayList<>();
        assertNotNull(shownSentence(quiz, words));
    }

    @Test
    public void jumbledSentencesCheckTheBuiltAnswer() {
        JumbleQuizActivity quiz = startJumbleQuiz(2);
        TextView answer = quiz.findViewById(R.id.answer_text);

        List<View> words = new ArrayList<>();
        String first = shownSentence(quiz, words);
        // The first sentence is dropped word by word in shipped order. The visibility check lets a
        // word used twice be taken from a second view once the first one is hidden by its drop.
        for (String part : first.split(" ")) {
            for (View word : words) {
                if (word.getVisibility() == View.VISIBLE && ((TextView) word).getText().toString().equals(part)) {
                    drop(answer, word);
                    break;
                }
            }
        }
        quiz.findViewById(R.id.checkButton).performClick();
        assertTrue(shows(quiz.findViewById(R.id.resultImage), R.drawable.icon_correct));
        // No second check or skip while the result shows
        assertFalse("check or skip taken while the result shows",
                quiz.findViewById(R.id.checkButton).isEnabled() || quiz.findViewById(R.id.skipButton).isEnabled());
        // One second of looper time lets the result display end and the second sentence appear.
        idle(1000);

        words.clear();
        String second = shownSentence(quiz, words);
        // Dropping just one word builds a wrong answer for the second sentence.
        drop(answer, words.get(0));
        quiz.findViewById(R.id.checkButton).performClick();
        assertTrue(shows(quiz.findViewById(R.id.resultImage), R.drawable.icon_wrong));
        idle(1000);

        JumbleScoreCardActivity score = next(quiz);
        ListView results = score.findViewById(R.id.result_list);
        // idle(0) lets the result list lay out its rows before getChildAt reads them.
        idle(0);
        // The first row, built right, is labelled Attempted with its sentence; the second,
        // answered wrong, is labelled Right with the shipped sentence.
        assertEquals("Attempted - " + first,
                ((TextView) results.getChildAt(0).findViewById(R.id.questionText)).getText().toString());
        assertEquals("Right - " + second,
                ((TextView) results.getChildAt(1).findViewById(R.id.questionText)).getText().toString());
    }

    // The right option and a wrong one of the first question of the shown passage
    private static Button[] firstQuestion(PassageQuizActivity quiz) {
        String passage = ((TextView) quiz.findViewById(R.id.passageText)).getText().toString();
        String answer = null;
        // Finds the shown passage by exact text among the shipped ones and takes the answer letter
        // of its first question; if several match, the last one wins.
        for (Object id : DictionaryDatabase.getInstance().getPassageIds(false)) {
            if (DictionaryDatabase.getInstance().getPassage((int) id, false).getText().equals(passage)) {
                answer = ((QuizQuestion) DictionaryDatabase.getInstance().getPassageQuestions((int) id).get(0)).getAnswer();
            }
        }
        // The passage text is the failure message, so an unmatched passage is shown in the report.
        assertNotNull(passage, answer);
        View row = ((ListView) quiz.findViewById(R.id.optionsList)).getChildAt(0);
        int[] ids = {R.id.optionA, R.id.optionB, R.id.optionC, R.id.optionD};
        // The letter indexes the option ids, so C picks optionC; the wrong button is optionB when
        // the answer is A, otherwise optionA. Only the first row of the options list, the first
        // question, is used.
        Button right = row.findViewById(ids[answer.charAt(0) - 'A']);
        Button wrong = row.findViewById(ids[answer.equals("A") ? 1 : 0]);
        return new Button[]{right, wrong};
    }

    @Test
    public void readingComprehensionMarksEachPick() throws Exception {
        // Entry 5 opens the quiz with no selection screen, starting at the first passage.
        PassageQuizActivity quiz = openFromMenu(5);
        idle(0);
        assertEquals("Passage 1", ((TextView) quiz.findViewById(R.id.passageTitleText)).getText().toString());
        Button[] options = firstQuestion(quiz);
        options[0].performClick();
        assertTrue(shows(options[0], R.drawable.option_correct));

        // tick waits out the timer before next is tapped; the 500 ms idle then shows the following
        // passage.
        tick();
        quiz.findViewById(R.id.nextButton).performClick();
        idle(500);
        assertEquals("Passage 2", ((TextView) quiz.findViewById(R.id.passageTitleText)).getText().toString());
        // With the second passage also the last, the next button reads End and tapping it finishes
        // the quiz.
        assertEquals("End", ((Button) quiz.findViewById(R.id.nextButton)).getText().toString());
        options = firstQuestion(quiz);
        options[1].performClick();
        assertTrue(shows(options[1], R.drawable.option_wrong));
        assertTrue(shows(options[0], R.drawable.option_correct));

        tick();
        quiz.findViewById(R.id.nextButton).performClick();
        idle(500);
        assertTrue(quiz.isFinishing());
    }

    private static Button optionOf(PassageQuizConstructingActivity quiz, boolean right) {
        String passage = ((TextView) quiz.findViewById(R.id.passageText)).getText().toString();
        String correct = null;
        // Looks only among medium questions, matching the difficulty the test picks. If no passage
        // matches, correct stays null, equals is false for every option, and every option counts
        // as wrong.
        for (Object question : DictionaryDatabase.getInstance().getRandomPassageQuestions("medium", -1, false)) {
            if (((PassageQuestion) question).getPassage().equals(passage)) {
                correct = ((PassageQuestion) question).getCorrectAnswer();
            }
        }
        for (int id : new int[]{R.id.option1Button, R.id.option2Button, R.id.option3Button, R.id.option4Button}) {
            Button option = quiz.findViewById(id);
            // right selects the first option whose text equals the correct answer, and false
            // selects the first one that does not.
            if (option.getText().toString().equals(correct) == right) {
                return option;
            }
        }
        throw new AssertionError(passage);
    }

    @Test
    public void passageRearrangementMarksEachPickByDifficulty() {
        // Two passages at medium difficulty; the mediumButton choice must agree with the medium
        // lookup in optionOf.
        PassageQuizConsSelection selection = openFromMenu(6);
        ((SeekBar) selection.findViewById(R.id.passageSeekBar)).setProgress(2);
        selection.findViewById(R.id.mediumButton).performClick();
        selection.findViewById(R.id.startButton).performClick();
        PassageQuizConstructingActivity quiz = next(selection);

        Button right = optionOf(quiz, true);
        right.performClick();
        assertTrue(shows(right, R.drawable.option_correct));
        // Next moves on at once here, with no idle, unlike the other quizzes.
        quiz.findViewById(R.id.nextButton).performClick();

        right = optionOf(quiz, true);
        Button wrong = optionOf(quiz, false);
        wrong.performClick();
        assertTrue(shows(wrong, R.drawable.option_wrong));
        assertTrue(shows(right, R.drawable.option_correct));
        Button close = quiz.findViewById(R.id.nextButton);
        // On the last passage the next button reads Close, and tapping it finishes the quiz.
        assertEquals("Close", close.getText().toString());
        close.performClick();
        assertTrue(quiz.isFinishing());
    }
}

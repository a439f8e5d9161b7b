/*
 * Robolectric tests for the quiz flows reached from Home's drawer: the single and multiple choice
 * quizzes chosen through the category picker, saved ("stapled") word lists, the one-word quiz from
 * a term's detail screen, and the menus that route to them. Setup opens the quiz menu.
 * pickSubcategory walks menu entry, category picker and count picker, and answerAll plays a whole
 * quiz. The quizzes run their own timer thread, so each question waits in real time and then idles
 * the main looper. Answers are judged by comparing option backgrounds with the correct and wrong
 * drawables. Saved lists are read back from CategoryDb using the id that getNextCategoryId gave
 * before saving.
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
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.seltavik.ld.dict.AppStart;
import com.seltavik.ld.dict.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.model.QuizCategory;
import app.storage.CategoryDb;
import app.storage.DictionaryDatabase;
import app.storage.DictionaryManager;

import game.GameConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class VocabularyQuizTest {

    /**
     * The four answer options in screen order, scanned by wrongOption and answerAll.
     */
    private static final int[] OPTIONS = {R.id.option1, R.id.option2, R.id.option3, R.id.option4};

    private HomeActivity home;
    private MainQuizSelectionActivity menu;

    // From the launcher to Home, then its drawer's Quiz item
    @Before
    public void openQuizMenu() {
        // Makes AsyncTask work run inline; the loading test later swaps in a queue instead.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        home = AppStart.home();
        // tapDrawer opens the quiz item, and next takes the menu screen it started.
        menu = next(AppStart.tapDrawer(home, R.id.nav_quiz));
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    // The quizzes set their answer handlers on the first tick of their own timer thread
    private static void waitForTick() throws InterruptedException {
        // The timer is a separate thread the looper doesn't control, so real time must pass. The
        // 700 ms sleep lets its tick post, and idle(0) then runs what it posted.
        Thread.sleep(700);
        idle(0);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private SelectCategoryForQuizActivity1 openMenuEntry(int position) {
        shadowOf((ListView) menu.findViewById(R.id.list_option)).performItemClick(position);
        SelectCategoryForQuizActivity1 picker = next(menu);
        idle(0);
        return picker;
    }

    // Menu entry → category picker → a subcategory → the count picker set to count
    private NumberOfQuizQueActivity pickSubcategory(int menuEntry, String subcategory, int count) {
        SelectCategoryForQuizActivity1 picker = openMenuEntry(menuEntry);
        ExpandableListView list = picker.findViewById(R.id.categoryList);
        // Only attached rows are scanned, so the subcategory must be on screen; group rows, which
        // have no childText, are skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView row = list.getChildAt(i).findViewById(R.id.childText);
            if (row != null && subcategory.equals(row.getText().toString())) {
                // getChildAt counts from the first visible row, so the first visible position is
                // added to get the flat position the list expects.
                list.performItemClick(list.getChildAt(i), list.getFirstVisiblePosition() + i, 0);
                idle(0);
                NumberOfQuizQueActivity numberPicker = next(picker);
                ((SeekBar) numberPicker.findViewById(R.id.quizSeekBar)).setProgress(count);
                return numberPicker;
            }
        }
        throw new AssertionError(subcategory + " not listed");
    }

    // An option that cannot be the answer: not among the asked word's synonyms or antonyms, or,
    // for a fill-in sentence, not one of the quiz's words
    private static View wrongOption(QuizActivity quiz, List<Integer> quizIds) {
        List<String> answers = new ArrayList<>();
        // The question "Synonym of 'brave' is?" gives group 1 "Synonym" and group 2 "brave"; any
        // other text is taken as a fill-in sentence.
        Matcher asked = Pattern.compile("(Synonym|Antonym) of '(.*)' is\\?").matcher(text(quiz, R.id.questionText));
        if (asked.matches()) {
            int word = DictionaryDatabase.getInstance().getEntityIdByName(asked.group(2));
            // The stored list is comma separated, so each entry is split off and trimmed before
            // the options are compared with it.
            String list = asked.group(1).equals("Synonym") ? DictionaryDatabase.getInstance().getSynonym(word)
                    : DictionaryDatabase.getInstance().getAntonym(word);
            for (String answer : list.split(",")) {
                answers.add(answer.trim());
            }
        } else {
            // For a fill-in sentence every word of the quiz is excluded, so the option picked is
            // none of them.
            for (int word : quizIds) {
                answers.add(DictionaryManager.getInstance().getWordName(word));
            }
        }
        // Returns the first option whose trimmed text is not among the answers.
        for (int option : OPTIONS) {
            if (!answers.contains(text(quiz, option).trim())) {
                return quiz.findViewById(option);
            }
        }
        throw new AssertionError("no wrong option");
    }

    private static boolean marked(View option, int drawable) {
        // A view's background is its own Drawable instance, so it is matched to the resource by
        // the shared constant state, not by reference.
        return option.getBackground().getConstantState().equals(option.getContext().getDrawable(drawable).getConstantState());
    }

    // Answers every question: the first with a wrong option, the others with the first option;
    // returns how many answers the quiz marked wrong
    static int answerAll(QuizActivity quiz, int questions) throws InterruptedException {
        List<Integer> quizIds = quiz.getIntent().getIntegerArrayListExtra("quizId");
        int wrong = 0;
        for (int question = 1; question <= questions; question++) {
            waitForTick();
            assertEquals("" + question, text(quiz, R.id.questionNumberText));
            // The first question always gets a wrong option, so at least one answer is wrong. The
            // later ones tap option1, which may be right or wrong.
            View tapped = question == 1 ? wrongOption(quiz, quizIds) : quiz.findViewById(R.id.option1);
            tapped.performClick();
            int correct = 0;
            for (int option : OPTIONS) {
                correct += marked(quiz.findViewById(option), R.drawable.option_correct) ? 1 : 0;
            }
            // After any tap exactly one option shows as correct, so the answer is revealed even
            // when the tap was wrong.
            assertEquals(1, correct);
            if (marked(tapped, R.drawable.option_wrong)) {
                wrong++;
            } else {
                // A tap not marked wrong must be on a later question and must be marked correct;
                // the first question never counts as right.
                assertTrue(question > 1 && marked(tapped, R.drawable.option_correct));
            }
            // 500 ms lets the quiz move on to its next question or to the score screen.
            idle(500);
        }
        assertTrue(wrong >= 1);
        // For example, with 3 questions, the first wrong and option1 right on both others, the
        // result is 1.
        return wrong;
    }

    /**
     * Returns null when no stapled category has the id, which the completion test uses to show a
     * list was removed.
     */
    private static QuizCategory stapledQuiz(int id) {
        for (Object category : CategoryDb.getInstance().getStapledQuizCategories()) {
            if (((QuizCategory) category).getId() == id) {
                return (QuizCategory) category;
            }
        }
        return null;
    }

    @Test
    public void singleChoiceAsksTheChosenNumberScoresTheTapsSavesTheMissedWordsAndReplays() throws Exception {
        // Menu entry 0 is the single choice quiz, played here with 3 questions.
        NumberOfQuizQueActivity count = pickSubcategory(0, "Thinking And Reasoning", 3);
        count.findViewById(R.id.startQuizButton).performClick();
        QuizActivity quiz = next(count);
        assertEquals("3", text(quiz, R.id.totalQuestionsText));

        int wrong = answerAll(quiz, 3);

        ScoreCardActivityToefl score = next(quiz);
        assertEquals("3", text(score, R.id.totalText));
        assertEquals("" + (3 - wrong), text(score, R.id.correctText));
        assertEquals("" + wrong, text(score, R.id.incorrectText));

        // Read before Complete, so the id names the category the save is about to create.
        int saved = CategoryDb.getInstance().getNextCategoryId();
        score.findViewById(R.id.completeButton).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertEquals("com.seltavik.ld.dict.activity.StaplesActivity", shadowOf(score).getNextStartedActivity().getComponent().getClassName());
        ArrayList missed = CategoryDb.getInstance().getCatWordIds(saved);
        // One saved word for each wrong answer, and all of them come from the quiz's own words.
        assertEquals(wrong, missed.size());
        assertTrue(quiz.getIntent().getIntegerArrayListExtra("quizId").containsAll(missed));
        assertTrue(stapledQuiz(saved).getName().startsWith("Quiz :"));

        score.findViewById(R.id.playAgainButton).performClick();
        Intent replay = shadowOf(score).getNextStartedActivity();
        assertEquals(QuizActivity.class.getName(), replay.getComponent().getClassName());
        // Play again reuses the same word ids and question count.
        assertEquals(quiz.getIntent().getIntegerArrayListExtra("quizId"), replay.getIntegerArrayListExtra("quizId"));
        assertEquals(3, replay.getIntExtra("number_of_qus", 0));
    }

    @Test
    public void multipleChoiceListsThePicksAndSavesTheMissedWords() throws Exception {
        // Menu entry 1 is the multiple choice quiz, played with 2 questions.
        NumberOfQuizQueActivity count = pickSubcategory(1, "Thinking And Reasoning", 2);
        count.findViewById(R.id.startQuizButton).performClick();
        MultilpeQuizActivity quiz = next(count);

        // The correct options fill the first boxes and the fourth is always another word: the
        // first question ticks the fourth, the second only the first
        String[] asked = new String[2];
        int[] ticked = {R.id.check_four, R.id.check_one};
        for (int question = 0; question < 2; question++) {
            waitForTick();
            asked[question] = text(quiz, R.id.questionText);
            quiz.findViewById(ticked[question]).performClick();
            quiz.findViewById(R.id.submit_button).performClick();
            idle(500);
        }

        MultiQuizScoreActivity score = next(quiz);
        ListView list = score.findViewById(R.id.scoreList);
        assertEquals(2, list.getAdapter().getCount());
        TextView firstWord = list.getAdapter().getView(0, null, list).findViewById(R.id.wordText);
        // The row shows the question without quotes or " is?", in upper case; "Synonym of 'brave'
        // is?" would read "SYNONYM OF BRAVE".
        assertEquals(asked[0].replace("'", "").replace(" is?", "").toUpperCase(), firstWord.getText().toString());

        int saved = CategoryDb.getInstance().getNextCategoryId();
        assertEquals(View.VISIBLE, score.findViewById(R.id.showEdubank).getVisibility());
        score.findViewById(R.id.showEdubank).performClick();
        ArrayList missed = CategoryDb.getInstance().getCatWordIds(saved);
        // Only the first question, where the wrong fourth box was ticked, is saved as missed.
        assertEquals(1, missed.size());
        // The saved word is the one quoted in the first question.
        assertTrue(asked[0].contains("'" + DictionaryManager.getInstance().getWordName((Integer) missed.get(0)) + "'"));
        assertTrue(stapledQuiz(saved).getName().startsWith("Quiz :"));

        score.findViewById(R.id.playAgain).performClick();
        Intent replay = shadowOf(score).getNextStartedActivity();
        assertEquals(MultilpeQuizActivity.class.getName(), replay.getComponent().getClassName());
        assertEquals(quiz.getIntent().getIntegerArrayListExtra("quizId"), replay.getIntegerArrayListExtra("quizId"));
    }

    @Test
    public void leavingRightAfterAnAnswerEndsTheQuiz() throws Exception {
        NumberOfQuizQueActivity count = pickSubcategory(0, "Thinking And Reasoning", 1);
        count.findViewById(R.id.startQuizButton).performClick();
        QuizActivity quiz = next(count);
        waitForTick();
        // Answers and goes back within the 500 ms before the quiz would move on; no score screen
        // may follow.
        quiz.findViewById(R.id.option1).performClick();
        quiz.onBackPressed();
        idle(500);
        assertNull(shadowOf(quiz).getNextStartedActivity());
    }

    @Test
    public void aTimedOutMultipleChoiceQuestionTakesNoSubmitAndTheQuizEnds() throws Exception {
        NumberOfQuizQueActivity count = pickSubcategory(1, "Thinking And Reasoning", 1);
        count.findViewById(R.id.startQuizButton).performClick();
        MultilpeQuizActivity quiz = next(count);
        // 20 s to answer: every tick of the countdown, and one more, waits on the main thread
        Thread.sleep(22000);
        idle(0);
        // Once time has run out, the submit button is disabled.
        assertFalse("submit taken after the time-out", quiz.findViewById(R.id.submit_button).isEnabled());
        idle(500);
        // A dialog is shown after the time-out, ending the quiz.
        assertNotNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aSavedListIsQuizzedAndCompletingItUnstaplesIt() throws Exception {
        // Read before addCategory, so list is the id of the category added next. Words 1 and 3 are
        // added after it, and the picker later offers them as one quiz.
        int list = CategoryDb.getInstance().getNextCategoryId();
        CategoryDb.getInstance().addCategory("Quiz :  2026/01/01 10:00:00", "Total questions : 2, Incorrect Answers : 2, Stapled");
        CategoryDb.getInstance().addWordToCategory(1);
        CategoryDb.getInstance().addWordToCategory(3);

        SelectCategoryForQuizActivity1 contents = openMenuEntry(0);
        // Tapping the title opens the screen of saved lists, another
        // SelectCategoryForQuizActivity1.
        contents.findViewById(R.id.titleView).performClick();
        SelectCategoryForQuizActivity1 staples = next(contents);
        idle(0);
        ListView lists = staples.findViewById(R.id.listView);
        assertEquals("Quiz :  2026/01/01 10:00:00", ((TextView) lists.getAdapter().getView(0, null, lists).findViewById(R.id.titleText)).getText().toString());
        shadowOf(lists).performItemClick(0);
        QuizActivity quiz = next(staples);
        assertTrue(quiz.getIntent().getIntegerArrayListExtra("quizId").containsAll(Arrays.asList(1, 3)));

        int wrong = answerAll(quiz, 2);

        // A turn of the screen saves nothing; Complete saves the missed words once
        ActivityController<ScoreCardActivityToefl> card = AppStart.started(quiz);
        // A recreated score card must show the same wrong count without saving anything.
        ScoreCardActivityToefl score = card.recreate().get();
        assertEquals("" + wrong, text(score, R.id.incorrectText));
        score.findViewById(R.id.completeButton).performClick();
        // Complete removes the played list and saves a new one, so the next id moves from list + 1
        // to list + 2.
        assertEquals(list + 2, CategoryDb.getInstance().getNextCategoryId());
        assertFalse(stapledQuiz(list) != null);
        // The new list, with id list + 1, holds one word for each wrong answer.
        assertEquals(wrong, stapledQuiz(list + 1).getWords().size());
        // Completed, turned, then left: Complete stays hidden and nothing more is saved
        score = card.recreate().get();
        assertEquals(View.GONE, score.findViewById(R.id.completeButton).getVisibility());
        score.onBackPressed();
        card.pause().stop().destroy();
        // Going back and destroying the card saves nothing more; the next id is still list + 2.
        assertEquals(list + 2, CategoryDb.getInstance().getNextCategoryId());
    }

    @Test
    public void leavingThePickerWhileASubcategoryLoadsClosesTheDialogAndOpensNothing() {
        List<Runnable> loads = new ArrayList<>();
        // Queues AsyncTask work instead of running it, so the loading dialog is still open when
        // the picker is destroyed.
        ShadowPausedAsyncTask.overrideExecutor(loads::add);
        shadowOf((ListView) menu.findViewById(R.id.list_option)).performItemClick(0);
        ActivityController<SelectCategoryForQuizActivity1> picker = AppStart.started(menu);
        idle(0);
        ExpandableListView categories = picker.get().findViewById(R.id.categoryList);
        // The second row, flat position 1, is the subcategory whose load is queued.
        categories.performItemClick(categories.getChildAt(1), 1, 0);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());

        picker.pause().stop().destroy();
        assertFalse("the loading dialog outlives the screen", loading.isShowing());
        // Runs the queued loads only after the screen is gone; they must start no activity.
        loads.forEach(Runnable::run);
        idle(0);
        assertEquals(null, shadowOf(picker.get()).getNextStartedActivity());
    }

    @Test
    @Config(qualifiers = "h1600dp")
    public void aSubcategoryWithFewerWordsAsksBeforeStarting() {
        NumberOfQuizQueActivity count = pickSubcategory(0, "Size And Amount", 9);
        count.findViewById(R.id.startQuizButton).performClick();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(count.getString(R.string.fewer_quiz_message), shadowOf(dialog).getMessage().toString());
        assertEquals("No", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        Intent quiz = shadowOf(count).getNextStartedActivity();
        assertEquals(QuizActivity.class.getName(), quiz.getComponent().getClassName());
        // 9 were asked for but only 7 words are there, so after Yes the quiz takes 7 questions and
        // 7 ids.
        assertEquals(7, quiz.getIntExtra("number_of_qus", 0));
        assertEquals(7, quiz.getIntegerArrayListExtra("quizId").size());
    }

    @Test
    public void theQuizMenuOpensEachEntry() {
        // The screen class each of the menu's 8 entries must open, by position.
        String[] screens = {"SelectCategoryForQuizActivity1", "SelectCategoryForQuizActivity1",
                "JumbleQuesSelectionActivity", "HomonymQuesSelectionActivity", "HomonymQuesSelectionActivity",
                "PassageQuizActivity", "PassageQuizConsSelection", "SpeakingListActivity"};
        ListView options = menu.findViewById(R.id.list_option);
        assertEquals(screens.length, options.getAdapter().getCount());
        for (int position = 0; position < screens.length; position++) {
            shadowOf(options).performItemClick(position);
            Intent opened = shadowOf(menu).getNextStartedActivity();
            assertEquals("com.seltavik.ld.dict.activity." + screens[position], opened.getComponent().getClassName());
        }
    }

    @Test
    public void theWordDetailStartsTheOneWordQuiz() throws Exception {
        // Home's "Describing Words", then the detail of "brave" from its list
        RecyclerView categories = home.findViewById(R.id.recyclerView);
        for (int i = 0; i < categories.getChildCount(); i++) {
            // Clicks every row named "Describing Words"; the loop does not stop early.
            if ("Describing Words".equals(((TextView) categories.getChildAt(i).findViewById(R.id.nameText)).getText().toString())) {
                categories.getChildAt(i).performClick();
            }
        }
        // Lets the 300 ms tap hold pass before the terms screen is taken.
        idle(300);
        TermsActivityToefl terms = next(home);
        idle(0);
        ViewPager pager = terms.findViewById(R.id.viewPager);
        RecyclerView words = ((Fragment) pager.getAdapter().instantiateItem(pager, 0)).getView().findViewById(R.id.termList);
        for (int i = 0; i < words.getChildCount(); i++) {
            if ("brave".equals(((TextView) words.getChildAt(i).findViewById(R.id.wordText)).getText().toString())) {
                words.getChildAt(i).performClick();
            }
        }
        CubeViewActivity detail = next(terms);
        idle(200);

        detail.findViewById(R.id.quizButton).performClick();
        SingleQuizActivity quiz = next(detail);
        // Back while paused only takes the pause away
        quiz.findViewById(R.id.pauseButton).performClick();
        quiz.onBackPressed();
        assertFalse("back while paused closed the quiz", quiz.isFinishing());
        // The number of questions is read from the screen because the one-word quiz sets it
        // itself.
        int questions = Integer.parseInt(text(quiz, R.id.totalText));
        int wrong = 0;
        for (int question = 1; question <= questions; question++) {
            waitForTick();
            assertEquals("" + question, text(quiz, R.id.scoreText));
            assertTrue(text(quiz, R.id.questionTitle).endsWith(" of 'brave' is?"));
            View first = quiz.findViewById(R.id.option1);
            first.performClick();
            assertTrue(marked(first, R.drawable.option_correct) || marked(first, R.drawable.option_wrong));
            // option1 may be right or wrong, so the wrong answers are counted and then compared
            // with the score card.
            wrong += marked(first, R.drawable.option_wrong) ? 1 : 0;
            idle(500);
        }

        ScoreCardActivityToefl score = next(quiz);
        assertEquals("" + questions, text(score, R.id.totalText));
        assertEquals("" + (questions - wrong), text(score, R.id.correctText));
        assertEquals("" + wrong, text(score, R.id.incorrectText));
        score.findViewById(R.id.playAgainButton).performClick();
        Intent replay = shadowOf(score).getNextStartedActivity();
        assertEquals(SingleQuizActivity.class.getName(), replay.getComponent().getClassName());
        // Play again asks for the one-word quiz again, with cube_move set to 1.
        assertEquals(1, replay.getIntExtra("cube_move", 0));
    }

    @Test
    public void theDrawersEdubankEntryOpensTheStaplesScreen() {
        // The Edubank entry opens a screen that starts StaplesActivity, sets GameConfig.mode to 2
        // and finishes at once.
        SelectQuizTypeAndCatActivity forward = next(AppStart.tapDrawer(home, R.id.nav_edubank));

        Intent staples = shadowOf(forward).getNextStartedActivity();
        assertEquals("com.seltavik.ld.dict.activity.StaplesActivity", staples.getComponent().getClassName());
        assertEquals("Home", staples.getStringExtra("fromPage"));
        assertEquals(2, GameConfig.mode);
        assertTrue(forward.isFinishing());
    }

    @Test
    public void theGamesMenusPracticeDrillsOpenTheCategoryQuizzes() {
        // The drawer's games item starts one screen, which starts the one holding the drills.
        Activity games = next(next(AppStart.tapDrawer(home, R.id.nav_games)));
        idle(300);
        ExpandableListView drills = games.findViewById(R.id.expandableList);
        // Clicking group 2 expands it, so its children get flat positions to click.
        drills.performItemClick(null, drills.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(2)), 2);
        for (int child = 0; child < 2; child++) {
            drills.performItemClick(null, drills.getFlatListPosition(ExpandableListView.getPackedPositionForChild(2, child)), child);
            SelectCategoryForQuizActivity1 picker = next(games);
            idle(0);
            // The first drill opens the picker with single true and the second with single false;
            // both show the 8-group table of contents.
            assertEquals(child == 0, picker.getIntent().getBooleanExtra("single", false));
            assertEquals("Table of Contents", text(picker, R.id.titleView));
            assertEquals(8, ((ExpandableListView) picker.findViewById(R.id.categoryList)).getExpandableListAdapter().getGroupCount());
        }
    }
}

package com.seltavik.ld.dict.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.seltavik.ld.dict.R;
import com.seltavik.ld.dict.archit.SplashActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class VocabularyQuizTest {

    private MainQuizSelectionActivity menu;

    // From the launcher to the quiz menu, opened with the extras the drawer's Quiz item sends
    @Before
    public void openQuizMenu() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainQuizSelectionActivity.class)
                .putExtra("title", "Quiz").putExtra("fromPage", "Home");
        menu = Robolectric.buildActivity(MainQuizSelectionActivity.class, intent).setup().get();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    // Menu entry → category picker → subcategory → count picker with its count chosen
    private NumberOfQuizQueActivity pickSubcategory(int menuEntry, String subcategory) {
        ListView options = menu.findViewById(R.id.list_option);
        shadowOf(options).performItemClick(menuEntry);
        SelectCategoryForQuizActivity1 picker = next(menu);
        idle(0);
        ExpandableListView list = picker.findViewById(R.id.categoryList);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView row = list.getChildAt(i).findViewById(R.id.childText);
            if (row != null && subcategory.equals(row.getText().toString())) {
                list.performItemClick(list.getChildAt(i), list.getFirstVisiblePosition() + i, 0);
                idle(0);
                return next(picker);
            }
        }
        throw new AssertionError(subcategory + " not listed");
    }

    @Test
    public void singleChoiceAsksTheChosenNumberOfQuestionsAndScoresTheTaps() throws Exception {
        NumberOfQuizQueActivity count = pickSubcategory(0, "Thinking And Reasoning");
        ((SeekBar) count.findViewById(R.id.quizSeekBar)).setProgress(3);
        count.findViewById(R.id.startQuizButton).performClick();
        QuizActivity quiz = next(count);
        assertEquals("3", ((TextView) quiz.findViewById(R.id.totalQuestionsText)).getText().toString());

        int wrong = 0;
        for (int question = 1; question <= 3; question++) {
            Thread.sleep(700);
            idle(0);
            assertEquals("" + question, ((TextView) quiz.findViewById(R.id.questionNumberText)).getText().toString());
            View first = quiz.findViewById(R.id.option1);
            first.performClick();
            if (first.getBackground().getConstantState().equals(quiz.getDrawable(R.drawable.option_wrong).getConstantState())) {
                wrong++;
            }
            idle(500);
        }
        ScoreCardActivityToefl score = next(quiz);
        assertEquals("3", ((TextView) score.findViewById(R.id.totalText)).getText().toString());
        assertEquals("" + (3 - wrong), ((TextView) score.findViewById(R.id.correctText)).getText().toString());
        assertEquals("" + wrong, ((TextView) score.findViewById(R.id.incorrectText)).getText().toString());
    }
}

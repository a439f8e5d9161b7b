/*
 * Covers the Edubank, the screen of the user's saved words and word lists, reached through the
 * Home drawer, from a word detail's favourite or from a quiz's missed words. Each test starts at
 * Home with the shared favourites of list 0 and all quiz categories cleared. It then seeds
 * DataManager or CategoryDb directly, opens the Edubank and drives its rows by click, long press
 * or context menu. AsyncTasks run inline so that database loads finish before the asserts, and
 * idle drains the main looper, moving its clock ahead where a delay is needed. The last test also
 * syncs with Firestore under a signed-in FirebaseAuth user.
 */
package com.seltavik.ld.dict.activity;

import static com.seltavik.ld.dict.AppStart.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.auth.FirebaseAuth;
import com.seltavik.ld.dict.AppStart;
import com.seltavik.ld.dict.R;
import com.seltavik.ld.dict.archit.GlobalApplication;
import com.seltavik.ld.dict.services.SyncEdubankWithFirebaseService;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.model.QuizCategory;
import app.storage.CategoryDb;
import app.storage.DataManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class EdubankTest {

    /**
     * Word ids: the first test shows that brave's row opens its detail with 1, and the long-press
     * test removes timid and leaves 1.
     */
    private static final int BRAVE = 1;
    private static final int TIMID = 2;

    private HomeActivity home;

    // From the launcher to Home. The user's words and lists are kept by database singletons that
    // this class's tests share: each test starts without any.
    @Before
    public void start() {
        // Paused AsyncTasks run their background work on the calling thread, so loads started by a
        // screen finish synchronously.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        home = AppStart.home();
        for (Object word : DataManager.getInstance().getStapleIds(0)) {
            DataManager.getInstance().removeFavorite(0, (Integer) word);
        }
        for (Object list : CategoryDb.getInstance().getQuizCategories()) {
            DataManager.getInstance().removeCategory(((QuizCategory) list).getId());
        }
    }

    private static void idle(long millis) {
        // idleFor moves the main looper's clock ahead by millis and runs everything due by then;
        // idle(0) runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    // Home's drawer → Edubank
    private ActivityController<Activity> openEdubank() {
        // Returns the controller so that a test can pause and resume the Edubank, which makes it
        // reload.
        ActivityController<Activity> edubank = AppStart.started(next(AppStart.tapDrawer(home, R.id.nav_edubank)));
        idle(0);
        return edubank;
    }

    private static RecyclerView wordList(Activity edubank) {
        return edubank.findViewById(R.id.stapledWordFragment).findViewById(R.id.wordList);
    }

    private static View row(RecyclerView list, String word) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // Rows are matched by their childText, and only among rows attached to the
            // RecyclerView; a word scrolled out of view counts as missing.
            if (word.equals(((TextView) list.getChildAt(i).findViewById(R.id.childText)).getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(word + " not in the Edubank");
    }

    private static String text(ListView list, int position) {
        // getChildAt counts attached rows, so position must lie within the visible rows.
        return ((TextView) list.getChildAt(position).findViewById(R.id.titleText)).getText().toString();
    }

    // A finger held on the view past the long-press time, then lifted
    private static void longPress(View view) {
        // Down at time 0 on point (1, 1); idling past the long-press timeout lets the view's
        // pending long-press check fire before the up arrives.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        idle(ViewConfiguration.getLongPressTimeout() + 100);
        view.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_UP, 1, 1, 0));
        idle(0);
    }

    // Long-presses a row and picks an item of its context menu
    private static void contextMenu(ListView list, int position, String item) {
        list.getChildAt(position).performLongClick();
        // The context menu shows as an AlertDialog whose list holds the menu items, so the item is
        // chosen by its text.
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < items.getCount(); i++) {
            if (item.equals(items.getItemAtPosition(i).toString())) {
                shadowOf(items).performItemClick(i);
                idle(0);
                return;
            }
        }
        throw new AssertionError(item + " not offered");
    }

    @Test
    public void aFavouriteFromTheDetailIsInTheEdubankAndOpensItsDetail() {
        RecyclerView categories = home.findViewById(R.id.recyclerView);
        // Clicks the attached category named Describing Words; idle(300) then runs what the click
        // posted up to 300 ms ahead.
        for (int i = 0; i < categories.getChildCount(); i++) {
            if ("Describing Words".equals(((TextView) categories.getChildAt(i).findViewById(R.id.nameText)).getText().toString())) {
                categories.getChildAt(i).performClick();
            }
        }
        idle(300);
        Activity terms = next(home);
        idle(0);
        ViewPager pager = terms.findViewById(R.id.viewPager);
        // instantiateItem returns the pager's first-page fragment, whose view holds the term list.
        RecyclerView termList = ((Fragment) pager.getAdapter().instantiateItem(pager, 0)).getView().findViewById(R.id.termList);
        for (int i = 0; i < termList.getChildCount(); i++) {
            if ("brave".equals(((TextView) termList.getChildAt(i).findViewById(R.id.wordText)).getText().toString())) {
                termList.getChildAt(i).performClick();
            }
        }
        Activity detail = next(terms);
        idle(200);
        detail.findViewById(R.id.favoriteButton).performClick();
        idle(0);
        // The action of the snackbar shown after favouriting leads to the Edubank.
        detail.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_action).performClick();

        Activity edubank = next(detail);
        idle(0);
        assertTrue(edubank instanceof StaplesActivity);
        row(wordList(edubank), "brave").performClick();
        Intent opened = shadowOf(edubank).getNextStartedActivity();
        assertEquals(CubeViewActivity.class.getName(), opened.getComponent().getClassName());
        // The word's detail is asked for by its id, passed in the stapleWordID extra.
        assertEquals(BRAVE, opened.getIntExtra("stapleWordID", 0));
    }

    @Test
    public void aLongPressRemovesAWordFromTheEdubank() {
        DataManager.getInstance().addFavorite(0, BRAVE);
        DataManager.getInstance().addFavorite(0, TIMID);
        Activity edubank = openEdubank().get();

        longPress(row(wordList(edubank), "timid"));
        // The long press must not also fire the row's click; the message names that failure.
        assertEquals("the long press also opened the detail", null, shadowOf(edubank).getNextStartedActivity());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);

        // Confirming the dialog removes timid from favourites list 0 and from the adapter, and the
        // Edubank stays open because a word remains.
        assertEquals(Collections.singletonList(BRAVE), DataManager.getInstance().getStapleIds(0));
        assertEquals(1, wordList(edubank).getAdapter().getItemCount());
        assertFalse(edubank.isFinishing());
    }

    @Test
    public void theWordsMissedInAQuizAreInTheEdubank() throws Exception {
        Activity menu = next(AppStart.tapDrawer(home, R.id.nav_quiz));
        shadowOf((ListView) menu.findViewById(R.id.list_option)).performItemClick(0);
        Activity picker = next(menu);
        idle(0);
        ExpandableListView categories = picker.findViewById(R.id.categoryList);
        categories.performItemClick(categories.getChildAt(1), 1, 0);
        idle(0);
        Activity count = next(picker);
        ((SeekBar) count.findViewById(R.id.quizSeekBar)).setProgress(5);
        count.findViewById(R.id.startQuizButton).performClick();
        Activity quiz = next(count);
        // answerAll returns how many of the 5 questions were answered wrong; that many words must
        // land in the saved quiz list.
        int wrong = VocabularyQuizTest.answerAll((QuizActivity) quiz, 5);
        Activity score = next(quiz);
        score.findViewById(R.id.completeButton).performClick();
        idle(0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(0);

        // The negative button of the dialog shown on completing the quiz leads on to the Edubank,
        // with the missed words saved as a list titled Quiz :.
        Activity edubank = next(score);
        idle(0);
        ListView savedLists = edubank.findViewById(R.id.categoryList);
        assertEquals(1, savedLists.getCount());
        assertTrue(text(savedLists, 0).startsWith("Quiz :"));
        assertEquals(wrong, ((ListView) edubank.findViewById(R.id.matchStixTabFragment).findViewById(R.id.wordList)).getCount());
    }

    @Test
    public void aUserListCanBeRenamedAndDeleted() {
        // The user's first list; ids 1 to 4 are the app's own
        CategoryDb.getInstance().addCategory("Quiz : 1", "Total questions : 1, Incorrect Answers : 1, Stapled");
        CategoryDb.getInstance().addWordToCategory(BRAVE);
        ActivityController<Activity> controller = openEdubank();
        Activity edubank = controller.get();
        ListView savedLists = edubank.findViewById(R.id.categoryList);
        // The newest user list is row 0.
        assertEquals("Quiz : 1", text(savedLists, 0));

        contextMenu(savedLists, 0, "Edit");
        Activity edit = next(edubank);
        assertEquals("Quiz : 1", ((EditText) edit.findViewById(R.id.categoryNameInput)).getText().toString());
        ((EditText) edit.findViewById(R.id.categoryNameInput)).setText("Hard words");
        edit.findViewById(R.id.saveButton).performClick();
        assertTrue(edit.isFinishing());
        // Pausing and resuming the Edubank makes it reload its lists, which shows the new name.
        controller.pause().resume();
        idle(0);
        assertEquals("Hard words", text(savedLists, 0));

        // With no list left the Edubank closes
        contextMenu(savedLists, 0, "Delete");
        assertTrue(edubank.isFinishing());
    }

    @Test
    public void afterAnEditRemoveTakesTheWordFromTheListShown() {
        // Two lists of the user's; the newer is listed first
        int older = CategoryDb.getInstance().getNextCategoryId();
        // Each pass adds a list and then both words, so the words go to the list just added; the
        // lists get the ids older and older + 1.
        for (int list = 1; list <= 2; list++) {
            CategoryDb.getInstance().addCategory("Quiz : " + list, "Total questions : 2, Incorrect Answers : 2, Stapled");
            CategoryDb.getInstance().addWordToCategory(BRAVE);
            CategoryDb.getInstance().addWordToCategory(TIMID);
        }
        ActivityController<Activity> controller = openEdubank();
        View saved = controller.get().findViewById(R.id.matchStixTabFragment);
        ListView savedLists = saved.findViewById(R.id.categoryList);
        // Row 1 is the older list. Editing it and resuming the Edubank brings back the newer list,
        // which is where Remove must act.
        shadowOf(savedLists).performItemClick(1);
        contextMenu(savedLists, 1, "Edit");
        controller.pause().resume();
        idle(0);

        // The Edubank shows the newer list again: remove its first word
        contextMenu((ListView) saved.findViewById(R.id.wordList), 0, "Remove");
        // Only the newer list lost brave; the older one still holds both words, in order.
        assertEquals(Collections.singletonList(TIMID), CategoryDb.getInstance().getCatWordIds(older + 1));
        assertEquals(Arrays.asList(BRAVE, TIMID), CategoryDb.getInstance().getCatWordIds(older));
    }

    /**
     * The qualifiers give a screen at least 600dp wide, on which a tapped word of a saved list
     * shows its meaning in the same fragment.
     */
    @Test
    @Config(qualifiers = "sw600dp-w960dp-h600dp")
    public void onAWideScreenAWordOfASavedListShowsItsMeaning() {
        CategoryDb.getInstance().addCategory("Quiz : 1", "Total questions : 2, Incorrect Answers : 2, Stapled");
        CategoryDb.getInstance().addWordToCategory(BRAVE);
        CategoryDb.getInstance().addWordToCategory(TIMID);
        View saved = openEdubank().get().findViewById(R.id.staplesTabFragment);

        ListView words = saved.findViewById(R.id.wordList);
        // Row 1 is timid, the second word added.
        shadowOf(words).performItemClick(1);

        assertEquals("timid", ((TextView) saved.findViewById(R.id.detailTitle)).getText().toString());
        assertEquals("Lacking courage or confidence; easily frightened.", ((TextView) saved.findViewById(R.id.detailText)).getText().toString());
    }

    @Test
    public void signedInTheEdubankIsStoredInFirestoreAndGetsTheWordsSavedElsewhere() {
        // createUserWithEmailAndPassword leaves the user signed in; signOut in finally keeps the
        // account from reaching other tests that share FirebaseAuth.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("learner@example.com", "secret1");
        try {
            DataManager.getInstance().addFavorite(0, BRAVE);
            // The account's Edubank as another device stored it
            SyncEdubankWithFirebaseService.edubankDocument().set(Collections.singletonMap("word_ids", Arrays.asList(TIMID)));
            // The first open with a signed-in user shows a dialog; accepting it does not yet mark
            // the Edubank synced.
            openEdubank();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            assertFalse(GlobalApplication.isEdubankSynced);

            Activity edubank = openEdubank().get();
            // The reopened Edubank starts the sync service, which the test builds and runs by hand
            // with create and startCommand.
            Intent sync = shadowOf(edubank).getNextStartedService();
            Robolectric.buildService(SyncEdubankWithFirebaseService.class, sync).create().startCommand(0, 1);
            idle(0);

            assertTrue(GlobalApplication.isEdubankSynced);
            List stored = (List) SyncEdubankWithFirebaseService.edubankDocument().get().getResult().get("word_ids");
            // The stored list merges the local brave ahead of the remote timid, and the Edubank
            // then shows both words.
            assertEquals(Arrays.asList(BRAVE, TIMID), stored);
            assertEquals(2, wordList(edubank).getAdapter().getItemCount());
            row(wordList(edubank), "timid");
        } finally {
            FirebaseAuth.getInstance().signOut();
        }
    }
}

/*
 * Tests the Potpourri section from the launcher: the table of contents, a subcategory's table of
 * free words, the Edubank list, the hand-over to the splash when the dictionary is missing, and
 * contributions sent to Firestore. Each test begins with the Potpourri screen opened from Home's
 * drawer in openPotpourri and works on the views the screens lay out. tapSubcategory opens a
 * subcategory, tableOf and row read its word table, and tapCell opens a cell's contribution
 * dialog. contribute then submits that dialog, runs the service it starts by hand and reads back
 * the Firestore documents for the word.
 */
package com.seltavik.ld.dict.activity;

import static com.seltavik.ld.dict.AppStart.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.seltavik.ld.dict.AppStart;
import com.seltavik.ld.dict.R;
import com.seltavik.ld.dict.archit.GlobalApplication;
import com.seltavik.ld.dict.archit.SplashActivity;
import com.seltavik.ld.dict.services.SaveContributionToFirebaseService;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import app.model.Category;
import app.storage.CategoryDb;

/**
 * Potpourri from the launcher: Home's drawer → table of contents → a subcategory's word table →
 * a contribution for one cell.
 */
@RunWith(RobolectricTestRunner.class)
public class PotpourriTest {

    /**
     * Set anew before each test by openPotpourri.
     */
    private PotpourriActivity potpourri;

    @Before
    public void openPotpourri() {
        // The drawer's Potpourri item opens this screen directly, with no screen in between.
        potpourri = AppStart.drawer(R.id.nav_potpourri);
        // Runs what the screen posted, so the list rows exist before the tests look for them.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Taps the subcategory row with this name in the table of contents
    private void tapSubcategory(String name) {
        ExpandableListView list = potpourri.findViewById(R.id.tocList);
        // Only the rows laid out at present are searched; a name further down the list is reported
        // as not listed.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView row = list.getChildAt(i).findViewById(R.id.childTitle);
            if (row != null && name.equals(row.getText().toString())) {
                // The list position is the first visible position plus the row's index among the
                // children.
                list.performItemClick(list.getChildAt(i), list.getFirstVisiblePosition() + i, 0);
                return;
            }
        }
        throw new AssertionError(name + " not listed");
    }

    private PotpurriTableActivity openThinkingAndReasoning() {
        tapSubcategory("Thinking And Reasoning");
        PotpurriTableActivity table = next(potpourri);
        idle();
        return table;
    }

    private static TableLayout tableOf(PotpurriTableActivity table) {
        ViewGroup grid = table.findViewById(R.id.wordTable);
        // The table is the first child of the first child of wordTable.
        return (TableLayout) ((ViewGroup) grid.getChildAt(0)).getChildAt(0);
    }

    /**
     * The texts of one table row, in column order; row 0 is the header.
     */
    private static List<String> row(TableLayout table, int index) {
        List<String> cells = new ArrayList<>();
        TableRow row = (TableRow) table.getChildAt(index);
        for (int i = 0; i < row.getChildCount(); i++) {
            cells.add(((TextView) row.getChildAt(i)).getText().toString());
        }
        return cells;
    }

    // Taps the cell of this word's row under this column and returns the dialog it opens
    private static Dialog tapCell(TableLayout table, String word, int column) {
        // Starts at 1 to skip the header; the column index follows the header's order, e.g. 2 is
        // Meaning.
        for (int i = 1; i < table.getChildCount(); i++) {
            if (row(table, i).get(0).equals(word)) {
                ((TableRow) table.getChildAt(i)).getChildAt(column).performClick();
                // The dialog opened by the tap is the latest one shown.
                return ShadowDialog.getLatestDialog();
            }
        }
        throw new AssertionError(word + " not in the table");
    }

    @Test
    public void theTableOfContentsListsTheCategoriesWithTheirSubcategories() {
        ExpandableListAdapter toc = ((ExpandableListView) potpourri.findViewById(R.id.tocList)).getExpandableListAdapter();
        assertEquals(8, toc.getGroupCount());
        // The category's stored name keeps its case, while the group row shows every word
        // capitalized.
        assertEquals("Ideas and Change", ((Category) toc.getGroup(0)).getName());
        assertEquals(2, toc.getChildrenCount(0));
        TextView firstGroup = potpourri.findViewById(R.id.groupTitle);
        assertEquals("Ideas And Change", firstGroup.getText().toString());
        TextView firstChild = potpourri.findViewById(R.id.childTitle);
        // The first child title on screen belongs to the first group, which is shown expanded.
        assertEquals("Thinking And Reasoning", firstChild.getText().toString());
    }

    @Test
    public void afterMultipleHomonymsTheEdubankListShowsTheQuizzesPlayed() {
        // A quiz played, its list mastered since: no list is stapled
        CategoryDb.getInstance().addCategory("Quiz : 1", "Total questions : 1, Incorrect Answers : 1");
        // Adds a word to category 1, the quiz category just added.
        CategoryDb.getInstance().addWordToCategory(1);
        // Games → Practice Drills → Multiple Homonyms, then Potpourri
        HomeActivity home = AppStart.home();
        // Home's Games item opens the guide, and the guide opens the games menu.
        Activity games = next(next(AppStart.tapDrawer(home, R.id.nav_games)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        ExpandableListView drills = games.findViewById(R.id.expandableList);
        // Expands group 2, then taps its fifth child, Multiple Homonyms, as in the comment above.
        drills.performItemClick(null, drills.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(2)), 2);
        drills.performItemClick(null, drills.getFlatListPosition(ExpandableListView.getPackedPositionForChild(2, 4)), 4);
        PotpourriActivity potpourri = next(AppStart.tapDrawer(home, R.id.nav_potpourri));
        idle();

        ViewPager pager = potpourri.findViewById(R.id.pager);
        // Page 1 of the pager holds the Edubank list; instantiateItem gives its fragment and view.
        View page = ((Fragment) pager.getAdapter().instantiateItem(pager, 1)).getView();
        assertEquals(1, ((ListView) page.findViewById(R.id.listView)).getCount());
        // With one quiz listed, the empty message is hidden.
        assertEquals(View.GONE, page.findViewById(R.id.emptyText).getVisibility());
    }

    @Test
    public void aSubcategoryOpensItsTableWithTheFreeWordsOnly() {
        TableLayout table = tableOf(openThinkingAndReasoning());

        assertEquals(List.of("Word", "Phonetics", "Meaning", "Synonym", "Antonym", "Usage", "Rhyming", "Root"),
                row(table, 0));
        // 9 of the subcategory's 12 words are free; contemplate, evaluate and skeptical are not
        assertEquals(1 + 9, table.getChildCount());
        List<String> words = new ArrayList<>();
        for (int i = 1; i < table.getChildCount(); i++) {
            words.add(row(table, i).get(0));
        }
        assertTrue(words.contains("analyze"));
        // Words that are not free are left out of the table, not shown locked.
        assertTrue(!words.contains("contemplate") && !words.contains("skeptical"));
    }

    @Test
    public void theFifthOpenWithNoAdLoadedStillOpensTheTable() {
        // Taps the same subcategory five times; each tap must start the table screen.
        for (int open = 1; open <= 5; open++) {
            tapSubcategory("Thinking And Reasoning");
            Intent intent = shadowOf(potpourri).getNextStartedActivity();
            assertEquals("open " + open, PotpurriTableActivity.class.getName(), intent.getComponent().getClassName());
        }
    }

    // The dictionary the start built is gone (the app's storage cleared) when the table opens
    @Test
    public void withoutTheStartTheTableHandsOverToTheSplash() {
        // Deletes the dictionary file at the path stored in the app's preferences; the assert
        // fails if the file was not there.
        assertTrue(new File(GlobalApplication.preferences.getString("internalDbPath", ""), "ld_dictionary.db").delete());
        PotpurriTableActivity table = openThinkingAndReasoning();

        // The table screen finishes and starts only the splash.
        assertTrue(table.isFinishing());
        assertEquals(SplashActivity.class.getName(), shadowOf(table).getNextStartedActivity().getComponent().getClassName());
        // No table is laid out once the screen has handed over.
        assertNull(table.findViewById(R.id.wordTable));
    }

    // Types the value into the cell's dialog, submits it and runs the service it starts
    private static List<DocumentSnapshot> contribute(PotpurriTableActivity activity, String word, int column,
                                                     String value, boolean asGuest) {
        Dialog dialog = tapCell(tableOf(activity), word, column);
        ((EditText) dialog.findViewById(R.id.contribution_input)).setText(value);
        dialog.findViewById(R.id.submit_button).performClick();
        if (asGuest) {
            // No one is signed in: the view model offers sign-in or going on as a guest
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        }
        // Submitting starts the save service instead of writing to Firestore itself.
        Intent send = shadowOf(activity).getNextStartedService();
        // The service is created and given one start command from the intent, so its write happens
        // here.
        Robolectric.buildService(SaveContributionToFirebaseService.class, send).create().startCommand(0, 1);
        idle();
        // Looks up every document in the Dictionary collection with this word.
        return FirebaseFirestore.getInstance().collection("Dictionary")
                .whereEqualTo("word", word).get().getResult().getDocuments();
    }

    @Test
    public void aSubmittedValueIsStoredAsAGuestContribution() {
        // Column 2 is Meaning, so the value is stored in the meaning field.
        List<DocumentSnapshot> sent = contribute(openThinkingAndReasoning(), "analyze", 2, "study closely", true);
        assertEquals(1, sent.size());
        assertEquals("study closely", sent.get(0).get("meaning"));
        assertEquals("Guest", sent.get(0).get("user_name"));
    }

    @Test
    public void aSignedInUserContributesUnderTheirName() {
        // Creating the account signs it in, so no sign-in question follows the submit.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("reader@example.com", "secret1");
        try {
            List<DocumentSnapshot> sent = contribute(openThinkingAndReasoning(), "ponder", 3, "muse", false);
            // Column 3 is Synonym, and the contribution carries the account's email as user_name.
            assertEquals("muse", sent.get(0).get("synonym"));
            assertEquals("reader@example.com", sent.get(0).get("user_name"));
        } finally {
            // Signs out in finally, so later tests start with no one signed in.
            FirebaseAuth.getInstance().signOut();
        }
    }

    @Test
    public void anEmptyValueShowsTheAlert() {
        PotpurriTableActivity activity = openThinkingAndReasoning();
        // deduce has no antonym: its cell is blank and asks for a new value
        Dialog dialog = tapCell(tableOf(activity), "deduce", 4);
        ((EditText) dialog.findViewById(R.id.contribution_input)).setText("   ");
        // Input of spaces only counts as empty.
        dialog.findViewById(R.id.submit_button).performClick();

        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.empty_input_message), shadowOf(alert).getMessage().toString());
        // The alert stops the submit before any service is started.
        assertEquals(null, shadowOf(activity).getNextStartedService());
    }
}

/*
 * Exercises the dictionary search and contribution screens through Robolectric. openSearch reaches
 * SearchActivityToefl from Home's search menu item and builds it from the intent Home started.
 * Tests type into its search box and read the list through the adapter. Contributions go from
 * ContributeActivity through the SavePendingContributionToFirebase service into the Firestore
 * Dictionary collection, or into DataManager's pending list when nobody is signed in. signOut
 * after each test keeps a signed-in user from carrying into the next.
 */
package com.seltavik.ld.dict.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.seltavik.ld.dict.AppStart;
import com.seltavik.ld.dict.R;
import com.seltavik.ld.dict.services.SavePendingContributionToFirebase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.storage.DataManager;

import game.GameConfig;

/**
 * The search screen as Home's search item opens it after the launcher, and the contribute screen
 * its Contribute button opens.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityToeflTest {

    private SearchActivityToefl search;

    @Before
    public void openSearch() {
        HomeActivity home = AppStart.home();
        // The intent's target is checked before it is built, so a changed menu action fails here
        // rather than inside every test.
        shadowOf(home).clickMenuItem(R.id.searchMenuItem);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(SearchActivityToefl.class.getName(), intent.getComponent().getClassName());
        search = Robolectric.buildActivity(SearchActivityToefl.class, intent).setup().get();
    }

    @After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    /**
     * The list is read straight after setText with no looper idle, so these tests expect filtering
     * to happen within the text change.
     */
    private ListView type(String text) {
        ((EditText) search.findViewById(R.id.search)).setText(text);
        return search.findViewById(R.id.list);
    }

    private List<String> listed(ListView list) {
        List<String> words = new ArrayList<>();
        // Titles come from the adapter's view for each row, not the ListView's children, so rows
        // off screen are included.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            words.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.titleText)).getText().toString());
        }
        return words;
    }

    private void tap(ListView list, String word) {
        // The position is the word's index among all adapter rows, and the clicked view passed is
        // null.
        list.performItemClick(null, listed(list).indexOf(word), 0);
    }

    private ContributeActivity contribute(String word) {
        type(word);
        // Contribute is reached from the empty view, so the word typed must match nothing.
        assertEquals(View.VISIBLE, search.findViewById(R.id.emptyView).getVisibility());
        search.findViewById(R.id.contributeButton).performClick();
        Intent intent = shadowOf(search).getNextStartedActivity();
        assertEquals(ContributeActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ContributeActivity.class, intent).setup().get();
    }

    private List<DocumentSnapshot> contributionsOf(String word) {
        // getResult is read at once, so the query's task is expected to be complete when get
        // returns.
        return FirebaseFirestore.getInstance().collection("Dictionary").whereEqualTo("word", word).get().getResult().getDocuments();
    }

    @Test
    public void typingAPrefixListsTheWordsStartingWithIt() {
        ListView list = type("ab");

        List<String> words = listed(list);
        assertTrue(words.containsAll(List.of("abate", "abolish", "abundant")));
        for (String word : words) {
            // A word may match on a later part after a space, as a phrase would, rather than at
            // its start.
            assertTrue(word, word.startsWith("ab") || word.contains(" ab"));
        }
        assertEquals(View.GONE, search.findViewById(R.id.emptyView).getVisibility());

        type("zzq");
        assertEquals(View.VISIBLE, search.findViewById(R.id.emptyView).getVisibility());
        // A prefix with no words shows the empty view and hides the list.
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void theDataBindingSearchScreenListsTheSameWords() {
        SearchActivity bound = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) bound.findViewById(R.id.searchInput)).setText("abo");

        RecyclerView results = bound.findViewById(R.id.resultList);
        // Row 0 is created and bound by hand, since the RecyclerView is not laid out in this test.
        RecyclerView.ViewHolder row = results.getAdapter().createViewHolder(results, 0);
        results.getAdapter().bindViewHolder(row, 0);
        assertEquals("abolish", ((TextView) row.itemView.findViewById(R.id.itemText)).getText().toString());
        assertEquals(View.GONE, bound.findViewById(R.id.emptyView).getVisibility());
    }

    // A device that reports neither night nor day
    @Test
    public void theDataBindingSearchScreenOpensWithoutANightMode() {
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class);
        Configuration device = RuntimeEnvironment.getApplication().getResources().getConfiguration();
        int uiMode = device.uiMode;
        // UI_MODE_TYPE_NORMAL carries no night bits; it is set on both the application's
        // configuration and the activity's before setup. Only the application's value is restored,
        // because it is shared with later tests.
        device.uiMode = Configuration.UI_MODE_TYPE_NORMAL;
        controller.get().getResources().getConfiguration().uiMode = Configuration.UI_MODE_TYPE_NORMAL;
        try {
            SearchActivity bound = controller.setup().get();
            assertEquals(View.VISIBLE, bound.findViewById(R.id.searchInput).getVisibility());
        } finally {
            device.uiMode = uiMode;
        }
    }

    // The last game chosen in the games menu may have left any mode behind
    @Test
    public void theWordsAreListedInTheStatsGameMode() {
        int mode = GameConfig.mode;
        // GameConfig.mode is static and survives between tests; 4 is not one of the games menu's
        // groups. The finally block puts back whatever mode was there, and the list must still
        // show words.
        GameConfig.mode = 4;
        try {
            assertTrue(listed(type("ab")).contains("abate"));
        } finally {
            GameConfig.mode = mode;
        }
    }

    @Test
    public void aFreeWordOpensItsDetail() {
        tap(type("brave"), "brave");

        Intent intent = shadowOf(search).getNextStartedActivity();
        CubeViewActivity cube = Robolectric.buildActivity(CubeViewActivity.class, intent).setup().get();
        // The detail is built from the started intent, and 200 ms of looper time lets it fill in
        // the word.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("brave", ((TextView) cube.findViewById(R.id.wordText)).getText().toString());
    }

    @Test
    public void aLockedWordShowsThePremiumDialog() {
        // Which words are locked comes from the app's data: brave opens its detail while arrogant
        // shows the premium dialog.
        tap(type("arrogant"), "arrogant");

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(search.getString(R.string.premium_title), shadowOf(dialog).getTitle().toString());
    }

    @Test
    public void aContributedWordReachesFirestoreWhenSignedIn() {
        // Creating the account also signs it in, so the contribution carries that account's email
        // as user_name.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("reader@example.com", "secret");
        ContributeActivity contribute = contribute("quokka");
        ((EditText) contribute.findViewById(R.id.meaningInput)).setText("A small wallaby");
        contribute.findViewById(R.id.submitButton).performClick();

        Intent send = shadowOf(contribute).getNextStartedService();
        // The test runs the service itself from the started intent. Afterwards Firestore must hold
        // exactly one document for the word, and the pending list must be empty.
        Robolectric.buildService(SavePendingContributionToFirebase.class, send).create().startCommand(0, 1);
        List<DocumentSnapshot> sent = contributionsOf("quokka");
        assertEquals(1, sent.size());
        assertEquals("A small wallaby", sent.get(0).get("meaning"));
        assertEquals("reader@example.com", sent.get(0).get("user_name"));
        assertTrue(DataManager.getInstance().getPendingContributions().isEmpty());
        assertTrue(contribute.isFinishing());
    }

    @Test
    public void withoutAUserTheContributionWaitsUntilHomeSendsIt() {
        ContributeActivity contribute = contribute("numbat");
        contribute.findViewById(R.id.submitButton).performClick();

        // With no user the screen starts no service and stores the contribution in DataManager's
        // pending list instead.
        assertEquals(null, shadowOf(contribute).getNextStartedService());
        List pending = DataManager.getInstance().getPendingContributions();
        assertEquals(1, pending.size());
        assertTrue(contributionsOf("numbat").isEmpty());

        Intent intent = new Intent(search, SavePendingContributionToFirebase.class);
        // This is the send Home makes: the pending list and intent go to savePendingContributions,
        // then the service runs on that intent. The stored user_name is Guest, and the pending
        // list is cleared.
        SavePendingContributionToFirebase.savePendingContributions(search, pending, intent);
        Robolectric.buildService(SavePendingContributionToFirebase.class, intent).create().startCommand(0, 1);
        assertEquals("Guest", contributionsOf("numbat").get(0).get("user_name"));
        assertTrue(DataManager.getInstance().getPendingContributions().isEmpty());
    }

    @Test
    public void anEmptyWordIsRefused() {
        ContributeActivity contribute = contribute("quoll");
        ((EditText) contribute.findViewById(R.id.wordInput)).setText("  ");
        contribute.findViewById(R.id.submitButton).performClick();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(contribute.getString(R.string.empty_input_title), shadowOf(dialog).getTitle().toString());
        assertFalse(contribute.isFinishing());
        assertTrue(DataManager.getInstance().getPendingContributions().isEmpty());
    }
}

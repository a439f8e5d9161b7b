/*
 * Robolectric tests that drive the terms screen the way a user reaches it. Setup taps Home's
 * second category, lets the held tap's delay pass and starts the resulting TermsActivityToefl,
 * then keeps the fragment view of the pager's current tab in page. The tests work on that page
 * through its term list, search box and letter index, and open the detail screen by tapping rows
 * found with row. The controller is kept so tests can recreate the screen or drive its lifecycle.
 */
package com.seltavik.ld.dict.activity;

import static com.seltavik.ld.dict.AppStart.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.seltavik.ld.dict.AppStart;
import com.seltavik.ld.dict.R;
import com.seltavik.ld.dict.archit.ui.activities.PremiumActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.storage.DataManager;

import preferences.AppPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TermsActivityToeflTest {

    private ActivityController<TermsActivityToefl> controller;
    private TermsActivityToefl terms;
    private View page;

    // From the launcher, Home's second category, "Describing Words" (a tap is held 300 ms);
    // the first tab is its "Character" subcategory.
    @Before
    public void openCategory() {
        // Runs AsyncTask background work inline on the calling thread, so category and term loads
        // are done by the time the looper is idled.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        HomeActivity home = AppStart.home();
        ((RecyclerView) home.findViewById(R.id.recyclerView)).getChildAt(1).performClick();
        // Moves the main looper's clock past the tap's hold so the work it posts with a delay runs
        // before the started screen is taken.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        controller = AppStart.started(home);
        terms = controller.get();
        // Runs what the new screen posted, so the pager has its adapter and the first fragment has
        // a view before firstPage reads it.
        shadowOf(Looper.getMainLooper()).idle();
        page = firstPage(terms);
    }

    private static View firstPage(TermsActivityToefl screen) {
        ViewPager pager = screen.findViewById(R.id.viewPager);
        // instantiateItem hands back the fragment at the current position, so the view is the page
        // shown to the user rather than a fresh copy.
        return ((Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView();
    }

    private RecyclerView termList() {
        return page.findViewById(R.id.termList);
    }

    /**
     * Looks only among the list's attached child views, so a word scrolled out of view fails with
     * an AssertionError even if the adapter holds it.
     */
    private View row(String word) {
        RecyclerView list = termList();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (word.equals(((TextView) list.getChildAt(i).findViewById(R.id.wordText)).getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(word + " not shown");
    }

    @Test
    public void aCategoryShowsItsSubcategoryTabsWithTheirTerms() {
        ViewPager pager = terms.findViewById(R.id.viewPager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("Character", pager.getAdapter().getPageTitle(0));
        // The adapter counts all 19 terms of the tab, while row can only find those laid out on
        // screen.
        assertEquals(19, termList().getAdapter().getItemCount());
        row("arrogant");
        row("brave");
    }

    @Test
    public void typingFiltersTheTerms() {
        ((EditText) page.findViewById(R.id.searchText)).setText("bra");
        // Idles so the filter started by the text change has applied before the count is read.
        shadowOf(Looper.getMainLooper()).idle();

        // Of the 19 terms, "bra" matches only "brave".
        assertEquals(1, termList().getAdapter().getItemCount());
        row("brave");
        // Spaces around the text are not part of it
        ((EditText) page.findViewById(R.id.searchText)).setText(" bra ");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, termList().getAdapter().getItemCount());
    }

    // As after a rotation: the new screen gets the tabs, and its page reports its own empty search
    @Test
    public void aRecreatedScreenShowsItsTabsAndItsPageSaysNoMatch() {
        TermsActivityToefl again = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Checks that the recreated screen still gets both tabs.
        assertEquals(2, ((ViewPager) again.findViewById(R.id.viewPager)).getAdapter().getCount());

        View newPage = firstPage(again);
        ((EditText) newPage.findViewById(R.id.searchText)).setText("zzq");
        shadowOf(Looper.getMainLooper()).idle();
        // A visible loadingView is how the new page reports that nothing matches "zzq".
        assertEquals(View.VISIBLE, newPage.findViewById(R.id.loadingView).getVisibility());
    }

    @Test
    public void aLetterOfTheIndexScrollsToItsTerms() {
        LinearLayout index = page.findViewById(R.id.alphabetIndex);
        LinearLayoutManager layout = (LinearLayoutManager) termList().getLayoutManager();
        // Before the tap, position 18 (the last of the 19 terms) is below the visible part of the
        // list.
        assertTrue(layout.findLastVisibleItemPosition() < 18);

        // The last letter of the index is "t", because the index ends with the letter of the last
        // term.
        TextView letterT = (TextView) index.getChildAt(index.getChildCount() - 1);
        assertEquals("t", letterT.getText().toString());
        letterT.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // After the tap the list has scrolled to the end, so the final term, "timid", is now laid
        // out.
        assertEquals(18, layout.findLastVisibleItemPosition());
        row("timid");
    }

    // Taps a term and opens the detail screen the tap asks for
    private CubeViewActivity openDetail(String word) {
        row(word).performClick();
        // next hands back the screen the tap started, and the 200 ms idle lets its delayed work
        // run before its views are read.
        CubeViewActivity cube = next(terms);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return cube;
    }

    private String shownWord(CubeViewActivity cube) {
        return ((TextView) cube.findViewById(R.id.wordText)).getText().toString();
    }

    /**
     * Walks the tree depth first and collects only visible TextViews, but descends into a
     * ViewGroup whatever that group's own visibility is.
     */
    private List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    @Test
    @Config(qualifiers = "w480dp-h1600dp")
    public void aFreeTermOpensItsDetail() {
        CubeViewActivity cube = openDetail("brave");

        assertEquals("brave", shownWord(cube));
        List<String> sections = texts(cube.findViewById(R.id.expandableList));
        assertTrue(sections.contains("Ready to face danger or pain without showing fear."));
        assertTrue(sections.contains("bold, daring, fearless"));
        assertTrue(sections.contains("The brave firefighter carried the child out of the smoke."));
    }

    @Test
    public void nextAndPreviousMoveThroughTheFreeTerms() {
        CubeViewActivity cube = openDetail("brave");

        // "cautious" follows "brave" among the free terms. Each move gets 500 ms so its change of
        // word has finished before the word is read.
        cube.findViewById(R.id.nextButton).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("cautious", shownWord(cube));
        cube.findViewById(R.id.previousButton).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("brave", shownWord(cube));
    }

    @Test
    public void closingTheDetailReleasesItsSpeechEngine() {
        row("brave").performClick();
        // Takes the controller instead of the activity so the detail's lifecycle can be driven to
        // destroy.
        ActivityController<CubeViewActivity> cube = AppStart.started(terms);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // The last created engine is the one the detail made while starting.
        TextToSpeech speech = ShadowTextToSpeech.getLastTextToSpeechInstance();

        cube.get().finish();
        // Only after destroy has run must the engine report that it is shut down.
        cube.pause().stop().destroy();
        assertTrue(shadowOf(speech).isShutdown());
    }

    @Test
    public void favouriteOnThenOffIsKeptInTheUserDatabase() {
        CubeViewActivity cube = openDetail("brave");
        // Defaults to 0 if the extra is missing.
        int brave = cube.getIntent().getIntExtra("selectedWordId", 0);

        cube.findViewById(R.id.favoriteButton).performClick();
        assertTrue(DataManager.getInstance().isFavorite(0, brave));
        // Lets delayed work from the first tap run before the second tap turns the favourite off
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        cube.findViewById(R.id.favoriteButton).performClick();
        assertFalse(DataManager.getInstance().isFavorite(0, brave));
    }

    @Test
    public void aLockedTermShowsThePremiumOffer() {
        // "arrogant" is a locked term, so the tap shows the premium dialog instead of opening a
        // detail screen.
        row("arrogant").performClick();
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(terms.getString(R.string.premium_message), shadowOf(dialog).getMessage().toString());
        // The positive button starts PremiumActivity; its intent is then replayed into a built
        // activity to test the purchase button.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(terms).getNextStartedActivity();
        assertEquals(PremiumActivity.class.getName(), next.getComponent().getClassName());
        PremiumActivity premium = Robolectric.buildActivity(PremiumActivity.class, next).setup().get();
        premium.findViewById(R.id.premiumButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping buy without a finished purchase shows the not-purchased toast and leaves premium
        // off.
        assertEquals(premium.getString(R.string.premium_not_purchased), ShadowToast.getTextOfLatestToast());
        assertFalse(AppPrefs.isPremium(premium));
    }
}

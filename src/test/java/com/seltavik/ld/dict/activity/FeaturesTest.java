/*
 * Walks the feature screens reached from Home's drawer: the features cards with their people,
 * experiments, events and inventions grids and details, the quotes topics, the more-games list and
 * the speaking-practice recorder. Each test opens a screen through AppStart, clicks attached rows
 * by position and follows each started activity with next. It asserts the texts that the app's
 * content puts at those positions. Where clicks post work or delays, the main looper is idled, for
 * a set time where the app waits. The recorder test controls MediaPlayer duration and state checks
 * through ShadowMediaPlayer, so recording and playback advance by countdown ticks and looper time.
 */
package com.seltavik.ld.dict.activity;

import static com.seltavik.ld.dict.AppStart.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Environment;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.seltavik.ld.dict.AppStart;
import com.seltavik.ld.dict.R;

import app.storage.DataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FeaturesTest {

    /**
     * Reads the text of a row's TextView child, found by id.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void featuresListFourCardsThatOpenTopicsAndEventsByMonth() throws Exception {
        ActivityController<UspFeaturesActivity> controller = AppStart.started(AppStart.tapDrawer(AppStart.home(), R.id.nav_features));
        RecyclerView cards = controller.get().findViewById(R.id.recyclerView);
        // All four cards are attached, so child indexes are card positions: 0 people, 1
        // experiments, 2 events by month, 3 inventions.
        assertEquals(4, cards.getChildCount());
        assertEquals("Experiments", text(cards.getChildAt(1), R.id.title));

        cards.getChildAt(1).performClick();
        GridView topics = ((Activity) next(controller.get())).findViewById(R.id.topicsGrid);
        assertEquals("Floating Egg", text(topics.getChildAt(0), R.id.title));

        // Pausing and resuming returns the features screen to the foreground before the second
        // card is clicked.
        controller.pause().resume();
        cards.getChildAt(2).performClick();
        GridView months = ((Activity) next(controller.get())).findViewById(R.id.topicsGrid);
        // The month at position 2 opens March.
        months.performItemClick(months.getChildAt(2), 2, 2);
        EventsActivity events = next((Activity) months.getContext());
        ViewPager pager = events.findViewById(R.id.viewPager);
        List<String> firstEvents = new ArrayList<>();
        // A ViewPager attaches only pages near the current one, so the first event of each
        // attached page is collected and checked for containing both titles, not checked by page
        // order.
        for (int i = 0; i < pager.getChildCount(); i++) {
            RecyclerView page = pager.getChildAt(i).findViewById(R.id.recyclerView);
            if (page != null && page.getChildCount() > 0) {
                firstEvents.add(text(page.getChildAt(0), R.id.titleText));
            }
        }
        assertEquals("March", events.getTitle().toString());
        assertTrue(firstEvents.containsAll(Arrays.asList("March Equinox", "First Telephone Call")));
    }

    @Test
    public void peopleGridSearchHidesTheGridOnNoMatchAndAHoldOpensDetailsWhoseLinksOpenMore() throws Exception {
        ActivityController<UspFeaturesActivity> controller = AppStart.started(AppStart.tapDrawer(AppStart.home(), R.id.nav_features));
        ((RecyclerView) controller.get().findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        PeopleGridActivity people = next(controller.get());
        RecyclerView grid = people.findViewById(R.id.recyclerView);
        EditText search = people.findViewById(R.id.searchEditText);

        // A search with no match hides the grid at once; a matching one shows it again after the
        // looper runs, with a single match for isa.
        search.setText("zz");
        assertEquals(View.GONE, grid.getVisibility());
        search.setText("isa");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(1, grid.getChildCount());

        grid.getChildAt(0).performClick();
        // The detail opens only after a delay, which one second of looper time covers.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        FeatureDetailActivity detail = next(people);
        assertEquals("Isaac Newton", ((TextView) detail.findViewById(R.id.nameText)).getText().toString());
        assertEquals("People Details", detail.getTitle().toString());

        TextView link = ((ExpandableListView) detail.findViewById(R.id.linkList)).getChildAt(1).findViewById(R.id.itemText);
        ((Spanned) link.getText()).getSpans(0, link.length(), ClickableSpan.class)[0].onClick(link);
        FeatureDetailActivity experiment = next(detail);
        assertEquals("Prism and Light", ((TextView) experiment.findViewById(R.id.nameText)).getText().toString());
    }

    @Test
    public void aDetailPictureOpensFullScreenAndATapClosesIt() throws Exception {
        ActivityController<UspFeaturesActivity> controller = AppStart.started(AppStart.tapDrawer(AppStart.home(), R.id.nav_features));
        ((RecyclerView) controller.get().findViewById(R.id.recyclerView)).getChildAt(3).performClick();
        GridView inventions = ((Activity) next(controller.get())).findViewById(R.id.topicsGrid);
        inventions.performItemClick(inventions.getChildAt(3), 3, 3);
        FeatureDetailActivity detail = next((Activity) inventions.getContext());
        assertEquals("Telephone", ((TextView) detail.findViewById(R.id.nameText)).getText().toString());

        detail.findViewById(R.id.imageView).performClick();
        FullScreenViewActivity picture = next(detail);
        // The full-screen viewer receives the picture's file name in the imageurl extra.
        assertEquals("invention_telephone.png", picture.getIntent().getStringExtra("imageurl"));
        picture.findViewById(R.id.fullScreenLayout).performClick();
        // The screen is finishing once a second of looper time has passed after the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(picture.isFinishing());
    }

    @Test
    public void quotesFilterByTextOrAuthorOnceEachAndToggleAFavourite() throws Exception {
        GridView topics = AppStart.drawer(R.id.nav_quotes).findViewById(R.id.topicsGrid);
        assertEquals("Courage", text(topics.getChildAt(0), R.id.title));
        topics.performItemClick(topics.getChildAt(0), 0, 0);
        QuotesListActivity quotes = next((Activity) topics.getContext());
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = quotes.findViewById(R.id.quotesList);
        // The Courage topic holds three quotes. The search s keeps 2, and mira matches only the
        // author's name, which shows that authors are searched as well as texts.
        assertEquals(3, list.getAdapter().getItemCount());

        ((EditText) quotes.findViewById(R.id.searchInput)).setText("s");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getAdapter().getItemCount());
        ((EditText) quotes.findViewById(R.id.searchInput)).setText("mira");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Courage is fear that has decided to keep walking.\nAuthor - Mira Okafor",
                text(list.getChildAt(0), R.id.entryText));

        list.getChildAt(0).findViewById(R.id.favoriteIcon).performClick();
        // The favourite is stored for quote id 8 under the current category.
        assertTrue(DataManager.getInstance().isFavorite(DataManager.getInstance().getCategoryId(), 8));
    }

    @Test
    public void moreGamesListTheirEntriesAndOneOpensItsPage() throws Exception {
        MoreGameActivity games = AppStart.drawer(R.id.nav_more_games);
        assertEquals("More Games", games.getSupportActionBar().getTitle().toString());
        RecyclerView list = games.findViewById(R.id.gameList);
        // Three game entries are listed; row 1 opens its page in a WebView, whose last loaded URL
        // is checked.
        assertEquals(3, list.getChildCount());
        assertEquals("Army of Synonyms", text(list.getChildAt(1), R.id.nameText));

        list.getChildAt(1).performClick();
        NewsDetailWebViewActivity page = next(games);
        assertEquals("https://play.google.com/store/apps/developer?id=YOUR_DEVELOPER_ID",
                shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void speakAndHearListsTopicsRecordsForTheChosenTimeAndPlaysBack() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Every media source reports a 1000 ms duration, so a played recording completes within
        // the 2 s idle below.
        ShadowMediaPlayer.setMediaInfoProvider(recording -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Players that act on a wrong state as a device does (a released player throws)
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Each new player emulates a device on invalid states and is kept, so that the last one
        // can be checked after playback stops.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> {
            shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
            players.add(shadow);
        });
        ListView quizMenu = AppStart.drawer(R.id.nav_quiz).findViewById(R.id.list_option);
        // Quiz menu item 7 opens speaking practice; topic row 4 then starts the SpeakingActivity
        // that controller is built from.
        quizMenu.performItemClick(quizMenu.getChildAt(7), 7, 7);
        SpeakingListActivity list = next((Activity) quizMenu.getContext());
        assertEquals("Speaking Practice", list.getSupportActionBar().getTitle().toString());
        ListView topics = list.findViewById(android.R.id.list);
        assertEquals("Your ideal weekend", ((TextView) topics.getChildAt(4)).getText().toString());
        topics.performItemClick(topics.getChildAt(4), 4, 4);
        ActivityController<SpeakingActivity> controller = AppStart.started(list);
        SpeakingActivity speaking = controller.get();
        assertEquals("Your ideal weekend", ((TextView) speaking.findViewById(R.id.tv_topic_title)).getText().toString());
        ToggleButton record = speaking.findViewById(R.id.tb_record);
        ToggleButton play = speaking.findViewById(R.id.tb_play);

        speaking.findViewById(R.id.rb_duration_60).performClick();
        record.performClick();
        // Play is disabled while recording.
        assertFalse(play.isEnabled());
        // Ticks are called directly instead of waiting on a timer: after 60 the recording still
        // runs, and the 61st ends it and enables play.
        for (int second = 0; second < 60; second++) {
            speaking.onCountdownTick();
        }
        assertTrue(record.isChecked());
        speaking.onCountdownTick();
        assertFalse(record.isChecked());
        assertTrue(play.isEnabled());

        // Playback disables record; after 2 s of looper time the 1000 ms recording has finished,
        // which unchecks play and enables record again.
        play.performClick();
        assertFalse(record.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(play.isChecked());
        assertTrue(record.isEnabled());
        controller.pause().resume();

        // After a pause and resume, the second click on play stops it; the last player created
        // must then be released, in the END state.
        play.performClick();
        play.performClick();
        assertEquals(ShadowMediaPlayer.State.END, players.get(players.size() - 1).getState());

        // A recording that cannot start (no folder for its file) leaves the screen idle
        File folder = Environment.getExternalStorageDirectory();
        // The folder is emptied first because File.delete removes only an empty folder.
        for (File file : folder.listFiles()) {
            file.delete();
        }
        folder.delete();
        record.performClick();
        assertFalse(record.isChecked());
        assertFalse(play.isEnabled());
    }
}

/*
 * Plays each of the three games, Synonyms, Guess the Word and Scramble, from the launcher to the
 * result screen under Robolectric, in both the practice and the challenge group. After every move
 * it works out the expected score from the letters played and the clock shown, and compares it
 * with the score views. play and start go through the menu and the setup screen. A Moves object
 * (tiles, keys or SYNONYMS) then plays the word on screen right or wrong, and practice or
 * challenge check the score, the wrong count and the result screen. The main looper is advanced by
 * hand: idle moves its virtual clock, while nextTick and queueTick sleep in real time until the
 * game's timer posts. The static tickWaiting flag, set by queueTick and cleared in practice's
 * finally block, stops drop and tap from idling, so a queued tick stays behind the moves.
 */
package com.seltavik.ld.dict.activity;

import static com.seltavik.ld.dict.AppStart.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.view.DragEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.seltavik.ld.dict.AppStart;
import com.seltavik.ld.dict.R;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import app.storage.DictionaryDatabase;
import app.storage.HighScoreDb;

/**
 * Each game from the games menu to its result screen. A word scores 10 a letter divided by
 * the seconds taken, times 51; a wrong move costs 5%. The clocks run on real timers whose ticks
 * wait in the main looper: they run before each move, as between a player's moves.
 */
@RunWith(RobolectricTestRunner.class)
public class GamesTest {

    @Test
    public void scramble() {
        // Child 2 of the practice group is Scramble: tiles from scrambledContainer are dropped on
        // the answerContainer slots, and the game's own timer, score and wrong-count views are
        // read.
        practice(2, R.id.radioEasy, tiles(R.id.answerContainer, R.id.scrambledContainer),
                R.id.scrambleTimer, R.id.scrambleScore, R.id.scrambleWrongCount);
    }

    @Test
    public void guessTheWord() {
        // Child 1 is Guess the Word, at the medium level; the keys whose ids are "key" plus a
        // letter fill the hidden tiles of answerLayout.
        practice(1, R.id.radioMedium, keys(R.id.answerLayout, "key"),
                R.id.timerText, R.id.scoreText, R.id.wrongCount);
    }

    @Test
    public void synonyms() {
        // The synonym setup has no level buttons, so levelId 0 skips the level click in start.
        practice(0, 0, SYNONYMS, R.id.timerText, R.id.scoreText, R.id.wrongCountText);
    }

    // Level 3 offers the 12 free words of 10 to 13 letters
    @Test
    public void scrambleChallenge() {
        // Same child in the challenge group at the hard level; challenge plays until the screen
        // finishes and expects 12 words.
        challenge(2, R.id.radioHard, tiles(R.id.answerRow, R.id.scrambledRow), 12);
    }

    @Test
    public void guessTheWordChallenge() {
        // Guess the Word's challenge screen takes its letters from letterRow and its keys from ids
        // beginning with "letter".
        challenge(1, R.id.radioHard, keys(R.id.letterRow, "letter"), 12);
    }

    // 50 of the free words with three short synonyms
    @Test
    public void synonymChallenge() {
        challenge(0, 0, SYNONYMS, 50);
    }

    @Test
    public void resultScreenListsTheTopThreeAndPlaysTheSameGameAgain() {
        // Picked quizzes have brought the interstitial counter to 2; with no ad to show, Start
        // still opens the game
        RuntimeEnvironment.getApplication().getSharedPreferences("myPref", 0).edit().putInt("for_quiz_interstitial_counter", 2).commit();
        // Guess the Word practice at Easy with a single word, so one solve ends the round.
        Activity game = play(0, 1, R.id.radioEasy, 1);
        // Lower scores of this game stored before, so that there are three different ones to list
        for (float stored : new float[]{3f, 2f, 1f}) {
            // Each saveScore adds a row to the highscore table, which the result screen lists from
            // later.
            HighScoreDb.getInstance(game).saveScore(stored);
        }
        // Lets the clock tick once before the word is played, so the word takes measurable time.
        nextTick(game, R.id.timerText);
        keys(R.id.answerLayout, "key").solve(game);
        // The game waits a second after the last word before it opens the result screen.
        idle(1000);
        Activity result = next(game);
        // Play again must rebuild the same game from the stored setup, which the following asserts
        // check on the new intent.
        result.findViewById(R.id.playAgainButton).performClick();
        game = next(result);
        assertTrue(game instanceof GuessGameActivity);
        // The word count 1 and level 1 come from the first setup's seek bar and Easy button.
        assertEquals(1, game.getIntent().getIntExtra("no_of_words", 0));
        assertEquals(1, game.getIntent().getIntExtra("level", 0));
        nextTick(game, R.id.timerText);
        keys(R.id.answerLayout, "key").solve(game);
        idle(1000);
        // A controller of the second result screen is needed so that it can be recreated below.
        ActivityController<Activity> shown = AppStart.started(game);
        // Turning the phone recreates the screen with the same round: stored once, badge kept
        long stored = highScoreRows();
        // The badge's visibility before recreation; it must come out the same after recreation,
        // along with the row count.
        int badge = shown.get().findViewById(R.id.badgeImage).getVisibility();
        result = shown.recreate().get();
        assertEquals("rows in highscore", stored, highScoreRows());
        assertEquals(badge, result.findViewById(R.id.badgeImage).getVisibility());

        // The score list is hidden until this button shows scoresLayout.
        result.findViewById(R.id.showScoresButton).performClick();
        assertEquals(View.VISIBLE, result.findViewById(R.id.scoresLayout).getVisibility());
        ArrayList top = HighScoreDb.getInstance(result).getTopScores();
        assertEquals(3, top.size());
        int[] rows = {R.id.firstScoreText, R.id.secondScoreText, R.id.thirdScoreText};
        for (int i = 0; i < 3; i++) {
            // Each row shows its stored float rounded, e.g. 3.0 as "3", in the order getTopScores
            // returns.
            assertEquals(String.valueOf(Math.round((Float) top.get(i))), text(result, rows[i]));
        }
        // getTopScores must return the highest score first.
        assertTrue((Float) top.get(0) >= (Float) top.get(1) && (Float) top.get(1) >= (Float) top.get(2));
    }

    // User.db can't be opened (a folder stands in its place): the result screen still shows the
    // round, with no scores to list
    @Test
    public void aResultScreenWhoseScoreStoreCannotOpenShowsTheRound() {
        Activity game = play(0, 1, R.id.radioEasy, 1);
        nextTick(game, R.id.timerText);
        keys(R.id.answerLayout, "key").solve(game);
        idle(1000);
        // A directory named User.db stands where the score database file would be, so opening it
        // fails.
        File userDb = new File(game.getFilesDir(), "User.db");
        userDb.delete();
        assertTrue(userDb.mkdir());
        // Not opened yet in this run, as in a new process
        ReflectionHelpers.setStaticField(HighScoreDb.class, "instance", null);
        ReflectionHelpers.setStaticField(HighScoreDb.class, "myDatabase", null);
        Activity result = next(game);
        // The detail list still has its row for the one word played.
        assertEquals(1, ((ListView) result.findViewById(R.id.detailList)).getAdapter().getCount());
        result.findViewById(R.id.showScoresButton).performClick();
        // With no scores readable, the first score row stays empty.
        assertEquals("", text(result, R.id.firstScoreText));
    }

    // Leaving a game within the second after a word: the next step, waiting for that second,
    // finds no screen and does nothing
    @Test
    public void leavingRightAfterAWordOpensNothing() {
        // Scramble practice with one word; solving it makes the round end, with its step a second
        // later.
        leave(0, 2, R.id.radioEasy, 1, tiles(R.id.answerContainer, R.id.scrambledContainer));
        // Scramble's challenge screen with words 0, which leaves the word-count seek bar as it is.
        leave(1, 2, R.id.radioEasy, 0, tiles(R.id.answerRow, R.id.scrambledRow));
        // Synonym practice with one word and no level to pick.
        leave(0, 0, 0, 1, SYNONYMS);
    }

    // Options picked before a pause stay off after Resume; a skip lists the word's synonyms
    @Test
    public void resumingKeepsPickedSynonymsOff() {
        // Group 1 (challenge) first, then group 0 (practice), both with the synonym game at child
        // 0.
        for (int group = 1; group >= 0; group--) {
            Activity game = play(group, 0, 0, 1);
            View picked = null;
            // Keeps the last option that is one of the word's synonyms.
            for (View option : options(game)) {
                if (synonyms(game).contains(((TextView) option).getText().toString())) {
                    picked = option;
                }
            }
            // Runs the looper's pending work before the click, as drop and tap do before a move.
            idle(0);
            picked.performClick();
            game.findViewById(R.id.pauseButton).performClick();
            game.findViewById(R.id.resumeButton).performClick();
            assertFalse("the picked synonym is off after Resume", picked.isEnabled());
            // Resume must turn Next back on even though a picked option stays off.
            assertTrue(game.findViewById(R.id.nextButton).isEnabled());
            // Only practice is checked for skipping, because the round ends and the result screen
            // lists the word.
            if (group == 0) {
                List<String> asked = synonyms(game);
                nextTick(game, R.id.timerText);
                game.findViewById(R.id.nextButton).performClick();
                idle(1000);
                // A detail entry holds fields split by "@@": field 1 is the comma-separated
                // synonyms, field 2 the correct flag.
                String[] skipped = next(game).getIntent().getStringArrayListExtra("detail").get(0).split("@@");
                assertEquals("false", skipped[2]);
                // The listed synonyms, upper-cased, must be among the synonyms that were asked.
                assertTrue(skipped[1], asked.containsAll(Arrays.asList(skipped[1].toUpperCase().split(", "))));
            }
        }
    }

    // Paused and continued in the second after a word: Next stays off until the next word shows
    @Test
    public void continuingRightAfterAWordKeepsNextOff() {
        Activity game = play(0, 2, R.id.radioEasy, 2);
        // Solving the first of two words starts the second's wait before the next word shows.
        tiles(R.id.answerContainer, R.id.scrambledContainer).solve(game);
        // The reveal and continue clicks fall within that second, as the looper is not advanced
        // between them.
        game.findViewById(R.id.scrambleReveal).performClick();
        game.findViewById(R.id.continueButton).performClick();
        assertFalse("Next before the next word", game.findViewById(R.id.scrambleNext).isEnabled());
        // Once the second has passed, the next word is shown and Next is on again.
        idle(1000);
        assertTrue(game.findViewById(R.id.scrambleNext).isEnabled());
    }

    /** A game's moves on the word on screen. */
    private interface Moves {
        /** Plays the word right; returns its length. */
        int solve(Activity game);

        /**
         * Makes one wrong move on the word on screen, which adds one to the wrong count and takes
         * 5% off the score.
         */
        void wrong(Activity game);
    }

    /**
     * Two words: the first solved, a wrong move, the second solved. The clock counts the seconds
     * a word takes and shows one less; the result's total time gives the second word's.
     */
    private static void practice(int child, int levelId, Moves moves, int timerId, int scoreId, int wrongId) {
        // Group 0 is the practice group; two words are chosen on the setup screen.
        Activity game = play(0, child, levelId, 2);
        int length = moves.solve(game);
        String shown = text(game, timerId);
        // The clock shows one less than the seconds taken, so "2" means 3 seconds; an empty clock
        // has not ticked and counts as 1.
        int firstSeconds = shown.isEmpty() ? 1 : Integer.parseInt(shown) + 1;
        // For example, a 5-letter word in 3 seconds scores 10 × 5 / 3 × 51 = 850.
        float score = points(length, firstSeconds);
        // The score view is read only after the second-long wait that follows a solved word.
        idle(1000);
        assertEquals(String.valueOf(Math.round(score)), text(game, scoreId));

        moves.wrong(game);
        // The 5% penalty comes off the running total: 850 becomes 807.5, shown as "808" after
        // Math.round.
        score -= (float) (score * 0.05);
        assertEquals("1", text(game, wrongId));
        assertEquals(String.valueOf(Math.round(score)), text(game, scoreId));

        // The last word ends while a tick of its clock waits in the looper
        queueTick();
        try {
            length = moves.solve(game);
        } finally {
            // Cleared in finally, so later drops idle the looper again even if solve fails.
            tickWaiting = false;
        }
        idle(1000);
        assertTrue("the result screen opens after the last word", game.isFinishing());
        Activity result = next(game);
        // The result shows the total seconds as "N s"; the second word's time is the total minus
        // the first word's seconds.
        int totalTime = Integer.parseInt(text(result, R.id.timeText).replace(" s", ""));
        score += points(length, totalTime - firstSeconds);
        // The total time as shown, and two rows in the detail list.
        assertResult(result, score, totalTime + " s", 2);
    }

    /**
     * Every word solved within the 100 seconds, with a wrong move after the first. The clock
     * shows one more than the seconds left; the first word waits for it to start.
     */
    private static void challenge(int child, int levelId, Moves moves, int words) {
        // Group 1 is the challenge group; words 0 leaves the setup's seek bar as it is.
        Activity game = play(1, child, levelId, 0);
        // The first word is played only once the clock has started.
        nextTick(game, R.id.timerText);
        float score = 0;
        int played = 0;
        while (!game.isFinishing()) {
            int length = moves.solve(game);
            // The clock shows one more than the seconds left, so "98" means 97 left and 100 − 97 =
            // 3 seconds taken.
            score += points(length, 100 - (Integer.parseInt(text(game, R.id.timerText)) - 1));
            idle(1000);
            // Only after the first word does the test make a wrong move and check the penalty.
            if (++played == 1) {
                moves.wrong(game);
                score -= (float) (score * 0.05);
                assertEquals("1", text(game, R.id.wrongCountText));
                assertEquals(String.valueOf(Math.round(score)), text(game, R.id.scoreText));
            }
        }
        assertEquals(words, played);
        // A challenge always ends with the full 100 seconds as its time.
        assertResult(next(game), score, "100 s", words);
    }

    private static float points(int length, int seconds) {
        // Float arithmetic: 10 points a letter, divided by the seconds and multiplied by 51, e.g.
        // 4 letters in 2 seconds give 1020.
        return 10f * length / seconds * 51;
    }

    private static void assertResult(Activity result, float score, String time, int words) {
        // Every game's result is shown by ScrambleResultActivity; each round checked here made
        // exactly one wrong move.
        assertTrue(result instanceof ScrambleResultActivity);
        assertEquals(String.valueOf(Math.round(score)), text(result, R.id.scoreText));
        assertEquals(time, text(result, R.id.timeText));
        assertEquals("1", text(result, R.id.wrongText));
        assertEquals(words, ((ListView) result.findViewById(R.id.detailList)).getAdapter().getCount());
    }

    /**
     * From the launcher to the games menu (Home's drawer: Games opens QuickGuideActivity, which
     * opens the menu), the game in the group, its level and word count on the setup screen, then Start.
     */
    private static Activity play(int group, int child, int levelId, int words) {
        return start(group, child, levelId, words).get();
    }

    private static ActivityController<Activity> start(int group, int child, int levelId, int words) {
        // The drawer's Games item opens the guide screen, and the guide's next screen is the games
        // menu.
        Activity menu = next(AppStart.drawer(R.id.nav_games));
        idle(300);
        ExpandableListView list = menu.findViewById(R.id.expandableList);
        // Only a group after the first is tapped to expand it; group 0's children are tapped
        // without that.
        if (group > 0) {
            list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group)), group);
        }
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child)), child);
        Activity setup = next(menu);
        // The synonym setup uses its own seek bar and start button ids.
        boolean synonyms = setup instanceof SynonymActivity;
        if (levelId != 0) {
            setup.findViewById(levelId).performClick();
        }
        // A word count of 0 leaves the seek bar at its default.
        if (words > 0) {
            ((SeekBar) setup.findViewById(synonyms ? R.id.sb_word_count : R.id.countSeekBar)).setProgress(words);
        }
        setup.findViewById(synonyms ? R.id.btn_start : R.id.startButton).performClick();
        // Returns the controller of the game screen that Start opened, so that callers can
        // recreate or destroy it.
        return AppStart.started(setup);
    }

    /** A word played, then the game left at once (back: the screen is destroyed). */
    private static void leave(int group, int child, int levelId, int words, Moves moves) {
        ActivityController<Activity> game = start(group, child, levelId, words);
        moves.solve(game.get());
        // Destroying the screen as back would, inside the second that the game waits after a word.
        game.pause().stop().destroy();
        idle(1000);
        // The delayed step has run by now and must not have started any screen.
        assertNull(shadowOf(game.get()).getNextStartedActivity());
    }

    /** Rows in the table the result screens store their scores in. */
    private static long highScoreRows() {
        // Reads the connection HighScoreDb keeps in its static field and counts the rows of its
        // highscore table.
        return DatabaseUtils.queryNumEntries(ReflectionHelpers.getStaticField(HighScoreDb.class, "myDatabase"), "highscore");
    }

    private static void idle(long millis) {
        // idleFor advances the looper's virtual clock and runs every task due within that time, in
        // order.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits for the clock's next tick to show. */
    private static void nextTick(Activity game, int timerId) {
        // idle(0) runs what is already due, so the clock text read next is current.
        idle(0);
        String shown = text(game, timerId);
        // The timer posts from real time, so the test sleeps in real time and idles until the text
        // changes.
        while (text(game, timerId).equals(shown)) {
            sleep();
            idle(0);
        }
    }

    /** Set while a tick of the clock waits in the looper: the moves then come before it runs. */
    private static boolean tickWaiting;

    /** Waits until the clock has queued its next tick on the main looper, and leaves it there. */
    private static void queueTick() {
        // Runs everything due first, so that any message found afterwards is a newly posted tick.
        idle(0);
        // Sleeps until the looper holds a message, without running it.
        while (shadowOf(Looper.getMainLooper()).isIdle()) {
            sleep();
        }
        tickWaiting = true;
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            // An interrupt fails the test as an AssertionError instead of being swallowed.
            throw new AssertionError(e);
        }
    }

    /** What a finished drag does: the dragged letter dropped on the target. */
    private static void drop(View letter, View target) {
        // While a tick waits, the looper is not run, so this move comes before the tick.
        if (!tickWaiting) {
            idle(0);
        }
        // The event is built by reflection and given the drop action and the dragged view as its
        // local state, as after a real drag.
        DragEvent event = ReflectionHelpers.callConstructor(DragEvent.class);
        ReflectionHelpers.setField(event, "mAction", DragEvent.ACTION_DROP);
        ReflectionHelpers.setField(event, "mLocalState", letter);
        target.dispatchDragEvent(event);
    }

    /** Scramble: the shuffled tiles dropped on the slots of their letters. */
    private static Moves tiles(int slotsId, int tilesId) {
        return new Moves() {
            public int solve(Activity game) {
                ViewGroup slots = game.findViewById(slotsId);
                ViewGroup tiles = game.findViewById(tilesId);
                for (int i = 0; i < slots.getChildCount(); i++) {
                    TextView slot = (TextView) slots.getChildAt(i);
                    // Only a slot still tagged "false" takes a tile; the inner loop stops once a
                    // drop changes the slot's tag.
                    for (int j = 0; j < tiles.getChildCount() && slot.getTag().equals("false"); j++) {
                        TextView tile = (TextView) tiles.getChildAt(j);
                        // Hidden tiles have already been placed and are skipped.
                        if (tile.getVisibility() == View.VISIBLE && tile.getText().equals(slot.getText())) {
                            drop(tile, slot);
                        }
                    }
                }
                // The slot count is the word's length, which points uses.
                return slots.getChildCount();
            }

            public void wrong(Activity game) {
                TextView slot = (TextView) ((ViewGroup) game.findViewById(slotsId)).getChildAt(0);
                ViewGroup tiles = game.findViewById(tilesId);
                int j = 0;
                // Moves past the tiles that carry slot 0's letter, so the tile dropped there is
                // wrong.
                while (((TextView) tiles.getChildAt(j)).getText().equals(slot.getText())) {
                    j++;
                }
                drop(tiles.getChildAt(j), slot);
            }
        };
    }

    /** Guess the Word: the A-Z keys dropped on the hidden letters. */
    private static Moves keys(int tilesId, String keyPrefix) {
        return new Moves() {
            public int solve(Activity game) {
                ViewGroup tiles = game.findViewById(tilesId);
                for (int i = 0; i < tiles.getChildCount(); i++) {
                    TextView tile = (TextView) tiles.getChildAt(i);
                    // A tile tagged "false" is still hidden; its text is the letter it expects.
                    if (tile.getTag().toString().equals("false")) {
                        drop(key(game, tile.getText()), tile);
                    }
                }
                return tiles.getChildCount();
            }

            public void wrong(Activity game) {
                ViewGroup tiles = game.findViewById(tilesId);
                for (int i = 0; i < tiles.getChildCount(); i++) {
                    TextView tile = (TextView) tiles.getChildAt(i);
                    if (tile.getTag().toString().equals("false")) {
                        // Drops Z on the first hidden tile, or Q if that tile expects Z, so the
                        // letter is always wrong.
                        drop(key(game, tile.getText().equals("Z") ? "Q" : "Z"), tile);
                        return;
                    }
                }
            }

            private View key(Activity game, CharSequence letter) {
                // Resolves the key's id by name, e.g. the prefix "key" and letter A give the id
                // keyA.
                return game.findViewById(game.getResources().getIdentifier(keyPrefix + letter, "id", game.getPackageName()));
            }
        };
    }

    /** Synonyms: the asked word's three synonyms tapped among the nine options, or another one. */
    private static final Moves SYNONYMS = new Moves() {
        public int solve(Activity game) {
            return tap(game, false);
        }

        public void wrong(Activity game) {
            tap(game, true);
        }

        private int tap(Activity game, boolean wrong) {
            // The asked word is the text between the question's first two apostrophes.
            String word = text(game, R.id.questionText).split("'")[1];
            List<String> synonyms = synonyms(game);
            for (View option : options(game)) {
                // Taps the options whose membership in the synonym list differs from wrong: all
                // synonyms when solving, and only the first other option when wrong.
                if (synonyms.contains(((TextView) option).getText().toString()) != wrong) {
                    if (!tickWaiting) {
                        idle(0);
                    }
                    option.performClick();
                    if (wrong) {
                        break;
                    }
                }
            }
            // The asked word's length, not the synonyms', counts as the letters played.
            return word.length();
        }
    };

    /** The asked word's synonyms, upper case as the options show them. */
    private static List<String> synonyms(Activity game) {
        String word = text(game, R.id.questionText).split("'")[1];
        DictionaryDatabase dictionary = DictionaryDatabase.getInstance();
        // The dictionary's synonyms are split on commas with any spaces around them and
        // upper-cased, to match the option texts.
        return Arrays.asList(dictionary.getSynonym(dictionary.getEntityIdByName(word)).toUpperCase().split("\\s*,\\s*"));
    }

    private static List<View> options(Activity game) {
        List<View> options = new ArrayList<>();
        // The nine option views, in the order they are checked and tapped.
        for (int id : new int[]{R.id.option1, R.id.option2, R.id.option3, R.id.option4, R.id.option5, R.id.option6, R.id.option7, R.id.option8, R.id.option9}) {
            options.add(game.findViewById(id));
        }
        return options;
    }
}

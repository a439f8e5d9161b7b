/*
 * Runs dictionary and storage classes against the database that the splash start builds from the
 * shipped SQL. It checks the shipped categories and a few known words, and that search and the
 * free and full id lists work. It also covers saving a quiz category with its words and resetting
 * it, keeping the top three high scores for the current game mode and type, keeping favourites per
 * list, and pairing word-detail labels with values by index. GameConfig mode and type are static,
 * so the score test restores them when it is done.
 */
package app.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.seltavik.ld.dict.archit.SplashActivity;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.model.Category;
import app.model.QuizCategory;
import app.model.WordEntry;
import game.GameConfig;

@RunWith(RobolectricTestRunner.class)
public class DictionaryDataTest {

    // The start builds ld_dictionary.db from the shipped SQL and stores internalDbPath
    @Before
    public void start() {
        // Creating the splash is enough to run the start that builds the database. Each test then
        // reads it through the singletons.
        Robolectric.buildActivity(SplashActivity.class).create();
    }

    @Test
    public void dictionaryAnswersFromTheShippedContent() {
        DictionaryDatabase dictionary = DictionaryDatabase.getInstance();

        ArrayList<Category> categories = dictionary.getCategories();
        // The shipped content has eight categories, and none of them has an empty subcategory
        // list.
        assertEquals(8, categories.size());
        for (Category category : categories) {
            assertFalse(category.getName(), category.getSubCategories().isEmpty());
        }

        // "Brave" and, further down, "brave" resolve to the same word, so lookup by name does not
        // depend on case.
        int brave = dictionary.getEntityIdByName("Brave");
        assertEquals("Ready to face danger or pain without showing fear.", dictionary.getMeaning(brave));
        assertEquals("bold, daring, fearless", dictionary.getSynonym(brave));
        assertEquals("timid, fearful", dictionary.getAntonym(brave));

        // A prefix search for "bra" finds only brave, and the word comes back in lowercase.
        ArrayList found = dictionary.searchEntities("bra");
        assertEquals(1, found.size());
        assertEquals("brave", ((WordEntry) found.get(0)).getWord());

        // getEntityIds(false) gives the free words and getEntityIds(true) gives all of them. The
        // free list is a strict subset, and arrogant is only in the full list.
        ArrayList free = dictionary.getEntityIds(false);
        ArrayList all = dictionary.getEntityIds(true);
        assertTrue(free.contains(brave));
        assertFalse(free.contains(dictionary.getEntityIdByName("arrogant")));
        assertTrue(all.containsAll(free) && all.size() > free.size());
    }

    @Test
    public void quizCategoryIsSavedWithItsWordsAndReadBack() {
        DictionaryDatabase dictionary = DictionaryDatabase.getInstance();
        int brave = dictionary.getEntityIdByName("brave");
        int timid = dictionary.getEntityIdByName("timid");

        // addWordToCategory takes no category id, so the two words go to the category just added,
        // in this order.
        CategoryDb.getInstance().addCategory("Quiz :  2024/05/01 10:00:00", "Total questions : 5, Incorrect Answers : 2, Stapled");
        CategoryDb.getInstance().addWordToCategory(brave);
        CategoryDb.getInstance().addWordToCategory(timid);

        QuizCategory saved = (QuizCategory) CategoryDb.getInstance().getQuizCategories().get(0);
        assertEquals("Quiz :  2024/05/01 10:00:00", saved.getName());
        // Word ids come back in the order they were added, and getWords follows that order.
        assertEquals(Arrays.asList(brave, timid), saved.getWordIds());
        assertEquals("timid", ((WordEntry) saved.getWords().get(1)).getWord());
        // The saved quiz category is also the first stapled category, with the same id.
        assertEquals(saved.getId(), ((QuizCategory) CategoryDb.getInstance().getStapledCategories().get(0)).getId());

        // Resetting the category by id removes it from the stapled quiz categories.
        DataManager.getInstance().resetCategory(saved.getId());
        assertTrue(CategoryDb.getInstance().getStapledQuizCategories().isEmpty());
    }

    @Test
    public void highScoresKeepTheTopThreeOfTheCurrentGame() {
        HighScoreDb scores = HighScoreDb.getInstance(RuntimeEnvironment.getApplication());
        // Saves the static mode and type, which other code reads, so they can be restored at the
        // end.
        int mode = GameConfig.mode;
        int type = GameConfig.type;
        GameConfig.mode = 2;
        GameConfig.type = 3;
        // Five scores with 90 twice give 90, 70, 40. The duplicate counts once and 10 falls out of
        // the top three.
        for (float score : new float[]{40f, 90f, 10f, 90f, 70f}) {
            scores.saveScore(score);
        }
        GameConfig.type = 1;
        // A score saved under another type, even a higher one, does not enter this type's list.
        scores.saveScore(100f);
        GameConfig.type = 3;

        assertEquals(Arrays.asList(90f, 70f, 40f), scores.getTopScores());
        GameConfig.mode = mode;
        GameConfig.type = type;
    }

    @Test
    public void favoritesAreKeptPerList() {
        DataManager data = DataManager.getInstance();
        // List 0 and the current category's list are kept apart. After removing 12, list 0 holds
        // only 7, and 3 belongs only to the category list.
        data.addFavorite(0, 12);
        data.addFavorite(0, 7);
        data.addFavorite(data.getCategoryId(), 3);
        data.removeFavorite(0, 12);

        assertEquals(Arrays.asList(7), data.getStapleIds(0));
        assertTrue(data.isFavorite(data.getCategoryId(), 3));
        assertFalse(data.isFavorite(0, 3));
    }

    @Test
    public void wordDetailPairsLabelsWithTheWordsValues() {
        WordEntry word = DictionaryManager.getInstance().getWord(DictionaryDatabase.getInstance().getEntityIdByName("scarce"));

        assertEquals("scarce", word.getWord());
        // Values line up with these seven labels by index: index 2 is the synonyms and index 5 is
        // the rhyming words. A missing value is an empty string, not null.
        assertEquals(Arrays.asList("Phonetics", "Meaning", "Synonym", "Antonym", "Usage", "Rhyming", "Root"), word.getLabels());
        assertEquals("rare, scant, sparse", word.getValues().get(2));
        assertEquals("", word.getValues().get(5));
    }
}

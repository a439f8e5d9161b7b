/*
 * Reads the shipped dictionary, ld_dictionary.db, through one handle opened on the first
 * getInstance call, and turns rows into WordEntry, MediaItem, EventData or String-array results.
 * Word cards and names come through DictionaryDatabase. Searches, quotes, events, feature items
 * and the games list are queried here directly. Name searches put a space before the name so that
 * a LIKE pattern matches the start of any word in it. Every read closes its cursor before
 * returning the list it built.
 */
package app.storage;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.seltavik.ld.dict.archit.GlobalApplication;

import app.model.EventData;
import app.model.MediaItem;
import app.model.WordEntry;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Builds entries from the shipped dictionary (ld_dictionary.db): a word's detail card, searches
 * with a result cap, quotes, month events and the feature data sets (people, inventions,
 * experiments). Single values come from DictionaryDatabase.
 */
public class DictionaryManager {

    private static DictionaryManager instance;
    /**
     * Static and set once in getInstance, so all queries share it.
     */
    private static SQLiteDatabase database;

    public static synchronized DictionaryManager getInstance() {
        if (instance == null) {
            instance = new DictionaryManager();
            try {
                database = SQLiteDatabase.openOrCreateDatabase(GlobalApplication.preferences.getString("internalDbPath", "") + "/ld_dictionary.db", null);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return instance;
    }

    /**
     * The detail card of a word: its name and one label/value pair per table column (Phonetics,
     * Meaning, Synonym, Antonym, Usage, Rhyming, Root), an empty value where the column has none.
     */
    public WordEntry getWord(int wordId) {
        // The table has row 0 as headers and row 1 as the word's values. Column 0 holds the name,
        // so the loop below starts at column 1.
        String[][] table = DictionaryDatabase.getInstance().getEntityTableFor(new ArrayList(Arrays.asList(wordId)));
        ArrayList labels = new ArrayList();
        ArrayList values = new ArrayList();
        for (int column = 1; column < table[0].length; column++) {
            labels.add(table[0][column]);
            // A null value or the text "No Data" becomes "", so an empty column shows as blank
            // rather than as that text.
            values.add(table[1][column] == null || table[1][column].equals("No Data") ? "" : table[1][column]);
        }
        return new WordEntry(wordId, table[1][0], labels, values);
    }

    public String getWordName(int wordId) {
        return DictionaryDatabase.getInstance().getEntityName(wordId);
    }

    // Ids without a dictionary entry are left out
    public ArrayList filterStapledWords(ArrayList wordIds) {
        ArrayList words = new ArrayList();
        for (int i = 0; i < wordIds.size(); i++) {
            int wordId = (Integer) wordIds.get(i);
            String name = getWordName(wordId);
            // An empty name from getEntityName means the id has no entry, so that id is dropped
            // while the others keep their order.
            if (!name.isEmpty()) {
                words.add(new WordEntry(wordId, name));
            }
        }
        return words;
    }

    // Words where one of the words of the name starts with the query, at most limit of them
    public ArrayList searchTerms(String query, int limit) {
        // The leading space makes the first word matchable too: "eng" becomes "% eng%", which
        // matches " Civil Engineering" because SQLite LIKE ignores ASCII case.
        return readTerms("SELECT entity_id, entity_name, image, lite FROM entity_master WHERE ' ' || entity_name LIKE ? ORDER BY entity_name LIMIT ?",
                new String[]{"% " + query + "%", String.valueOf(limit)});
    }

    public ArrayList searchTermsByCategory(String query, int categoryId, int limit) {
        // A word filed under several subcategories of the same category would come back once per
        // join row, so DISTINCT keeps one copy of each.
        return readTerms("SELECT DISTINCT m.entity_id, m.entity_name, m.image, m.lite FROM entity_master m, entity_subcategory_map sm, entity_subcategory s"
                        + " WHERE m.entity_id = sm.entity_id AND sm.subcategory_id = s.subcategory_id AND s.category_id = ?"
                        + " AND ' ' || m.entity_name LIKE ? ORDER BY m.entity_name LIMIT ?",
                new String[]{String.valueOf(categoryId), "% " + query + "%", String.valueOf(limit)});
    }

    private ArrayList readTerms(String query, String[] args) {
        ArrayList terms = new ArrayList();
        Cursor cursor = database.rawQuery(query, args);
        while (cursor.moveToNext()) {
            // Columns are read by position, so each query passed here must select id, name, image
            // and lite in that order.
            terms.add(new WordEntry(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getInt(3)));
        }
        cursor.close();
        return terms;
    }

    // True when the quotes are filed under category names as well as subcategory names
    public boolean hasCatName() {
        // LIMIT 1 is enough: the check needs only to know whether any quote has a non-empty
        // category.
        Cursor cursor = database.rawQuery("SELECT quote_id FROM quote WHERE category <> '' LIMIT 1", null);
        boolean found = cursor.getCount() > 0;
        cursor.close();
        return found;
    }

    public ArrayList getQuotesByCatAndSub(String category, String subcategory) {
        return readQuotes("SELECT quote_id, quote_text, author FROM quote WHERE category = ? AND subcategory = ? ORDER BY quote_text",
                new String[]{category, subcategory});
    }

    // The subcategories the quotes of a category are filed under
    public ArrayList getQuoteSubCats(String category) {
        ArrayList subcategories = new ArrayList();
        Cursor cursor = database.rawQuery("SELECT DISTINCT subcategory FROM quote WHERE category = ? ORDER BY subcategory",
                new String[]{category});
        while (cursor.moveToNext()) {
            subcategories.add(cursor.getString(0));
        }
        cursor.close();
        return subcategories;
    }

    public ArrayList getQuotesBySubCat(String subcategory) {
        return readQuotes("SELECT quote_id, quote_text, author FROM quote WHERE subcategory = ? ORDER BY quote_text",
                new String[]{subcategory});
    }

    // The quotes in the order of the ids given
    public ArrayList getQuotesByIds(ArrayList quoteIds) {
        ArrayList quotes = new ArrayList();
        // One query per id keeps the order of the ids given. An id with no quote adds nothing, and
        // a duplicate id adds the quote twice.
        for (int i = 0; i < quoteIds.size(); i++) {
            quotes.addAll(readQuotes("SELECT quote_id, quote_text, author FROM quote WHERE quote_id = ?",
                    new String[]{String.valueOf(quoteIds.get(i))}));
        }
        return quotes;
    }

    private ArrayList readQuotes(String query, String[] args) {
        ArrayList quotes = new ArrayList();
        Cursor cursor = database.rawQuery(query, args);
        while (cursor.moveToNext()) {
            // Each query passed here must select id, text and author in that order.
            quotes.add(new WordEntry(cursor.getInt(0), cursor.getString(1), cursor.getString(2)));
        }
        cursor.close();
        return quotes;
    }

    // Events of one kind (Event, Invention, Experiment, People) in a month, 1 to 12, by day
    public ArrayList getMonthEvents(String eventType, int month) {
        ArrayList events = new ArrayList();
        // COLLATE NOCASE applies to event_type only, so "people" and "People" match the same rows.
        // Within a month, the rows are ordered by day.
        Cursor cursor = database.rawQuery("SELECT title, description FROM event WHERE event_type = ? COLLATE NOCASE AND month = ? ORDER BY day",
                new String[]{eventType, String.valueOf(month)});
        while (cursor.moveToNext()) {
            events.add(new EventData(cursor.getString(0), cursor.getString(1)));
        }
        cursor.close();
        return events;
    }

    // Items of a data set by name; a query keeps the names where one of the words starts with it
    public ArrayList search(String dataSet, String query) {
        ArrayList items = new ArrayList();
        String sql = "SELECT item_id, name, image FROM feature_item WHERE data_set = ? COLLATE NOCASE";
        String[] args = {dataSet};
        // A null query returns the whole data set. An empty query gives "% %", which every name
        // matches because of the leading space.
        if (query != null) {
            sql += " AND ' ' || name LIKE ?";
            args = new String[]{dataSet, "% " + query + "%"};
        }
        Cursor cursor = database.rawQuery(sql + " ORDER BY name", args);
        while (cursor.moveToNext()) {
            items.add(new MediaItem(cursor.getInt(0), cursor.getString(1), cursor.getString(2)));
        }
        cursor.close();
        return items;
    }

    // The facts of a feature item, its summary first (link 0), or its groups of links to other
    // items (link 1), as labels and values
    public WordEntry getFeatureDetail(int itemId, int link) {
        ArrayList labels = new ArrayList();
        ArrayList values = new ArrayList();
        String id = String.valueOf(itemId);
        // For link 0, the summary row is listed before the feature_detail rows, under the label
        // "Summary". For link 1, only the linked groups are read.
        Cursor cursor = link == 0
                ? database.rawQuery("SELECT 'Summary', summary FROM feature_item WHERE item_id = ?"
                        + " UNION ALL SELECT label, value FROM feature_detail WHERE item_id = ? AND link = 0", new String[]{id, id})
                : database.rawQuery("SELECT label, value FROM feature_detail WHERE item_id = ? AND link = 1", new String[]{id});
        while (cursor.moveToNext()) {
            labels.add(cursor.getString(0));
            values.add(cursor.getString(1));
        }
        cursor.close();
        // The name is null because only the labels and values are read here.
        return new WordEntry(itemId, null, labels, values);
    }

    // The more-games list: each game's title and page address
    public ArrayList getMoreGames() {
        ArrayList games = new ArrayList();
        Cursor cursor = database.rawQuery("SELECT title, url FROM more_game ORDER BY game_id", null);
        while (cursor.moveToNext()) {
            // Each entry is a two-element array, title first and address second, ordered by
            // game_id.
            games.add(new String[]{cursor.getString(0), cursor.getString(1)});
        }
        cursor.close();
        return games;
    }
}

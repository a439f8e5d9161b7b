/*
 * Keeps the user's own data in User.db through one shared database handle that is opened on the
 * first getInstance call. Opening creates every table it needs if it is missing: CategoryDb's
 * tables, then favorite, subscription and pending_contribution. The favorite table holds several
 * lists told apart by the category number. Saved quiz and staple lists live in CategoryDb's
 * Category and CatWords tables and are edited here by cat_id. Contributions build up in
 * pending_contribution until they are read back and cleared together.
 */
package app.storage;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.seltavik.ld.dict.archit.GlobalApplication;

import app.model.Contribution;
import app.notify.util.SubscriptionDetail;

import java.util.ArrayList;
import java.util.Map;

/**
 * The user's own data in User.db: favourite lists, edits of the saved quiz and staple lists
 * (CategoryDb's Category and CatWords tables), purchases and contributions waiting to be sent.
 * Favourites are kept per list: 0 holds words, getCategoryId() holds quotes.
 */
public class DataManager {

    /**
     * The favourite list number for quotes, returned by getCategoryId; word favourites use 0.
     */
    private static final int QUOTE_LIST = 1;

    private static DataManager instance;
    /**
     * Static and set only by openDatabase, so every method shares one open connection.
     */
    private static SQLiteDatabase database;

    /**
     * synchronized ensures that threads racing on the first call still build and open only once.
     */
    public static synchronized DataManager getInstance() {
        if (instance == null) {
            instance = new DataManager();
            try {
                // If opening throws SQLException, the trace is printed and the instance is still
                // returned.
                openDatabase();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return instance;
    }

    private static void openDatabase() {
        database = SQLiteDatabase.openOrCreateDatabase(GlobalApplication.preferences.getString("internalDbPath", "") + "/User.db", null);
        // CategoryDb's tables are created in this same file, which is why the list edits below can
        // reach Category and CatWords through this handle.
        CategoryDb.getInstance().createTables(database);
        database.execSQL("CREATE TABLE IF NOT EXISTS favorite (category INTEGER, word_id INTEGER)");
        database.execSQL("CREATE TABLE IF NOT EXISTS subscription (order_id TEXT PRIMARY KEY, purchase_token TEXT, sku TEXT, purchase_time TEXT, auto_renew INTEGER)");
        database.execSQL("CREATE TABLE IF NOT EXISTS pending_contribution (table_name TEXT, date_time TEXT, app_name TEXT, app_id TEXT, word TEXT, word_type_id INTEGER, meaning TEXT, synonym TEXT, antonym TEXT, root TEXT, usage TEXT, rhyming TEXT, user_name TEXT)");
    }

    // The list that holds favourite quotes
    public int getCategoryId() {
        return QUOTE_LIST;
    }

    public boolean isFavorite(int category, int wordId) {
        Cursor cursor = database.rawQuery("SELECT word_id FROM favorite WHERE category = ? AND word_id = ?",
                new String[]{String.valueOf(category), String.valueOf(wordId)});
        // Any matching row counts; the cursor is closed before returning so no cursor is left
        // open.
        boolean found = cursor.getCount() > 0;
        cursor.close();
        return found;
    }

    public void addFavorite(int category, int wordId) {
        // The lookup first ensures a pair is stored only once, because the table has no unique key
        // of its own.
        if (isFavorite(category, wordId)) {
            return;
        }
        ContentValues cv = new ContentValues();
        cv.put("category", category);
        cv.put("word_id", wordId);
        database.insert("favorite", null, cv);
    }

    public void removeFavorite(int category, int wordId) {
        // Deletes every row for the pair; removing a pair that is not there changes nothing.
        database.delete("favorite", "category = ? AND word_id = ?", new String[]{String.valueOf(category), String.valueOf(wordId)});
    }

    // Ids of one favourite list, in the order they were added
    public ArrayList getStapleIds(int category) {
        ArrayList ids = new ArrayList();
        // rowid grows with each insert, so ordering by it returns ids in the order they were
        // added.
        Cursor cursor = database.rawQuery("SELECT word_id FROM favorite WHERE category = ? ORDER BY rowid", new String[]{String.valueOf(category)});
        while (cursor.moveToNext()) {
            ids.add(cursor.getInt(0));
        }
        cursor.close();
        return ids;
    }

    // Deletes a saved list with its words
    public void removeCategory(int categoryId) {
        String[] args = {String.valueOf(categoryId)};
        // The word rows go first so that no CatWords row is left pointing at a deleted list if the
        // second delete runs.
        database.delete("CatWords", "cat_id = ?", args);
        database.delete("Category", "cat_id = ?", args);
    }

    public void removeWordFromCategory(int categoryId, int wordId) {
        database.delete("CatWords", "cat_id = ? AND word_id = ?", new String[]{String.valueOf(categoryId), String.valueOf(wordId)});
    }

    public void renameCategory(int categoryId, String name) {
        ContentValues cv = new ContentValues();
        cv.put("name", name);
        database.update("Category", cv, "cat_id = ?", new String[]{String.valueOf(categoryId)});
    }

    // Takes a saved list off the staples once its words have been mastered; the quiz result stays
    public void resetCategory(int categoryId) {
        // The replace removes the ", Stapled" mark and keeps the rest of the type: "Quiz, Stapled"
        // becomes "Quiz". A type without the mark is unchanged.
        database.execSQL("UPDATE Category SET type = replace(type, ', Stapled', '') WHERE cat_id = ?", new Object[]{categoryId});
    }

    // Keeps one row per order; a record loaded again replaces the old one
    public void insertSubscription(SubscriptionDetail subscription) {
        ContentValues cv = new ContentValues();
        cv.put("order_id", subscription.getOrderId());
        cv.put("purchase_token", subscription.getPurchaseToken());
        cv.put("sku", subscription.getSku());
        cv.put("purchase_time", subscription.getPurchaseTime());
        // A null or false auto-renew value is stored as 0, and only TRUE is stored as 1.
        cv.put("auto_renew", Boolean.TRUE.equals(subscription.getAutoRenew()) ? 1 : 0);
        // order_id is the primary key, so a conflicting row is deleted and replaced by the new
        // one.
        database.insertWithOnConflict("subscription", null, cv, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public ArrayList getPendingContributions() {
        ArrayList contributions = new ArrayList();
        Cursor cursor = database.rawQuery("SELECT * FROM pending_contribution", null);
        while (cursor.moveToNext()) {
            Contribution contribution = new Contribution();
            // Columns are found by name, so the column order of SELECT * does not matter.
            contribution.setTableName(cursor.getString(cursor.getColumnIndex("table_name")));
            contribution.setDateTime(cursor.getString(cursor.getColumnIndex("date_time")));
            contribution.setAppName(cursor.getString(cursor.getColumnIndex("app_name")));
            contribution.setAppId(cursor.getString(cursor.getColumnIndex("app_id")));
            contribution.setWord(cursor.getString(cursor.getColumnIndex("word")));
            contribution.setWordTypeId(cursor.getInt(cursor.getColumnIndex("word_type_id")));
            contribution.setMeaning(cursor.getString(cursor.getColumnIndex("meaning")));
            contribution.setSynonym(cursor.getString(cursor.getColumnIndex("synonym")));
            contribution.setAntonym(cursor.getString(cursor.getColumnIndex("antonym")));
            contribution.setRoot(cursor.getString(cursor.getColumnIndex("root")));
            contribution.setUsage(cursor.getString(cursor.getColumnIndex("usage")));
            contribution.setRhyming(cursor.getString(cursor.getColumnIndex("rhyming")));
            contribution.setUserName(cursor.getString(cursor.getColumnIndex("user_name")));
            contributions.add(contribution);
        }
        cursor.close();
        return contributions;
    }

    // Keeps a contribution until it can be sent; empty fields stay NULL
    public void addPendingContribution(Contribution contribution) {
        ContentValues cv = new ContentValues();
        // Each map key must name a column of pending_contribution. Every non-null value is stored
        // as its String.valueOf text.
        for (Map.Entry<String, Object> field : contribution.toMap().entrySet()) {
            if (field.getValue() != null) {
                cv.put(field.getKey(), String.valueOf(field.getValue()));
            }
        }
        database.insert("pending_contribution", null, cv);
    }

    public void removePendingContributions() {
        // Clears the whole queue at once, so callers send everything returned by
        // getPendingContributions before calling this.
        database.execSQL("DELETE FROM pending_contribution");
    }
}

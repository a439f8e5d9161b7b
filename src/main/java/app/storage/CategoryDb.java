/*
 * Stores user word lists in an SQLite file. Category rows hold an id, a name and a type, and
 * CatWords rows link a category id to word ids. getInstance opens the database once and creates
 * the tables. addCategory takes the next free id, and addWordToCategory then files words under the
 * newest category, so words must be added right after their category is created. The read methods
 * walk categories newest first, filter them by name or type text, and fill each with WordEntry
 * objects named through DictionaryManager.
 */
package app.storage;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.seltavik.ld.dict.archit.GlobalApplication;

import app.model.QuizCategory;
import app.model.WordEntry;

import java.util.ArrayList;

public class CategoryDb {

    /**
     * Both are set by getInstance, and the other methods expect myDatabase to be open.
     */
    private static CategoryDb instance;
    private static SQLiteDatabase myDatabase;

    private final String categoryTable = "Category";
    private final String catWordsTable = "CatWords";

    private final String idColumn = "cat_id";
    private final String nameColumn = "name";
    private final String typeColumn = "type";
    private final String extraColumn = "";

    private final String wordIdColumn = "word_id";

    /**
     * If opening throws SQLException, the error is printed and the instance is still kept, so
     * later calls return it without trying the open again.
     */
    public static synchronized CategoryDb getInstance() {
        if (instance == null) {
            instance = new CategoryDb();
            try {
                initDatabase();
            } catch (SQLException exc) {
                exc.printStackTrace();
            }
        }
        return CategoryDb.instance;
    }

    private static void initDatabase() {
        // The folder path comes from stored preferences under internalDbPath, and the file is
        // User.db inside that folder.
        myDatabase = SQLiteDatabase.openOrCreateDatabase(GlobalApplication.preferences.getString("internalDbPath", "") + "/User.db", null);
        instance.createTables(myDatabase);
    }

    public void createTables(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + categoryTable + " (" + idColumn + " INTEGER, " + nameColumn + " TEXT, " + typeColumn + " TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS " + catWordsTable + " (" + idColumn + " INTEGER, " + wordIdColumn + " INTEGER)");
        // ids 1 to 4 are the app's own lists (no Edit or Delete): empty and not stapled, so no
        // list screen shows them and a user's first list gets id 5
        if (DatabaseUtils.queryNumEntries(db, categoryTable) == 0) {
            for (int id = 1; id <= 4; id++) {
                ContentValues cv = new ContentValues();
                cv.put(idColumn, id);
                cv.put(nameColumn, "");
                cv.put(typeColumn, "");
                db.insert(categoryTable, null, cv);
            }
        }
    }

    public void addCategory(String categoryName, String catType){

        ContentValues cv = new ContentValues();
        // The new id is one above the current maximum, so ids follow the order of creation.
        cv.put(idColumn, getNextCategoryId());
        cv.put(nameColumn, categoryName);
        cv.put(typeColumn, catType);

        myDatabase.insert(categoryTable, null, cv);

    }

    // adds the word to the most recently created category
    public void addWordToCategory(int wordId){

        ContentValues cv = new ContentValues();
        // getNextCategoryId minus one is the current maximum id. With only the four seeded rows
        // this is 4.
        cv.put(idColumn, getNextCategoryId() - 1);
        cv.put(wordIdColumn, wordId);

        myDatabase.insert(catWordsTable, null, cv);
    }

    /**
     * Returns the word ids of the given category as boxed Integers, in the order SQLite returns
     * the rows.
     */
    public ArrayList getCatWordIds(int categoryId){
        ArrayList wordIds = new ArrayList();
        int wordId;
        Cursor cursor = myDatabase.rawQuery("SELECT * FROM " + catWordsTable + " where cat_id=" + categoryId, null);
        // For an empty result, moveToFirst leaves the cursor after the last row, so the loop does
        // not run and an empty list is returned.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // Index 1 is word_id, matching the column order in createTables.
            wordId = cursor.getInt(1);
            wordIds.add(wordId);
            cursor.moveToNext();
        }
        cursor.close();

        return wordIds;
    }

    public ArrayList getCatWords(int categoryId){
        ArrayList wordEntries = new ArrayList();
        int wordId;
        Cursor cursor = myDatabase.rawQuery("SELECT * FROM " + catWordsTable + " where cat_id=" + categoryId, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            wordId = cursor.getInt(1);
            // Each word's name is looked up one at a time through DictionaryManager.
            WordEntry we = new WordEntry(wordId, DictionaryManager.getInstance().getWordName(wordId));
            wordEntries.add(we);
            cursor.moveToNext();
        }
        cursor.close();

        return wordEntries;
    }

    /**
     * Quiz categories are those whose name contains "Quiz :". Each one gets its id, name, type and
     * words, highest id first.
     */
    public ArrayList getQuizCategories() {
        ArrayList cats = new ArrayList();
        Cursor cursor = myDatabase.rawQuery("SELECT * FROM "+ categoryTable +" ORDER BY cat_id DESC", null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            if(cursor.getString(1).contains("Quiz :")){
                QuizCategory cat = new QuizCategory(cursor.getInt(0), cursor.getString(1), cursor.getString(2));
                ArrayList wordEntries = getCatWords(cursor.getInt(0));
                cat.setWords(wordEntries);
                cats.add(cat);
            }

            cursor.moveToNext();
        }
        cursor.close();

        return cats;
    }

    /**
     * Keeps categories whose type contains "Stapled" and skips those with no words; the type
     * passed to QuizCategory is an empty string.
     */
    public ArrayList getStapledCategories() {
        ArrayList cats = new ArrayList();
        Cursor cursor = myDatabase.rawQuery("SELECT * FROM "+ categoryTable +" ORDER BY cat_id DESC", null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            if(cursor.getString(2).contains("Stapled")){
                ArrayList wordEntries = getCatWords(cursor.getInt(0));
                if(wordEntries.size()>0){
                    QuizCategory cat = new QuizCategory(cursor.getInt(0), cursor.getString(1), "");
                    cat.setWords(wordEntries);
                    cats.add(cat);
                }

            }
            cursor.moveToNext();
        }
        cursor.close();

        return cats;
    }

    public int getNextCategoryId(){
        int maxId =-1;
        // With ids 1 to 4 this gives 5. An empty table gives NULL, and the check below turns any
        // result of 0 or less into 1.
        Cursor cursor = myDatabase.rawQuery("select max(cat_id) + " + 1 + " as newId" + " from " + categoryTable, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {

            maxId = cursor.getInt(cursor.getColumnIndex("newId"));

            cursor.moveToNext();
        }
        cursor.close();
        if(maxId<=0){
            maxId = 1;
        }
        return maxId;
    }


    /**
     * Like getQuizCategories, but the type must also contain "Stapled"; categories with no words
     * are kept here, unlike in getStapledCategories.
     */
    public ArrayList getStapledQuizCategories() {
        ArrayList cats = new ArrayList();
        Cursor cursor = myDatabase.rawQuery("SELECT * FROM "+ categoryTable +" ORDER BY cat_id DESC", null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            if(cursor.getString(1).contains("Quiz :") && cursor.getString(2).contains("Stapled")){
                QuizCategory cat = new QuizCategory(cursor.getInt(0), cursor.getString(1), "");
                ArrayList wordEntries = getCatWords(cursor.getInt(0));
                cat.setWords(wordEntries);
                cats.add(cat);

            }

            cursor.moveToNext();
        }
        cursor.close();

        return cats;
    }

}

/*
 * Records game scores in a highscore table in User.db and returns the three best for the current
 * game mode and type, which it reads from GameConfig. getInstance opens the database and creates
 * the table on first use. saveScore does nothing and getTopScores returns an empty list while no
 * database is open.
 */
package app.storage;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import game.GameConfig;

import java.util.ArrayList;

public class HighScoreDb {

    private static HighScoreDb instance;
    private static Context myContext;
    private static SharedPreferences prefs;
    private static SQLiteDatabase myDatabase;

    public static synchronized HighScoreDb getInstance(Context context) {
        // The stored context is replaced on every call, but it is used only while no instance
        // exists yet.
        myContext = context;
        if (instance == null) {
            try {
                initDatabase(myContext);
                // Kept only once its database is open, so a failed open is tried again
                instance = new HighScoreDb();
            } catch (SQLException exc) {
                exc.printStackTrace();
                // Meanwhile the caller gets one with no database, which saves and lists nothing
                return new HighScoreDb();
            }
        }
        return HighScoreDb.instance;
    }

    private static void initDatabase(Context context) {
        // The folder path is read from the myPref preferences file under internalDbPath; mode 0 is
        // private mode.
        prefs = context.getSharedPreferences("myPref", 0);
        myDatabase = SQLiteDatabase.openOrCreateDatabase(prefs.getString("internalDbPath", "") + "/User.db", null);
        myDatabase.execSQL("CREATE TABLE IF NOT EXISTS highscore (score REAL, gaming INTEGER, game INTEGER)");
    }
    public void saveScore(float score){
        if (myDatabase == null)
            return;
        ContentValues cv = new ContentValues();
        cv.put("score", score);
        cv.put("gaming", GameConfig.mode);
        cv.put("game", GameConfig.type);

        myDatabase.insert("highscore", null, cv);
    }

    public ArrayList getTopScores() {
        ArrayList scores = new ArrayList();
        float score;
        if (myDatabase == null)
            return scores;
        // distinct removes repeated scores, so runs of 10, 10 and 8 give [10.0, 8.0]. The mode and
        // type are concatenated into the query text.
        Cursor cursor = myDatabase.rawQuery("SELECT distinct score FROM highscore where gaming="+ GameConfig.mode+" AND game="+GameConfig.type+" order by score desc limit 3", null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            score = cursor.getFloat(0);
            // Each score is boxed as a Float in the raw list.
            scores.add(score);
            cursor.moveToNext();
        }
        cursor.close();
        return scores;
    }

}

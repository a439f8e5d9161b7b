/*
 * SQLiteOpenHelper for a named database at schema version 2 whose create and upgrade steps do
 * nothing; every connection it opens has write-ahead logging turned off.
 */
package app.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DbOpenHelper extends SQLiteOpenHelper {

    public DbOpenHelper(Context context, String name) {
        super(context, name, null, 2);

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        // Runs after the base onOpen each time a connection opens.
        db.disableWriteAheadLogging();
    }

}

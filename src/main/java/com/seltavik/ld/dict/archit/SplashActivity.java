/*
 * Prepares the process for the other screens and then steps aside. It builds the dictionary
 * database file only when the file is missing, by reading the SQL asset into statements and
 * executing them in a single transaction. It then saves the storage path and screen width to
 * preferences, raises launchState, and replaces itself with the home screen.
 */
package com.seltavik.ld.dict.archit;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.seltavik.ld.dict.activity.HomeActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The launcher. On the first start it builds the dictionary database from the SQL shipped in the
 * assets. Every start stores where the databases live (internalDbPath) and the screen width in dp
 * (screenWidth), sets launchState and opens the home screen.
 */
public class SplashActivity extends AppCompatActivity {

    /** The dictionary content, as SQL text under src/main/assets. */
    static final String DICTIONARY_SQL = "ld_dictionary.sql";

    /**
     * 0 until this screen has prepared what the other screens read. Every screen checks it after
     * AppUtils.init() and hands over to this screen through AppUtils.restartApp while it is 0.
     */
    public static int launchState = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The app's private files directory holds the dictionary file. Whether that file exists is
        // the only test for building it, so the SQL runs at most once while the file stays.
        String internalDbPath = getFilesDir().getAbsolutePath();
        File dictionary = new File(internalDbPath, "ld_dictionary.db");
        if (!dictionary.exists()) {
            createDictionary(dictionary);
        }
        GlobalApplication.preferences.edit()
                .putString("internalDbPath", internalDbPath)
                .putInt("screenWidth", getResources().getConfiguration().screenWidthDp)
                .apply();
        // Raised only after the preferences edit is applied. apply() updates the in-memory values
        // at once, so any screen that sees 1 already reads internalDbPath and screenWidth.
        launchState = 1;

        startActivity(new Intent(this, HomeActivity.class));
        // Finished so that Back from the home screen does not return here.
        finish();
    }

    /**
     * Runs the statements of the SQL asset into a new database file, in one transaction.
     */
    private void createDictionary(File dictionary) {
        SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(dictionary, null);
        try {
            // All statements share one transaction. endTransaction rolls back unless
            // setTransactionSuccessful was reached, so after an exception nothing is committed.
            database.beginTransaction();
            for (String statement : readStatements(DICTIONARY_SQL)) {
                database.execSQL(statement);
            }
            database.setTransactionSuccessful();
        } catch (IOException e) {
            // Only a read failure is wrapped. An SQL error from execSQL passes through unchanged,
            // after the finally block rolls back and closes the database.
            throw new IllegalStateException("Cannot read " + DICTIONARY_SQL, e);
        } finally {
            database.endTransaction();
            database.close();
        }
    }

    /**
     * Splits the asset into statements at each ';' outside quotes, leaving out "--" comments.
     */
    private List<String> readStatements(String asset) throws IOException {
        List<String> statements = new ArrayList<>();
        StringBuilder statement = new StringBuilder();
        boolean quoted = false;
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(getAssets().open(asset), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                for (int i = 0; i < line.length(); i++) {
                    char c = line.charAt(i);
                    // A "--" outside quotes drops the rest of the line; inside a quoted literal it
                    // stays part of the text.
                    if (!quoted && c == '-' && line.startsWith("--", i)) {
                        break;
                    }
                    if (c == '\'') {
                        // Each quote flips the state, so an escaped '' flips twice and leaves it
                        // unchanged. The quote state carries across lines.
                        quoted = !quoted;
                    }
                    if (!quoted && c == ';') {
                        // A ';' outside quotes ends a statement and is not kept. Empty pieces,
                        // such as those between ";;", are skipped.
                        if (statement.toString().trim().length() > 0) {
                            statements.add(statement.toString());
                        }
                        statement.setLength(0);
                    } else {
                        statement.append(c);
                    }
                }
                // The line break is put back, since readLine strips it, so words on neighbouring
                // lines stay apart.
                statement.append('\n');
            }
        }
        // Text after the last ';' still counts as a statement.
        if (statement.toString().trim().length() > 0) {
            statements.add(statement.toString());
        }
        return statements;
    }
}

/*
 * Creates the app's SQLite database the first time it is opened by running each statement of a
 * bundled SQL asset; later opens reuse the stored file. SQLiteOpenHelper calls onCreate inside a
 * transaction, so a failed read or statement rolls back, leaves the version unset, and the script
 * runs again on the next open.
 */
package com.obvebex.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Opens the app's database; on the first open it is built from the bundled script
 * assets/database.sql (one statement per line, each ending with a semicolon).
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "obvebex.db";
    private static final int DATABASE_VERSION = 1;
    private static final String SCRIPT = "database.sql";

    private final Context context;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        // Keeps the application context, so the helper does not hold on to an activity.
        this.context = context.getApplicationContext();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(SCRIPT), StandardCharsets.UTF_8))) {
            StringBuilder statement = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                // Skips blank lines and lines whose first two characters are --. A comment line
                // that is indented is not skipped.
                if (line.trim().isEmpty() || line.startsWith("--")) {
                    continue;
                }
                statement.append(line).append('\n');
                // Statements may span lines: text builds up until a line ends in a semicolon, then
                // runs as one execSQL call and the buffer is reset.
                if (line.trim().endsWith(";")) {
                    db.execSQL(statement.toString());
                    statement.setLength(0);
                }
            }
        } catch (IOException e) {
            // Rethrown unchecked so it can leave onCreate, which rolls back the creation
            // transaction.
            throw new IllegalStateException("Cannot read " + SCRIPT, e);
        }
    }

    /**
     * With DATABASE_VERSION at 1 this is never called. Raising the version would call it, and the
     * existing tables would stay as they are.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}

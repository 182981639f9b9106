/*
 * Ships the story database as the asset "tc.mp3" and copies it byte for byte into the app's
 * database folder. createDatabase copies only when no file is there yet. When the helper opens an
 * older database, onUpgrade overwrites the file with the asset again.
 */
package app.jokes.core.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** The story database "tc.mp3", shipped in assets and copied to the app's database folder. */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String NAME = "tc.mp3";
    private final Context context;

    public DatabaseHelper(Context context) {
        // Version 7 is the version this code expects; HomeTest checks that a version 5 file is
        // replaced and a version 7 file kept.
        super(context, NAME, null, 7);
        this.context = context;
    }

    /** Copies the asset when no database is there yet; an existing one (its favourites) stays. */
    public void createDatabase() throws IOException {
        if (!context.getDatabasePath(NAME).exists()) {
            copyDatabase();
        }
    }

    private void copyDatabase() throws IOException {
        File file = context.getDatabasePath(NAME);
        // The database folder may not exist before any database has been opened, and
        // FileOutputStream would fail without it.
        file.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open(NAME);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the asset, which stops the loop; each pass writes only
            // the n bytes read.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    /** Any other version is replaced by the asset; the caller stamps the new version. */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            copyDatabase();
        } catch (IOException e) {
            // Wraps the copy failure because onUpgrade cannot throw a checked IOException.
            throw new RuntimeException(e);
        }
    }
}

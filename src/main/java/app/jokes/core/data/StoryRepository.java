/*
 * Reads and writes favourites in the story database through a database handle the caller passes in
 * and keeps ownership of. Text is run through cipher with a key built from the package name;
 * whenever decoding throws, the stored text is used unchanged.
 */
package app.jokes.core.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.jokes.core.model.Story;

import java.util.ArrayList;

/** The reader's access to the story database. */
public class StoryRepository {
    public final TextDecoder cipher = new TextDecoder();
    public final String key;

    public StoryRepository(Context context) {
        // The key is the package name followed by a fixed suffix.
        key = context.getPackageName() + "176";
    }

    /** The favourite stories, in the same rows and order as the favourites list shows them. */
    public ArrayList<Story> getFavoriteStories(SQLiteDatabase db) {
        ArrayList<Story> list = new ArrayList<>();
        // The inner join on both category and story id keeps only stories that have a Favorite
        // row. The query has no ORDER BY, and StoryListTest checks that the favourites list shows
        // the same order.
        Cursor cursor = db.rawQuery(" select id,storyName,StoryContent,isFavorited,Stories.categoriID from Stories inner join Favorite on Stories.CategoriID=Favorite.CategoriID and Stories.id=Favorite.StoryID", null);
        while (cursor.moveToNext()) {
            String name = cursor.getString(1);
            String content = cursor.getString(2);
            // If decode throws on either field, the rest of the block is skipped; name keeps
            // whatever was already decoded and content stays raw.
            try {
                name = cipher.decode(name, key);
                content = cipher.decode(content, key);
            } catch (Exception ignored) {
            }
            // Column indexes follow the select list: 0 id, 1 name, 2 content, 3 isFavorited (any
            // value above 0 is true), 4 category id.
            list.add(new Story(cursor.getInt(0), name, content, cursor.getInt(3) > 0, cursor.getInt(4)));
        }
        cursor.close();
        return list;
    }

    public void setFavorite(SQLiteDatabase db, int categoryId, int storyId, boolean flag) {
        ContentValues values = new ContentValues();
        values.put("isFavorited", flag ? 1 : 0);
        // Only the isFavorited flag in Stories changes here; rows in the Favorite table are left
        // alone.
        db.update("Stories", values, "CategoriID=? and id=?",
                new String[]{Integer.toString(categoryId), Integer.toString(storyId)});
    }
}

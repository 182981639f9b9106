/*
 * Checks the story list under Robolectric on the copied database: a category's rows,
 * case-insensitive search, the extras sent to the reader, and the result on back. It also checks
 * that the favourites list shows the same rows, in the same order, as
 * StoryRepository.getFavoriteStories. The static helpers here are shared with HomeTest and
 * ReadingTest.
 */
package com.obsafen.truyencuoidacsac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.Toolbar;

import app.jokes.core.data.DatabaseHelper;
import app.jokes.core.data.StoryRepository;
import app.jokes.core.model.Story;
import app.jokes.core.model.StoryCategory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StoryListTest {
    private final Application app = RuntimeEnvironment.getApplication();

    static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            Object row = list.getItemAtPosition(i);
            // Handles both adapters: the story list gives Story objects, while the home list's
            // ArrayAdapter gives plain strings.
            rows.add(row instanceof Story ? ((Story) row).name : row.toString());
        }
        return rows;
    }

    static SQLiteDatabase database(Application app) {
        // Flag 0 is OPEN_READWRITE, so the file must already exist; nothing is created here.
        return SQLiteDatabase.openDatabase(app.getDatabasePath("tc.mp3").getPath(), null, 0);
    }

    static ActivityStoryList open(Application app, int id, String name) {
        Intent intent = new Intent(app, ActivityStoryList.class)
                .putExtra("SelectedCategory", new StoryCategory(id, name));
        return Robolectric.buildActivity(ActivityStoryList.class, intent).setup().get();
    }

    @Before
    public void copyDatabase() throws Exception {
        // Copies the asset only if no database file exists yet.
        new DatabaseHelper(app).createDatabase();
    }

    @Test
    public void categoryListSearchesOpensAStoryAndGoesBack() {
        ActivityStoryList activity = open(app, 1, "Học đường");
        List<String> all = Arrays.asList("Bài tập về nhà", "Điểm mười", "Đi học muộn");
        assertEquals(all, rows(activity.storyListView));

        MenuItem search = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.search);
        search.expandActionView();
        // The uppercase query still finds "Điểm mười" because the filter lowercases both sides.
        activity.searchView.setQuery("ĐIỂM", false);
        assertEquals(Arrays.asList("Điểm mười"), rows(activity.storyListView));

        shadowOf(activity.storyListView).performItemClick(0);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityReading.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("SelectedCategoryID", 0));
        // The filtered row 0 sends index 1, its place in the full list, not its filtered position.
        assertEquals(1, started.getIntExtra("SelectedStoryIndex", 0));
        assertEquals("Học đường", started.getStringExtra("SelectedCategoryName"));

        search.collapseActionView();
        // Collapsing the search restores every row in the original order.
        assertEquals(all, rows(activity.storyListView));

        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Back ends the list with result code 5, the code HomeTest feeds back to the main
        // activity.
        assertEquals(5, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void favouritesListShowsTheFavoriteRowsInTheReadersOrder() {
        SQLiteDatabase db = database(app);
        // Adds two Favorite rows without setting isFavorited; the favourites list is built from
        // the join alone.
        db.execSQL("insert into Favorite values (2, 5), (1, 2)");
        ActivityStoryList activity = open(app, 9999, "Yêu thích");
        List<String> names = rows(activity.storyListView);
        assertEquals(2, names.size());
        assertTrue(names.containsAll(Arrays.asList("Con hỏi bố", "Điểm mười")));

        List<String> reader = new ArrayList<>();
        for (Story story : new StoryRepository(app).getFavoriteStories(db)) {
            reader.add(story.name);
        }
        // The same row order in both places is what lets a tapped position in the favourites list
        // point to the matching story in the reader.
        assertEquals(names, reader);
        db.close();
    }
}

/*
 * Runs the main activity under Robolectric. The first test checks the home list rows, that a tap
 * starts the story list with the right category, and that the toolbar button opens the drawer. It
 * then checks that the drawer's favourites entry sends category 9999 and closes the drawer, and
 * that a returned result re-checks the first menu entry. The other two tests check start-up with a
 * database that is already in place.
 */
package com.obsafen.truyencuoidacsac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;

import app.jokes.core.model.StoryCategory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * The fragment's ListView is the only child put into fragment_container.
     */
    private static ListView homeList(ActivityMain activity) {
        return (ListView) ((ViewGroup) activity.findViewById(R.id.fragment_container)).getChildAt(0);
    }

    @Test
    public void homeListAndDrawerOpenTheStoryLists() {
        ActivityMain activity = Robolectric.buildActivity(ActivityMain.class).setup().get();
        ListView home = homeList(activity);
        // These are the three categories of the asset database, in table order.
        assertEquals(Arrays.asList("Học đường", "Gia đình", "Công sở"), StoryListTest.rows(home));

        // Row 1 is the second category, whose id is 2.
        shadowOf(home).performItemClick(1);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityStoryList.class.getName(), started.getComponent().getClassName());
        assertEquals(2, ((StoryCategory) started.getSerializableExtra("SelectedCategory")).id);

        View drawer = activity.drawerLayout.findDrawerWithGravity(Gravity.START);
        assertFalse(activity.drawerLayout.isDrawerOpen(drawer));
        ViewGroup toolbar = activity.findViewById(R.id.toolbar);
        // The toolbar's navigation button is its ImageButton child; clicking it goes through the
        // drawer toggle's click listener.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(activity.drawerLayout.isDrawerOpen(drawer));

        Menu menu = activity.navigationView.getMenu();
        // Child 1 of the navigation view is the favourites entry, which matches menu item 1.
        activity.navigationView.getChildAt(1).performClick();
        started = shadowOf(activity).getNextStartedActivity();
        StoryCategory favourites = (StoryCategory) started.getSerializableExtra("SelectedCategory");
        assertEquals(9999, favourites.id);
        assertEquals(menu.getItem(1).getTitle(), favourites.name);
        assertFalse(activity.drawerLayout.isDrawerOpen(drawer));
        assertTrue(menu.getItem(1).isChecked());

        // Result code 5 from the story list moves the checked menu item back to item 0.
        shadowOf(activity).receiveResult(started, 5, null);
        assertTrue(menu.getItem(0).isChecked());
    }

    /** Leaves a database of the given version with one category of its own before the start. */
    private static List<String> startOver(int version) {
        // Writes its own database file before any activity starts, so start-up finds a file and
        // does not copy the asset.
        File file = RuntimeEnvironment.getApplication().getDatabasePath("tc.mp3");
        file.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        db.execSQL("create table Categories(id integer, CategoryName text)");
        db.execSQL("insert into Categories values (1, 'Mine')");
        // The version decides the outcome: 7 keeps this single "Mine" category, while any other
        // version is replaced by the asset.
        db.setVersion(version);
        db.close();
        List<String> rows = StoryListTest.rows(homeList(Robolectric.buildActivity(ActivityMain.class).setup().get()));
        db = SQLiteDatabase.openDatabase(file.getPath(), null, 0);
        // Whether the file was kept or replaced, start-up always leaves it at version 7.
        assertEquals(7, db.getVersion());
        db.close();
        return rows;
    }

    @Test
    public void startKeepsADatabaseOfVersion7() {
        assertEquals(Arrays.asList("Mine"), startOver(7));
    }

    @Test
    public void startReplacesADatabaseOfAnotherVersion() {
        assertEquals(Arrays.asList("Học đường", "Gia đình", "Công sở"), startOver(5));
    }
}

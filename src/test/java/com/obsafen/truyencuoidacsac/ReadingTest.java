/*
 * Opens the story reader under Robolectric on the database copied before each test. The first test
 * checks the page text, copy, share, the favourite toggle in both tables with its heart icon, and
 * the result code on going home. The second fakes an ad load to check that the story still opens.
 * The third reads offline from the favourites list and checks that the list empties once the
 * reader reports a change.
 */
package com.obsafen.truyencuoidacsac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import app.jokes.core.data.DatabaseHelper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class ReadingTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void copyDatabase() throws Exception {
        // Copies the asset only if no database file exists yet.
        new DatabaseHelper(app).createDatabase();
    }

    private ActivityReading read(Intent intent) {
        ActivityReading activity = Robolectric.buildActivity(ActivityReading.class, intent).setup().get();
        // Idling the main looper runs work the activity posted during setup, so the page and
        // dialog state are final before any assertion.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The story's Favorite rows plus its isFavorited flag. */
    private long favourites(int storyId) {
        // Counts Favorite rows and the isFavorited flag together: 2 means both are set, 0 means
        // both are cleared.
        SQLiteDatabase db = StoryListTest.database(app);
        String[] id = {Integer.toString(storyId)};
        long count = DatabaseUtils.queryNumEntries(db, "Favorite", "StoryID=?", id)
                + DatabaseUtils.queryNumEntries(db, "Stories", "isFavorited>0 and id=?", id);
        db.close();
        return count;
    }

    private int heart(ActivityReading activity) {
        // Index 1 of the compound drawables is the top one; the shadow gives the resource it was
        // made from.
        return shadowOf(activity.favoriteButton.getCompoundDrawables()[1]).getCreatedFromResId();
    }

    @Test
    public void readerCopiesSharesAndTogglesTheFavourite() {
        // Story index 2 of category 1 is "Đi học muộn", the third row of that category's list.
        ActivityReading activity = read(new Intent(app, ActivityReading.class)
                .putExtra("SelectedCategoryID", 1)
                .putExtra("SelectedStoryIndex", 2)
                .putExtra("SelectedCategoryName", "Học đường"));
        assertFalse(activity.progressDialog.isShowing());
        TextView page = (TextView) ((ViewGroup) activity.viewPager.getChildAt(0)).getChildAt(0);
        assertTrue(page.getText().toString().startsWith("Đi học muộn"));

        // The copied and shared text is the content with its HTML markup dropped, so the two lines
        // run together.
        String text = "Thầy: Sao em đến muộn?Trò: Dạ, biển báo ghi Trường học, đi chậm lại ạ.";
        activity.copyButton.performClick();
        ClipboardManager clipboard = app.getSystemService(ClipboardManager.class);
        assertEquals(text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        activity.shareButton.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(text, share.getStringExtra(Intent.EXTRA_TEXT));

        assertEquals(R.drawable.icon_unlove, heart(activity));
        activity.favoriteButton.performClick();
        // Story index 2 is story id 3; one tap sets both the Favorite row and the flag.
        assertEquals(2, favourites(3));
        assertEquals(R.drawable.icon_love, heart(activity));
        activity.favoriteButton.performClick();
        assertEquals(0, favourites(3));
        assertEquals(R.drawable.icon_unlove, heart(activity));

        // The up button ends the reader with result code 3 after the favourite was set and cleared
        // again.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertEquals(3, shadowOf(activity).getResultCode());
    }

    @Test
    public void anAdThatLoadsButCannotShowStillOpensTheStory() throws Exception {
        // Only create() runs here, so the ad flow is still waiting and the progress dialog is
        // showing.
        ActivityReading activity = Robolectric.buildActivity(ActivityReading.class,
                new Intent(app, ActivityReading.class).putExtra("SelectedStoryIndex", 0)).create().get();
        assertTrue(activity.progressDialog.isShowing());
        // The test reaches the ad's private listener field by reflection and calls onAdLoaded as
        // if an ad had arrived; this depends on that field being named "listener".
        Field listener = InterstitialAd.class.getDeclaredField("listener");
        listener.setAccessible(true);
        ((AdListener) listener.get(activity.mInterstitialAd)).onAdLoaded();
        assertFalse(activity.progressDialog.isShowing());
        assertEquals(R.drawable.icon_unlove, heart(activity));
    }

    @Test
    public void offlineFavouritesReaderGivesTwoAndTheListReloads() {
        // Marks story 3 as a favourite in both tables, the state the reader's toggle would leave.
        SQLiteDatabase db = StoryListTest.database(app);
        db.execSQL("insert into Favorite values (1, 3)");
        db.execSQL("update Stories set isFavorited=1 where id=3");
        db.close();
        ActivityStoryList list = StoryListTest.open(app, 9999, "Yêu thích");
        shadowOf(list.storyListView).performItemClick(0);
        Intent intent = shadowOf(list).getNextStartedActivity();

        // With no active network the reader skips the ad step, which is why progressDialog stays
        // null.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        ActivityReading activity = read(intent);
        assertNull(activity.progressDialog);
        assertEquals(R.drawable.icon_love, heart(activity));
        activity.favoriteButton.performClick();
        shadowOf(activity).clickMenuItem(android.R.id.home);
        // Clearing the favourite gives result code 2 here, unlike the 3 seen in the first test.
        assertEquals(2, shadowOf(activity).getResultCode());

        shadowOf(list).receiveResult(intent, 2, null);
        // Result 2 makes the favourites list reload, and with its only favourite cleared the list
        // is now empty.
        assertEquals(0, list.storyListView.getCount());
    }
}

/*
 * Builds the main screen: a toolbar, a navigation drawer whose toggle is wired into the drawer's
 * listener list by hand, and a story list fragment in the fragment container. Before the fragment
 * is added, the bundled story database is copied if needed and brought to version 7, and then
 * closed again. Picking the favourites item opens the story list screen for category 9999. When
 * that screen returns result code 5, the first drawer item is checked again.
 */
package com.obsafen.truyencuoidacsac;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.google.android.material.navigation.NavigationView;

import app.jokes.core.data.DatabaseHelper;
import app.jokes.core.model.StoryCategory;
import app.jokes.core.ui.home.StoryListFragment;

import java.util.ArrayList;

/**
 * Serves as its own drawer item listener; it is registered on the navigation view in onCreate.
 */
public class ActivityMain extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    public Fragment fragment;

    public DrawerLayout drawerLayout;
    public NavigationView navigationView;

    /**
     * Only used while onCreate prepares the database file; it is closed before onCreate ends, so
     * other code must open its own handle.
     */
    public SQLiteDatabase database;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        drawerLayout = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(
                this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // The drawer's listener list may not exist yet, so it is created before the toggle is
        // added; the toggle then gets the drawer's slide, open and close events.
        if (drawerLayout.mListeners == null) {
            drawerLayout.mListeners = new ArrayList<>();
        }
        drawerLayout.mListeners.add(actionBarDrawerToggle);
        // sync the toggle's indicator with whether the start drawer is open
        DrawerLayout toggleLayout = actionBarDrawerToggle.mDrawerLayout;
        // The toggle's progress is 1.0 when the start drawer exists and is open, otherwise 0.0.
        View startDrawer = toggleLayout.findDrawerWithGravity(Gravity.START);
        actionBarDrawerToggle.setPosition((startDrawer != null ? toggleLayout.isDrawerOpen(startDrawer) : false) ? 1.0F : 0.0F);
        DrawerArrowDrawable slider = actionBarDrawerToggle.mSlider;
        View drawer = toggleLayout.findDrawerWithGravity(Gravity.START);
        // When the drawer is open, the close text is chosen, otherwise the open text, so the
        // icon's spoken description matches what a tap would do.
        int description = (drawer != null ? toggleLayout.isDrawerOpen(drawer) : false)
                ? actionBarDrawerToggle.mCloseDrawerContentDescRes : actionBarDrawerToggle.mOpenDrawerContentDescRes;
        // This warning is logged only once, because mWarnedForDisplayHomeAsUp is set afterwards and
        // the check is skipped next time.
        if (!actionBarDrawerToggle.mWarnedForDisplayHomeAsUp && !actionBarDrawerToggle.mActivityImpl.isNavigationVisible()) {
            Log.w("ActionBarDrawerToggle",
                    "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
            actionBarDrawerToggle.mWarnedForDisplayHomeAsUp = true;
        }
        // Puts the toggle's arrow drawable on the toolbar as the navigation icon, with the
        // description chosen above.
        actionBarDrawerToggle.mActivityImpl.setActionBarUpIndicator(slider, description);
        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // Marks the first drawer item as current on start; onActivityResult checks it again when
        // result code 5 comes back.
        navigationView.getMenu().getItem(0).setChecked(true);
        DatabaseHelper databaseHelper = new DatabaseHelper(this);
        // A failure while copying, opening or upgrading the database is logged, and the screen
        // still opens.
        try {
            databaseHelper.createDatabase();
            database = openOrCreateDatabase("tc.mp3", Context.MODE_PRIVATE, null);
            int database_version = database.getVersion();
            // For example, a file at version 5 is closed, onUpgrade runs with 5 and 7, the file is
            // reopened and stamped 7, so the next launch skips this block.
            if (database_version != 7) {
                database.close();
                databaseHelper.onUpgrade(database, database_version, 7);
                database = openOrCreateDatabase("tc.mp3", Context.MODE_PRIVATE, null);
                database.setVersion(7);
            }
            // Closed in both branches; ActivityReading opens its own handle to the same file.
            database.close();
        } catch (Exception e) {
            Log.e("ActivityMain", "Could not prepare the story database", e);
        }
        fragment = new StoryListFragment();
        getSupportActionBar().setTitle("Truyện Cười");
        BackStackRecord ft = new BackStackRecord(getSupportFragmentManager());
        // Add the fragment to the fragment_container view
        ft.doAddOp(R.id.fragment_container, fragment, null, 1);
        // commit() schedules the add to run after onCreate returns instead of running it at once.
        ft.commit();

        overridePendingTransition(R.anim.anim_left_to_right, R.anim.anim_right_to_left);
    }

    @Override
    public boolean onSupportNavigateUp() {
        View view;
        // requireViewById exists from API 28; older devices do the same lookup by hand and throw
        // the same exception when the view is missing.
        if (Build.VERSION.SDK_INT >= 28) {
            view = requireViewById(R.id.container);
        } else {
            view = findViewById(R.id.container);
            if (view == null) {
                throw new IllegalArgumentException("ID does not reference a View inside this Activity");
            }
        }
        // the container view has no navigation controller to navigate up with, so this always throws
        if (Navigation.findViewNavController(view) != null) {
            // When a controller is found, throw null raises a NullPointerException.
            throw null;
        }
        throw new IllegalStateException("Activity " + this + " does not have a NavController set on " + R.id.container);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 5 restores the check on the first item; other codes leave the drawer as
        // it is.
        if (resultCode == 5) {
            navigationView.getMenu().getItem(0).setChecked(true);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_main_menu, menu);
        return true;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // The favourites item opens the story list for category 9999; home only closes the drawer.
        if (item.getItemId() == R.id.nav_favorite) {
            Intent intent = new Intent(this, ActivityStoryList.class);
            intent.putExtra("SelectedCategory", new StoryCategory(9999, item.getTitle().toString()));
            // Request code 1; the result comes back through onActivityResult.
            startActivityForResult(intent, 1);
            overridePendingTransition(R.anim.anim_left_to_right, R.anim.anim_right_to_left);
        }
        // The drawer closes for every item, and returning true marks the item as handled.
        drawerLayout.close();
        return true;
    }
}

/*
 * Shows one category's stories, passed in by the caller, as a searchable list under a banner ad.
 * onCreate reads the category from the launching intent and then calls loadStories. loadStories
 * reads rows from a local SQLite database, decodes each story name with a key built from the
 * package name (and, for the favorites category, the content too), and binds a new
 * StoryListAdapter to the list. Typing in the toolbar SearchView filters the adapter, and
 * collapsing or closing the search passes an empty filter. Tapping a row opens ActivityReading
 * with request code 1; a result code of 2 reloads the list, and leaving by back or home reports
 * result code 5.
 */
package com.obsafen.truyencuoidacsac;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.SearchView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.jokes.core.adapter.StoryListAdapter;
import app.jokes.core.data.BannerAdLoader;
import app.jokes.core.data.TextDecoder;
import app.jokes.core.model.HtmlEntity;
import app.jokes.core.model.Story;
import app.jokes.core.model.StoryCategory;

import java.util.ArrayList;

public class ActivityStoryList extends AppCompatActivity implements SearchView.OnQueryTextListener, SearchView.OnCloseListener, AdapterView.OnItemClickListener {

    /**
     * Rebuilt on every loadStories call, and search filtering goes through it. The index sent to
     * the reader is taken from stories, not from a position in this adapter.
     */
    public StoryListAdapter adapter;

    /**
     * Full unfiltered list for the current category. It is replaced, not modified, on each reload,
     * and ActivityReading receives an index into it.
     */
    public ArrayList<Story> stories;

    /**
     * Read from the "SelectedCategory" extra. Its id chooses the query in loadStories, and its
     * name becomes the toolbar title.
     */
    public StoryCategory category;

    public SearchView searchView;

    public ListView storyListView;

    /**
     * Created and started in onCreate, with adContainer as the view it is given.
     */
    public BannerAdLoader adManager;

    public FrameLayout adContainer;
    
    /**
     * Order matters here: storyListView and category must be set before loadStories runs, because
     * it reads category.id and attaches the adapter to storyListView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_story_list_layout);

        //Toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        //Actionbar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        //Banner ad
        adContainer=findViewById(R.id.ad_view_container);
        adManager=new BannerAdLoader(this,adContainer);
        adManager.load();

        //ListView
        storyListView = findViewById(R.id.listViewStory);

        //Load category from previous Activity
        final Bundle bundle = getIntent().getExtras();
        // The launching activity must put a Serializable StoryCategory under "SelectedCategory";
        // any other type fails this cast with a ClassCastException.
        category = (StoryCategory) bundle.getSerializable("SelectedCategory");

        //Title
        getSupportActionBar().setTitle(category.name);

        //Load stories & decrypt data
        loadStories();
    }


    /**
     * The listeners wired here call adapter.filter, so they rely on loadStories having already
     * built the adapter during onCreate.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_story_list_menu, menu);

        //Enable SearchView
        MenuItem searchItem = menu.findItem(R.id.search);
        //SearchView
        searchView = (SearchView) searchItem.getActionView();
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        //Set searchable configuration for searchView
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        // Keeps the search field shown as a text box inside the action view instead of collapsing
        // it to an icon.
        searchView.setIconifiedByDefault(false);
        // Text changes and submissions arrive at onQueryTextChange and onQueryTextSubmit below;
        // closing arrives at onClose.
        searchView.setOnQueryTextListener(this);
        searchView.setOnCloseListener(this);
        MenuItem.OnActionExpandListener onActionExpandListener= new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                // Returning true lets the search item expand.
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                //When onCollapse - Show all Item
                adapter.filter("");
                // Returning true lets the collapse go ahead once the full list has been restored.
                return true;
            }
        };
        searchItem.setOnActionExpandListener(onActionExpandListener);


        return true;
    }



    /**
     * The reader receives the category id and name along with the story index. Request code 1 is
     * not checked in onActivityResult, which reacts only to result code 2.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        Intent intent=new Intent(this,ActivityReading.class);
        intent.putExtra("SelectedCategoryID",category.id);
        // The reader pages through the whole list, so the row shown is looked up in it.
        intent.putExtra("SelectedStoryIndex",stories.indexOf(adapter.getItem(position)));
        intent.putExtra("SelectedCategoryName",category.name);
        //Request code 1
        startActivityForResult(intent,1);
        //Transition

        overridePendingTransition(R.anim.anim_left_to_right,R.anim.anim_right_to_left);

    }

    /**
     * Opens the database named "tc.mp3" on each call and closes it at the end. It replaces both
     * stories and adapter, so any active search filter is dropped on reload. It is called from
     * onCreate and again from onActivityResult.
     */
    private void loadStories() {
        //Decrypt Story data
        final TextDecoder decoder = new TextDecoder();
        // The key depends on the package name, so changing the application id changes the key and
        // stored text no longer decodes. For example, "com.obsafen.truyencuoidacsac" gives
        // "com.obsafen.truyencuoidacsac176".
        final String KEY = getPackageName() + "176";

        //HTML special Character table
       final HtmlEntity[] htmlCharacter = {new HtmlEntity("&Agrave;", "\u00c0"), new HtmlEntity("&Aacute;", "\u00c1"), new HtmlEntity("&Acirc;", "\u00c2"), new HtmlEntity("&Atilde;", "\u00c3"), new HtmlEntity("&Auml;", "\u00c4"), new HtmlEntity("&Aring;", "\u00c5"),
                new HtmlEntity("&agrave;", "\u00e0"), new HtmlEntity("&aacute;", "\u00e1"), new HtmlEntity("&acirc;", "\u00e2"), new HtmlEntity("&atilde;", "\u00e3"), new HtmlEntity("&auml;", "\u00e4"), new HtmlEntity("&aring;", "\u00e5"),
                new HtmlEntity("&AElig;", "\u00c6"), new HtmlEntity("&aelig;", "\u00e6"), new HtmlEntity("&szlig;", "\u00df"),
                new HtmlEntity("&Ccedil;", "\u00c7"), new HtmlEntity("&ccedil", "\u00e7"),
                new HtmlEntity("&Egrave;", "\u00c8"), new HtmlEntity("&Eacute;", "\u00c9"), new HtmlEntity("&Ecirc;", "\u00ca"), new HtmlEntity("&Euml;", "\u00cb"),
                new HtmlEntity("&egrave;", "\u00e8"), new HtmlEntity("&eacute;", "\u00e9"), new HtmlEntity("&ecirc;", "\u00ea"), new HtmlEntity("&euml;", "\u00eb"),
                new HtmlEntity("&#131;", "\u0192"),
                new HtmlEntity("&Igrave;", "\u00cc"), new HtmlEntity("&Iacute;", "\u00cd"), new HtmlEntity("&Icirc;", "\u00ce"), new HtmlEntity("&Iuml;", "\u00cf"),
                new HtmlEntity("&igrave;", "\u00ec"), new HtmlEntity("&iacute;", "\u00ed"), new HtmlEntity("&icirc;", "\u00ee"), new HtmlEntity("&iuml;", "\u00ef"),
                new HtmlEntity("&Ntilde;", "\u00d1"), new HtmlEntity("&ntilde;", "\u00f1"),
                new HtmlEntity("&Ograve;", "\u00d2"), new HtmlEntity("&Oacute;", "\u00d3"), new HtmlEntity("&Ocirc;", "\u00d4"), new HtmlEntity("&Otilde;", "\u00d5"), new HtmlEntity("&Ouml;", "\u00d6"),
                new HtmlEntity("&ograve;", "\u00f2"), new HtmlEntity("&oacute;", "\u00f3"), new HtmlEntity("&ocirc;", "\u00f4"), new HtmlEntity("&otilde;", "\u00f5"), new HtmlEntity("&ouml;", "\u00f6"), new HtmlEntity("&Oslash;", "\u00d8"), new HtmlEntity("&oslash;", "\u00f8"),
                new HtmlEntity("&#140;", "\u0152"), new HtmlEntity("&#156;", "\u0153"), new HtmlEntity("&#138;", "\u0160"), new HtmlEntity("&#154;", "\u0161"),
                new HtmlEntity("&Ugrave;", "\u00d9"), new HtmlEntity("&Uacute;", "\u00da"), new HtmlEntity("&Ucirc;", "\u00db"), new HtmlEntity("&Uuml;", "\u00dc"),
                new HtmlEntity("&ugrave;", "\u00f9"), new HtmlEntity("&uacute;", "\u00fa"), new HtmlEntity("&ucirc;", "\u00fb"), new HtmlEntity("&uuml;", "\u00fc"),
                new HtmlEntity("&#181;", "\u00b5"), new HtmlEntity("&#215;", "\u00d7"),
                new HtmlEntity("&Yacute;", "\u00dd"), new HtmlEntity("&#159;", "\u0178"), new HtmlEntity("&yacute;", "\u00fd"), new HtmlEntity("&yuml;", "\u00ff"),
                new HtmlEntity("&#176;", "\u00b0"),
                new HtmlEntity("&#134;", "\u2020"), new HtmlEntity("&#135;", "\u2021"),
                new HtmlEntity("&lt;", "<"), new HtmlEntity("&gt;", ">"),
                new HtmlEntity("&#177;", "\u00b1"),
                new HtmlEntity("&#171;", "\u00ab"), new HtmlEntity("&#187;", "\u00bb"),
                new HtmlEntity("&#191;", "\u00bf"), new HtmlEntity("&#161;", "\u00a1"),
                new HtmlEntity("&#183;", "\u00b7"), new HtmlEntity("&#149;", "\u2022"),
                new HtmlEntity("&#153;", "\u2122"), new HtmlEntity("&copy;", "\u00a9"), new HtmlEntity("&reg;", "\u00ae"),
                new HtmlEntity("&#167;", "\u00a7"), new HtmlEntity("&#182;", "\u00b6"),
                new HtmlEntity("&quot;", "\""),

                new HtmlEntity("&#192;", "\u00c0"), new HtmlEntity("&#193;", "\u00c1"), new HtmlEntity("&#194 ;", "\u00c2"),
                 new HtmlEntity("&#200;", "\u00c8"), new HtmlEntity("&#201;", "\u00c9"), new HtmlEntity("&#202;", "\u00ca"),
                 new HtmlEntity("&#204;", "\u00cc"), new HtmlEntity("&#205;", "\u00cd"),
                 new HtmlEntity("&#208;", "\u00d0"), new HtmlEntity("&#210;", "\u00d2"), new HtmlEntity("&#211;", "\u00d3"), new HtmlEntity("&#212;", "\u00d4"),

                 new HtmlEntity("&#215;", "\u00d7"), new HtmlEntity("&#217;", "\u00d9"), new HtmlEntity("&#218;", "\u00da"), new HtmlEntity("&#221;", "\u00dd"),
                 new HtmlEntity("&#224;", "\u00e0"), new HtmlEntity("&#225;", "\u00e1"), new HtmlEntity("&#226;", "\u00e2"),

                 new HtmlEntity("&#232;", "\u00e8"), new HtmlEntity("&#233;", "\u00e9"), new HtmlEntity("&#234;", "\u00ea"),
                 new HtmlEntity("&#236;", "\u00ec"), new HtmlEntity("&#237;", "\u00ed"),
                 new HtmlEntity("&#242;", "\u00f2"), new HtmlEntity("&#243;", "\u00f3"), new HtmlEntity("&#244;", "\u00f4"),
                 new HtmlEntity("&#249;", "\u00f9"), new HtmlEntity("&#249;", "\u00f9"),
                 new HtmlEntity("&#250;", "\u00fa"), new HtmlEntity("&#253;", "\u00fd"),

                 new HtmlEntity("&#913;", "\u0391"), new HtmlEntity("&#914;", "\u0392"),new HtmlEntity("&#917;", "\u0395"),
                 new HtmlEntity("&#919;", "\u0397"), new HtmlEntity("&#921;", "\u0399"),new HtmlEntity("&#922;", "\u039a"),
                 new HtmlEntity("&#924;", "\u039c"), new HtmlEntity("&#925;", "N"),
                 new HtmlEntity("&#927;", "O"), new HtmlEntity("&#929;", "P"), new HtmlEntity("&#932;", "T"),
                 new HtmlEntity("&#933;", "Y"), new HtmlEntity("&#935;", "X"),

                 new HtmlEntity("&#953;", "l"), new HtmlEntity("&#954;", "k"), new HtmlEntity("&#957;", "\u03bd"),
                 new HtmlEntity("&#959;", "o"),

                 new HtmlEntity("&#227;", "\u00e3"), new HtmlEntity("&#8221;", "\u201d"),
                 new HtmlEntity("&#8230;", "\u2026")};


        //Load Data

        SQLiteDatabase db = openOrCreateDatabase("tc.mp3", Context.MODE_PRIVATE, null);
        int categoryID = category.id;

        //Load Story from SQLite dedicate database StoryCategory if not Favorite Story
        if (categoryID != 9999) {
            // Regular categories load only id and name, so each Story built here has no content.
            ArrayList<Story> list = new ArrayList<>();
            // The category id is bound as a string argument; for example, category 3 is passed as
            // "3".
            Cursor cursor = db.rawQuery("select id,StoryName from Stories where CategoriID=?", new String[]{String.valueOf(categoryID)});
            // On an empty result the cursor reports isAfterLast at once, so the loop runs zero
            // times and stories becomes an empty list.
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                int id = cursor.getInt(0);

                // Column Story name
                String name = cursor.getString(1);

                try {

                    // The same KEY is used for every row. A failure is caught per row, so one bad
                    // name does not stop the rest of the load.
                    name = decoder.decode(name, KEY);

                } catch (Exception e) {
                    //Keep the raw text if decoding fails
                }
                list.add(new Story(id, name));

                cursor.moveToNext();
            }
            cursor.close();
            stories = list;
        }
        //Else load Story from FavoriteTable in Database
        else {
            // Favorites span categories, so each Story here is built with its content, its
            // favorite flag and the category id from its own row.
            ArrayList<Story> list = new ArrayList<>();
            // The join matches on both category and story id, so a story appears once for each
            // matching Favorite row. The column order fixes the indexes 0 to 4 read below.
            Cursor cursor = db.rawQuery(" select id,storyName,StoryContent,isFavorited,Stories.categoriID from Stories inner join Favorite on Stories.CategoriID=Favorite.CategoriID and Stories.id=Favorite.StoryID", null);

            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {


                int id = cursor.getInt(0);
                String name = cursor.getString(1);
                String content=cursor.getString(2);

                try {

                    // The name is decoded before the content. If the name throws, the content is
                    // also left raw; if only the content throws, the already decoded name is kept.
                    name = decoder.decode(name, KEY);
                    content=decoder.decode(content,KEY);

                } catch (Exception e) {
                    //Keep the raw text if decoding fails
                }

                // Any positive stored value counts as favorited; for example, 1 gives true and 0
                // gives false.
                boolean isFavorite = cursor.getInt(3) > 0;
                int categoryId = cursor.getInt(4);
                list.add(new Story(id, name, content,isFavorite, categoryId));

                cursor.moveToNext();
            }
            cursor.close();
            stories = list;
        }

        // Closed after all rows have been copied into Story objects; the adapter works from the
        // list, not from the database.
        db.close();
        //ListViewAdapter

        adapter = new StoryListAdapter(this, R.layout.item_story_layout, stories);
        // A new adapter replaces the old one on each call, which clears whatever filter the old
        // adapter held.
        storyListView.setAdapter(adapter);
        storyListView.setOnItemClickListener(this);
    }

    /**
     * Any request code is accepted. Only result code 2 causes a full reload from the database;
     * other results leave the current list and filter as they are.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if(resultCode==2){
            //Refresh ListView
            loadStories();

        }


        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Back reports result code 5 to the caller and finishes with the same slide animation as the
     * home button. The key event is still passed on to super.onKeyDown afterwards.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            setResult(5);
            finish();

            // Called right after finish so that the pair of animations applies to this activity
            // closing.
            overridePendingTransition(R.anim.anim_left_to_right,R.anim.anim_right_to_left);

        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * The toolbar up arrow, enabled in onCreate, leaves the same way as the back key, reporting
     * result code 5.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {

            setResult(5);
            finish();

            overridePendingTransition(R.anim.anim_left_to_right,R.anim.anim_right_to_left);
            // Returning true consumes the event, so the superclass does not handle the home item
            // as well.
            return true;
        }


        return super.onOptionsItemSelected(item);

    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        adapter.filter(query);
        // Returning false lets SearchView carry out its default submit action after the filter is
        // applied.
        return false;
    }

    /**
     * The filter runs on every keystroke, so a submit only reapplies the filter already in place.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        adapter.filter(newText);
        return false;
    }

    /**
     * Returning false lets SearchView go on with its default close behavior once the list has been
     * reset to show every story.
     */
    @Override
    public boolean onClose() {
        adapter.filter("");
        return false;
    }

}

/*
 * Shows the stories of one category as swipeable pages, or the favourites list when the category
 * id is 9999, with copy, share and favourite buttons. onCreate reads the story index, category id
 * and name from the intent. When online, it shows a progress dialog and loads an interstitial ad,
 * and the views are built once the ad closes, fails to load, or loads but can't be shown; offline,
 * they are built at once. setupViews opens the database, loads and decodes the stories and binds
 * the pager. currentStory is shared state: page changes set it, the buttons read it, and
 * updateFavoriteIcon redraws from it.
 */
package com.obsafen.truyencuoidacsac;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.internal.ads.AdService;
import com.google.android.gms.internal.ads.AdsLog;
import com.google.android.gms.internal.ads.InternalInterstitialAd;
import com.google.android.gms.internal.ads.MobileAdsInitializer;

import app.jokes.core.adapter.StoryPagerAdapter;
import app.jokes.core.data.BannerAdLoader;
import app.jokes.core.data.StoryRepository;
import app.jokes.core.model.Story;

import java.util.ArrayList;

public class ActivityReading extends AppCompatActivity implements View.OnClickListener {
    /**
     * Backs the pager; positions in this list match pager positions, so onPageSelected can index
     * it directly.
     */
    public ArrayList<Story> Stories;
    public SQLiteDatabase database;
    public Story currentStory;
    public Button copyButton;
    public Button shareButton;
    public Button favoriteButton;
    public ViewPager viewPager;
    /**
     * Pager position to open first; it must be a valid index into Stories, for example 0 to 2 for
     * three stories.
     */
    public int storyIndex;
    public int categoryId;
    public String categoryName;
    public StoryPagerAdapter adapter;
    public StoryRepository storyRepository;
    public FrameLayout adContainer;
    public BannerAdLoader mBottomBannerAdLoader;
    public InterstitialAd mInterstitialAd;
    /**
     * Created only on the online path; the ad callbacks check it for null before dismissing.
     */
    public ProgressDialog progressDialog;

    /**
     * Needs categoryId and storyIndex set by onCreate, and runs only once the ad flow has finished
     * or been skipped.
     */
    public final void setupViews() {
        copyButton = findViewById(R.id.btnCopy);
        favoriteButton = findViewById(R.id.btnFavorite);
        shareButton = findViewById(R.id.btnShare);
        favoriteButton.setOnClickListener(this);
        copyButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        // This handle stays open while the activity lives and is closed in onDestroy.
        database = openOrCreateDatabase("tc.mp3", Context.MODE_PRIVATE, null);
        storyRepository = new StoryRepository(this);
        viewPager = findViewById(R.id.viewPagerContent);
        if (categoryId != 9999) {
            ArrayList<Story> list = new ArrayList<>();
            Cursor cursor = database.rawQuery(
                    "select id,StoryName,StoryContent,isFavorited from Stories where CategoriID=?",
                    new String[]{String.valueOf(categoryId)});
            // On an empty result, moveToFirst leaves isAfterLast true, so the loop never runs and
            // the list stays empty.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                int id = cursor.getInt(0);
                String name = cursor.getString(1);
                String content = cursor.getString(2);
                // If decoding throws, the field keeps its stored text: when the name decodes but
                // the content throws, the name is decoded and the content stays raw.
                try {
                    name = storyRepository.cipher.decode(name, storyRepository.key);
                    content = storyRepository.cipher.decode(content, storyRepository.key);
                } catch (Exception ignored) {
                }
                // Any positive isFavorited value counts as favourited; 0 does not.
                boolean favorited = cursor.getInt(3) > 0;
                list.add(new Story(id, name, content, favorited, categoryId));
                cursor.moveToNext();
            }
            cursor.close();
            Stories = list;
        } else {
            Stories = storyRepository.getFavoriteStories(database);
        }
        // Indexes the list directly, so storyIndex has to be inside it before the pager is built.
        currentStory = Stories.get(storyIndex);
        adapter = new StoryPagerAdapter(this, Stories);
        viewPager.setAdapter(adapter);
        // The page-selected callback keeps currentStory and the heart icon in step with the
        // visible page.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentStory = Stories.get(position);
                updateFavoriteIcon();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        viewPager.setCurrentItem(storyIndex);
        // Called directly so the heart icon is right for the first page shown.
        updateFavoriteIcon();
        adContainer = findViewById(R.id.ad_view_container);
        mBottomBannerAdLoader = new BannerAdLoader(this, adContainer);
        // The bottom banner loads last, after the pager content is in place.
        mBottomBannerAdLoader.load();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reading_layout);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        Intent intent = getIntent();
        // A missing index or category id defaults to 1, so a missing index opens the second story.
        storyIndex = intent.getIntExtra("SelectedStoryIndex", 1);
        categoryId = intent.getIntExtra("SelectedCategoryID", 1);
        categoryName = intent.getStringExtra("SelectedCategoryName");
        getSupportActionBar().setTitle(categoryName);
        // Offline, the ad is skipped and the views are built at once.
        if (isNetworkConnected()) {
            progressDialog = new ProgressDialog(this, AlertDialog.THEME_HOLO_LIGHT);
            progressDialog.setTitle("Truyện Cười");
            progressDialog.setMessage("Đang tải...");
            progressDialog.setIndeterminate(false);
            progressDialog.show();

            MobileAdsInitializer.getInstance().initialize(
                    this,
                    "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX",
                    null);
            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId(getString(R.string.adsPopupID));
            AdRequest.Builder builder = new AdRequest.Builder();
            mInterstitialAd.loadAd(new AdRequest(builder));
            // The listener is set after loadAd; each callback dismisses the dialog and then leads
            // to setupViews.
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    if (progressDialog != null)
                        progressDialog.dismiss();
                    setupViews();
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    if (progressDialog != null)
                        progressDialog.dismiss();
                    setupViews();
                }

                @Override
                public void onAdLoaded() {
                    InternalInterstitialAd internalAd = mInterstitialAd.internalAd;
                    // loaded stays false when there is no ad service or the remote call throws.
                    // Then the ad is not shown, so onAdClosed never runs and the views are built
                    // here.
                    boolean loaded = false;
                    try {
                        AdService adService = internalAd.adService;
                        if (adService != null) {
                            loaded = adService.isLoaded();
                        }
                    } catch (RemoteException e) {
                        AdsLog.warn("#007 Could not call remote method.", e);
                    }

                    if (progressDialog != null)
                        progressDialog.dismiss();
                    if (loaded) {
                        mInterstitialAd.show();
                    } else {
                        setupViews();
                    }
                }
            });
        } else setupViews();
    }

    @Override
    protected void onDestroy() {
        // database stays null if setupViews never ran, for example when the activity is closed
        // while the ad is still loading.
        if (database != null)
            database.close();
        super.onDestroy();
    }

    /**
     * Counts a network that is still connecting as connected; with no active network it returns
     * false.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ninfo = cm.getActiveNetworkInfo();
        return ninfo != null && ninfo.isConnectedOrConnecting();
    }

    /**
     * Uses favoriteButton, adapter and currentStory, so it is only valid after setupViews has set
     * them. The heart goes in the top slot of the button's compound drawables.
     */
    public final void updateFavoriteIcon() {
        Drawable img = currentStory.favorite
                ? getResources().getDrawable(R.drawable.icon_love)
                : getResources().getDrawable(R.drawable.icon_unlove);
        favoriteButton.setCompoundDrawablesWithIntrinsicBounds(null, img, null, null);
        // notify the pager's observers that the data changed
        // The pager's own observer is notified while holding the adapter's lock. The other observers
        // are notified after the lock is released.
        synchronized (adapter) {
            DataSetObserver observer = adapter.mViewPagerObserver;
            if (observer != null) {
                observer.onChanged();
            }
        }
        adapter.mObservable.notifyChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_view_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Result 2 tells the caller a favourites list was shown, 3 any other category; the
            // back key sends the same codes.
            setResult(categoryId == 9999 ? 2 : 3);
            finish();
            overridePendingTransition(R.anim.anim_left_to_right, R.anim.anim_right_to_left);
            return true;
        }
        Intent intent;
        switch (id) {
            case R.id.action_more_app:
                intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.example.otherapp"));
                startActivity(intent);
                // The screen finishes after the store page opens, but sharing the app does not.
                finish();
                break;
            case R.id.action_rate_app:
                intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.example.jokeapp"));
                startActivity(intent);
                finish();
                break;
            case R.id.action_share_app:
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Truyện Cười");
                shareIntent.putExtra(Intent.EXTRA_TEXT,
                        "Ứng dụng Truyện Cười Offline rất tốt, giúp bạn giải trí sau những giờ học và làm việc căng thẳng.");
                startActivity(Intent.createChooser(shareIntent, "Truyện Cười"));
                break;
        }
        // Every item except home also reaches the superclass handler.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        String str;
        switch (v.getId()) {
            case R.id.btnCopy:
                str = currentStory.content;
                // Tags are removed with nothing in their place, so "<p>Hi<br>there</p>" becomes
                // "Hithere".
                str = str.replace("<br>", "").replace("<br/>", "").replace("</br>", "").replace("<p>", "").replace("</p>", "").trim();
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("content", str);
                clipboard.setPrimaryClip(clip);
                // The clipboard is already set, so a failure while building the custom toast only
                // loses the message.
                try {
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.toat, null);
                    TextView text = layout.findViewById(R.id.txtToast);
                    Toast toast = new Toast(this);
                    toast.setView(layout);
                    text.setText("Đã copy nội dung!");
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.setDuration(Toast.LENGTH_SHORT);
                    toast.show();
                } catch (Exception ignored) {
                }
                break;
            case R.id.btnShare:
                str = currentStory.content;
                str = str.replace("<br>", "").replace("<br/>", "").replace("</br>", "").replace("<p>", "").replace("</p>", "").trim();
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Truyện Cười");
                shareIntent.putExtra(Intent.EXTRA_TEXT, str);
                startActivity(Intent.createChooser(shareIntent, "Truyện Cười"));
                break;
            case R.id.btnFavorite:
                // Toggles the flag in memory, in the repository and in the Favorite table
                // together. Unfavouriting deletes all rows matching the category and story ids,
                // and favouriting inserts one row.
                if (currentStory.favorite) {
                    currentStory.favorite = false;
                    storyRepository.setFavorite(database, currentStory.categoryId, currentStory.id, false);
                    database.delete("Favorite", "CategoriID=? and StoryID=?",
                            new String[]{Integer.toString(currentStory.categoryId), Integer.toString(currentStory.id)});
                } else {
                    currentStory.favorite = true;
                    storyRepository.setFavorite(database, currentStory.categoryId, currentStory.id, true);
                    ContentValues values = new ContentValues();
                    values.put("CategoriID", currentStory.categoryId);
                    values.put("StoryID", currentStory.id);
                    database.insert("Favorite", null, values);
                }
                // Redraws the heart and tells the pager the data changed, so the page shows the
                // new state.
                updateFavoriteIcon();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back sets the result and finishes before the superclass still handles the key.
            setResult(categoryId == 9999 ? 2 : 3);
            finish();
            overridePendingTransition(R.anim.anim_left_to_right, R.anim.anim_right_to_left);
        }
        return super.onKeyDown(keyCode, event);
    }
}

/*
 * Creates a fresh AdView on every load and makes it the only child of the given container before
 * requesting an ad.
 */
package app.jokes.core.data;

import android.app.Activity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/** Puts a banner into the screen's ad container and asks it to load. */
public class BannerAdLoader {
    private final Activity activity;
    private final FrameLayout container;

    public BannerAdLoader(Activity activity, FrameLayout container) {
        this.activity = activity;
        this.container = container;
    }

    public void load() {
        AdView adView = new AdView(activity);
        // Clearing first keeps repeated calls from stacking banners in the container.
        container.removeAllViews();
        container.addView(adView);
        adView.loadAd(new AdRequest(new AdRequest.Builder()));
    }
}

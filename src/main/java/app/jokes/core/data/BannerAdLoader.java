package app.jokes.core.data;

import android.app.Activity;
import android.widget.FrameLayout;

import d.c.b.a.a.AdView;
import d.c.b.a.a.e_2;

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
        container.removeAllViews();
        container.addView(adView);
        adView.a(new e_2(new e_2.a()));
    }
}

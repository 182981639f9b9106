package d.c.b.a.a;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for the Mobile Ads SDK's banner view: there is no ad network here, so it stays empty. */
public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    /** loadAd: no ad comes. */
    public void a(e_2 request) {
    }
}

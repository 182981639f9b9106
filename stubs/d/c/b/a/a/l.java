package d.c.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import d.c.b.a.e.a.ym2;

/**
 * Stand-in for the Mobile Ads SDK's InterstitialAd. There is no ad network here: every request
 * finds no ad, and the listener is told o(3) (no fill) on the main thread.
 */
public class l {
    public final ym2 a_4 = new ym2();
    private c_2 listener;

    public l(Context context) {
    }

    /** setAdUnitId */
    public void c(String adUnitId) {
    }

    /** setAdListener */
    public void b(c_2 listener) {
        this.listener = listener;
    }

    /** loadAd */
    public void a(e_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.o(3);
            }
        });
    }

    /** show: there is never an ad to show. */
    public void e() {
    }
}

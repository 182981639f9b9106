package d.c.b.a.b.l;

import android.util.Log;

/** Stand-in for the Mobile Ads SDK's logger. */
public class a {

    public static void k1(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}

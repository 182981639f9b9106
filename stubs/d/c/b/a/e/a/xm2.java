package d.c.b.a.e.a;

import android.content.Context;

/** Stand-in for the Mobile Ads SDK's initializer: there is no ad network here, so it does nothing. */
public class xm2 {
    private static final xm2 INSTANCE = new xm2();

    public static xm2 f() {
        return INSTANCE;
    }

    /** initialize(context, appId, listener) */
    public void c(Context context, String appId, Object listener) {
    }
}

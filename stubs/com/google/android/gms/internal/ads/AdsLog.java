package com.google.android.gms.internal.ads;

import android.util.Log;

/** Stand-in for the Mobile Ads SDK's logger. */
public class AdsLog {

    public static void warn(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}

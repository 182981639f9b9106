package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.InternalInterstitialAd;

/**
 * Stand-in for the Mobile Ads SDK's InterstitialAd. There is no ad network here: every request
 * finds no ad, and the listener is told onAdFailedToLoad(3) (no fill) on the main thread.
 */
public class InterstitialAd {
    public final InternalInterstitialAd internalAd = new InternalInterstitialAd();
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    /**
     * The unit id is dropped here; the SDK keeps it and requires it before loadAd.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdFailedToLoad(3);
            }
        });
    }

    /** There is never an ad to show. */
    public void show() {
    }
}

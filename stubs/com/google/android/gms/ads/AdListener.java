package com.google.android.gms.ads;

/** Stand-in for the Mobile Ads SDK's AdListener. */
public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}

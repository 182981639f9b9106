package com.google.android.gms.internal.ads;

/** Stand-in for the Mobile Ads SDK's interstitial internals: the ad service is none here. */
public class InternalInterstitialAd {
    public AdService adService;
}

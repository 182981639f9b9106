package com.google.android.gms.ads;

/** Stand-in for the Mobile Ads SDK's AdRequest and its Builder; a request carries nothing here. */
public class AdRequest {

    public AdRequest(Builder builder) {
    }

    public static class Builder {
    }
}

package d.c.b.a.e.a;

/** Stand-in for the Mobile Ads SDK's interstitial internals: e, the ad service, is none here. */
public class ym2 {
    public al2 e;
}

package com.appbrain;

import android.content.Context;

/**
 * Stand-in for AppBrain's interstitial (an ad service, not rebuilt here): with no ad network it
 * preloads nothing and shows nothing.
 */
public class InterstitialBuilder {

    public static InterstitialBuilder create() {
        return new InterstitialBuilder();
    }

    public InterstitialBuilder setAdId(AdId adId) {
        return this;
    }

    public InterstitialBuilder preload(Context context) {
        return this;
    }

    /**
     * Always false; AppBrain's returns whether it showed one.
     */
    public boolean show(Context context) {
        return false;
    }
}

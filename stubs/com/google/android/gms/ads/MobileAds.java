package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for AdMob (an ad service, not rebuilt here): there is no ad network, so nothing to set up.
 */
public class MobileAds {

    /**
     * Empty, unlike AdMob's, which sets up the SDK.
     */
    public static void initialize(Context context, String applicationCode) {
    }
}

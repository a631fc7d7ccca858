package com.appbrain;

import android.content.Context;

/**
 * Stand-in for the AppBrain SDK (an ad service, not rebuilt here): there is no ad network, so nothing to set up.
 */
public class AppBrain {

    public static void init(Context context) {
    }
}

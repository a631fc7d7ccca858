package com.appbrain;

/**
 * Stand-in for AppBrain's banner listener (an ad service, not rebuilt here).
 */
public interface BannerListener {

    void onAdRequestDone(boolean adWasLoaded);

    void onClick();
}

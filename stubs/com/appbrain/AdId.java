package com.appbrain;

/**
 * Stand-in for AppBrain's ad placements (an ad service, not rebuilt here).
 */
public class AdId {

    public static final AdId HOME_SCREEN = new AdId();
}

package com.google.ads.mediation.admob;

/**
 * Stand-in for AdMob's mediation adapter (an ad service, not rebuilt here): only its class is passed.
 */
public class AdMobAdapter {
}

package com.prirovio.config;

import com.prirovio.config.types.AdMode;

/**
 * One splash ad of the splash json
 */
public class SplashAd {
	public String adId;
	public String url;
	/** "online" or "offline" */
	public String display;
	/** package that must not be installed for the ad to be shown, "" for none */
	public String mustNotApp;
	/** package that must be installed for the ad to be shown, "" for none */
	public String mustApp;
	/** key of the ad's cached file */
	public String uuid;
	/** a SplashPosition name */
	public String position;
	/** -1 while the ad's file still has to be checked, else 0 */
	public int reqTime;
	public AdMode mode;
}

package com.prirovio.config;

import com.prirovio.Pandora;
import com.prirovio.config.types.NetworkState;

import java.util.ArrayList;

/**
 * State of the SDK's splash ads, written by the configuration thread
 */
public class ConfigState {

	public static volatile boolean splashLoaded;
	public static volatile boolean splashJsonEmpty;
	public static volatile boolean middleSplashEmpty;
	public static volatile boolean endSplashEmpty;
	public static final ArrayList<SplashAd> middleSplashList = new ArrayList<SplashAd>();
	public static final ArrayList<SplashAd> endSplashList = new ArrayList<SplashAd>();
	public static volatile NetworkState networkState;
	public static volatile boolean reqTimeEnabled = false;
	public static volatile boolean endSplashEnabled = true;
	public static volatile boolean middleSplashEnabled = true;
	public static volatile int endSplashIndex = -1;
	public static volatile int middleSplashIndex = -1;
	public static volatile boolean endSplashReady;
	public static volatile boolean middleSplashReady;

	/**
	 * @return folder of the downloaded splash ads, in the app's cache folder
	 */
	public static String getSplashCacheFolder() {
		return Pandora.get().getContext().getCacheDir() + "/pandora_splash";
	}

	/**
	 * @param uuid uuid of the ad
	 * @return path of the ad's cached file, without its ".html"
	 */
	public static String getSplashFilePath(String uuid) {
		return getSplashCacheFolder() + "/" + uuid;
	}
}

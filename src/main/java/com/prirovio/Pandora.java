package com.prirovio;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.lantenia.resumesaz.R;
import com.prirovio.config.ConfigState;
import com.prirovio.config.SplashAd;
import com.prirovio.config.remote.SplashJsonParser;
import com.prirovio.download.DownloadChecker;
import com.prirovio.util.AppUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * The Pandora ad SDK: reads its configuration at start and shows its banner
 * code, app list and end splash ads
 */
public class Pandora {

	private static volatile Pandora instance = new Pandora(null);

	private final Context context;
	private volatile String bannerCode = "";
	private volatile Boolean applistStatus;
	private volatile Boolean spacialApplist;
	private volatile String applistUrl;

	private Pandora(Context context) {
		this.context = context;
	}

	/**
	 * @return the SDK, as started by the last init
	 */
	public static Pandora get() {
		return instance;
	}

	/**
	 * Starts the SDK once per application context: its configuration is then
	 * read off the main thread
	 */
	public static synchronized void init(Context context) {
		Context app = context.getApplicationContext();
		if (instance.context == app) return;
		final Pandora pandora = new Pandora(app);
		instance = pandora;
		ConfigState.splashLoaded = false;
		new Thread(new Runnable() {
			public void run() {
				pandora.loadConfig();
			}
		}, "Pandora").start();
	}

	/**
	 * Reads the configuration from the address of the setting
	 * pandora_config_url and hands its splash ads to SplashJsonParser; without
	 * a configuration the saved offline splash ads are taken
	 */
	private void loadConfig() {
		String splashJson = "";
		try {
			ByteArrayOutputStream answer = new ByteArrayOutputStream();
			DownloadChecker.fetch(context.getString(R.string.pandora_config_url), answer);
			JSONObject config = new JSONObject(answer.toString("UTF-8"));
			ConfigState.endSplashEnabled = config.optBoolean("end_splash", true);
			ConfigState.middleSplashEnabled = config.optBoolean("middle_splash", true);
			ConfigState.reqTimeEnabled = config.optBoolean("reqtime", false);
			if (config.has("applist_url")) applistUrl = config.getString("applist_url");
			if (config.has("applist_status")) applistStatus = config.getBoolean("applist_status");
			if (config.has("spacial_applist")) spacialApplist = config.getBoolean("spacial_applist");
			bannerCode = config.optString("banner_code");
			JSONArray splash = config.optJSONArray("splash");
			if (splash != null) splashJson = splash.toString();
		} catch (Exception e) {
			AppUtils.logException("configuration not read", e);
		}
		SplashJsonParser.loadSplashJson(splashJson);
	}

	/**
	 * @return the application context the SDK was started with
	 */
	public Context getContext() {
		return context;
	}

	/**
	 * @return the banner code (HTML), "" until the configuration brought one
	 */
	public String getBannerCode() {
		return bannerCode;
	}

	/**
	 * @return whether the configuration brought a banner code
	 */
	public boolean is_Banner_Code_Ready() {
		return !bannerCode.equals("");
	}

	/**
	 * @return whether the configuration brought the app list's status
	 */
	public boolean is_ApplistStatus_Ready() {
		return applistStatus != null;
	}

	/**
	 * @return whether the app list is on
	 */
	public boolean get_ApplistStatus() {
		return Boolean.TRUE.equals(applistStatus);
	}

	/**
	 * @return whether the configuration brought the special app list's status
	 */
	public boolean is_SpacialApplist_Ready() {
		return spacialApplist != null;
	}

	/**
	 * @return whether the special app list is on
	 */
	public boolean get_spacialApplist() {
		return Boolean.TRUE.equals(spacialApplist);
	}

	/**
	 * Shows the app list page, once the configuration brought its address
	 */
	public void displayAppList() {
		if (applistUrl != null) show(applistUrl);
	}

	/**
	 * Shows the end splash ad SplashJsonParser selected, if one is ready, and
	 * selects the next one
	 */
	public void displayEndSplash() {
		if (!ConfigState.splashLoaded || !ConfigState.endSplashReady) return;
		SplashAd ad = ConfigState.endSplashList.get(ConfigState.endSplashIndex);
		show(ad.display.equals("offline")
				? Uri.fromFile(new File(ConfigState.getSplashFilePath(ad.uuid) + ".html")).toString()
				: ad.url);
		SplashJsonParser.selectNextEnd(true);
	}

	/**
	 * Opens url in PandoraActivity; called also after the app's activities
	 * are finished, so with the application context in a new task
	 */
	private void show(String url) {
		context.startActivity(new Intent(context, PandoraActivity.class).setData(Uri.parse(url))
				.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}
}

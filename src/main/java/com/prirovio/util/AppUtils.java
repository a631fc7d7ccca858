package com.prirovio.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.prirovio.Pandora;
import com.prirovio.config.PrefsStore;
import com.prirovio.config.SplashAd;
import com.prirovio.config.types.NetworkState;

import java.io.File;

/**
 * Device checks and file helpers of the SDK
 */
public class AppUtils {

	static final String TAG = "Pandora";

	/**
	 * @return whether the device has a connected network
	 */
	public static NetworkState getNetworkState() {
		ConnectivityManager manager = (ConnectivityManager) Pandora.get().getContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected() ? NetworkState.connect : NetworkState.disconnect;
	}

	/**
	 * @return whether the ad may be shown here: its MustAPP is installed and
	 *         its MustNotAPP is not (an empty one is no condition)
	 */
	public static boolean isAdSupported(SplashAd ad) {
		return (ad.mustApp.equals("") || isInstalled(ad.mustApp))
				&& (ad.mustNotApp.equals("") || !isInstalled(ad.mustNotApp));
	}

	private static boolean isInstalled(String packageName) {
		try {
			Pandora.get().getContext().getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * Forgets the saved offline splash ads before the cache folder holding
	 * their files is cleared; the new list is saved once its files are
	 * downloaded
	 */
	public static void prepareSplashUpdate() {
		new PrefsStore("splashOfflineJson").save("");
	}

	/**
	 * Writes an exception to the log
	 */
	public static void logException(String message, Exception e) {
		Log.w(TAG, message, e);
	}

	/**
	 * Deletes a folder and everything in it
	 */
	public static void deleteFolder(String path) {
		File[] files = new File(path).listFiles();
		if (files != null) {
			for (File file : files) {
				if (file.isDirectory()) deleteFolder(file.getPath());
				else deleteFile(file);
			}
		}
		deleteFile(new File(path));
	}

	/**
	 * Deletes a file
	 */
	public static void deleteFile(File file) {
		if (!file.delete()) Log.w(TAG, "could not delete " + file);
	}
}

package com.prirovio.download;

import android.util.Pair;

import com.prirovio.config.ConfigState;
import com.prirovio.config.types.SplashType;
import com.prirovio.util.AppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/**
 * Downloads splash ads into their cache files
 */
public class DownloadChecker {

	/**
	 * Whether one ad's file is in the cache
	 */
	public static class DownloadResult {
		public boolean downloaded;
	}

	private final SplashType type;

	/**
	 * @param type kind of the ads, for the log
	 */
	public DownloadChecker(SplashType type) {
		this.type = type;
	}

	/**
	 * Downloads each ad not yet cached into ConfigState.getSplashFilePath(uuid) + ".html"
	 *
	 * @param ads (url, uuid) of each ad
	 * @return one result for each ad, in order
	 */
	public ArrayList<DownloadResult> checkDownloads(ArrayList<Pair<String, String>> ads) {
		ArrayList<DownloadResult> results = new ArrayList<DownloadResult>();
		for (Pair<String, String> ad : ads) {
			File file = new File(ConfigState.getSplashFilePath(ad.second) + ".html");
			if (!file.exists()) download(ad.first, file);
			DownloadResult result = new DownloadResult();
			result.downloaded = file.exists();
			results.add(result);
		}
		return results;
	}

	/**
	 * Downloads url into file; a failed download leaves no file
	 */
	private void download(String url, File file) {
		file.getParentFile().mkdirs();
		try (OutputStream out = new FileOutputStream(file)) {
			fetch(url, out);
		} catch (Exception e) {
			file.delete();
			AppUtils.logException(type + " download failed: " + url, e);
		}
	}

	/**
	 * Writes what url answers into out
	 */
	public static void fetch(String url, OutputStream out) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(10000);
		connection.setReadTimeout(10000);
		try (InputStream in = connection.getInputStream()) {
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) != -1;) out.write(buffer, 0, n);
		} finally {
			connection.disconnect();
		}
	}
}

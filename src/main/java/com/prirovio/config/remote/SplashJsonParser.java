package com.prirovio.config.remote;

import android.util.Pair;

import com.prirovio.config.ConfigState;
import com.prirovio.config.PrefsStore;
import com.prirovio.config.SplashAd;
import com.prirovio.config.types.AdMode;
import com.prirovio.config.types.ErrorCodes;
import com.prirovio.config.types.NetworkState;
import com.prirovio.config.types.SplashPosition;
import com.prirovio.config.types.SplashType;
import com.prirovio.download.DownloadChecker;
import com.prirovio.util.AppUtils;
import com.prirovio.util.ErrorReporter;

import java.io.File;
import java.util.ArrayList;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Parses the splash json and selects the next end and middle splash ads
 */
public class SplashJsonParser {

	/**
	 * This function parse the splash json string and populate the struction and
	 * make sure all the ad in the struction are there and valid
	 * 
	 * @param jsonstring
	 *            splash json string
	 */
	public static void loadSplashJson(String jsonstring) {

		ConfigState.splashLoaded = false;
		ConfigState.middleSplashList.clear();
		ConfigState.endSplashList.clear();
		ConfigState.networkState = AppUtils.getNetworkState();

		// This flag and the middle/end empty flags below are only ever set to true in this method.
		if (jsonstring.equals("") || jsonstring.equals("[]")) ConfigState.splashJsonEmpty = true;
		
		// we have an valid splash json , update the splash data
		if (!jsonstring.equals("") && !jsonstring.equals("[]")) {

			try {
				ArrayList<SplashAd> arrayAd = new ArrayList<SplashAd>();
				JSONArray jArray = new JSONArray(jsonstring);
				JSONArray offlineSplashJson = new JSONArray();
				//loop through all the json array object to parse each ad
				for (int i = 0; i < jArray.length(); i++) {
					SplashAd objectAd = new SplashAd();
					JSONObject objectJson = jArray.getJSONObject(i);
					try {
						objectAd.adId = objectJson.getString("AdId");
					} catch (Exception e) {						
						objectAd.adId = "";
					}
					
					try {
						objectAd.url = objectJson.getString("URL");
					} catch (Exception e) {						
						objectAd.url = "";
					}
					
					try {
						objectAd.display = objectJson.getString("Display")
								.toLowerCase();
					} catch (Exception e) {						
						objectAd.display = "online";
					}
					
					try {
						objectAd.mustNotApp = objectJson.getString("MustNotAPP");
					} catch (Exception e) {						
						objectAd.mustNotApp = "";
					}
					
					try {
						objectAd.mustApp = objectJson.getString("MustAPP");
					} catch (Exception e) {						
						objectAd.mustApp = "";
					}
					
					try {
						// If no UUID can be made, the array position is used instead.
						objectAd.uuid = UUID.randomUUID().toString();
					} catch (Exception e) {						
						objectAd.uuid = i + "";
					}
					
					try {
						objectAd.position = objectJson
								.getString("End_Middle").toLowerCase();
					} catch (Exception e) {						
						objectAd.position = "";
					}
					
					try {
						objectAd.reqTime = Integer.parseInt(objectJson
								.getString("reqtime"));
					} catch (Exception e) {						
						objectAd.reqTime = 0;
					}
					
					//reqtime is ignored unless it is enabled
					if (!ConfigState.reqTimeEnabled)
						objectAd.reqTime = 0;

					// if this is a app supported ad.
					if (AppUtils.isAdSupported(objectAd)) {
						
						//get the ad display mode, a missing or invalid mode falls back to image.
						try {
							String delModes = objectJson.getString("mode").toLowerCase();
							//if get a empty display mode but handled exception
							if(delModes.equals("")) objectAd.mode = AdMode.image;
							else objectAd.mode = AdMode.valueOf(delModes);
						} catch (Exception e) {
							objectAd.mode = AdMode.image;
						}
						
						if (objectAd.display.equals("offline")) {
							// Offline ads from received json go only into arrayAd, not into the
							// splash lists. They reach the lists only when the saved offline json
							// is loaded.
							arrayAd.add(objectAd);
							
							JSONObject offlineObject = new JSONObject();
							
							offlineObject.put("AdId", objectAd.adId);
							offlineObject.put("URL", objectAd.url);
							offlineObject.put("Display", objectAd.display);
							offlineObject.put("MustNotAPP", objectAd.mustNotApp);
							offlineObject.put("MustAPP", objectAd.mustApp);
							offlineObject.put("uuid", objectAd.uuid);
							offlineObject.put("End_Middle", objectAd.position);
							// Offline ads are saved with reqtime -1, so after a reload they must
							// pass the download check before they can be selected.
							offlineObject.put("reqtime", -1);
							offlineObject.put("mode", objectAd.mode.toString());
							offlineSplashJson.put(offlineObject);
						} else if (objectAd.display.equals("online")) {
							// "both" puts the ad in both lists. An unknown position, or a display
							// other than online/offline, adds it to neither.
							if (objectAd.position
									.equals(SplashPosition.end
											.toString())
									|| objectAd.position
											.equals(SplashPosition.both
													.toString())) {
								ConfigState.endSplashList.add(objectAd);
							}
							if (objectAd.position
									.equals(SplashPosition.middle
											.toString())
									|| objectAd.position
											.equals(SplashPosition.both
													.toString())) {
								ConfigState.middleSplashList.add(objectAd);
							}
						}
					}
				}
				if (ConfigState.middleSplashList.size() < 1)
					ConfigState.middleSplashEmpty =true;
				if (ConfigState.endSplashList.size() < 1)
					ConfigState.endSplashEmpty = true;
				// seems it's all good, so update to the prefrence
				try {
					AppUtils.prepareSplashUpdate();
					// The cache folder is emptied before the offline ads are handed to the
					// download check below.
					clearCache();
					// Starting from -1 makes the first selection land on index 0.
					ConfigState.endSplashIndex = -1;
					ConfigState.middleSplashIndex = -1;
					ConfigState.endSplashReady = false;
					ConfigState.middleSplashReady = false;
					
					selectNextEnd(true);
					selectNextMiddle(true);
					
					//start the download progress
					validateBatch(arrayAd, 0, arrayAd.size(), 0);										
					
					// update the file .
					PrefsStore saveJson = new PrefsStore(
							"splashOfflineJson");
					saveJson.save(offlineSplashJson.toString());
					
				} catch (Exception e) {
					AppUtils.logException(" ", e);
				}
			} catch (Exception e) {							
				AppUtils.logException(" ", e);
				//issue a error , splash json is not valid
				ErrorReporter.report("Splash", ErrorCodes.critical,
						"1012", "SplashJsonParser",
						"Splash json is not valid", true);
			}

		} else {
			// no splash json received, parse the saved offline splash json
			try {
				PrefsStore readPreferstore = new PrefsStore("splashOfflineJson");
				JSONArray offlineSplashJson = new JSONArray(
						readPreferstore.load());
				// start parsing of this file .
				for (int i = 0; i < offlineSplashJson.length(); i++) {
					SplashAd objectAd = new SplashAd();
					JSONObject objectJson = offlineSplashJson.getJSONObject(i);
					// Unlike the received json, every field here is required. A missing field
					// throws, aborts the remaining entries, and keeps those already added.
					objectAd.adId = objectJson.getString("AdId");
					objectAd.url = objectJson.getString("URL");
					// Values were lowercased when saved, so they are compared here as stored.
					objectAd.display = objectJson.getString("Display");
					objectAd.mustNotApp = objectJson.getString("MustNotAPP");
					objectAd.mustApp = objectJson.getString("MustAPP");
					objectAd.uuid = objectJson.getString("uuid");
					objectAd.reqTime = objectJson.getInt("reqtime");
					
					objectAd.position = objectJson
							.getString("End_Middle");					
					
					objectAd.mode = AdMode.valueOf(objectJson.getString("mode"));
					
					
					if (AppUtils.isAdSupported(objectAd)) {
						if (objectAd.position
								.equals(SplashPosition.end.toString())
								|| objectAd.position
										.equals(SplashPosition.both.toString())) {
							ConfigState.endSplashList.add(objectAd);
						}
						if (objectAd.position
								.equals(SplashPosition.middle
										.toString())
								|| objectAd.position
										.equals(SplashPosition.both.toString()))
															
							ConfigState.middleSplashList.add(objectAd);
					}
				}

				ConfigState.endSplashIndex = -1;
				ConfigState.middleSplashIndex = -1;
				// When no ad is ready the return is -1, which overwrites the index that was set
				// inside the call.
				ConfigState.endSplashIndex = selectNextEnd(false);
				ConfigState.middleSplashIndex = selectNextMiddle(false);
			} catch (Exception e) {
				AppUtils.logException(" ", e);
			}

		}

		// Set even when parsing failed, so callers see loading as finished with whatever lists
		// were built.
		ConfigState.splashLoaded = true;

	}

	/**
	 * Search and verify the file of the splash ad is still exist and download
	 * is complete
	 * 
	 * @param arrayAd
	 *            list of splash ads whose files need to be verified
	 *            (download complete)
	 * 
	 * @param startIndx start index of the list
	 * @param batchCnt batch size to validate
	 * @param list 1 for endsplash, 2 for midsplash, 0 for no update splash list
	 * 
	 * @return end index of the checked range, less the removed ads
	 */
	private static int validateBatch(ArrayList<SplashAd> arrayAd, int startIndx, int batchCnt, int list) {
		String FileFullPath;
		
		int endIndx = Math.min(startIndx+batchCnt, arrayAd.size());
		// collect the ads whose download needs to be checked
		ArrayList<Pair<String, String>> pendingAds = new ArrayList<Pair <String, String>>();
		ArrayList<Integer> pendingIndexes = new ArrayList<Integer>();
		
		for (int i = startIndx; i < endIndx; ++i) {
			// Offline ads are always sent to the download checker. The file check below applies
			// only to reqTime -1.
			if (arrayAd.get(i).reqTime == -1 || arrayAd.get(i).display.equals("offline")) {
				pendingAds.add(new Pair<String, String>(arrayAd.get(i).url, arrayAd.get(i).uuid));
				pendingIndexes.add(i);
			}
		}
		
		ArrayList<DownloadChecker.DownloadResult> results = new DownloadChecker(SplashType.splash).checkDownloads(pendingAds);
		// Results are read by position, one per pending pair in the order added. Marking reqTime 0
		// here lets a downloaded ad skip the file check below. List 0 changes nothing here.
		for(int i=0 ; i < pendingIndexes.size() ; ++i){
			if(results.get(i).downloaded == true){
				if (list == 1) { 
					ConfigState.endSplashList.get(pendingIndexes.get(i)).reqTime = 0;
				}
				if (list == 2) { 
					ConfigState.middleSplashList.get(pendingIndexes.get(i)).reqTime = 0;
				}
			}
		}
		
		// batchCnt shrinks along with i on each removal, so the bound still covers the same ads.
		// Example: start 2, batch 1, ad removed: i becomes 2 again, the bound becomes 2, and 2 is
		// returned instead of 3.
		for (int i = startIndx; i < startIndx+batchCnt && i < arrayAd.size(); ++i) {
			if (arrayAd.get(i).reqTime == -1) {
				FileFullPath = ConfigState.getSplashFilePath(arrayAd.get(i).uuid);				
					// sometime the file saved in the folder will
					// be without the end ext, so we need to check the file exist
				if (!FileFullPath.toLowerCase().endsWith(".html")) FileFullPath = FileFullPath + ".html";

				File file = new File(FileFullPath);
					// if we can no longer find the file being download , there
					// was problem with the download and we should remove it
					// from the list.
				if (!file.exists()) {
					// Deletes the path without the ".html" suffix that was added for the existence
					// check.
					deleteCachedFile(arrayAd.get(i).uuid);											
					
					// make sure we only report error to the corrected field
					if (list == 1) {
												
						ErrorReporter.report(SplashType.Endsplash.toString(),
								ErrorCodes.high, "1016", "SplashJsonParser",
								"end splash ("
										+ arrayAd.get(i).url
										+ ") has a problem downloading",
								false);
					}
					if (list == 2) {
												
						ErrorReporter.report(SplashType.Middlesplash.toString(),
								ErrorCodes.high, "1016", "SplashJsonParser",
								"middle splash ("
										+ arrayAd.get(i).url
										+ ") has a problem downloading",
								false);
					}						
					// The ad is removed from the caller's list. When list is 1 or 2, that list is
					// the ConfigState list itself.
					arrayAd.remove(i);
					--i;
					--endIndx;
					--batchCnt;
				}
			}
		}
		
		return endIndx;
	}

	/**
	 * Deletes the splash cache folder
	 */
	private static void clearCache() {
		try {
			String splashCacheFolder = ConfigState.getSplashCacheFolder();
			File folder = new File(splashCacheFolder);
			if (folder.exists()) {
				AppUtils.deleteFolder(splashCacheFolder);
			}
		} catch (Exception e) {
			AppUtils.logException(" ", e);
		}

	}

	/**
	 * Removes the cached file of a splash ad
	 * @param uuid uuid of the ad, used as the key of its cached file
	 */
	private static void deleteCachedFile(String uuid) {

		// remove the cached file
		try {
			String file = ConfigState.getSplashFilePath(uuid);
			File process = new File(file);
			if (process.exists()) {
				AppUtils.deleteFile(process);
			}
		} catch (Exception e) {
			AppUtils.logException(" ", e);
		}

	}

	/**
	 * Selecting end splash need to display
	 * 
	 * @param validate flag to check whether an ad whose download is not yet
	 * confirmed should be verified first, or just grab next splash ad in the list 
	 * 
	 * @return index of next valid end splash
	 */
	public static int selectNextEnd(Boolean validate) {
		ConfigState.endSplashReady = false;
		if (!ConfigState.endSplashEnabled) {
			ConfigState.endSplashIndex = -1;
			return -1;
		}

		if (ConfigState.endSplashList.size() < 1) {
			ConfigState.endSplashIndex = -1;
			return -1;
		}

		// Wraps past the end back to 0.
		ConfigState.endSplashIndex = (ConfigState.endSplashIndex + 1) % ConfigState.endSplashList.size();
		int cnt = ConfigState.endSplashList.size();
		// cnt starts at the list size and the loop runs while it is at least zero, so it makes at
		// most size + 1 passes. Every ad gets a turn even when the network is down.
		while (ConfigState.endSplashIndex < ConfigState.endSplashList.size() && cnt >= 0) {
			if (ConfigState.endSplashList.get(ConfigState.endSplashIndex).reqTime == -1 && validate) {
				// Without a connection, an unconfirmed ad is skipped but kept in the list.
				if (AppUtils.getNetworkState() == NetworkState.connect) {
					
					// With a batch of one, the return equals index + 1 only when the ad stayed in
					// the list. A smaller value means its file was missing and it was removed.
					if (validateBatch(ConfigState.endSplashList, ConfigState.endSplashIndex, 1, 1) == ConfigState.endSplashIndex + 1) {
						ConfigState.endSplashReady = true;
						break;
					}
					// the ad was removed from the list, the next one took its index
					--ConfigState.endSplashIndex;
				}

			}
			else {
				ConfigState.endSplashReady = true;
				// Online ads need no download, so they are marked as confirmed when picked.
				if (ConfigState.endSplashList.get(ConfigState.endSplashIndex).display.equals("online")) {
					ConfigState.endSplashList.get(ConfigState.endSplashIndex).reqTime = 0;
				}
				break;
			}

			--cnt;
			if (++ConfigState.endSplashIndex >= ConfigState.endSplashList.size()) ConfigState.endSplashIndex = 0;
		}
		
		return (ConfigState.endSplashReady ? ConfigState.endSplashIndex : -1);
	}

	/**
	 * Selecting middle splash need to display
	 * 
	 * @param validate flag to check whether an ad whose download is not yet
	 * confirmed should be verified first, or just grab next splash ad in the list 
	 * 
	 * @return index of next valid middle splash
	 */
	
	public static int selectNextMiddle(Boolean validate) {

		ConfigState.middleSplashReady = false;

		if (!ConfigState.middleSplashEnabled) {

			ConfigState.middleSplashIndex = -1;
			return -1;
		}

		if (ConfigState.middleSplashList.size() < 1) {
			ConfigState.middleSplashIndex = -1;
			return -1;
		}

		ConfigState.middleSplashIndex = (ConfigState.middleSplashIndex + 1) % ConfigState.middleSplashList.size();
		int cnt = ConfigState.middleSplashList.size();
		while (ConfigState.middleSplashIndex < ConfigState.middleSplashList.size() && cnt >= 0) {
			if (ConfigState.middleSplashList.get(ConfigState.middleSplashIndex).reqTime == -1 && validate) {
				if (AppUtils.getNetworkState() == NetworkState.connect) {
					if (validateBatch(ConfigState.middleSplashList, ConfigState.middleSplashIndex, 1, 2) == ConfigState.middleSplashIndex + 1) {
						ConfigState.middleSplashReady = true;
						break;
					}
					// the ad was removed from the list, the next one took its index
					--ConfigState.middleSplashIndex;
				}
			}
			else {
				ConfigState.middleSplashReady = true;
				if (ConfigState.middleSplashList.get(ConfigState.middleSplashIndex).display.equals("online")) {
					ConfigState.middleSplashList.get(ConfigState.middleSplashIndex).reqTime = 0;
				}
				break;
			}

			cnt--;
			if (++ConfigState.middleSplashIndex >= ConfigState.middleSplashList.size()) ConfigState.middleSplashIndex = 0;
		}
		return (ConfigState.middleSplashReady ? ConfigState.middleSplashIndex : -1);

	}
}

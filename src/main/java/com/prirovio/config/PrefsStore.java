package com.prirovio.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.prirovio.Pandora;

/**
 * Keeps one string of the SDK in the app's SharedPreferences, under its name
 */
public class PrefsStore {

	private final String name;

	/**
	 * @param name key the string is kept under
	 */
	public PrefsStore(String name) {
		this.name = name;
	}

	private static SharedPreferences prefs() {
		return Pandora.get().getContext().getSharedPreferences("pandora", Context.MODE_PRIVATE);
	}

	/**
	 * @param value string to keep
	 */
	public void save(String value) {
		prefs().edit().putString(name, value).apply();
	}

	/**
	 * @return the kept string, "" when nothing was saved
	 */
	public String load() {
		return prefs().getString(name, "");
	}
}

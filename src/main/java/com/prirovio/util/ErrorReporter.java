package com.prirovio.util;

import android.util.Log;

import com.prirovio.config.types.ErrorCodes;

/**
 * Reports the SDK's errors to the log
 */
public class ErrorReporter {

	/**
	 * @param type kind of ad the error is about
	 * @param code severity
	 * @param id error number
	 * @param source class that found the error
	 * @param message what went wrong
	 * @param fatal whether the error stops the feature
	 */
	public static void report(String type, ErrorCodes code, String id, String source, String message, Boolean fatal) {
		Log.e(AppUtils.TAG, type + " " + code + " " + id + " (" + source + (fatal ? ", fatal" : "") + "): " + message);
	}
}

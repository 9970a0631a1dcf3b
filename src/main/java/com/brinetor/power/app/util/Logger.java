/*
 * Static pass-throughs to android.util.Log that do no filtering or formatting, so each call writes
 * exactly one line at its level.
 */
package com.brinetor.power.app.util;

import android.util.Log;

/**
 * Thin wrapper over android.util.Log. Verbose and error lines go under the app's one tag; debug
 * lines take the tag their caller names.
 */
public class Logger {

	private static final String TAG = "Nuclear";

	public static void logVerbose(String message) {
		Log.v(TAG, message);
	}

	public static void logDebug(String tag, String message) {
		Log.d(tag, message);
	}

	public static void logError(String message) {
		Log.e(TAG, message);
	}
}

/*
 * Stand-in for the UMeng analytics SDK's MobclickAgent, which can't be had here: it records
 * nothing and sends nothing. Only the members that the app calls.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}

	public static void onKillProcess(Context context) {
	}
}

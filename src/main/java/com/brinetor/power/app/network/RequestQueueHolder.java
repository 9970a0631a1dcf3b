/*
 * Static holder for a single Volley RequestQueue. getRequestQueue returns null until init runs,
 * and each init call builds a new queue that replaces the stored one.
 */
package com.brinetor.power.app.network;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Holds the one Volley queue of the app. NuclearApplication calls init before any screen runs.
 */
public class RequestQueueHolder {

	private static RequestQueue requestQueue;

	public static void init(Context context) {
		requestQueue = Volley.newRequestQueue(context);
	}

	public static RequestQueue getRequestQueue() {
		return requestQueue;
	}
}

/*
 * Satisfies Volley's ImageLoader.ImageCache with no storage. getBitmap always returns null,
 * putBitmap drops the bitmap, and the constructor ignores its activity.
 */
package com.brinetor.power.app.avtivity;

import android.app.Activity;
import android.graphics.Bitmap;

import com.android.volley.toolbox.ImageLoader.ImageCache;

/** The detail screens' image cache: it keeps nothing, so each picture is asked for anew. */
class XiufengcaiImageCache implements ImageCache {

	XiufengcaiImageCache(Activity activity) {
	}

	@Override
	public Bitmap getBitmap(String url) {
		return null;
	}

	@Override
	public void putBitmap(String url, Bitmap bitmap) {
	}
}

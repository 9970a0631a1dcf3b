/*
 * Both methods pass the key straight to NuclearApplication.smallCache; the class itself holds no
 * state.
 */
package com.brinetor.power.app.util;

import android.graphics.Bitmap;

import com.android.volley.toolbox.ImageLoader.ImageCache;
import com.brinetor.power.app.NuclearApplication;

/**
 * ImageLoader cache for thumbnails and avatars. Every instance shares the application's small
 * bitmap cache, so a picture loaded by one list is found by the next.
 */
public class BitmapCache implements ImageCache {

	@Override
	public Bitmap getBitmap(String url) {
		// ImageLoader calls this with its own cache key, which folds the requested size into the
		// address, and it treats null as a miss.
		return NuclearApplication.smallCache.get(url);
	}

	@Override
	public void putBitmap(String url, Bitmap bitmap) {
		NuclearApplication.smallCache.put(url, bitmap);
	}
}

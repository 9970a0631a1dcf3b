/*
 * Adapts the application's static largeCache to Volley's ImageCache interface. Every instance
 * reads and writes that one store, so instances share whatever is stored.
 */
package com.brinetor.power.app.util;

import android.graphics.Bitmap;

import com.android.volley.toolbox.ImageLoader.ImageCache;
import com.brinetor.power.app.NuclearApplication;

/**
 * Cache for full-size pictures in the image pagers. Every instance shares the application's large
 * bitmap cache, so a page's picture stored by one instance is found by another; clearing the cache
 * in settings empties it.
 */
public class LargeImageCache implements ImageCache {

	@Override
	public Bitmap getBitmap(String url) {
		return NuclearApplication.largeCache.get(url);
	}

	@Override
	public void putBitmap(String url, Bitmap bitmap) {
		// Volley calls this after decoding a fetched picture. It passes the same key here that it
		// later looks up through getBitmap.
		NuclearApplication.largeCache.put(url, bitmap);
	}
}

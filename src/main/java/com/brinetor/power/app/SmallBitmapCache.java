/*
 * Weighs each bitmap by rowBytes × height and evicts the least recently used entries once the
 * total passes maxSize; a single bitmap larger than the whole budget is evicted right after it is
 * put.
 */
package com.brinetor.power.app;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

/**
 * Memory cache for thumbnails and avatars. Each entry is counted by its bitmap's size in bytes, so
 * the maxSize given to the constructor is a byte budget.
 */
public class SmallBitmapCache extends LruCache<String, Bitmap> {

	public SmallBitmapCache(int maxSize) {
		super(maxSize);
	}

	@Override
	protected int sizeOf(String key, Bitmap value) {
		return value.getRowBytes() * value.getHeight();
	}
}

/*
 * Keeps decoded bitmaps by string key in an LruCache whose entries weigh their pixel bytes: a
 * 100×50 ARGB_8888 bitmap has 400 row bytes, so it weighs 20000 against the budget.
 */
package com.brinetor.power.app;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

/**
 * Memory cache for large pictures. Each entry is counted by its bitmap's size in bytes, so the
 * maxSize given to the constructor is a byte budget.
 */
public class LargeBitmapCache extends LruCache<String, Bitmap> {

	public LargeBitmapCache(int maxSize) {
		super(maxSize);
	}

	@Override
	protected int sizeOf(String key, Bitmap value) {
		return value.getRowBytes() * value.getHeight();
	}
}

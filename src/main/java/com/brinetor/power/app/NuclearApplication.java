/*
 * Application subclass that, when the process starts, stores itself in the static instance field,
 * hands itself to RequestQueueHolder.init and builds the large and small static bitmap LRU caches.
 * It calls the base onCreate last.
 */
package com.brinetor.power.app;

import android.app.Application;
import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.brinetor.power.app.network.RequestQueueHolder;

public class NuclearApplication extends Application {

	public static NuclearApplication instance;
	/**
	 * Both caches are null until onCreate has run. Each create method assigns its field and also
	 * returns it.
	 */
	public static LruCache<String, Bitmap> largeCache, smallCache;

	private static LruCache<String,Bitmap> createLargeCache() {
		// 10 * 1024 * 1024 is 10,485,760, counted in bytes, as LargeBitmapCache sizes each
		// entry. The small cache below gets half that.
		largeCache = new LargeBitmapCache(10 * 1024 * 1024);
		
		return largeCache;
	}
	
	private static LruCache<String, Bitmap> createSmallCache() {
		smallCache = new SmallBitmapCache(5 * 1024 * 1024);
		
		return smallCache;
	}
	
	@Override
	public void onCreate() {
		
		instance = this;
		
		RequestQueueHolder.init(this);

		createLargeCache();
		createSmallCache();
		
		super.onCreate();
	}

	@Override
	public void onLowMemory() {
		
		super.onLowMemory();
	}
	
}

package com.brinetor.power.app.avtivity;

import android.graphics.Bitmap;

import com.android.volley.toolbox.ImageLoader.ImageCache;

/** The detail screen's image cache: it keeps nothing, so each picture is asked for anew. */
class DetailImageCache implements ImageCache {

	final XiufengcaiDetailActivityBackupNew activity;

	DetailImageCache(XiufengcaiDetailActivityBackupNew activity) {
		this.activity = activity;
	}

	@Override
	public Bitmap getBitmap(String url) {
		return null;
	}

	@Override
	public void putBitmap(String url, Bitmap bitmap) {
	}
}

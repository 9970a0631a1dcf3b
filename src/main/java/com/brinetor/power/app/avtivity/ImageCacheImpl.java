/*
 * Binds XiufengcaiImageCache to XiufengcaiDetailActivityBackup through a typed constructor;
 * nothing is overridden.
 */
package com.brinetor.power.app.avtivity;

/** XiufengcaiDetailActivityBackup's image cache: the one of XiufengcaiDetailActivity, which keeps nothing. */
class ImageCacheImpl extends XiufengcaiImageCache {

	ImageCacheImpl(XiufengcaiDetailActivityBackup activity) {
		super(activity);
	}
}

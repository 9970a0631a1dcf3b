/*
 * Gives XiufengcaiDetailActivityBackupNew the XiufengcaiImageCache behaviour through a constructor
 * typed to that activity; nothing is overridden.
 */
package com.brinetor.power.app.avtivity;

/** XiufengcaiDetailActivityBackupNew's image cache: the one of XiufengcaiDetailActivity, which keeps nothing. */
class DetailImageCache extends XiufengcaiImageCache {

	DetailImageCache(XiufengcaiDetailActivityBackupNew activity) {
		super(activity);
	}
}

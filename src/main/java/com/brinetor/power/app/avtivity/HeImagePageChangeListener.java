/*
 * Implements ViewPager.OnPageChangeListener for HeDetailActivity's image pager, with only page
 * selection having an effect.
 */
package com.brinetor.power.app.avtivity;

import android.support.v4.view.ViewPager;

/** Keeps HeDetailActivity's currentPosition on the image page shown. */
class HeImagePageChangeListener implements ViewPager.OnPageChangeListener {
	final HeDetailActivity activity;
	HeImagePageChangeListener(HeDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		activity.currentPosition = position;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}

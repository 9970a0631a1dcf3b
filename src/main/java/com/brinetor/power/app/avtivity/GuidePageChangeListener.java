/*
 * Page listener for WelcomeActivity's guide ViewPager. All three callbacks are empty, so swiping
 * between guide pages changes no activity state, and the stored activity reference is never read.
 */
package com.brinetor.power.app.avtivity;

import android.support.v4.view.ViewPager;

/**
 * The guide pager's page listener: the guide pages keep no state of their own, so a page change
 * needs nothing done.
 */
class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
	final WelcomeActivity activity;

	GuidePageChangeListener(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
	}
}

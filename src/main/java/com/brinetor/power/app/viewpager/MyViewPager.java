/*
 * Wraps the caller's PageChangeListener in a plain ViewPager.OnPageChangeListener. Scroll events
 * are forwarded unchanged, and each selection also reports the previously selected position, which
 * is tracked in selectedPage.
 */
package com.brinetor.power.app.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * A ViewPager that reports page events to a PageChangeListener, giving each selection together
 * with the page selected before it.
 */
public class MyViewPager extends ViewPager {
	/** The page selected last, handed to the listener as the previous one. */
	private int selectedPage;

	public MyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnPageChangeListener(final PageChangeListener listener) {
		// Seeded when the listener is installed: installing at page 0 and then swiping to page 1
		// reports (1, 0).
		selectedPage = getCurrentItem();
		super.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			public void onPageScrollStateChanged(int state) {
				listener.onPageScrollStateChanged(state);
			}

			public void onPageScrolled(int position, float offset, int offsetPixels) {
				listener.onPageScrolled(position, offset, offsetPixels);
			}

			public void onPageSelected(int position) {
				int previous = selectedPage;
				// Updated before calling out, so a listener that changes the page again sees this
				// position as the previous one.
				selectedPage = position;
				listener.onPageSelected(position, previous);
			}
		});
	}
}

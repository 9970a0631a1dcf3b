/*
 * Adds nothing to ViewPager beyond the two-argument constructor that layout inflation calls.
 */
package com.brinetor.power.app.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The photo pager of ShowBigPhotoActivity, placed in its layout.
 */
public class CustomViewPager extends ViewPager {

	public CustomViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}

/*
 * Page-change listener type that adds nothing beyond ViewPager.OnPageChangeListener.
 */
package com.brinetor.power.app.tabview;

import android.support.v4.view.ViewPager;

public abstract interface TabPageChangeListener extends
		ViewPager.OnPageChangeListener {
}

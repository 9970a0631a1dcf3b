package com.brinetor.power.app.viewpager;

import android.support.v4.view.PagerAdapter;

/**
 * Base of the adapters that fill a MyViewPager.
 */
public abstract class ViewPagerAdapterBase extends PagerAdapter {
}

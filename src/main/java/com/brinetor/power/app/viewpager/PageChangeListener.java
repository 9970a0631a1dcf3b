/*
 * The first two methods carry ViewPager's own scroll callbacks unchanged; only onPageSelected adds
 * an argument.
 */
package com.brinetor.power.app.viewpager;

/**
 * Page events of a MyViewPager. Unlike ViewPager.OnPageChangeListener, a selection also tells
 * which page was selected before.
 */
public interface PageChangeListener {
	public void onPageScrollStateChanged(int state);

	public void onPageScrolled(int position, float offset, int offsetPixels);

	public void onPageSelected(int selectPosition, int preSelectPosition);
}

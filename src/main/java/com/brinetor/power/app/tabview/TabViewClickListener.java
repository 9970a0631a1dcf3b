/*
 * Handles taps on TabPageIndicator.TabView instances, moving the pager to the tapped index and
 * notifying reselectListener, if set, when that index was already current.
 */
package com.brinetor.power.app.tabview;

import android.view.View;

class TabViewClickListener implements View.OnClickListener {
	final TabPageIndicator indicator;

	TabViewClickListener(TabPageIndicator indicator) {
		this.indicator = indicator;
	}

	@Override
	public void onClick(View v) {
		// The cast throws ClassCastException if this listener is attached to any other view type.
		TabPageIndicator.TabView tabView = (TabPageIndicator.TabView) v;
		int oldSelected = this.indicator.viewPager.getCurrentItem();
		int newSelected = tabView.getIndex();
		this.indicator.viewPager.setCurrentItem(newSelected);
		if ((oldSelected == newSelected) && (this.indicator.reselectListener != null))
			this.indicator.reselectListener.onTabReselected(newSelected);
	}
}

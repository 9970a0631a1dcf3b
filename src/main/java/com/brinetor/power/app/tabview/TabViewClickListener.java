package com.brinetor.power.app.tabview;

import android.view.View;

/**
 * Moves the TabPageIndicator's pager to the tapped tab.
 */
class TabViewClickListener implements View.OnClickListener {
	final TabPageIndicator indicator;

	TabViewClickListener(TabPageIndicator paramViewPagerIndicator) {
		this.indicator = paramViewPagerIndicator;
	}

	@Override
	public void onClick(View localView) {
		TabPageIndicator.TabView tabView = (TabPageIndicator.TabView) localView;
		// Read before switching, so tapping the selected tab fires a reselect.
		int i = this.indicator.viewPager.getCurrentItem();
		int j = tabView.getIndex();
		this.indicator.viewPager.setCurrentItem(j);
		if ((i == j) && (this.indicator.reselectListener != null))
			this.indicator.reselectListener.onTabReselected(j);
	}
}

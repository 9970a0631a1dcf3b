/*
 * Switches the indicator's pager to a tapped tab and fires the reselect callback when that tab was
 * already current.
 */
package com.brinetor.power.app.tabview;

import android.view.View;

import com.brinetor.power.app.tabview.TabPageIndicator.TabView;

class CopyOfTabClickListener implements View.OnClickListener {
	final TabPageIndicator indicator;

	CopyOfTabClickListener(TabPageIndicator indicator) {
		this.indicator = indicator;
	}

	public void onClick(View v) {
		TabView tabView = (TabView) v;
		// Captured before the switch; for example, on page 2, tapping tab 2 calls
		// onTabReselected(2).
		int oldSelected = this.indicator.viewPager.getCurrentItem();
		int newSelected = tabView.getIndex();
		this.indicator.viewPager.setCurrentItem(newSelected);
		if ((oldSelected == newSelected)
				&& (this.indicator.reselectListener != null))
			this.indicator.reselectListener.onTabReselected(newSelected);
	}
}

/*
 * Scrolls the indicator so one tab view is centred, then clears the indicator's scrollRunnable
 * reference.
 */
package com.brinetor.power.app.tabview;

import android.view.View;

class ScrollToTabRunnable implements Runnable {
	final TabPageIndicator indicator;
	private final View tabView;

	ScrollToTabRunnable(TabPageIndicator indicator,
			View tabView) {
		this.indicator = indicator;
		this.tabView = tabView;
	}

	@Override
	public void run() {
		// For example, with width 400 and a tab at left 500 of width 100: 500 - 150 = 350, which
		// shows 350..750 with the tab centred at 550.
		int scrollX = this.tabView.getLeft()
				- (this.indicator.getWidth() - this.tabView.getWidth()) / 2;
		this.indicator.smoothScrollTo(scrollX, 0);
		this.indicator.scrollRunnable = null;
	}
}

/*
 * A plain LinearLayout that holds the tab views; the tabs' style comes from each TabView, not from
 * this row.
 */
package com.brinetor.power.app.tabview;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * The horizontal row that holds the tabs of a TabPageIndicator. defStyleAttr names the tabs'
 * style; each TabView applies it, so the row itself stays an unstyled LinearLayout.
 */
class TabContainerLayout extends LinearLayout {

	TabContainerLayout(Context context, int defStyleAttr) {
		super(context);
	}
}

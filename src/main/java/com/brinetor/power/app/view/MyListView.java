/*
 * Measures the list tall enough for every row, so it never needs to scroll itself and an outer
 * container does the scrolling.
 */
package com.brinetor.power.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A ListView that takes the height of all its rows, for use inside a ScrollView.
 */
public class MyListView extends ListView {

	public MyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Measures with a limit so large that every row fits; shifting by 2 keeps it within
	 * MeasureSpec's size bits.
	 */
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Integer.MAX_VALUE >> 2 is 536870911. The incoming height spec is dropped entirely, so a
		// fixed height set in the layout has no effect on this measure.
		int heightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, heightSpec);
	}
}

/*
 * ListView that offers each touch event first to a GestureDetector built with a
 * ListViewGestureListener on this view; events the detector doesn't consume get normal list
 * scrolling and clicks.
 */
package com.brinetor.power.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ListView;

import com.brinetor.power.app.avtivity.XiangshijieActivity;

public class GestureListView extends ListView {

	private GestureDetector detector = new GestureDetector(
			new ListViewGestureListener(GestureListView.this));

	public GestureListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GestureListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	

	public GestureListView(Context context) {
		super(context);
	}

	/**
	 * Whole degrees, 0 to 90, between the line through the two points and the horizontal; e.g.
	 * gaps of 30 and 30 give 45. Differences are truncated to int, and equal points give a NaN
	 * that rounds to 0.
	 */
	final int calcAngle(float x1, float y1, float x2, float y2) {
		int x = (int) Math.abs(x1 - x2);
		int y = (int) Math.abs(y1 - y2);
		int a = Math.round((float) (Math.asin(y / Math.sqrt(x * x + y * y)) / Math.PI * 180));
		Log.v("tag", ">>>>>>>>>>>>>>>>>>>>>>>>>>>" + a);

		return a;
	}

	/**
	 * Null until setActivity is called.
	 */
	XiangshijieActivity activity;

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// When the detector reports the event handled, ListView never sees it.
		if (detector.onTouchEvent(event)) {
			return true;
		}
		return super.onTouchEvent(event);
	}

	public void setActivity(XiangshijieActivity activity) {
		this.activity = activity;
	}
}

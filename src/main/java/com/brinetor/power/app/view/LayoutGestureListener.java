/*
 * Acts only on flings for GestureLinearLayout, telling its activity to move one page; the other
 * callbacks do nothing and, apart from onDown, report events as unhandled.
 */
package com.brinetor.power.app.view;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

class LayoutGestureListener implements GestureDetector.OnGestureListener {
	final GestureLinearLayout layout;

	LayoutGestureListener(GestureLinearLayout layout) {
		this.layout = layout;
	}

	/**
	 * Returning true keeps the down event, so the layout gets the rest of the gesture and its flings.
	 */
	@Override
	public boolean onDown(MotionEvent e) {
		return true;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {

		// A fling counts when its angle from horizontal is under 40 degrees; e.g. 200 left and 100
		// down gives 27 and moves on, but 100 left and 150 down gives 56 and is ignored.
		if ((e1.getX() - e2.getX()) > 0 &&
				layout.calcAngle(e1.getX(), e1.getY(), e2.getX(), e2.getY()) < 40) {
			// 在屏幕上向左滑动时，切换至下一个
			Log.i("GestureDemo", "ListView left");
			if (layout.activity != null) {
				layout.activity.toNextPage();
			}
			// Returns true even without an activity, so the fling is still consumed.
			return true;
		} else if ((e2.getX() - e1.getX()) > 0 
				&&layout.calcAngle(e1.getX(), e1.getY(), e2.getX(), e2.getY()) < 40) {
			// 在屏幕上向右滑动时，切换至上一个
			Log.i("GestureDemo", "ListView right");
			if (layout.activity != null) {
				layout.activity.toPreviousPage();
			}
			return true;
		} else {
		}
		// Steep flings and flings with no horizontal travel end here.
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {

	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {

	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

}

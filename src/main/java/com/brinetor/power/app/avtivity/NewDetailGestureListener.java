/*
 * Turns mostly horizontal flings on XiufengcaiDetailActivityBackupNew into page changes. A swipe
 * to the left calls toNextPage and a swipe to the right calls toPreviousPage. Every other gesture
 * callback declines the event.
 */
package com.brinetor.power.app.avtivity;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

class NewDetailGestureListener implements GestureDetector.OnGestureListener {

	final XiufengcaiDetailActivityBackupNew	activity;

	NewDetailGestureListener(XiufengcaiDetailActivityBackupNew activity) {
		this.activity = activity;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		System.out.println(">>>>>>>>onFling>>>>>>");
		// Both events must exist, and calculateAngle of the start and end points must be below 35.
		// For example, a start x of 400 and an end x of 100 give 300 > 0, so a shallow enough
		// swipe goes to the next page.
		if (e1 != null && e2 != null) {
			if (e1.getX() - e2.getX() > 0 && activity.calculateAngle(e1.getX(), e1.getY(), e2.getX(), e2.getY()) < 35) {
				Log.i("GestureDemo", "ListView left");
				activity.toNextPage();
				return true;
			}
			// A swipe whose end x is greater than its start x goes the other way. Returning true
			// marks the fling as consumed.
			if (e2.getX() - e1.getX() > 0 && activity.calculateAngle(e1.getX(), e1.getY(), e2.getX(), e2.getY()) < 35) {
				Log.i("GestureDemo", "ListView right");
				activity.toPreviousPage();
				return true;
			}
		}
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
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

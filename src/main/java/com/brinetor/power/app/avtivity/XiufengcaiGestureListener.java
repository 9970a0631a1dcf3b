/*
 * Feeds the detail screen's GestureDetector. Only onFling acts: it measures the swipe with
 * activity.computeAngle and pages with toNextPage or toPreviousPage.
 */
package com.brinetor.power.app.avtivity;

import android.view.GestureDetector;
import android.view.MotionEvent;

/** A near-horizontal fling turns to the next (leftwards) or previous (rightwards) show. */
class XiufengcaiGestureListener implements GestureDetector.OnGestureListener {

	final XiufengcaiDetailActivity activity;

	XiufengcaiGestureListener(XiufengcaiDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		if (e1 != null && e2 != null) {
			// computeAngle must come out under 35 for either direction, and a fling with no
			// horizontal travel passes neither test. For example, from x=300 to x=100 the first
			// test holds, and with a small enough angle the next page opens.
			if (e1.getX() - e2.getX() > 0 && activity.computeAngle(e1.getX(), e1.getY(), e2.getX(), e2.getY()) < 35) {
				activity.toNextPage();
				return true;
			}
			if (e2.getX() - e1.getX() > 0 && activity.computeAngle(e1.getX(), e1.getY(), e2.getX(), e2.getY()) < 35) {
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

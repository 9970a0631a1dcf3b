/*
 * A GestureDetector listener fed by GestureListView. Only onFling acts: it measures the swipe's
 * angle from horizontal with the list's calcAngle and calls the activity's toNextPage or
 * toPreviousPage. Every other callback returns false or does nothing, so taps, scrolls and long
 * presses still reach the list.
 */
package com.brinetor.power.app.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Turns near-horizontal flings on a GestureListView into page changes of its activity.
 */
class ListViewGestureListener implements GestureDetector.OnGestureListener {
	/**
	 * Supplies both calcAngle and the activity that receives the page changes.
	 */
	final GestureListView listView;

	ListViewGestureListener(GestureListView listView) {
		this.listView = listView;
	}

	/**
	 * Returning false leaves the down event to the list's own scrolling.
	 */
	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	/**
	 * Flings within 40 degrees of horizontal turn the page and are consumed; the rest are left to
	 * the list.
	 */
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// GestureDetector can report a fling without the down event that began it, leaving no
		// start point to measure from.
		if (e1 == null) {
			return false;
		}
		int angle = listView.calcAngle(e1.getX(), e1.getY(), e2.getX(), e2.getY());
		// A leftward swipe (start x greater than end x) goes forward and a rightward swipe goes
		// back. A move with no horizontal change matches neither branch.
		if (e1.getX() - e2.getX() > 0 && angle < 40) {
			// 向左滑动，切换至下一个
			if (listView.activity != null) {
				listView.activity.toNextPage();
			}
			// The fling is consumed even when no activity is attached, so the list does not also
			// handle it.
			return true;
		} else if (e2.getX() - e1.getX() > 0 && angle < 40) {
			// 向右滑动，切换至上一个
			if (listView.activity != null) {
				listView.activity.toPreviousPage();
			}
			return true;
		}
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

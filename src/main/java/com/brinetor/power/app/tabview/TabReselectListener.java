/*
 * Callback that takes the position of a tab reported as reselected.
 */
package com.brinetor.power.app.tabview;

public abstract interface TabReselectListener {
	public abstract void onTabReselected(int position);
}

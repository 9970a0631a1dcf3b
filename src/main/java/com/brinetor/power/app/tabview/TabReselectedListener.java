/*
 * Separate callback type with the same onTabReselected signature as TabReselectListener; the two
 * types are not interchangeable.
 */
package com.brinetor.power.app.tabview;

public abstract interface TabReselectedListener {
		public abstract void onTabReselected(int position);
}

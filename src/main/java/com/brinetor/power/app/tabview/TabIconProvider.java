/*
 * Callback that supplies an icon resource id for the tab at a given position.
 */
package com.brinetor.power.app.tabview;

public abstract interface TabIconProvider {
	public abstract int getIconResId(int position);
}

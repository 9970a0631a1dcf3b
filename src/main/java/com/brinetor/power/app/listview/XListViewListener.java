/*
 * Callers implement both no-argument callbacks and do the loading themselves; neither returns
 * anything.
 */
package com.brinetor.power.app.listview;

/**
 * Told by XListView when the user pulls down to refresh or asks for more rows.
 */
public interface XListViewListener {
	public void onRefresh();

	public void onLoadMore();
}

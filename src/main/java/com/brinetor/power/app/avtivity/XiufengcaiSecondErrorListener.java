/*
 * Handles a failed page request for XiufengcaiSecondActivity by showing the network error without
 * a progress dialog and ending the list's load-more state.
 */
package com.brinetor.power.app.avtivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brinetor.power.app.util.CommonUtils;

class XiufengcaiSecondErrorListener implements Response.ErrorListener {
	private final XiufengcaiSecondActivity activity;

	XiufengcaiSecondErrorListener(XiufengcaiSecondActivity xiufengcaiSecondActivity) {
		activity = xiufengcaiSecondActivity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		CommonUtils.showNetworkError(activity, null);
		// stopLoadMore runs after the message, so the list leaves its loading state even when the
		// request fails.
		activity.listView.stopLoadMore();
	}
}

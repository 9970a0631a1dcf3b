/*
 * Handles a failed first-page list request for XiufengcaiSecondActivity by passing the activity
 * and its progress dialog to CommonUtils.showNetworkError.
 */
package com.brinetor.power.app.avtivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brinetor.power.app.util.CommonUtils;

class XiufengcaiListErrorListener implements Response.ErrorListener {
	private final XiufengcaiSecondActivity activity;

	XiufengcaiListErrorListener(XiufengcaiSecondActivity xiufengcaiSecondActivity) {
		activity = xiufengcaiSecondActivity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// Unlike the page error listener, this one passes the activity's progress dialog rather
		// than null.
		CommonUtils.showNetworkError(activity, activity.progressDialog);
	}
}

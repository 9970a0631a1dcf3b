/*
 * Handles a failed category request on the Xiufengcai list screen by passing the activity and its
 * progressDialog to CommonUtils.showNetworkError.
 */
package com.brinetor.power.app.avtivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brinetor.power.app.util.CommonUtils;

class XiufengcaiCategoriesErrorListener implements Response.ErrorListener {

	final XiufengcaiActivity activity;

	XiufengcaiCategoriesErrorListener(XiufengcaiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		CommonUtils.showNetworkError(activity, activity.progressDialog);
	}
}

/*
 * Volley error callback for MyActivity: any failure is handed to CommonUtils.showNetworkError with
 * the activity's progressDialog.
 */
package com.brinetor.power.app.avtivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brinetor.power.app.util.CommonUtils;

class VersionCheckErrorListener implements Response.ErrorListener {
	final MyActivity activity;

	VersionCheckErrorListener(MyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		CommonUtils.showNetworkError(activity, activity.progressDialog);
	}
}

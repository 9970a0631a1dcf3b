/*
 * When the collect request of XiufengcaiDetailActivityBackupNew fails, hands the activity and its
 * progress dialog to CommonUtils.showNetworkError; the VolleyError itself is never read.
 */
package com.brinetor.power.app.avtivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brinetor.power.app.util.CommonUtils;

class NewDetailAddCollectErrorListener implements Response.ErrorListener {

	final XiufengcaiDetailActivityBackupNew	activity;

	NewDetailAddCollectErrorListener(XiufengcaiDetailActivityBackupNew activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		CommonUtils.showNetworkError(activity, activity.progressDialog);
	}
}

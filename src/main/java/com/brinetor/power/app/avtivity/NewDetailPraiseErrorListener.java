package com.brinetor.power.app.avtivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brinetor.power.app.util.CommonUtils;

/**
 * Volley error callback for the praise request. It passes the activity and a null dialog to
 * CommonUtils.showNetworkError and ignores the error's details.
 */
class NewDetailPraiseErrorListener implements Response.ErrorListener {

	final XiufengcaiDetailActivityBackupNew	activity;

	NewDetailPraiseErrorListener(XiufengcaiDetailActivityBackupNew activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		CommonUtils.showNetworkError(activity, null);
	}
}

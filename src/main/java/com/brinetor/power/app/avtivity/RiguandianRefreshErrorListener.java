/*
 * Reports a failed refresh of RiguandianActivity by giving the activity and its progress dialog to
 * CommonUtils.showNetworkError; the VolleyError is left unread.
 */
package com.brinetor.power.app.avtivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brinetor.power.app.util.CommonUtils;

class RiguandianRefreshErrorListener implements Response.ErrorListener {

	final RiguandianActivity activity;

	RiguandianRefreshErrorListener(RiguandianActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError arg0) {
		CommonUtils.showNetworkError(activity, activity.progressDialog);
	}

}

/*
 * When a collect request from RiguandianSecondActivity fails, hands that activity and its progress
 * dialog to CommonUtils.showNetworkError without reading the error.
 */
package com.brinetor.power.app.avtivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brinetor.power.app.util.CommonUtils;

class RiguandianCollectErrorListener implements Response.ErrorListener {
	
	final RiguandianSecondActivity activity;
	RiguandianCollectErrorListener(RiguandianSecondActivity activity){
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError arg0) {
		CommonUtils.showNetworkError(activity, activity.progressDialog);
	}

}

/*
 * Volley error callback for the repost screen. It shows the shared network error through
 * CommonUtils with the activity's progress dialog and leaves the list as it is.
 */
package com.brinetor.power.app.avtivity;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.brinetor.power.app.util.CommonUtils;

class RepostErrorListener implements ErrorListener {

	@Override
	public void onErrorResponse(VolleyError error) {
		CommonUtils.showNetworkError(activity, activity.progressDialog);
	}

	 final MyRepostRiguandianActivity activity;
	    RepostErrorListener(
	    		MyRepostRiguandianActivity activity) {
	    	this.activity = activity;
		}
}

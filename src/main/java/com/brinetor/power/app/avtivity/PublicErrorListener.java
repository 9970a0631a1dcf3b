/*
 * Volley error callback for MyPublicActivity requests. It shows the shared network error through
 * CommonUtils with the activity's progress dialog and leaves the list contents as they are.
 */
package com.brinetor.power.app.avtivity;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.brinetor.power.app.util.CommonUtils;

class PublicErrorListener implements ErrorListener {

	@Override
	public void onErrorResponse(VolleyError error) {
		CommonUtils.showNetworkError(activity, activity.progressDialog);
	}

	 final MyPublicActivity activity;
	    PublicErrorListener(
	    		MyPublicActivity activity) {
	    	this.activity = activity;
		}
}

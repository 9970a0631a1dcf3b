/*
 * Volley error callback for profile updates. It hands the settings activity and its progress
 * dialog to CommonUtils.showNetworkError, the same helper used when a response can't be parsed.
 */
package com.brinetor.power.app.avtivity;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.brinetor.power.app.util.CommonUtils;

class ProfileUpdateErrorListener implements ErrorListener {

	@Override
	public void onErrorResponse(VolleyError error) {
		CommonUtils.showNetworkError(activity, activity.progressDialog);
	}

	 final MySettingActivity activity;
	    ProfileUpdateErrorListener(
	    		MySettingActivity activity) {
	    	this.activity = activity;
		}
}

package com.brinetor.power.app.avtivity;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class ProfileUpdateErrorListener implements ErrorListener {

	@Override
	public void onErrorResponse(VolleyError error) {
	}

	 final MySettingActivity activity;
	    ProfileUpdateErrorListener(
	    		MySettingActivity activity) {
	    	this.activity = activity;
		}
}

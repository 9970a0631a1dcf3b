package com.brinetor.power.app.avtivity;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class PublicErrorListener implements ErrorListener {

	@Override
	public void onErrorResponse(VolleyError error) {
	}

	 final MyPublicActivity activity;
	    PublicErrorListener(
	    		MyPublicActivity activity) {
	    	this.activity = activity;
		}
}

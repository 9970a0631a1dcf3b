package com.brinetor.power.app.avtivity;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class RepostErrorListener implements ErrorListener {

	@Override
	public void onErrorResponse(VolleyError error) {
	}

	 final MyRepostRiguandianActivity activity;
	    RepostErrorListener(
	    		MyRepostRiguandianActivity activity) {
	    	this.activity = activity;
		}
}

package com.brinetor.power.app.avtivity;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class RepostLoadMoreErrorListener implements ErrorListener {

	@Override
	public void onErrorResponse(VolleyError error) {
	}

	 final MyRepostRiguandianActivity activity;
	    RepostLoadMoreErrorListener(
	    		MyRepostRiguandianActivity activity) {
	    	this.activity = activity;
		}
}

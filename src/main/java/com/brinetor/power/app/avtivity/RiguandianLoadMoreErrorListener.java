package com.brinetor.power.app.avtivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class RiguandianLoadMoreErrorListener implements Response.ErrorListener {

	final RiguandianActivity activity;
	RiguandianLoadMoreErrorListener(RiguandianActivity activity){
		this.activity = activity;
	}
	
	
	
	@Override
	public void onErrorResponse(VolleyError arg0) {

	}

}

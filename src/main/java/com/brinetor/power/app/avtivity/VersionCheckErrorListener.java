package com.brinetor.power.app.avtivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class VersionCheckErrorListener implements Response.ErrorListener {
	final MyActivity activity;

	VersionCheckErrorListener(MyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
	}
}

package com.brinetor.power.app.avtivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class RiguandianSecondDetailAidErrorListener implements Response.ErrorListener {

	final RiguandianSecondDetailActivity activity;

	RiguandianSecondDetailAidErrorListener(RiguandianSecondDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError arg0) {
		if (activity.progressDialog.isShowing())
			activity.progressDialog.dismiss();
	}

}

package com.brinetor.power.app.avtivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class RiguandianSecondDetailPraiseErrorListener implements Response.ErrorListener {

	final RiguandianSecondDetailActivity activity;

	RiguandianSecondDetailPraiseErrorListener(RiguandianSecondDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError arg0) {
		if (activity.progressDialog.isShowing())
			activity.progressDialog.dismiss();
	}

}

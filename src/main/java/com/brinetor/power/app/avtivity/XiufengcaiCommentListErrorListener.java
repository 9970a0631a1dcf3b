package com.brinetor.power.app.avtivity;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.brinetor.power.app.util.CommonUtils;

class XiufengcaiCommentListErrorListener implements ErrorListener {

	final XiufengcaiDetailActivity activity;

	XiufengcaiCommentListErrorListener(XiufengcaiDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		CommonUtils.showNetworkError(activity, activity.progressDialog);
	}
}

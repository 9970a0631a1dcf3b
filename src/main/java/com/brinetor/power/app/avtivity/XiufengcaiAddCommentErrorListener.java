package com.brinetor.power.app.avtivity;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.brinetor.power.app.util.CommonUtils;

class XiufengcaiAddCommentErrorListener implements ErrorListener {

	final XiufengcaiDetailActivity activity;

	XiufengcaiAddCommentErrorListener(XiufengcaiDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		CommonUtils.showNetworkError(activity, activity.progressDialog);
	}
}

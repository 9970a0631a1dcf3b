/*
 * Builds the form for fetching a single thread by id: the stored uid, its CommonUtils.md5Hash as
 * k, and the tid passed in at construction.
 */
package com.brinetor.power.app.avtivity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.brinetor.power.app.util.CommonUtils;

import java.util.HashMap;
import java.util.Map;

class RiguandianZhuTieRequest extends StringRequest {

	/**
	 * Fixed when the request is created, so later changes to activity.thread do not alter which
	 * thread is fetched.
	 */
	private final String tid;
	final RiguandianSecondDetailActivity activity;

	RiguandianZhuTieRequest(RiguandianSecondDetailActivity activity, int method, String url,
			Response.Listener<String> listener, Response.ErrorListener errorListener, String tid) {
		super(method, url, listener, errorListener);
		this.activity = activity;
		this.tid = tid;
	}

	@Override
	protected Map<String, String> getParams() {

		Map<String, String> params = new HashMap<String, String>();

		params.put("uid", activity.prefs.getString("uid", ""));
		params.put("k", CommonUtils.md5Hash(activity.prefs.getString("uid", "")));
		params.put("tid", tid);

		return params;
	}

}

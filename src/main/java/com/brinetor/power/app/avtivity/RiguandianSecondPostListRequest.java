/*
 * Builds the form fields for loading a thread's replies on RiguandianSecondDetailActivity: the
 * saved uid with its hash k, the thread tid and the sort order.
 */
package com.brinetor.power.app.avtivity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.brinetor.power.app.util.CommonUtils;

import java.util.HashMap;
import java.util.Map;

class RiguandianSecondPostListRequest extends StringRequest {

	private final String tid;
	private final String order;
	final RiguandianSecondDetailActivity activity;

	RiguandianSecondPostListRequest(RiguandianSecondDetailActivity activity, int method, String url,
			Response.Listener<String> listener, Response.ErrorListener errorListener, String tid, String order) {
		super(method, url, listener, errorListener);
		this.activity = activity;
		this.tid = tid;
		this.order = order;
	}

	@Override
	protected Map<String, String> getParams() {

		Map<String, String> params = new HashMap<String, String>();

		params.put("uid", activity.prefs.getString("uid", ""));
		params.put("k", CommonUtils.md5Hash(activity.prefs.getString("uid", "")));
		// No ps or cp fields are sent, unlike the board requests, so this class asks for the reply
		// list in a single request.
		params.put("tid", tid);
		params.put("ot", order); // 0:按时间倒序 1:按时间正序

		return params;
	}

}

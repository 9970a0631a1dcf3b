/*
 * Builds the form fields for reloading a forum's thread list under a chosen sort order, always
 * starting from the first page.
 */
package com.brinetor.power.app.avtivity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.brinetor.power.app.util.CommonUtils;

import java.util.HashMap;
import java.util.Map;

class RiguandianSecondSortRequest extends StringRequest {

	final RiguandianSecondActivity activity;
	/**
	 * Sort code sent as ot, passed through as given with no range check.
	 */
	private final int order;
	RiguandianSecondSortRequest(RiguandianSecondActivity activity, int method,
			String url, Response.Listener<String> listener, Response.ErrorListener errorListener, int order) {
		super(method, url, listener, errorListener);
		this.activity = activity;
		this.order = order;
	}

	@Override
	protected Map<String, String> getParams() {

		Map<String, String> params = new HashMap<String, String>();

		params.put("uid", activity.prefs.getString("uid", ""));
		params.put("k",
				CommonUtils.md5Hash(activity.prefs.getString("uid", "")));
		params.put("fid", activity.forum.getFid()); // 板块id
		params.put("ps", "" + activity.pageSize);
		// The page is fixed at 1, so a change of sort always starts from the top of the list.
		params.put("cp", "" + 1); // 第几页
		params.put("ot", "" + order);

		return params;
	}

}

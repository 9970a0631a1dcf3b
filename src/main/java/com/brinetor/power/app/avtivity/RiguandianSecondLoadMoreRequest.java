/*
 * Builds the form fields for fetching a further page of a board's threads in
 * RiguandianSecondActivity, with the board fid, page and sort order fixed at construction.
 */
package com.brinetor.power.app.avtivity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.brinetor.power.app.util.CommonUtils;

import java.util.HashMap;
import java.util.Map;

class RiguandianSecondLoadMoreRequest extends StringRequest {

	private final String fid;
	private final int page;
	private final int order;
	final RiguandianSecondActivity activity;
	RiguandianSecondLoadMoreRequest(RiguandianSecondActivity activity, int method, String url, Response.Listener<String> listener,
			Response.ErrorListener errorListener, String fid, int page, int order) {
		super(method, url, listener, errorListener);
		this.activity = activity;
		this.fid = fid;
		this.page = page;
		this.order = order;
	}

	@Override
	protected Map<String, String> getParams() {

		Map<String, String> params = new HashMap<String, String>();

		params.put("uid", activity.prefs.getString("uid", ""));
		params.put("k", CommonUtils.md5Hash(activity.prefs.getString("uid", "")));
		params.put("fid", fid); // 板块id
		// ps follows the activity's pageSize at the time the fields are built, and the int page
		// and order are sent as decimal strings; each page needs a new request.
		params.put("ps", "" + activity.pageSize);
		params.put("cp", "" + page); // 第几页
		params.put("ot", "" + order);

		return params;
	}

}

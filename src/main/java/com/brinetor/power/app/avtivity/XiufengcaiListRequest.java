/*
 * Volley string request for the first page of a category list in XiufengcaiSecondActivity. Volley
 * reads getParams when it builds the body of a request that has one. getParams takes its values
 * from the activity's preferences, model and page size.
 */
package com.brinetor.power.app.avtivity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.brinetor.power.app.util.CommonUtils;

import java.util.HashMap;
import java.util.Map;

class XiufengcaiListRequest extends StringRequest {

	/** The category id. */
	private final String categoryId;

	/** CONSTRUCTOR. */
	XiufengcaiListRequest(XiufengcaiSecondActivity activity, int method, String url,
			Response.Listener<String> listener, Response.ErrorListener errorListener,
			String categoryId) {
		super(method, url, listener, errorListener);
		this.activity = activity;
		this.categoryId = categoryId;
	}

	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params = new HashMap<String, String>();
		// uid and k, which is the MD5 of uid, are sent only when the logining flag is set. A
		// missing uid falls back to an empty string.
		if (activity.prefs.getBoolean("logining", false)) {
			params.put("uid", activity.prefs.getString("uid", ""));
			params.put("k",
					CommonUtils.md5Hash(activity.prefs.getString("uid", "")));
		}
		params.put("cid", categoryId);
		// Category model id 18, which the response listener shows as a grid, asks for 200 items in
		// one request instead of pageSize.
		if (activity.model.getId().equals("18")) {
			params.put("ps", "200");
		}else {
			params.put("ps", String.valueOf(activity.pageSize));
		}
		return params;
	}

	/** The activity. */
	private final XiufengcaiSecondActivity activity;
}

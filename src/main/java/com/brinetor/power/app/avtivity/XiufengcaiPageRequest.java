/*
 * Volley string request for a later page of a category list in XiufengcaiSecondActivity. getParams
 * sends the category, page size and page number, a fixed device flag, and the login fields when
 * the user is logged in.
 */
package com.brinetor.power.app.avtivity;

import android.content.SharedPreferences;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.brinetor.power.app.util.CommonUtils;

import java.util.HashMap;
import java.util.Map;

class XiufengcaiPageRequest extends StringRequest {

	/** The category id. */
	private final String categoryId;

	/** The page. */
	private final int page;

	/** CONSTRUCTOR. */
	XiufengcaiPageRequest(XiufengcaiSecondActivity activity, int method,
			String url, Response.Listener<String> listener, Response.ErrorListener errorListener,
			String categoryId, int page) {
		super(method, url, listener, errorListener);
		this.activity = activity;
		this.categoryId = categoryId;
		this.page = page;
	}

	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("cid", categoryId);
		// Unlike the first-page request, ps is always pageSize here, with no 200-item override for
		// model id 18.
		params.put("ps", String.valueOf(activity.pageSize));
		params.put("cp", String.valueOf(page));
		params.put("device", "1");
		// Login state is read through CommonUtils.getNuclearPreferences rather than
		// activity.prefs. uid and k, its MD5, are sent only when logining is true.
		final SharedPreferences pref = CommonUtils
				.getNuclearPreferences(activity);
		if (pref.getBoolean("logining", false)) {
			params.put("uid", pref.getString("uid", ""));
			params.put("k", CommonUtils.md5Hash(pref.getString("uid", "")));
		}
		return params;
	}

	/** The activity. */
	private final XiufengcaiSecondActivity activity;

}

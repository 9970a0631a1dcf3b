/*
 * Sends a praise for one article from DuzixunDetailActivity. articleId is set at construction. uid
 * and k come from the activity's prefs at the moment Volley builds the body.
 */
package com.brinetor.power.app.avtivity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.brinetor.power.app.util.CommonUtils;

import java.util.HashMap;
import java.util.Map;

class DuzixunPraiseRequest extends StringRequest {

	/** The article id. */
	private final String articleId;

	/** CONSTRUCTOR. */
	DuzixunPraiseRequest(DuzixunDetailActivity activity, int method, String url,
			Response.Listener<String> listener, Response.ErrorListener errorListener,
			String articleId) {
		super(method, url, listener, errorListener);
		this.activity = activity;
		this.articleId = articleId;
	}

	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("uid", activity.prefs.getString("uid", ""));
		params.put("k", CommonUtils.md5Hash(activity.prefs.getString("uid", "")));
		params.put("aid", articleId);
		// type is always "1" here, so unlike DuzixunCollectRequest the caller cannot choose it; no
		// cid is sent.
		params.put("type", "1");
		return params;
	}

	/** The activity. */
	private final DuzixunDetailActivity activity;
}

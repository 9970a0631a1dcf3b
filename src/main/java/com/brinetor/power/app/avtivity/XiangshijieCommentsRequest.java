/*
 * Supplies the form body for an article's comment list on the Xiangshijie detail screen; the
 * listeners given at construction receive the server's reply.
 */
package com.brinetor.power.app.avtivity;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/** The first page of an article's comments, up to maxCommentLength of them. */
class XiangshijieCommentsRequest extends StringRequest {
	final XiangshijieDetailActivity activity;
	private final String articleId;

	XiangshijieCommentsRequest(XiangshijieDetailActivity activity, int method, String url, Listener<String> listener,
			ErrorListener errorListener, String articleId) {
		super(method, url, listener, errorListener);
		this.activity = activity;
		this.articleId = articleId;
	}

	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("aid", articleId);
		// The page size is read when Volley builds the body, so it reflects maxCommentLength at
		// send time, while cp never changes.
		params.put("ps", String.valueOf(activity.maxCommentLength));
		params.put("cp", "1");
		return params;
	}
}

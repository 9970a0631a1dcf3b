/*
 * Builds the form body for a Xiufengcai show's comment list, adding the stored uid and its md5Hash
 * k to the article id and paging values.
 */
package com.brinetor.power.app.avtivity;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.StringRequest;
import com.brinetor.power.app.util.CommonUtils;

import java.util.HashMap;
import java.util.Map;

/** Asks for the first page of a show's comments, commentPageSize (70) of them. */
class XiufengcaiCommentListRequest extends StringRequest {

	final XiufengcaiDetailActivity activity;
	private final String articleId;

	XiufengcaiCommentListRequest(XiufengcaiDetailActivity activity, int method, String url,
			Listener<String> listener, ErrorListener errorListener, String articleId) {
		super(method, url, listener, errorListener);
		this.activity = activity;
		this.articleId = articleId;
	}

	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("uid", activity.preferences.getString("uid", ""));
		params.put("k", CommonUtils.md5Hash(activity.preferences.getString("uid", "")));
		params.put("aid", articleId);
		// The page size is read from the activity when the body is built, while cp stays 1, so
		// every request asks for the first page only.
		params.put("ps", String.valueOf(activity.commentPageSize));
		params.put("cp", "1");
		return params;
	}
}

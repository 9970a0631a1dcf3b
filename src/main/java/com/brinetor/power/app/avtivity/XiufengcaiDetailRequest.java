/*
 * Supplies the form body for fetching a single Xiufengcai show. Only the article id passed at
 * construction goes into it, and the caller's listeners handle the reply.
 */
package com.brinetor.power.app.avtivity;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/** Asks for one show by its id (aid). */
class XiufengcaiDetailRequest extends StringRequest {

	final XiufengcaiDetailActivity activity;
	/**
	 * The id is fixed at construction, so showing another item needs a new request.
	 */
	private final String articleId;

	XiufengcaiDetailRequest(XiufengcaiDetailActivity activity, int method, String url,
			Listener<String> listener, ErrorListener errorListener, String articleId) {
		super(method, url, listener, errorListener);
		this.activity = activity;
		this.articleId = articleId;
	}

	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("aid", articleId);
		return params;
	}
}

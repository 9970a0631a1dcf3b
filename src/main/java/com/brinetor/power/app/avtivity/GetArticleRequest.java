/*
 * Posts a single aid parameter for an article lookup. Unlike the collect and praise requests, it
 * sends no uid or k, so it works without a stored uid.
 */
package com.brinetor.power.app.avtivity;

import android.app.Activity;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/** Asks for one article by its id (aid), for whichever detail screen shows it. */
class GetArticleRequest extends StringRequest {

	private final String aid;

	GetArticleRequest(Activity activity, int method, String url, Listener<String> listener,
			ErrorListener errorListener, String aid) {
		super(method, url, listener, errorListener);
		this.aid = aid;
	}

	@Override
	protected Map<String, String> getParams() {
		Map<String, String> parameters = new HashMap<String, String>();
		parameters.put("aid", aid);
		return parameters;
	}
}

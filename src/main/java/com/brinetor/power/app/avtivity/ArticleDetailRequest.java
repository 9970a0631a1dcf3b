package com.brinetor.power.app.avtivity;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/** Asks for one headline article by its id (aid). */
class ArticleDetailRequest extends StringRequest {

	private final String aid;
	final ShangtoutiaoDetailActivity activity;

	ArticleDetailRequest(ShangtoutiaoDetailActivity activity, int method, String url, Listener listener,
			ErrorListener errorListener, String aid) {
		super(method, url, listener, errorListener);
		this.activity = activity;
		this.aid = aid;
	}

	@Override
	protected Map<String, String> getParams() {
		Map<String, String> parameters = new HashMap<String, String>();
		parameters.put("aid", aid);
		return parameters;
	}
}

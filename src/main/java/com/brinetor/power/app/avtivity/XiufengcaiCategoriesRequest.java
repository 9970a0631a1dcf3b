/*
 * Supplies the form body for the Xiufengcai category list; the URL, method and listeners all come
 * from the caller.
 */
package com.brinetor.power.app.avtivity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/** Asks for the shows' sub-categories (those of category 5). */
class XiufengcaiCategoriesRequest extends StringRequest {

	final XiufengcaiActivity activity;

	XiufengcaiCategoriesRequest(XiufengcaiActivity activity, int method, String url,
			Response.Listener<String> listener, Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener);
		this.activity = activity;
	}

	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params = new HashMap<String, String>();
		// The same value goes out on every call, so this request cannot ask for any other
		// category.
		params.put("cid", "5");
		return params;
	}
}

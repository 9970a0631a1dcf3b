/*
 * Builds the form body that adds a show to the user's collection from the Xiufengcai detail
 * screen. Article, category and type come from the constructor. The uid and its md5Hash k are read
 * from the activity's preferences when Volley builds the body.
 */
package com.brinetor.power.app.avtivity;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.StringRequest;
import com.brinetor.power.app.util.CommonUtils;

import java.util.HashMap;
import java.util.Map;

    class XiufengcaiAddCollectRequest extends StringRequest {
    	
    	final XiufengcaiDetailActivity activity;
    	private final String articleId;
    	private final String categoryId;
    	private final String type;
    	
    	XiufengcaiAddCollectRequest(XiufengcaiDetailActivity xiufengcaiDetailActivity, int method, String url,
    			Listener<String> listener, ErrorListener errorListener, String articleIdparam, String categoryIdparam, String typeparam) {
    		super(method, url, listener, errorListener);
    		activity = xiufengcaiDetailActivity;
			articleId = articleIdparam;
			categoryId = categoryIdparam;
			type = typeparam;
    	}
    	
    	@Override
    	protected Map<String, String> getParams() {
    		Map<String, String> params = new HashMap<String, String>();
    		params.put("aid", articleId);
    		params.put("uid", activity.preferences.getString("uid", ""));
    		// k is derived from the same stored uid as the line above, so the two always match. An
    		// absent uid gives empty-string input to both.
    		params.put("k", CommonUtils.md5Hash(activity.preferences.getString("uid", "")));
    		params.put("cid", categoryId);
    		params.put("type", type);
			return params;
    	}
    }

/*
 * Volley string request that asks for the comments of one article, always for page 1. getParams
 * reads the stored uid and commentPageSize from the activity when Volley builds the request body,
 * not when the request object is created.
 */
package com.brinetor.power.app.avtivity;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.StringRequest;
import com.brinetor.power.app.util.CommonUtils;

import java.util.HashMap;
import java.util.Map;

    class BackupLoadListRequest extends StringRequest {
    	
    	final XiufengcaiDetailActivityBackup backup;
    	private final String articleId;
    	
    	BackupLoadListRequest(XiufengcaiDetailActivityBackup xiufengcaiDetailActivityBackup, int method, String url,
    			Listener<String> listener, ErrorListener errorListener, String articleIdparam) {
    		super(method, url, listener, errorListener);

    		backup = xiufengcaiDetailActivityBackup;
			articleId = articleIdparam;

    	}
    	
    	@Override
    	protected Map<String, String> getParams() {
    		Map<String, String> params = new HashMap<String, String>();
    		// A missing uid is sent as an empty string, and k below is derived from that same
    		// stored value.
    		params.put("uid", backup.prefs.getString("uid", ""));
    		params.put("k", CommonUtils.md5Hash(backup.prefs.getString("uid", "")));
    		params.put("aid", articleId);
    		params.put("ps", String.valueOf(backup.commentPageSize));
    		// The page is fixed at 1, so each load returns only the first page of commentPageSize
    		// comments.
    		params.put("cp", "1");
			return params;
    	}
    }

/*
 * Volley string request for one page of the category "2" list, using the activity's page size and
 * the page number fixed at construction.
 */
package com.brinetor.power.app.avtivity;

import android.content.SharedPreferences;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.brinetor.power.app.util.CommonUtils;

import java.util.HashMap;
import java.util.Map;

class ShangtoutiaoPageRequest extends StringRequest {

	private final int page;
	final ShangtoutiaoActivity activity;

	ShangtoutiaoPageRequest(ShangtoutiaoActivity activity, int method, String url, Response.Listener<String> listener,
			Response.ErrorListener errorListener, int page) {
		super(method, url, listener, errorListener);
		this.activity = activity;
		this.page = page;
	}
	
	@Override
    protected Map<String, String> getParams() {  
        Map<String, String> map = new HashMap<String, String>();  
        map.put("cid", "2"); 
        map.put("ps", "" + activity.pageSize);
        // page is sent as cp; ps is activity.pageSize as read when the body is built.
        map.put("cp", "" + page);
        map.put("device", "1");
    	SharedPreferences preferences = CommonUtils.getNuclearPreferences(activity);
    	// uid and its md5Hash k are added only when the "logining" flag in the
    	// getNuclearPreferences preferences is true; otherwise the request goes out without them.
    	if (preferences.getBoolean("logining", false)) {
    		map.put("uid", preferences.getString("uid", ""));
    		map.put("k", CommonUtils.md5Hash(preferences.getString("uid", "")));
    	}
        return map;  
    }  

}

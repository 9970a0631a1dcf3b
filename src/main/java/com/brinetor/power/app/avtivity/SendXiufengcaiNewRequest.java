/*
 * Volley string request that sends a post from SendXiufengcaiActivityNew as form parameters.
 * Categories and content come from the constructor; the title and user id come from the activity.
 */
package com.brinetor.power.app.avtivity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.brinetor.power.app.util.CommonUtils;

import java.util.HashMap;
import java.util.Map;

class SendXiufengcaiNewRequest extends StringRequest {

	private final String content;
	private final String categoryIds;
	final SendXiufengcaiActivityNew activity;

	SendXiufengcaiNewRequest(SendXiufengcaiActivityNew activity, int method, String url, Response.Listener<String> listener,
			Response.ErrorListener errorListener, String categoryIds, String content) {
		super(method, url, listener, errorListener);
		this.activity = activity;
		this.categoryIds = categoryIds;
		this.content = content;
	}
	
	@Override
    protected Map<String, String> getParams() {  
        Map<String, String> map = new HashMap<String, String>();  
        // ",5" is always appended, so categoryIds "3,7" is sent as "3,7,5" and a null value as
        // "null,5".
        map.put("cids", this.categoryIds + ",5"); 
        map.put("uid", activity.prefs.getString("uid", ""));
	    map.put("k", CommonUtils.md5Hash(activity.prefs.getString("uid", "")));
	    map.put("is_from", "1");
        // The title is read from titleEdit when Volley builds the request body, not when the
        // request object is created.
        map.put("title", activity.titleEdit.getText().toString().trim());
        map.put("content", content);
        return map;  
    }  

}

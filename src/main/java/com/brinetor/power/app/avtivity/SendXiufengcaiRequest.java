/*
 * Volley string request for the SendXiufengcaiActivity submit. It sends as form parameters the
 * categories, the user id with its md5Hash as k, the already uploaded picture string, and the
 * title and intro text.
 */
package com.brinetor.power.app.avtivity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.brinetor.power.app.util.CommonUtils;

import java.util.HashMap;
import java.util.Map;

class SendXiufengcaiRequest extends StringRequest {

	private final String imageUrl;
	private final String categoryIds;
	final SendXiufengcaiActivity activity;

	SendXiufengcaiRequest(SendXiufengcaiActivity activity, int method, String url, Response.Listener<String> listener,
			Response.ErrorListener errorListener, String categoryIds, String imageUrl) {
		super(method, url, listener, errorListener);
		this.activity = activity;
		this.categoryIds = categoryIds;
		this.imageUrl = imageUrl;
	}
	
	@Override
    protected Map<String, String> getParams() {  
        Map<String, String> map = new HashMap<String, String>();  
        // ",5" is always appended, so categoryIds "2" becomes "2,5".
        map.put("cids", this.categoryIds + ",5"); 
        map.put("uid", activity.prefs.getString("uid", ""));
	    map.put("k", CommonUtils.md5Hash(activity.prefs.getString("uid", "")));
        map.put("pic", this.imageUrl);
        // Title and intro are read from the activity's text fields when Volley builds the body,
        // and both are trimmed.
        map.put("title", activity.titleEdit.getText().toString().trim());
        map.put("content", activity.introEdit.getText().toString().trim());
        return map;  
    }  

}

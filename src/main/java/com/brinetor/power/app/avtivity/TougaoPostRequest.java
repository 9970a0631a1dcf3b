/*
 * Volley string request that sends a SendTougaoActivity post with aid, uid, k as the md5Hash of
 * uid, username, trimmed title and intro, and optionally an image path.
 */
package com.brinetor.power.app.avtivity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.brinetor.power.app.util.CommonUtils;

import java.util.HashMap;
import java.util.Map;

class TougaoPostRequest extends StringRequest {

    private final String imagePath;
    final SendTougaoActivity activity;

	TougaoPostRequest(SendTougaoActivity activity, int method, String url, Response.Listener<String> listener,
			Response.ErrorListener errorListener, String imagePath) {
		super(method, url, listener, errorListener);
		this.activity = activity;
		this.imagePath = imagePath;
	}
	
	@Override
    protected Map<String, String> getParams() {  
        Map<String, String> map = new HashMap<String, String>();  
        map.put("aid", activity.sendAid); 
        map.put("uid", activity.prefs.getString("uid", ""));
	    map.put("k", CommonUtils.md5Hash(activity.prefs.getString("uid", "")));
	    map.put("un", activity.prefs.getString("username", ""));
        map.put("title", activity.titleEdit.getText().toString().trim());
        map.put("content", activity.introEdit.getText().toString().trim());
        // With a null imagePath neither type nor path is sent; with a path such as "a.png" the
        // body also carries type "2" and path "a.png".
        if (this.imagePath != null) {
        	map.put("type", "2");
        	map.put("path", this.imagePath);
        }

        return map;  
    }  

}

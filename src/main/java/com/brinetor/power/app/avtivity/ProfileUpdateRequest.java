/*
 * Carries a prebuilt form map to the server for a profile update. getParams returns that same map,
 * so exactly what the edit listener put in it, including uid and k, is posted.
 */
package com.brinetor.power.app.avtivity;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

class ProfileUpdateRequest extends StringRequest {

	@Override
    protected Map<String, String> getParams() {
        return this.params;
    }
	
	final MySettingActivity activity;
	private final Map params;
	
    ProfileUpdateRequest(MySettingActivity activity, int method, String url,
            Listener<String> responseListener, ErrorListener errorListener,Map params) {
        super(method, url, responseListener, errorListener);
        this.activity = activity;
        this.params = params;
    }
}

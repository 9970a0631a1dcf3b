/*
 * Builds the first-page fields for MyPublicActivity with a caller-chosen type, the saved uid with
 * its hash k, and the activity's page size. The fields are declared below getParams, which reads
 * them.
 */
package com.brinetor.power.app.avtivity;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.StringRequest;
import com.brinetor.power.app.util.CommonUtils;

import java.util.HashMap;
import java.util.Map;

class PublicRiguandianRequest extends StringRequest {

	@Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("uid", this.activity.preferences.getString("uid", ""));
        params.put("k", CommonUtils.md5Hash(this.activity.preferences.getString("uid", "")));
        // ps is read from the activity each time the fields are built, so a pageSize changed after
        // construction is the one the server sees; cp stays at 1.
        params.put("ps", this.activity.pageSize+"");
        params.put("type", this.type);
        params.put("cp", "1");
        return params;
    }
	
	private final String type;
	final MyPublicActivity activity;
    PublicRiguandianRequest(MyPublicActivity activity, int method, String url,
            Listener<String> responseListener, ErrorListener errorListener,String type) {
        super(method, url, responseListener, errorListener);
        this.activity = activity;
        this.type = type;
    }
}

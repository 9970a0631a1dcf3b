/*
 * Builds the fields for the first page of the user's own items in MyPublicActivity, of the type
 * the caller passes. It matches MyPublicTougaoRequest field for field.
 */
package com.brinetor.power.app.avtivity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.brinetor.power.app.util.CommonUtils;

import java.util.HashMap;
import java.util.Map;

class PublicDuzixunRequest extends StringRequest {

    private final String type;
    final MyPublicActivity activity;

    PublicDuzixunRequest(MyPublicActivity activity, int method, String url, Response.Listener<String> listener,
                        Response.ErrorListener errorListener, String type) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.type = type;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> getParams = new HashMap<String, String>();
        getParams.put("uid", activity.preferences.getString("uid", ""));
        getParams.put("k", CommonUtils.md5Hash(activity.preferences.getString("uid", "")));
        getParams.put("ps", activity.pageSize + "");
        getParams.put("type", type);
        // cp is always 1 and no device field is sent, so later pages need one of the page
        // requests, which take cp and send device 1.
        getParams.put("cp", "1");
        return getParams;
    }

}

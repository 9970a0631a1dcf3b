/*
 * Builds the form fields for one page of the user's own type-3 items in MyPublicActivity. It
 * matches MyPublicRiguandianPageRequest except for the fixed type.
 */
package com.brinetor.power.app.avtivity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.brinetor.power.app.util.CommonUtils;

import java.util.HashMap;
import java.util.Map;

class MyPublicTougaoPageRequest extends StringRequest {

    private final int cp;
    final MyPublicActivity activity;

    MyPublicTougaoPageRequest(MyPublicActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, int cp) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.cp = cp;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> getParams = new HashMap<String, String>();
        // uid and k are both taken from the activity's preferences when the body is built, and k
        // is the CommonUtils.md5Hash of the uid sent here.
        getParams.put("uid", activity.preferences.getString("uid", ""));
        getParams.put("k", CommonUtils.md5Hash(activity.preferences.getString("uid", "")));
        getParams.put("ps", activity.pageSize + "");
        // The constructor's page number is sent as a decimal string, and device is always 1 for
        // these paged requests.
        getParams.put("cp", cp + "");
        getParams.put("type", "3");
        getParams.put("device", "1");
        return getParams;
    }

}

/*
 * Supplies the form fields for WeiyudongActivity's first-page list request: uid from the
 * activity's prefs, k as the md5Hash of that uid, and pageSize from the activity, all read when
 * Volley builds the body.
 */
package com.brinetor.power.app.avtivity;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.StringRequest;
import com.brinetor.power.app.util.CommonUtils;

import java.util.HashMap;
import java.util.Map;

class WeiyudongRequest extends StringRequest {
    final WeiyudongActivity activity;

    WeiyudongRequest(final WeiyudongActivity parentActivity, final int method, final String url, final Listener<String> listener,
            final ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = parentActivity;
    }

    @Override
    protected Map<String, String> getParams() {
        final Map<String, String> params = new HashMap<String, String>();
        params.put("uid", this.activity.prefs.getString("uid", ""));
        params.put("k", CommonUtils.md5Hash(this.activity.prefs.getString("uid", "")));
        params.put("ps", this.activity.pageSize + "");
        // Unlike WeiyudongCategoryRequest there is no cid field, and the page is always 1.
        params.put("cp", "1");
        params.put("device", "1");
        return params;
    }
}

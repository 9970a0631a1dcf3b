/*
 * Supplies the form fields Volley sends for a DuzixunActivity request. Volley calls getParams when
 * it builds a POST or PUT body, so pageSize and the stored login state are read at send time
 * rather than when the request is made, and the page is always the first.
 */
package com.brinetor.power.app.avtivity;

import android.content.SharedPreferences;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.StringRequest;
import com.brinetor.power.app.util.CommonUtils;

import java.util.HashMap;
import java.util.Map;

class DuzixunRequest extends StringRequest {
    final DuzixunActivity activity;

    DuzixunRequest(final DuzixunActivity parentActivity, final int method, final String url, final Listener<String> listener,
            final ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = parentActivity;
    }

    @Override
    protected Map<String, String> getParams() {
        final Map<String, String> params = new HashMap<String, String>();
        params.put("cid", "1");
        params.put("ps", this.activity.pageSize + "");
        params.put("cp", "1");
        params.put("device", "1");
        final SharedPreferences prefs = CommonUtils.getNuclearPreferences(this.activity);
        // Without the logining flag the request carries no uid or k, only the paging fields; when
        // set, k is the md5Hash of the same stored uid.
        if (prefs.getBoolean("logining", false)) {
            params.put("uid", prefs.getString("uid", ""));
            params.put("k", CommonUtils.md5Hash(prefs.getString("uid", "")));
        }
        return params;
    }
}

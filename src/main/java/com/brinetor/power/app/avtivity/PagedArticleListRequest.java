/*
 * Builds the form fields for one page of the DuzixunActivity list: a fixed cid of 1, the
 * activity's page size, the page fixed at construction and device 1. The user's identity is added
 * only when a login is recorded.
 */
package com.brinetor.power.app.avtivity;

import android.content.SharedPreferences;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.StringRequest;
import com.brinetor.power.app.util.CommonUtils;

import java.util.HashMap;
import java.util.Map;

/** One page of the news list: like DuzixunRequest, for the page given. */
class PagedArticleListRequest extends StringRequest {
    final DuzixunActivity activity;
    private final int page;

    PagedArticleListRequest(final DuzixunActivity parentActivity, final int method, final String url, final Listener<String> listener,
            final ErrorListener errorListener, final int page) {
        super(method, url, listener, errorListener);
        this.activity = parentActivity;
        this.page = page;
    }

    @Override
    protected Map<String, String> getParams() {
        final Map<String, String> params = new HashMap<String, String>();
        params.put("cid", "1");
        params.put("ps", this.activity.pageSize + "");
        params.put("cp", this.page + "");
        params.put("device", "1");
        final SharedPreferences prefs = CommonUtils.getNuclearPreferences(this.activity);
        // uid and k go out only while the logining flag in the preferences from
        // CommonUtils.getNuclearPreferences is true. Otherwise the request carries no user fields
        // at all, and the flag is checked anew each time the fields are built.
        if (prefs.getBoolean("logining", false)) {
            params.put("uid", prefs.getString("uid", ""));
            params.put("k", CommonUtils.md5Hash(prefs.getString("uid", "")));
        }
        return params;
    }
}

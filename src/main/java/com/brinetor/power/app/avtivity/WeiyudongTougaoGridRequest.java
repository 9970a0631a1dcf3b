/*
 * Builds the form for one page of submissions to an item: its id, the stored uid and hash, the
 * activity's pageSize, the requested page number, and device=1.
 */
package com.brinetor.power.app.avtivity;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.StringRequest;
import com.brinetor.power.app.util.CommonUtils;

import java.util.HashMap;
import java.util.Map;

class WeiyudongTougaoGridRequest extends StringRequest {
    final WeiyudongDetailActivity activity;
    private final String productId;
    /**
     * Sent as cp; it is not checked here against lastPage.
     */
    private final int page;

    WeiyudongTougaoGridRequest(final WeiyudongDetailActivity parentActivity, final int method, final String url,
            final Listener<String> listener, final ErrorListener errorListener, final String productId, final int page) {
        super(method, url, listener, errorListener);
        this.activity = parentActivity;
        this.productId = productId;
        this.page = page;
    }

    @Override
    protected Map<String, String> getParams() {
        final Map<String, String> params = new HashMap<String, String>();
        params.put("aid", productId);
        params.put("uid", this.activity.prefs.getString("uid", ""));
        params.put("k", CommonUtils.md5Hash(this.activity.prefs.getString("uid", "")));
        // pageSize is read from the activity at send time, and it must match the value
        // WeiyudongTougaoGridResponseListener divides by when it computes lastPage.
        params.put("ps", this.activity.pageSize + "");
        params.put("cp", this.page + "");
        params.put("device", "1");
        return params;
    }
}

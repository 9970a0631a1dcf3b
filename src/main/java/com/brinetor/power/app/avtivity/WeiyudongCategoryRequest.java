/*
 * Supplies the form fields for a WeiyudongActivity request for one page of a fixed category,
 * sending cid 3 and the page number given at construction.
 */
package com.brinetor.power.app.avtivity;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.StringRequest;
import com.brinetor.power.app.util.CommonUtils;

import java.util.HashMap;
import java.util.Map;

class WeiyudongCategoryRequest extends StringRequest {
    final WeiyudongActivity activity;
    private final int page;

    WeiyudongCategoryRequest(final WeiyudongActivity parentActivity, final int method, final String url, final Listener<String> listener,
            final ErrorListener errorListener, final int page) {
        super(method, url, listener, errorListener);
        this.activity = parentActivity;
        // The page is fixed per request object, so each further page needs a new request built
        // with its own number.
        this.page = page;
    }

    @Override
    protected Map<String, String> getParams() {
        final Map<String, String> params = new HashMap<String, String>();
        params.put("cid","3");
        // uid and k are always sent from the activity's prefs, with k the md5Hash of that uid;
        // there is no login check here.
        params.put("uid", this.activity.prefs.getString("uid", ""));
        params.put("k", CommonUtils.md5Hash(this.activity.prefs.getString("uid", "")));
        params.put("ps", this.activity.pageSize + "");
        params.put("cp", this.page + "");
        params.put("device", "1");
        return params;
    }
    
    
}

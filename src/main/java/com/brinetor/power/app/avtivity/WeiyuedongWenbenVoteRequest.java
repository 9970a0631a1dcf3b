/*
 * Builds the form body for a vote on one article. The body holds the article id fixed at
 * construction, the stored uid, and that uid's md5Hash as k.
 */
package com.brinetor.power.app.avtivity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.brinetor.power.app.util.CommonUtils;

import java.util.HashMap;
import java.util.Map;

class WeiyuedongWenbenVoteRequest extends StringRequest {
    final WeiyuedongProductWenbenActivity activity;
    private final String articleId;
    WeiyuedongWenbenVoteRequest(WeiyuedongProductWenbenActivity activity,int method, String url, Response.Listener<String> listener,
            Response.ErrorListener errorListener,String articleId) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.articleId = articleId;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();

        map.put("aid", articleId);
        // This value is read when Volley builds the body, so a later login counts. With no stored
        // uid, both uid and k come from an empty string.
        map.put("uid", activity.prefs.getString("uid","" ));
        map.put("k", CommonUtils.md5Hash(activity.prefs.getString("uid","" )));
        return map;
    }

}

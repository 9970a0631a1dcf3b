/*
 * Requests the Weiyuedong favourites list for MyCollectDetailActivity. It sends the same uid, k,
 * ps, cp, type and cid fields as the other favourites requests, plus device "1".
 */
package com.brinetor.power.app.avtivity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.brinetor.power.app.util.CommonUtils;

import java.util.HashMap;
import java.util.Map;

class MyCollectDetailWeiyuedongRequest extends StringRequest {
    final MyCollectDetailActivity activity;
    private final String type;
    private final String cid;

    /**
     * The parameter order here is type then cid, the reverse of the Duzixun and Riguandian
     * favourites requests, so callers must pass them in this order.
     */
    MyCollectDetailWeiyuedongRequest(MyCollectDetailActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String type, String cid) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.type = type;
        this.cid = cid;
    }


    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("uid", activity.prefs.getString("uid", ""));
        params.put("k", CommonUtils.md5Hash(activity.prefs.getString("uid", "")));
        params.put("ps", "200");
        params.put("type", type);
        params.put("cid", cid);
        params.put("cp", "1");
        params.put("device", "1");
        return params;
    }
}

/*
 * Requests the Duzixun favourites list for MyCollectDetailActivity. cid and type come from the
 * caller, uid and k come from prefs, and ps "200" and cp "1" are fixed.
 */
package com.brinetor.power.app.avtivity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.brinetor.power.app.util.CommonUtils;

import java.util.HashMap;
import java.util.Map;

class MyCollectDetailDuzixunRequest extends StringRequest {

    private final String cid;
    private final String type;
    final MyCollectDetailActivity activity;

    MyCollectDetailDuzixunRequest(MyCollectDetailActivity activity, int method, String url,
                               Response.Listener<String> listener,
                               Response.ErrorListener errorListener, String cid,
                               String type) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.cid = cid;
        this.type = type;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> getParams = new HashMap<String, String>();
        getParams.put("cid", cid);
        getParams.put("ps", "200");
        getParams.put("uid", activity.prefs.getString("uid", ""));
        getParams.put("k", CommonUtils.md5Hash(activity.prefs.getString("uid", "")));
        getParams.put("type", type);
        getParams.put("cp", "1");
        return getParams;
    }

}

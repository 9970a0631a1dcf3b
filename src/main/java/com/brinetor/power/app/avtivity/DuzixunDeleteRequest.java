/*
 * Volley string request whose form body names a DuzixunModel item, a type string and the uid from
 * the activity's prefs. Volley calls getParams() while it builds the body, so the prefs are read
 * at send time, and only for POST or PUT.
 */
package com.brinetor.power.app.avtivity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.brinetor.power.app.model.dizuxun.DuzixunModel;
import com.brinetor.power.app.util.CommonUtils;

import java.util.HashMap;
import java.util.Map;

class DuzixunDeleteRequest extends StringRequest {
    private final DuzixunModel duzixunModel;
    private final String type;
    final MyCollectDetailActivity activity;

    DuzixunDeleteRequest(MyCollectDetailActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener,
                               DuzixunModel duzixunModel, String type) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.duzixunModel = duzixunModel;
        this.type = type;
    }

    @Override
    protected Map<String, String> getParams() {
        // A missing uid becomes an empty string, and "k" is md5Hash of that same value; "aid" is
        // duzixunModel's id, and "type" is passed through unchanged.
        Map<String, String> params = new HashMap<String, String>();
        params.put("uid", activity.prefs.getString("uid", ""));
        params.put("k", CommonUtils.md5Hash(activity.prefs.getString("uid", "")));
        params.put("aid", duzixunModel.getId());
        params.put("type", type);
        return params;
    }
}

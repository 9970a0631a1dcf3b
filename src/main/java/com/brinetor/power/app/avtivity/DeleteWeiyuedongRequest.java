/*
 * Volley string request whose form body names a WeiyuedongModel item and the uid from the
 * activity's prefs. Volley calls getParams() while it builds the body, so the prefs are read at
 * send time, and only POST or PUT requests send them.
 */
package com.brinetor.power.app.avtivity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.brinetor.power.app.model.weiyuedong.WeiyuedongModel;
import com.brinetor.power.app.util.CommonUtils;

import java.util.HashMap;
import java.util.Map;

class DeleteWeiyuedongRequest extends StringRequest {
    final MyCollectDetailActivity activity;
    private final WeiyuedongModel weiyuedongModel;
    private final String type;

    DeleteWeiyuedongRequest(MyCollectDetailActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, WeiyuedongModel weiyuedongModel, String type) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.weiyuedongModel = weiyuedongModel;
        this.type = type;
    }

    @Override
    protected Map<String, String> getParams() {
        // The uid defaults to an empty string when missing, and "k" is CommonUtils.md5Hash of that
        // same value; "aid" is the model's id, and "type" is passed through unchanged.
        Map<String, String> params = new HashMap<String, String>();
        params.put("uid", activity.prefs.getString("uid", ""));
        params.put("k", CommonUtils.md5Hash(activity.prefs.getString("uid", "")));
        params.put("aid", weiyuedongModel.getId());
        params.put("type", type);
        return params;
    }
}

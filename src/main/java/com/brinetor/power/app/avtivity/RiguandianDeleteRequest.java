/*
 * Builds the form fields for removing a saved item from MyCollectDetailActivity: the saved uid
 * with its hash k, the model's id and the caller's type.
 */
package com.brinetor.power.app.avtivity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.brinetor.power.app.model.riguandian.RiguandianSecondModel;
import com.brinetor.power.app.util.CommonUtils;

import java.util.HashMap;
import java.util.Map;

class RiguandianDeleteRequest extends StringRequest {

    private final RiguandianSecondModel model;
    private final String type;
    final MyCollectDetailActivity activity;

    RiguandianDeleteRequest(MyCollectDetailActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener,
                               RiguandianSecondModel model, String type) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.model = model;
        this.type = type;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> getParams = new HashMap<String, String>();
        getParams.put("uid", activity.prefs.getString("uid", ""));
        getParams.put("k", CommonUtils.md5Hash(activity.prefs.getString("uid", "")));
        // The model's tid is sent under the aid key. It is read from the model when the fields are
        // built rather than stored at construction, so the model passed in must stay valid until
        // then.
        getParams.put("aid", model.getTid());
        getParams.put("type", type);
        return getParams;
    }

}

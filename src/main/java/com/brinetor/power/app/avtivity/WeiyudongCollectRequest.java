/*
 * Carries the item id, category id and type set at construction. They are posted as the collect
 * form together with the stored uid and its hash.
 */
package com.brinetor.power.app.avtivity;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.StringRequest;
import com.brinetor.power.app.util.CommonUtils;

import java.util.HashMap;
import java.util.Map;

class WeiyudongCollectRequest extends StringRequest {
    final WeiyudongDetailActivity activity;
    private final String productId;
    private final String categoryId;
    private final String type;

    WeiyudongCollectRequest(final WeiyudongDetailActivity parentActivity, final int method, final String url,
            final Listener<String> listener, final ErrorListener errorListener, String productId, String cateId,
            String type) {
        super(method, url, listener, errorListener);
        this.activity = parentActivity;
        this.productId = productId;
        // cateId is stored as categoryId and sent as cid, while productId goes out as aid.
        this.categoryId=cateId;
        this.type=type;
    }

    @Override
    protected Map<String, String> getParams() {
        final Map<String, String> params = new HashMap<String, String>();
        params.put("aid", productId);
        params.put("uid", this.activity.prefs.getString("uid", ""));
        params.put("k", CommonUtils.md5Hash(this.activity.prefs.getString("uid", "")));
        params.put("cid",categoryId);
        // type is passed through unchanged, as in ShangtoutiaoCollectRequest, so the caller
        // decides its value.
        params.put("type", type);
        return params;
    }
    
}

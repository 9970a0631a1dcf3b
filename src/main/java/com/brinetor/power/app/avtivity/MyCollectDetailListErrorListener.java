package com.brinetor.power.app.avtivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MyCollectDetailListErrorListener implements Response.ErrorListener {

    final MyCollectDetailActivity activity;

    MyCollectDetailListErrorListener(MyCollectDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}

package com.brinetor.power.app.avtivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MyPublicRiguandianListErrorListener implements Response.ErrorListener {

    final MyPublicActivity activity;

    MyPublicRiguandianListErrorListener(MyPublicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}

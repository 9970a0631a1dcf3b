package com.brinetor.power.app.avtivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class XiangshijieErrorListener implements Response.ErrorListener{
    final XiangshijieActivity activity;
    XiangshijieErrorListener(XiangshijieActivity activity){
        this.activity = activity;
    }
    @Override
    public void onErrorResponse(VolleyError error) {

    }
}

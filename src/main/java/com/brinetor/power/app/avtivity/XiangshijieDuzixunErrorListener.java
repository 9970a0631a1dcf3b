package com.brinetor.power.app.avtivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class XiangshijieDuzixunErrorListener implements Response.ErrorListener{
    final XiangshijieActivity activity;
    XiangshijieDuzixunErrorListener(XiangshijieActivity activity){
        this.activity = activity;
    }
    @Override
    public void onErrorResponse(VolleyError error) {

    }
}

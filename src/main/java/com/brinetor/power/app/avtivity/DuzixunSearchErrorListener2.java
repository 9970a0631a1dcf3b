package com.brinetor.power.app.avtivity;

import com.android.volley.VolleyError;
import com.brinetor.power.app.util.CommonUtils;

class DuzixunSearchErrorListener2 implements com.android.volley.Response.ErrorListener{

    final ItemSearchActivity activity;
    DuzixunSearchErrorListener2(ItemSearchActivity activity){
        this.activity = activity;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        CommonUtils.showNetworkError(activity, activity.progressDialog);
    }

}

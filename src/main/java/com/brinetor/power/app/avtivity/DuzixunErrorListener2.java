package com.brinetor.power.app.avtivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class DuzixunErrorListener2 implements Response.ErrorListener{
    final DuzixunActivity activity;
    DuzixunErrorListener2(DuzixunActivity activity){
        this.activity = activity;
    }
    @Override
    public void onErrorResponse(VolleyError error) {

    }
}

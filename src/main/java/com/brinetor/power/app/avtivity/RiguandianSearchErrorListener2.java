package com.brinetor.power.app.avtivity;

import com.android.volley.VolleyError;

class RiguandianSearchErrorListener2 implements com.android.volley.Response.ErrorListener{

    final ItemSearchActivity activity;
    RiguandianSearchErrorListener2(ItemSearchActivity activity){
        this.activity = activity;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        
    }

}

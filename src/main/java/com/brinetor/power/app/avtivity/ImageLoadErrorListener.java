package com.brinetor.power.app.avtivity;

import com.android.volley.VolleyError;

class ImageLoadErrorListener implements com.android.volley.Response.ErrorListener{

    final DocPicAdapter adapter;
    
    ImageLoadErrorListener(DocPicAdapter adapter){
        this.adapter = adapter;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        
    }

}

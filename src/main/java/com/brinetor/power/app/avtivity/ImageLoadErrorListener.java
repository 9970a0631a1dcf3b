/*
 * Error callback for an image load in HeDetailImagePagerAdapter; it keeps the adapter and ignores
 * the error, leaving the page as it was.
 */
package com.brinetor.power.app.avtivity;

import com.android.volley.VolleyError;

class ImageLoadErrorListener implements com.android.volley.Response.ErrorListener{

    final HeDetailImagePagerAdapter adapter;
    
    ImageLoadErrorListener(HeDetailImagePagerAdapter adapter){
        this.adapter = adapter;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        
    }

}

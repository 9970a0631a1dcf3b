/*
 * Volley error callback for the search activity's feed request; it keeps the activity but does
 * nothing with the error it receives.
 */
package com.brinetor.power.app.avtivity;

import com.android.volley.VolleyError;

class DuzixunFeedErrorListener implements com.android.volley.Response.ErrorListener{

    final ItemSearchActivity activity;
    DuzixunFeedErrorListener(ItemSearchActivity activity){
        this.activity = activity;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
       
    }

}

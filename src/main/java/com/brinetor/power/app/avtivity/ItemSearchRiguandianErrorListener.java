/*
 * Error callback for ItemSearchActivity's Riguandian search; its body is empty, so a failure shows
 * no message.
 */
package com.brinetor.power.app.avtivity;

import com.android.volley.VolleyError;

class ItemSearchRiguandianErrorListener implements com.android.volley.Response.ErrorListener{

    final ItemSearchActivity activity;
    ItemSearchRiguandianErrorListener(ItemSearchActivity activity){
        this.activity = activity;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        
    }

}

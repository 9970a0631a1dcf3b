/*
 * Error callback for ItemSearchActivity's Duzixun search; its body is empty, so a failed search
 * shows no message.
 */
package com.brinetor.power.app.avtivity;

import com.android.volley.VolleyError;

class ItemSearchDuzixunErrorListener implements com.android.volley.Response.ErrorListener{

    final ItemSearchActivity activity;
    ItemSearchDuzixunErrorListener(ItemSearchActivity activity){
        this.activity = activity;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
       
    }

}

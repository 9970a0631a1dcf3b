/*
 * Shows Duzixun search hits in ItemSearchActivity. onResponse casts the raw value to String and
 * calls handleDuzixunResponse. That method closes the progress dialog, parses
 * ResponseDuzixunObject with Gson and fills categoryAdapter.
 */
package com.brinetor.power.app.avtivity;

import android.widget.Toast;

import com.android.volley.Response.Listener;
import com.google.gson.Gson;
import com.brinetor.power.app.model.dizuxun.ResponseDuzixunObject;
import com.brinetor.power.app.util.Logger;

class ItemSearchDuzixunListener implements Listener{
    
    final ItemSearchActivity activity;
    ItemSearchDuzixunListener(ItemSearchActivity activity){
        this.activity = activity;
    }
    
    public void handleDuzixunResponse(String string) {
        if (activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        Logger.logVerbose("response -> " + string);
        if (string != null) {
            ResponseDuzixunObject r = new Gson().fromJson(string, ResponseDuzixunObject.class);
            // Three outcomes follow. Status 1 with at least one item fills the adapter. Status 1
            // with a missing or empty list shows the no-results toast. Any other status toasts the
            // server's message getM.
            if (r.getS() == 1) {
                if (r.getI() != null && r.getI().getData() != null && r.getI().getData().size() > 0) {
                    activity.categoryAdapter.setItems(r.getI().getData());
                } else {
                    Toast.makeText(activity, "对不起，没有找到您要的结果", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(activity, r.getM(), Toast.LENGTH_SHORT).show();
            }
        }
    }

     @Override
     public void onResponse(Object response) {
        handleDuzixunResponse((String) response);
     }
}

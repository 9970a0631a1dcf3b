/*
 * Shows Riguandian search hits in ItemSearchActivity's threadAdapter. onResponse casts to String
 * and calls handleRiguandianResponse. That method closes the progress dialog and parses
 * ResponseSearchRiguandianSecondObject with Gson.
 */
package com.brinetor.power.app.avtivity;

import android.widget.Toast;

import com.android.volley.Response.Listener;
import com.google.gson.Gson;
import com.brinetor.power.app.model.search.ResponseSearchRiguandianSecondObject;
import com.brinetor.power.app.util.Logger;

class ItemSearchRiguandianListener implements Listener{

    final ItemSearchActivity activity;
    ItemSearchRiguandianListener(ItemSearchActivity activity){
        this.activity = activity;
    }
    
     public void handleRiguandianResponse(String string) {
            if(activity.progressDialog.isShowing()){
                activity.progressDialog.dismiss();
            }
            Logger.logVerbose("response -> "+string);
            if(string != null){
                ResponseSearchRiguandianSecondObject r = new Gson().fromJson(string, ResponseSearchRiguandianSecondObject.class);
                // Unlike the Duzixun handler, a status other than 1 shows nothing; only the dialog
                // is closed.
                if(r.getS() == 1) {
                    // A missing i, missing data and an empty list all lead to the same no-results
                    // toast.
                    if(r.getI() != null && r.getI().getData() != null && r.getI().getData().size() > 0){
                        activity.threadAdapter.setItems(r.getI().getData());
                    }else{
                        Toast.makeText(activity, "对不起，没有找到您要的结果", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }

     @Override
     public void onResponse(Object response) {
        handleRiguandianResponse((String) response);
     }

}

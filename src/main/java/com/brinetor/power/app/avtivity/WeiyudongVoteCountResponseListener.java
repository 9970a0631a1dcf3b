/*
 * Handles a vote-count reply for one item of WeiyudongDetailActivity: it closes the progress
 * dialog and parses the body into ResponseWeiyuedongToupiaoObject. On success it writes the
 * returned count into the matching tougaoList entries and refreshes the adapter chosen by the
 * parent model's submission type.
 */
package com.brinetor.power.app.avtivity;

import android.widget.Toast;

import com.android.volley.Response.Listener;
import com.google.gson.Gson;
import com.brinetor.power.app.model.weiyuedong.tougaolist.WeiyuedongTougaoModel;
import com.brinetor.power.app.model.weiyuedong.toupiao.ResponseWeiyuedongToupiaoObject;
import com.brinetor.power.app.util.Logger;

class WeiyudongVoteCountResponseListener implements Listener<String> {

    final WeiyudongDetailActivity activity;
    /**
     * productId picks which tougaoList entries get the new count; it is compared with each model's
     * id using equals.
     */
    private final String productId;

    WeiyudongVoteCountResponseListener(final WeiyudongDetailActivity parentActivity, String productId) {
        this.activity = parentActivity;
        this.productId = productId;
    }

    public void handleVoteCountResponse(final String response) {
        if ((this.activity).progressDialog.isShowing()) {
            (this.activity).progressDialog.dismiss();
        }
        Logger.logVerbose("response -> " + response);
        
        if (response != null) {
            final Gson gson = new Gson();
            final ResponseWeiyuedongToupiaoObject data = gson.fromJson(response, ResponseWeiyuedongToupiaoObject.class);
           if(data.getS() == 1){
               Toast.makeText(this.activity, data.getM(), Toast.LENGTH_SHORT).show();
               // The whole list is scanned without stopping at the first match, so every entry
               // with that id is updated; the count is stored as a string.
               for(final WeiyuedongTougaoModel model: this.activity.tougaoList){
                   if(model.getId().equals(this.productId)){
                       model.setWorks_votes(data.getI().getData().getWorks_votes() + "");
                   }
               }
               // Type 1 refreshes listAdapter and any other type refreshes gridAdapter, so only
               // that adapter is given the updated list.
               if(this.activity.model.getType_submission().equals("1")){
                   this.activity.listAdapter.setItems(this.activity.tougaoList);
               }else{
                   this.activity.gridAdapter.setItems(this.activity.tougaoList);
               }
           }else{
               Toast.makeText(this.activity, data.getM(), Toast.LENGTH_SHORT).show();
           }
        }
    }

    @Override
    public void onResponse(final String response) {
        handleVoteCountResponse(response);
    }
}

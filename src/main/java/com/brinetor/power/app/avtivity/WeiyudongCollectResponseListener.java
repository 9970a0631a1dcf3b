/*
 * Applies a collect answer to the detail screen. After the dialog is closed and the JSON parsed,
 * status 1 sets the pressed thumb image and any other status sets the normal one, on both
 * thumbOverlay and collectIcon. The server message is shown either way.
 */
package com.brinetor.power.app.avtivity;

import android.widget.Toast;

import com.android.volley.Response.Listener;
import com.google.gson.Gson;
import com.brinetor.power.app.R;
import com.brinetor.power.app.model.weiyuedong.tougaolist.ResponseWeiyuedongTougaoObject;
import com.brinetor.power.app.util.Logger;

class WeiyudongCollectResponseListener implements Listener<String> {

    final WeiyudongDetailActivity activity;

  

    WeiyudongCollectResponseListener(final WeiyudongDetailActivity parentActivity) {
        this.activity = parentActivity;
    }

    /**
     * Each null view is skipped on its own, so a layout with only one of the two icons still gets
     * updated.
     */
    public void handleCollectResponse(final String response) {
        if ((this.activity).progressDialog.isShowing()) {
            (this.activity).progressDialog.dismiss();
        }
        Logger.logVerbose("response -> " + response);
        
        if (response != null) {
            final Gson gson = new Gson();
            final ResponseWeiyuedongTougaoObject data = gson.fromJson(response, ResponseWeiyuedongTougaoObject.class);
           // Both branches show the same toast and differ only in the drawable. The icons
           // therefore follow the server's last answer, not a local toggle.
           if(data.getS() == 1){
               Toast.makeText(this.activity, data.getM(), Toast.LENGTH_SHORT).show();
               if(this.activity.thumbOverlay!=null)
               {
                   this.activity.thumbOverlay.setImageResource(R.drawable.item_thumb_bluepressed);
               }
               if(this.activity.collectIcon!=null){
                   this.activity.collectIcon.setImageResource(R.drawable.item_thumb_bluepressed);
               }
           }else{
               Toast.makeText(this.activity, data.getM(), Toast.LENGTH_SHORT).show();
               if(this.activity.thumbOverlay!=null){
                   this.activity.thumbOverlay.setImageResource(R.drawable.item_thumb_bluenormal);
               }
               if(this.activity.collectIcon!=null){
                   this.activity.collectIcon.setImageResource(R.drawable.item_thumb_bluenormal);
               }
              
           }
        }
    }

    @Override
    public void onResponse(final String response) {
        // handleCollectResponse is public, so code holding this listener can also apply a response
        // string directly.
        handleCollectResponse(response);
    }
}

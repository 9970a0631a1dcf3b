/*
 * Handles the vote reply for the text work screen. It dismisses the progress dialog, parses the
 * JSON into a vote response and toasts the server message whether or not the vote succeeded. Only
 * status 1 updates the shown vote count with the returned total.
 */
package com.brinetor.power.app.avtivity;

import android.widget.Toast;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.brinetor.power.app.model.weiyuedong.toupiao.ResponseWeiyuedongToupiaoObject;
import com.brinetor.power.app.util.Logger;

class WeiyuedongToupiaoResponseListener implements Response.Listener<String> {
    final WeiyuedongProductWenbenActivity activity;
    WeiyuedongToupiaoResponseListener(WeiyuedongProductWenbenActivity activity){
        this.activity = activity;
    }
    @Override
    public void onResponse(String response) {
        if(activity.progressDialog.isShowing()){
            activity.progressDialog.dismiss();
        }
        Logger.logVerbose("response -> " + response);
        if(response != null) {
            Gson gson = new Gson();
            ResponseWeiyuedongToupiaoObject data = gson.fromJson(response, ResponseWeiyuedongToupiaoObject.class);
            if (data.getS() == 1){
                Toast.makeText(activity, data.getM(),
                        Toast.LENGTH_SHORT).show();
                // Concatenating with an empty string turns the returned count into text for
                // setText.
                activity.votesText.setText(data.getI().getData().getWorks_votes()+"");

            }else {
                Toast.makeText(activity, data.getM(),
                        Toast.LENGTH_SHORT).show();

            }
        }
    }
}

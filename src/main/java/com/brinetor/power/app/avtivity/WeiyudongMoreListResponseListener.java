/*
 * Handles the JSON reply for a further page of WeiyudongActivity's list: it closes the progress
 * dialog, stops the load-more indicator, parses with Gson, and appends the items to the list built
 * by WeiyudongListResponseListener.
 */
package com.brinetor.power.app.avtivity;

import android.widget.Toast;

import com.android.volley.Response.Listener;
import com.google.gson.Gson;
import com.brinetor.power.app.model.weiyuedong.ResponseWeiyuedongObject;
import com.brinetor.power.app.model.weiyuedong.WeiyuedongModel;
import com.brinetor.power.app.util.Logger;

class WeiyudongMoreListResponseListener implements Listener<String> {

    final WeiyudongActivity activity;

    WeiyudongMoreListResponseListener(WeiyudongActivity parentActivity) {
        this.activity = parentActivity;
    }

    public void handleMoreListResponse(final String response) {
        if (this.activity.progressDialog.isShowing()) {
            this.activity.progressDialog.dismiss();
        }
        // stopLoadMore runs before parsing so the indicator ends even for a null or rejected
        // reply.
        this.activity.listView.stopLoadMore();
        Logger.logVerbose("response -> " + response);
        if (response != null) {

            final Gson gson = new Gson();
            final ResponseWeiyuedongObject data = gson.fromJson(response, ResponseWeiyuedongObject.class);

            if (data.getS() == 1) {
                if ((data.getI() != null) && (data.getI().getData() != null) && (data.getI().getData().size() > 0)) {
                    for (final WeiyuedongModel model : data.getI().getData()) {
                        this.activity.activities.add(model);
                    }
                    this.activity.adapter.setItems(this.activity.activities);
                    // pageIndex moves on only after items arrive, so a failed or empty reply
                    // leaves the same page to be requested next; from the first reply's 2 it
                    // becomes 3 after page 2 lands.
                    this.activity.pageIndex++;
                }
            } else {
                Toast.makeText(this.activity, data.getM(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onResponse(final String response) {
        handleMoreListResponse(response);
    }
}

/*
 * Handles the JSON reply for the first page of WeiyudongActivity's list: it closes the progress
 * dialog, parses the body with Gson, replaces the activity's list with the returned items and sets
 * up paging. It shares activities, lastPage and pageIndex with WeiyudongMoreListResponseListener,
 * which appends later pages.
 */
package com.brinetor.power.app.avtivity;

import android.widget.Toast;

import com.android.volley.Response.Listener;
import com.google.gson.Gson;
import com.brinetor.power.app.model.weiyuedong.ResponseWeiyuedongObject;
import com.brinetor.power.app.util.Logger;

class WeiyudongListResponseListener implements Listener<String> {

    final WeiyudongActivity activity;

    WeiyudongListResponseListener(WeiyudongActivity parentActivity) {
        this.activity = parentActivity;
    }

    public void handleListResponse(final String response) {
        if (this.activity.progressDialog.isShowing()) {
            this.activity.progressDialog.dismiss();
        }
        Logger.logVerbose("response -> " + response);

        if (response != null) {
            final Gson gson = new Gson();
            final ResponseWeiyuedongObject data = gson.fromJson(response, ResponseWeiyuedongObject.class);
            // A status other than 1 shows the server message m as a toast; a status of 1 with no
            // items leaves the list and paging as they were.
            if (data.getS() == 1) {
                if ((data.getI() != null) && (data.getI().getData() != null) && (data.getI().getData().size() > 0)) {
                    this.activity.activities.clear();
                    this.activity.activities = data.getI().getData();
                    // lastPage below is d_t divided by pageSize, rounded up: d_t 25 with pageSize
                    // 10 gives 2 + 1 = 3, while d_t 20 gives exactly 2.
                    this.activity.adapter.setItems(this.activity.activities);
                    // total number of pages, rounded up
                    this.activity.lastPage = (data.getI().getD_t() / this.activity.pageSize)
                            + ((data.getI().getD_t() % this.activity.pageSize == 0) ? 0 : 1);
                    // The next load-more request asks for page 2, since this reply filled page 1.
                    this.activity.pageIndex = 2;
                    // Pull-to-load is turned on only when a second page exists.
                    if (this.activity.lastPage > 1) {
                        this.activity.listView.setPullLoadEnable(true);
                    } else {
                        this.activity.listView.setPullLoadEnable(false);
                    }
                }
            } else {
                Toast.makeText(this.activity, data.getM(), Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    public void onResponse(final String response) {
        handleListResponse(response);
    }

}

/*
 * Appends a page of submissions to the detail screen. After the dialog is closed and the JSON
 * parsed, status 1 with a non-empty list adds each model to tougaoList, hands the whole list to
 * gridAdapter and recomputes lastPage from the total count. Any other status shows the server
 * message.
 */
package com.brinetor.power.app.avtivity;

import android.widget.Toast;

import com.android.volley.Response.Listener;
import com.google.gson.Gson;
import com.brinetor.power.app.model.weiyuedong.tougaolist.ResponseWeiyuedongTougaoObject;
import com.brinetor.power.app.model.weiyuedong.tougaolist.WeiyuedongTougaoModel;
import com.brinetor.power.app.util.Logger;

class WeiyudongTougaoGridResponseListener implements Listener<String> {

    final WeiyudongDetailActivity activity;

    WeiyudongTougaoGridResponseListener(WeiyudongDetailActivity parentActivity) {
        this.activity = parentActivity;
    }

    public void handleTougaoGridResponse(final String response) {
        if (this.activity.progressDialog.isShowing()) {
            this.activity.progressDialog.dismiss();
        }
        Logger.logVerbose("response -> " + response);

        if (response != null) {
            final Gson gson = new Gson();
            final ResponseWeiyuedongTougaoObject data = gson.fromJson(response, ResponseWeiyuedongTougaoObject.class);
            if (data.getS() == 1) {
                // An empty or missing page changes nothing, so lastPage keeps its earlier value.
                if ((data.getI() != null) && (data.getI().getData() != null) && (data.getI().getData().size() > 0)) {
                    // Items are appended to what is already there; nothing here clears the list.
                    for (final WeiyuedongTougaoModel model : data.getI().getData()) {
                        this.activity.tougaoList.add(model);
                    }
                    // Example for lastPage: d_t 25 with pageSize 10 gives 2, plus 1 for the
                    // remainder, so 3. d_t 20 gives exactly 2.
                    this.activity.gridAdapter.setItems(this.activity.tougaoList);
                    // total number of pages, rounded up
                    this.activity.lastPage = (data.getI().getD_t() / this.activity.pageSize)
                            + ((data.getI().getD_t() % this.activity.pageSize == 0) ? 0 : 1);
                }
            } else {
                Toast.makeText(this.activity, data.getM(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onResponse(final String response) {
        handleTougaoGridResponse(response);
    }
}

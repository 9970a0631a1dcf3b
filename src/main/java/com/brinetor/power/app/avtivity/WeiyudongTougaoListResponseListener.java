/*
 * Handles the JSON reply for one page of WeiyudongDetailActivity's list. It closes the progress
 * dialog and parses with Gson. It appends the items to tougaoList, pushes the whole list to
 * listAdapter, recomputes lastPage and sets the footer to either the jiazai prompt or the
 * end-of-data text.
 */
package com.brinetor.power.app.avtivity;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response.Listener;
import com.google.gson.Gson;
import com.brinetor.power.app.R;
import com.brinetor.power.app.model.weiyuedong.tougaolist.ResponseWeiyuedongTougaoObject;
import com.brinetor.power.app.model.weiyuedong.tougaolist.WeiyuedongTougaoModel;
import com.brinetor.power.app.util.Logger;

class WeiyudongTougaoListResponseListener implements Listener<String> {

    final WeiyudongDetailActivity activity;

    /**
     * page is the number this reply answers; it is compared with lastPage to tell whether the
     * final page has arrived.
     */
    private final int page;

    WeiyudongTougaoListResponseListener(WeiyudongDetailActivity parentActivity, int page) {
        this.activity = parentActivity;
        this.page = page;
    }

    public void handleTougaoResponse(final String response) {
        if (this.activity.progressDialog.isShowing()) {
            this.activity.progressDialog.dismiss();
        }
        Logger.logVerbose("response -> " + response);

        if (response != null) {
            final Gson gson = new Gson();
            final ResponseWeiyuedongTougaoObject data = gson.fromJson(response, ResponseWeiyuedongTougaoObject.class);
            if (data.getS() == 1) {
                if ((data.getI() != null) && (data.getI().getData() != null) && (data.getI().getData().size() > 0)) {
                    // Items are appended to tougaoList, so each page's reply adds to what earlier
                    // pages put there.
                    for (final WeiyuedongTougaoModel model : data.getI().getData()) {
                        this.activity.tougaoList.add(model);
                    }
                    this.activity.listAdapter.setItems(this.activity.tougaoList);
                    // total number of pages, rounded up
                    this.activity.lastPage = (data.getI().getD_t() / this.activity.pageSize)
                            + ((data.getI().getD_t() % this.activity.pageSize == 0) ? 0 : 1);
                    
                    
                    // With more than one page, the footer shows the jiazai prompt without
                    // progress; with one page, it is hidden. Example: d_t 25 and pageSize 10 give
                    // lastPage 3, so the footer stays visible.
                    if(this.activity.lastPage > 1){
                        this.activity.footerView.setVisibility(View.VISIBLE);
                        this.activity.footerProgress.setVisibility(View.GONE);
                        this.activity.footerText.setText(R.string.jiazai);
                    }else{
                        this.activity.footerView.setVisibility(View.GONE);
                        this.activity.footerText.setText("没有更多数据了");
                        this.activity.footerProgress.setVisibility(View.GONE);
                    }
                    
                    // Reaching the last page keeps the footer shown but swaps its text to the
                    // end-of-data message; with lastPage 3 this happens on the reply for page 3.
                    if(this.page == this.activity.lastPage){
                        this.activity.footerText.setText("没有更多数据了");
                        this.activity.footerProgress.setVisibility(View.GONE);
                    }

                }
            } else {
                // A rejected reply shows the server message and hides the footer, leaving
                // tougaoList unchanged.
                Toast.makeText(this.activity, data.getM(), Toast.LENGTH_SHORT).show();
                this.activity.footerView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onResponse(String response) {
        handleTougaoResponse(response);
    }
}

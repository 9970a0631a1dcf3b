package com.brinetor.power.app.avtivity;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class WeiyudongVoteCountErrorListener implements ErrorListener {

    final WeiyudongDetailActivity activity;

    WeiyudongVoteCountErrorListener(WeiyudongDetailActivity parentActivity) {
        this.activity = parentActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}

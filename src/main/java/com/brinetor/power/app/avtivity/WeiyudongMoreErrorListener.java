package com.brinetor.power.app.avtivity;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class WeiyudongMoreErrorListener implements ErrorListener {

    final WeiyudongActivity activity;

    WeiyudongMoreErrorListener(WeiyudongActivity parentActivity) {
        this.activity = parentActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }


}

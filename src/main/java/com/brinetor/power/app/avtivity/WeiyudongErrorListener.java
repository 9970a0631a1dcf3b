/*
 * Volley error callback for WeiyudongActivity requests that passes the activity and its
 * progressDialog to CommonUtils.showNetworkError and leaves the list state unchanged.
 */
package com.brinetor.power.app.avtivity;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.brinetor.power.app.util.CommonUtils;

class WeiyudongErrorListener implements ErrorListener {

    final WeiyudongActivity activity;

    WeiyudongErrorListener(WeiyudongActivity parentActivity) {
        this.activity = parentActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        CommonUtils.showNetworkError(activity, activity.progressDialog);
    }


}

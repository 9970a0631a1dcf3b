/*
 * Passes failed collect requests on the detail screen to CommonUtils.showNetworkError, together
 * with that screen's progress dialog.
 */
package com.brinetor.power.app.avtivity;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.brinetor.power.app.util.CommonUtils;

class WeiyudongCollectErrorListener implements ErrorListener {

    final WeiyudongDetailActivity activity;

    WeiyudongCollectErrorListener(WeiyudongDetailActivity parentActivity) {
        this.activity = parentActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        CommonUtils.showNetworkError(activity, activity.progressDialog);
    }
}

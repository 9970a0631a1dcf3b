/*
 * A failed load of the submission grid goes to CommonUtils.showNetworkError with the detail
 * screen's progress dialog. lastPage and tougaoList are left as they were.
 */
package com.brinetor.power.app.avtivity;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.brinetor.power.app.util.CommonUtils;

class WeiyudongTougaoGridErrorListener implements ErrorListener {

    final WeiyudongDetailActivity activity;

    WeiyudongTougaoGridErrorListener(WeiyudongDetailActivity parentActivity) {
        this.activity = parentActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        CommonUtils.showNetworkError(activity, activity.progressDialog);
    }
}

/*
 * Handles a failed tougao append request in MyPublicActivity. It shows the network error with no
 * dialog and calls stopLoadMore on thirdListView, so its load-more state ends even on failure.
 */
package com.brinetor.power.app.avtivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brinetor.power.app.util.CommonUtils;

class MyPublicTougaoAppendErrorListener implements Response.ErrorListener {

    final MyPublicActivity activity;

    MyPublicTougaoAppendErrorListener(MyPublicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        CommonUtils.showNetworkError(activity, null);
        activity.thirdListView.stopLoadMore();
    }

}

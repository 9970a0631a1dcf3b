/*
 * Handles a failed duzixun request in MyPublicActivity. It shows the network error with no dialog
 * and ends secondListView's load-more state, so its indicator is reset even on failure.
 */
package com.brinetor.power.app.avtivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brinetor.power.app.util.CommonUtils;

class MyPublicDuzixunErrorListener implements Response.ErrorListener {

    final MyPublicActivity activity;

    MyPublicDuzixunErrorListener(MyPublicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        CommonUtils.showNetworkError(activity, null);
        activity.secondListView.stopLoadMore();
    }

}

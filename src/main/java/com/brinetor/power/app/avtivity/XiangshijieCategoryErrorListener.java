/*
 * Handles a failed category request on the Xiangshijie list screen by passing the activity and its
 * progress dialog to CommonUtils.showNetworkError, whatever the VolleyError holds.
 */
package com.brinetor.power.app.avtivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brinetor.power.app.util.CommonUtils;

class XiangshijieCategoryErrorListener implements Response.ErrorListener{
    final XiangshijieActivity activity;
    XiangshijieCategoryErrorListener(XiangshijieActivity activity){
        this.activity = activity;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        CommonUtils.showNetworkError(activity, activity.progressDialog);
    }
}

/*
 * Error listener for the article request. It shows the network error, then clears the static
 * article list and passes it to the static adapter so the list view empties.
 */
package com.brinetor.power.app.avtivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brinetor.power.app.util.CommonUtils;

class XiangshijieDuzixunErrorListener implements Response.ErrorListener{
    final XiangshijieActivity activity;
    XiangshijieDuzixunErrorListener(XiangshijieActivity activity){
        this.activity = activity;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        CommonUtils.showNetworkError(activity, activity.progressDialog);
        XiangshijieActivity.articleModels.clear();
        XiangshijieActivity.articleAdapter.setItems(XiangshijieActivity.articleModels);
    }
}

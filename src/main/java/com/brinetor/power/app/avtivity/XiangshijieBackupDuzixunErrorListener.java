/*
 * Error listener for the backup screen's article request. It reports the network error, then
 * clears the static article list and hands the empty list to the static adapter, so no stale
 * articles stay visible.
 */
package com.brinetor.power.app.avtivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brinetor.power.app.util.CommonUtils;

class XiangshijieBackupDuzixunErrorListener implements Response.ErrorListener{
    final XiangshijieActivityBackup activity;
    XiangshijieBackupDuzixunErrorListener(XiangshijieActivityBackup activity){
        this.activity = activity;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        CommonUtils.showNetworkError(activity, activity.progressDialog);
        XiangshijieActivityBackup.articleModels.clear();
        XiangshijieActivityBackup.articleAdapter.setItems(XiangshijieActivityBackup.articleModels);
    }
}

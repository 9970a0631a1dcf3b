/*
 * Fills the backup screen's article list from the server reply. After dismissing the progress
 * dialog it parses with CommonUtils.parseAnswer. A null result is reported as a network error,
 * status 1 with data replaces the static article list, and status 1 without data empties it. Any
 * other status leaves the list as it was.
 */
package com.brinetor.power.app.avtivity;

import android.util.Log;

import com.android.volley.Response;
import com.brinetor.power.app.model.dizuxun.ResponseDuzixunObject;
import com.brinetor.power.app.util.CommonUtils;
import com.brinetor.power.app.util.Logger;

class XiangshijieBackupDuzixunResponseListener implements Response.Listener<String> {
    final XiangshijieActivityBackup activity;
    XiangshijieBackupDuzixunResponseListener(XiangshijieActivityBackup activity){
        this.activity = activity;
    }
    @Override
    public void onResponse(String response) {
        if(activity.progressDialog.isShowing()){
            activity.progressDialog.dismiss();
        }
        Logger.logVerbose("response -> " + response);
        if(response != null) {
            ResponseDuzixunObject models = CommonUtils.parseAnswer(response, ResponseDuzixunObject.class);
            if(models == null){
                CommonUtils.showNetworkError(activity, activity.progressDialog);
            }else if(models.getS() == 1){
                if(models.getI() != null && models.getI().getData() != null && models.getI().getData().size() > 0){
                    // The old list is cleared before the static field is repointed, so holders of
                    // the previous list object also see it empty.
                    XiangshijieActivityBackup.articleModels.clear();
                    XiangshijieActivityBackup.articleModels = models.getI().getData();
                    Log.v("tag", "============================================="+String.valueOf(activity.articleListView));
                    XiangshijieActivityBackup.articleAdapter.setItems(XiangshijieActivityBackup.articleModels);

                }else{
                    XiangshijieActivityBackup.articleModels.clear();
                    XiangshijieActivityBackup.articleAdapter.setItems(XiangshijieActivityBackup.articleModels);
                }
            }
        }
    }
}

package com.brinetor.power.app.avtivity;

import android.util.Log;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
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
            Gson gson = new Gson();
            ResponseDuzixunObject models = null;
            try {
                models = gson.fromJson(response,ResponseDuzixunObject.class);
            } catch (JsonSyntaxException e) {
                // an answer that is not JSON counts as a failed request, below
            }
            if(models == null){
                CommonUtils.showNetworkError(activity, activity.progressDialog);
            }else if(models.getS() == 1){
                if(models.getI() != null && models.getI().getData() != null && models.getI().getData().size() > 0){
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

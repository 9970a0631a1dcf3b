/*
 * Fills the article list from the server reply after dismissing the progress dialog. A null result
 * from CommonUtils.parseAnswer is shown as a network error, status 1 with data replaces the static
 * article list, and status 1 without data clears it. Any other status leaves the list untouched.
 */
package com.brinetor.power.app.avtivity;

import com.android.volley.Response;
import com.brinetor.power.app.model.dizuxun.ResponseDuzixunObject;
import com.brinetor.power.app.util.CommonUtils;
import com.brinetor.power.app.util.Logger;

class XiangshijieDuzixunResponseListener implements Response.Listener<String> {
    final XiangshijieActivity activity;
    XiangshijieDuzixunResponseListener(XiangshijieActivity activity){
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
                    // Clearing before repointing empties the previous list object too, so anything
                    // still holding it sees no items.
                    XiangshijieActivity.articleModels.clear();
                    XiangshijieActivity.articleModels = models.getI().getData();
                    XiangshijieActivity.articleAdapter.setItems(XiangshijieActivity.articleModels);

                }else{
                    XiangshijieActivity.articleModels.clear();
                    XiangshijieActivity.articleAdapter.setItems(XiangshijieActivity.articleModels);
                }
            }
        }
    }
}

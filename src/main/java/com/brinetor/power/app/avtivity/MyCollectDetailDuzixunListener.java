/*
 * Loads the user's Duzixun favourites into MyCollectDetailActivity. After the progress dialog
 * closes, the reply goes through CommonUtils.parseAnswer. On status 1 the list is stored in
 * duzixunList and bound to duzixunAdapter.
 */
package com.brinetor.power.app.avtivity;

import android.widget.Toast;

import com.android.volley.Response;
import com.brinetor.power.app.model.dizuxun.ResponseDuzixunObject;
import com.brinetor.power.app.util.CommonUtils;
import com.brinetor.power.app.util.Logger;

class MyCollectDetailDuzixunListener implements Response.Listener<String>{
    final MyCollectDetailActivity activity;

    MyCollectDetailDuzixunListener(MyCollectDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        if(activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }

        Logger.logVerbose("response -> " + response);


        // A null reply returns without a message, after the dialog has already been closed.
        if(response == null) {
            return;
        }

        ResponseDuzixunObject responseDuzixunObject = CommonUtils.parseAnswer(response, ResponseDuzixunObject.class);
        // A null from parseAnswer is handled as a network failure and reported through
        // showNetworkError.
        if (responseDuzixunObject == null) {
            CommonUtils.showNetworkError(activity, activity.progressDialog);
            return;
        }
        // A status other than 1 falls through without any message. Status 1 with a missing or
        // empty list shows the no-favourites toast and leaves duzixunList as it was.
        if(responseDuzixunObject.getS() == 1) {
            if(responseDuzixunObject.getI() != null && responseDuzixunObject.getI().getData() != null && responseDuzixunObject.getI().getData().size() > 0) {
                activity.duzixunList = responseDuzixunObject.getI().getData();

                activity.duzixunAdapter.setItems(activity.duzixunList);
            } else {
                Toast.makeText(activity, "没有收藏信息", Toast.LENGTH_SHORT).show();
            }
        }
    }
}

/*
 * Handles a successful Volley response for MyCollectDetailActivity. It dismisses the progress
 * dialog and parses the body as a ResponseDuzixunObject. On status 1 with data, it replaces the
 * activity's duzixunList and hands it to duzixunDetailAdapter.
 */
package com.brinetor.power.app.avtivity;

import android.widget.Toast;

import com.android.volley.Response;
import com.brinetor.power.app.model.dizuxun.ResponseDuzixunObject;
import com.brinetor.power.app.util.CommonUtils;
import com.brinetor.power.app.util.Logger;

class MyCollectDetailListener implements Response.Listener<String> {

    final MyCollectDetailActivity activity;

    MyCollectDetailListener(MyCollectDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {

        // The dialog is dismissed first so that it closes on every path, including a null or
        // unparsable body.
        if (activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        Logger.logVerbose("response -> " + response);
        if (response != null) {
            ResponseDuzixunObject duzixunObject = CommonUtils.parseAnswer(response, ResponseDuzixunObject.class);
            if (duzixunObject == null) {
                CommonUtils.showNetworkError(activity, activity.progressDialog);
            } else if (duzixunObject.getS() == 1) {
                if (duzixunObject.getI() != null && duzixunObject.getI().getData() != null && duzixunObject.getI()
                        .getData().size() > 0
                        ) {
                    // The list is replaced, not appended to, so each response shows only its own
                    // items.
                    activity.duzixunList = duzixunObject.getI().getData();
                    activity.duzixunDetailAdapter.setItems(activity.duzixunList);
                } else {
                    Toast.makeText(activity, "没有收藏信息", Toast.LENGTH_SHORT).show();
                }
            }
        }

    }

}

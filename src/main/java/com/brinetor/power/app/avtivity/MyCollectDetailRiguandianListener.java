/*
 * Loads the user's Riguandian favourites into MyCollectDetailActivity, in the same way as the
 * Duzixun favourites listener. It closes the dialog and parses through CommonUtils.parseAnswer. On
 * status 1 it stores the list in riguandianList and binds it to riguandianAdapter.
 */
package com.brinetor.power.app.avtivity;

import android.widget.Toast;

import com.android.volley.Response;
import com.brinetor.power.app.model.riguandian.ResponseRiguandianSecondObject;
import com.brinetor.power.app.util.CommonUtils;
import com.brinetor.power.app.util.Logger;

class MyCollectDetailRiguandianListener implements Response.Listener<String> {
    final MyCollectDetailActivity activity;

    MyCollectDetailRiguandianListener(MyCollectDetailActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onResponse(String response) {
        if (activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }

        Logger.logVerbose("response -> " + response);


        // A null reply returns silently; the progress dialog has already been dismissed above.
        if (response == null) {
            return;
        }

        ResponseRiguandianSecondObject responseRiguandianSecondObject = CommonUtils.parseAnswer(response, ResponseRiguandianSecondObject.class);
        // parseAnswer returning null is handled like a failed request: showNetworkError is called
        // and nothing else changes.
        if (responseRiguandianSecondObject == null) {
            CommonUtils.showNetworkError(activity, activity.progressDialog);
            return;
        }
        // Only status 1 updates the screen. Data with at least one item replaces riguandianList,
        // while a missing or empty list shows the no-favourites toast and keeps the old list.
        // Other statuses show nothing.
        if (responseRiguandianSecondObject.getS() == 1) {
            if (responseRiguandianSecondObject.getI() != null && responseRiguandianSecondObject.getI().getData() != null && responseRiguandianSecondObject.getI().getData().size() > 0) {
                activity.riguandianList = responseRiguandianSecondObject.getI().getData();

                activity.riguandianAdapter.setItems(activity.riguandianList);
            } else {
                Toast.makeText(activity, "没有收藏信息", Toast.LENGTH_SHORT).show();
            }
        }
    }

}

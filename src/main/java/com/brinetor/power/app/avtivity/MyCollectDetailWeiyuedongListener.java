/*
 * Success callback for the weiyuedong request of MyCollectDetailActivity, following
 * MyCollectDetailListener's steps with ResponseWeiyuedongObject. It dismisses the dialog and
 * parses the body. On status 1 with data, it replaces weiyuedongList and hands it to
 * weiyuedongAdapter.
 */
package com.brinetor.power.app.avtivity;

import android.widget.Toast;

import com.android.volley.Response;
import com.brinetor.power.app.model.weiyuedong.ResponseWeiyuedongObject;
import com.brinetor.power.app.util.CommonUtils;
import com.brinetor.power.app.util.Logger;

class MyCollectDetailWeiyuedongListener implements Response.Listener<String> {

    final MyCollectDetailActivity activity;

    MyCollectDetailWeiyuedongListener(MyCollectDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        if (activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        Logger.logVerbose("response -> " + response);
        if (response != null) {
            // A null result from parseAnswer is treated as a network error, while a parsed object
            // whose status is not 1 is ignored.
            ResponseWeiyuedongObject object = CommonUtils.parseAnswer(response, ResponseWeiyuedongObject.class);
            if (object == null) {
                CommonUtils.showNetworkError(activity, activity.progressDialog);
            } else if (object.getS() == 1) {
                if (object.getI() != null && object.getI().getData() != null && object.getI()
                        .getData().size() > 0
                        ) {
                    activity.weiyuedongList = object.getI().getData();
                    activity.weiyuedongAdapter.setItems(activity.weiyuedongList);
                } else {
                    // Status 1 with null or empty data shows a short toast saying there are no
                    // collected items.
                    Toast.makeText(activity, "没有收藏信息", Toast.LENGTH_SHORT).show();
                }
            }
        }

    }

}

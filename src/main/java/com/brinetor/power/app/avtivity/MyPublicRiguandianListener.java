/*
 * Appends a page of riguandian results to MyPublicActivity's first list, mirroring
 * MyPublicDuzixunListener. It dismisses the dialog and parses a ResponseRiguandianSecondObject. On
 * status 1 with data, it adds each model to riguandianList, refreshes firstAdapter and advances
 * the shared currentPage.
 */
package com.brinetor.power.app.avtivity;

import com.android.volley.Response;
import com.brinetor.power.app.model.riguandian.ResponseRiguandianSecondObject;
import com.brinetor.power.app.model.riguandian.RiguandianSecondModel;
import com.brinetor.power.app.util.CommonUtils;
import com.brinetor.power.app.util.Logger;

class MyPublicRiguandianListener implements Response.Listener<String> {

    final MyPublicActivity activity;

    MyPublicRiguandianListener(MyPublicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        if (activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        Logger.logVerbose("response -> " + response);
        if (response != null) {
            ResponseRiguandianSecondObject sencondObject = CommonUtils.parseAnswer(response, ResponseRiguandianSecondObject.class);
            // A null parse result is shown as a network error without a dialog. Any status other
            // than 1 adds nothing and keeps currentPage as it is.
            if (sencondObject == null) {
                CommonUtils.showNetworkError(activity, null);
            } else if (sencondObject.getS() == 1) {
                if (sencondObject.getI() != null && sencondObject.getI().getData() != null && sencondObject.getI()
                        .getData().size() > 0) {
                    for (RiguandianSecondModel secondModel : sencondObject.getI().getData()) {
                        activity.riguandianList.add(secondModel);
                    }
                    activity.firstAdapter.setModels(activity.riguandianList);
                    activity.currentPage++;
                }
            }
        }

        // This runs whatever the response held, so firstListView always leaves its load-more state
        // once a response arrives.
        activity.firstListView.stopLoadMore();
    }

}

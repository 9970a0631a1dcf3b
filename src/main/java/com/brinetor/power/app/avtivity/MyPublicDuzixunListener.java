/*
 * Appends one page of duzixun results to MyPublicActivity's second list. On status 1 with data, it
 * adds every model to duzixunList, refreshes secondAdapter and advances the activity's
 * currentPage.
 */
package com.brinetor.power.app.avtivity;

import com.android.volley.Response;
import com.brinetor.power.app.model.dizuxun.DuzixunModel;
import com.brinetor.power.app.model.dizuxun.ResponseDuzixunObject;
import com.brinetor.power.app.util.CommonUtils;
import com.brinetor.power.app.util.Logger;

class MyPublicDuzixunListener implements Response.Listener<String> {
    final MyPublicActivity activity;

    MyPublicDuzixunListener(MyPublicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        if (activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        Logger.logVerbose("response -> " + response);
        if (response != null) {
            ResponseDuzixunObject object = CommonUtils.parseAnswer(response, ResponseDuzixunObject.class);
            if (object == null) {
                CommonUtils.showNetworkError(activity, null);
            } else if (object.getS() == 1) {
                if (object.getI() != null && object.getI().getData() != null && object.getI()
                        .getData()
                        .size() > 0
                        ) {
                    for (DuzixunModel model : object.getI().getData()) {
                        activity.duzixunList.add(model);
                    }
                    activity.secondAdapter.setModels(activity.duzixunList);
                    // The riguandian and tougao listeners advance this same currentPage field. It
                    // moves only when a non-empty page arrives, so an empty page leaves the next
                    // request on the same page.
                    activity.currentPage++;
                }
            }
        }

        // Load-more is stopped on every path, including null, unparsable, non-1 status or empty
        // responses.
        activity.secondListView.stopLoadMore();
    }

}

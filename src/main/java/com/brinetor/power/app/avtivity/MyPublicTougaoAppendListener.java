/*
 * Appends a further page of tougao results to MyPublicActivity's third list. On status 1 with
 * data, each model is added to tougaoList, thirdAdapter is refreshed and currentPage is advanced.
 */
package com.brinetor.power.app.avtivity;

import com.android.volley.Response;
import com.brinetor.power.app.model.weiyuedong.tougaolist.ResponseWeiyuedongTougaoObject;
import com.brinetor.power.app.model.weiyuedong.tougaolist.WeiyuedongTougaoModel;
import com.brinetor.power.app.util.CommonUtils;
import com.brinetor.power.app.util.Logger;

class MyPublicTougaoAppendListener implements Response.Listener<String> {

    final MyPublicActivity activity;

    MyPublicTougaoAppendListener(MyPublicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        if (activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        Logger.logVerbose("response -> " + response);
        if (response != null) {
            ResponseWeiyuedongTougaoObject object = CommonUtils.parseAnswer(response, ResponseWeiyuedongTougaoObject.class);
            if (object == null) {
                CommonUtils.showNetworkError(activity, null);
            } else if (object.getS() == 1) {
                if (object.getI() != null && object.getI().getData() != null && object.getI().getData().size() > 0) {
                    for (WeiyuedongTougaoModel model : object.getI().getData()) {
                        // Items go into tougaoList, the list that MyPublicTougaoListener last
                        // assigned from its response, so later pages build on top of that result.
                        activity.tougaoList.add(model);
                    }
                    activity.thirdAdapter.setModels(activity.tougaoList);
                    // After MyPublicTougaoListener sets currentPage to 2, the first successful
                    // append moves it to 3, ready for the following load-more.
                    activity.currentPage++;
                }
            }
        }

        activity.thirdListView.stopLoadMore();
    }

}

/*
 * Loads tougao results into MyPublicActivity's third list. On status 1 with data, it replaces
 * tougaoList, refreshes thirdAdapter and derives lastPage from the total count. It then resets
 * paging so that load-more continues from page 2.
 */
package com.brinetor.power.app.avtivity;

import com.android.volley.Response;
import com.brinetor.power.app.model.weiyuedong.tougaolist.ResponseWeiyuedongTougaoObject;
import com.brinetor.power.app.util.CommonUtils;
import com.brinetor.power.app.util.Logger;

class MyPublicTougaoListener implements Response.Listener<String> {

    final MyPublicActivity activity;

    MyPublicTougaoListener(MyPublicActivity activity) {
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
                CommonUtils.showNetworkError(activity, activity.progressDialog);
            } else if (object.getS() == 1) {
                if (object.getI() != null && object.getI().getData() != null && object.getI().getData().size() > 0) {
                    // The old list is emptied before the field is pointed at the response's list,
                    // so later appends go into the response's list.
                    activity.tougaoList.clear();
                    activity.tougaoList = object.getI().getData();
                    activity.thirdAdapter.setModels(activity.tougaoList);
                    // page count: total items divided by page size, rounded up
                    activity.lastPage = object.getI().getD_t() / activity.pageSize + (object.getI().getD_t() %
                            activity.pageSize == 0
                            ? 0 : 1);
                    // For example, getD_t 25 with pageSize 10 gives lastPage 2 + 1 = 3, while 20
                    // gives exactly 2; pageSize must be non-zero or the division throws. The next
                    // load-more then asks for page 2.
                    activity.currentPage = 2;
                    // Pull-to-load is enabled only when more than one page exists. Responses with
                    // another status or no data keep the previous setting.
                    if (activity.lastPage > 1) {
                        activity.thirdListView.setPullLoadEnable(true);
                    } else {
                        activity.thirdListView.setPullLoadEnable(false);
                    }
                }
            }
        }
    }

}

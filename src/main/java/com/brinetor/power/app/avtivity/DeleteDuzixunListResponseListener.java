/*
 * Reply handler that closes MyCollectDetailActivity's dialog, parses the body into
 * ResponseWeiyuedongImageUploadObject and, when getS() is 1, drops its DuzixunModel from
 * duzixunList. It then refreshes duzixunDetailAdapter rather than duzixunAdapter; any other getS()
 * toasts getM().
 */
package com.brinetor.power.app.avtivity;

import android.widget.Toast;

import com.android.volley.Response;
import com.brinetor.power.app.model.dizuxun.DuzixunModel;
import com.brinetor.power.app.model.weiyuedong.tougaolist.ResponseWeiyuedongImageUploadObject;
import com.brinetor.power.app.util.CommonUtils;
import com.brinetor.power.app.util.Logger;

class DeleteDuzixunListResponseListener implements Response.Listener<String> {
    final MyCollectDetailActivity activity;
    private final DuzixunModel duzixunModel;

    DeleteDuzixunListResponseListener(MyCollectDetailActivity activity, DuzixunModel duzixunModel) {
        this.activity = activity;
        this.duzixunModel = duzixunModel;
    }

    @Override
    public void onResponse(String response) {
        if (activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        Logger.logVerbose("response -> " + response);
        if (response == null) {
            return;
        }

        // A null body returns with no message, while a body that parseAnswer turns into null
        // reaches showNetworkError; the dialog is already closed on both paths.
        ResponseWeiyuedongImageUploadObject upImageObject = CommonUtils.parseAnswer(response, ResponseWeiyuedongImageUploadObject.class);
        if (upImageObject == null) {
            CommonUtils.showNetworkError(activity, activity.progressDialog);
            return;
        }
        if (upImageObject.getS() == 1) {
            activity.duzixunList.remove(duzixunModel);
            // Passing true keeps the list in edit mode after the row disappears, so further rows
            // can be removed without switching modes.
            activity.duzixunDetailAdapter.setItemsAndEditMode(activity.duzixunList, true);
        } else {
            Toast.makeText(activity, upImageObject.getM(), Toast.LENGTH_SHORT).show();
        }
    }
}

package com.brinetor.power.app.avtivity;

import android.widget.Toast;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.brinetor.power.app.model.dizuxun.DuzixunModel;
import com.brinetor.power.app.model.weiyuedong.tougaolist.ResponseWeiyuedongImageUploadObject;
import com.brinetor.power.app.util.Logger;

class DeleteDuzixunItemResponseListener implements Response.Listener<String> {
    final MyCollectDetailActivity activity;
    private final DuzixunModel duzixunModel;

    DeleteDuzixunItemResponseListener(MyCollectDetailActivity activity, DuzixunModel duzixunModel) {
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

        ResponseWeiyuedongImageUploadObject upImageObject = new Gson().fromJson(response, ResponseWeiyuedongImageUploadObject.class);
        if (upImageObject.getS() == 1) {
            activity.duzixunList.remove(duzixunModel);
            activity.duzixunAdapter.setItemsAndEditMode(activity.duzixunList, true);
        } else {
            Toast.makeText(activity, upImageObject.getM(), Toast.LENGTH_SHORT).show();
        }
    }
}

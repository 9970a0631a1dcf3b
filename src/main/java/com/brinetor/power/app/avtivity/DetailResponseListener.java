/*
 * Volley success callback for the article detail request. It parses the JSON body into
 * ResponseXiufengcaiDetailModel. When the status is 1, it stores the article on
 * ShangtoutiaoDetailActivity and then calls bindData to show it.
 */
package com.brinetor.power.app.avtivity;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.brinetor.power.app.model.xiufengcai.ResponseXiufengcaiDetailModel;
import com.brinetor.power.app.util.Logger;

class DetailResponseListener implements Response.Listener {
  final ShangtoutiaoDetailActivity activity;

  DetailResponseListener(ShangtoutiaoDetailActivity shangtoutiaoDetailActivity) {
    this.activity = shangtoutiaoDetailActivity;
  }

  public void handleResponse(String response) {
    // The dialog is dismissed before parsing, so it closes even when the body is null or the
    // status is not 1.
    if (this.activity.progressDialog.isShowing())
      this.activity.progressDialog.dismiss();
    Logger.logVerbose("response -> " + response);
    if (response != null) {
      Gson gson = new Gson();
      ResponseXiufengcaiDetailModel obj =
          gson.fromJson(response, ResponseXiufengcaiDetailModel.class);
      // Any status other than 1 leaves the activity's current article and views unchanged.
      if (obj.getS() == 1) {
        this.activity.article = obj.getI().getData();
        this.activity.bindData();
      }
    }
  }

  @Override
  public void onResponse(Object response) {
    // Volley passes the body as Object, and this cast requires a String request; any other
    // response type throws ClassCastException.
    handleResponse((String) response);
  }
}

/*
 * Turns the collect answer into a toast. The dialog is closed and the JSON is parsed, and its
 * message is shown whatever the status.
 */
package com.brinetor.power.app.avtivity;

import android.widget.Toast;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.brinetor.power.app.model.weiyuedong.tougaolist.ResponseWeiyuedongTougaoObject;
import com.brinetor.power.app.util.Logger;

class ShangtoutiaoCollectResponseListener implements Response.Listener {
  final ShangtoutiaoDetailActivity activity;

  ShangtoutiaoCollectResponseListener(ShangtoutiaoDetailActivity shangtoutiaoDetailActivity) {
    this.activity = shangtoutiaoDetailActivity;
  }

  public void handleResponse(String response) {
    if (this.activity.progressDialog.isShowing())
      this.activity.progressDialog.dismiss();
    Logger.logVerbose("response -> " + response);
    if (response != null) {
      Gson gson = new Gson();
      ResponseWeiyuedongTougaoObject obj =
          gson.fromJson(response, ResponseWeiyuedongTougaoObject.class);
      Toast.makeText(this.activity, obj.getM(), Toast.LENGTH_SHORT)
          .show();
    }
  }

  /**
   * The raw listener receives Object. The cast holds when the listener is paired with a
   * StringRequest such as ShangtoutiaoCollectRequest, which delivers a String.
   */
  @Override
  public void onResponse(Object response) {
    handleResponse((String) response);
  }
}

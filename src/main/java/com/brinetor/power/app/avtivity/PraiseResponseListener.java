/*
 * Volley success callback for the praise request on ShangtoutiaoDetailActivity. It dismisses the
 * progress dialog and parses the JSON status and message. On success it shows the incremented
 * praise count, and it shows the server's message as a toast in every parsed case.
 */
package com.brinetor.power.app.avtivity;

import android.widget.Toast;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.brinetor.power.app.model.weiyuedong.tougaolist.ResponseWeiyuedongImageUploadObject;
import com.brinetor.power.app.util.Logger;

class PraiseResponseListener implements Response.Listener {
  final ShangtoutiaoDetailActivity activity;

  PraiseResponseListener(ShangtoutiaoDetailActivity shangtoutiaoDetailActivity) {
    this.activity = shangtoutiaoDetailActivity;
  }

  public void handleResponse(String response) {
    if (this.activity.progressDialog.isShowing())
      this.activity.progressDialog.dismiss();
    Logger.logVerbose("response -> " + response);
    if (response != null) {
      Gson gson = new Gson();
      ResponseWeiyuedongImageUploadObject obj =
          gson.fromJson(response, ResponseWeiyuedongImageUploadObject.class);
      if (obj.getS() == 1) {
        // The new count comes from the article's stored praise_num, not from the view's text. For
        // example, "12" displays 13. A non-numeric value throws NumberFormatException.
        int up =
            Integer.parseInt(this.activity.article.getPraise_num()) + 1;
        this.activity.praiseView.setText(String.valueOf(up));
      }
      // The toast is shown whatever the status, including failures.
      Toast.makeText(this.activity, obj.getM(), Toast.LENGTH_SHORT)
          .show();
    }
  }

  @Override
  public void onResponse(Object response) {
    handleResponse((String) response);
  }
}

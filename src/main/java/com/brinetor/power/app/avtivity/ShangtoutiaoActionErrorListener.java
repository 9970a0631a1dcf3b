package com.brinetor.power.app.avtivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ShangtoutiaoActionErrorListener implements Response.ErrorListener {
  final ShangtoutiaoDetailActivity activity;

  ShangtoutiaoActionErrorListener(ShangtoutiaoDetailActivity shangtoutiaoDetailActivity) {
    this.activity = shangtoutiaoDetailActivity;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
  }
}

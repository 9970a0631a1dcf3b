/*
 * Error listener for the praise request. It keeps a reference to the detail activity but takes no
 * action when a failure arrives.
 */
package com.brinetor.power.app.avtivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ShangtoutiaoPraiseErrorListener implements Response.ErrorListener {
  final ShangtoutiaoDetailActivity activity;

  ShangtoutiaoPraiseErrorListener(ShangtoutiaoDetailActivity shangtoutiaoDetailActivity) {
    this.activity = shangtoutiaoDetailActivity;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
  }
}

/*
 * Any failure of the collect request on the article detail screen goes to
 * CommonUtils.showNetworkError along with that screen's progress dialog. No retry is made.
 */
package com.brinetor.power.app.avtivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brinetor.power.app.util.CommonUtils;

class ShangtoutiaoCollectErrorListener implements Response.ErrorListener {
  final ShangtoutiaoDetailActivity activity;

  ShangtoutiaoCollectErrorListener(ShangtoutiaoDetailActivity shangtoutiaoDetailActivity) {
    this.activity = shangtoutiaoDetailActivity;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    CommonUtils.showNetworkError(activity, activity.progressDialog);
  }
}

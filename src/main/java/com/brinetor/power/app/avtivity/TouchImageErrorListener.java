/*
 * Error callback for TouchImagePagerAdapter image requests. It does nothing, so a failed page
 * keeps its spinner visible.
 */
package com.brinetor.power.app.avtivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class TouchImageErrorListener implements Response.ErrorListener {
  final TouchImagePagerAdapter adapter;

  TouchImageErrorListener(TouchImagePagerAdapter touchImagePagerAdapter) {
    this.adapter = touchImagePagerAdapter;
  }

  @Override
  public void onErrorResponse(VolleyError error) {

  }
}

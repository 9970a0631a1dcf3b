/*
 * Error callback for ShowHeImagePagerAdapter image requests. It does nothing, so a failed page
 * keeps its progress bar visible.
 */
package com.brinetor.power.app.avtivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class HeImageErrorListener implements Response.ErrorListener {
  final ShowHeImagePagerAdapter adapter;

  HeImageErrorListener(ShowHeImagePagerAdapter showHeImagePagerAdapter) {
    this.adapter = showHeImagePagerAdapter;
  }

  @Override
  public void onErrorResponse(VolleyError error) {

  }
}

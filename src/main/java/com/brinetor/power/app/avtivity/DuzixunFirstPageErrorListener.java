/*
 * Error callback for a DuzixunActivity first-page load; it keeps the activity, but its
 * onErrorResponse body is empty.
 */
package com.brinetor.power.app.avtivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class DuzixunFirstPageErrorListener implements Response.ErrorListener {
  final DuzixunActivity activity;

  DuzixunFirstPageErrorListener(DuzixunActivity duzixunActivity) {
    this.activity = duzixunActivity;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
  }
}

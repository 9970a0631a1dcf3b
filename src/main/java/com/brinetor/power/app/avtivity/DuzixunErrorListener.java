package com.brinetor.power.app.avtivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class DuzixunErrorListener implements Response.ErrorListener {
  final DuzixunActivity activity;

  DuzixunErrorListener(DuzixunActivity duzixunActivity) {
    this.activity = duzixunActivity;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
  }
}

package com.brinetor.power.app.avtivity;

import android.graphics.Bitmap;

import com.android.volley.Response;

class TouchImageBitmapListener implements Response.Listener {
  final TouchImagePagerAdapter adapter;

  TouchImageBitmapListener(TouchImagePagerAdapter touchImagePagerAdapter) {
    this.adapter = touchImagePagerAdapter;
  }

  public void handleBitmap(Bitmap bitmap) {

  }

  @Override
  public void onResponse(Object response) {
    handleBitmap((Bitmap) response);
  }
}

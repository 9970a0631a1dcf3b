/*
 * Volley success callback for TouchImagePagerAdapter pages. It shows the decoded bitmap in the
 * page's image view and hides the page's spinner. It stores the bitmap in no cache.
 */
package com.brinetor.power.app.avtivity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.android.volley.Response;

class TouchImageBitmapListener implements Response.Listener {
  private final ImageView imageView;
  private final ProgressBar progressBar;
  final TouchImagePagerAdapter adapter;

  TouchImageBitmapListener(TouchImagePagerAdapter touchImagePagerAdapter, ImageView imageView,
      ProgressBar progressBar) {
    this.adapter = touchImagePagerAdapter;
    this.imageView = imageView;
    this.progressBar = progressBar;
  }

  public void handleBitmap(Bitmap bitmap) {
    this.imageView.setImageBitmap(bitmap);
    this.progressBar.setVisibility(View.GONE);
  }

  @Override
  public void onResponse(Object response) {
    handleBitmap((Bitmap) response);
  }
}

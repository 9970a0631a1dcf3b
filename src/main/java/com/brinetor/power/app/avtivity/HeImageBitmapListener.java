/*
 * Volley success callback for one ShowHeImagePagerAdapter page. It shows the decoded bitmap in
 * that page's ImageView and hides the page's spinner. It also caches the bitmap under the page's
 * URL, so a rebuilt page can skip the network.
 */
package com.brinetor.power.app.avtivity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.android.volley.Response;

class HeImageBitmapListener implements Response.Listener {
  private final ImageView imageView;
  private final ProgressBar progressBar;
  private final int position;
  final ShowHeImagePagerAdapter adapter;

  HeImageBitmapListener(ShowHeImagePagerAdapter showHeImagePagerAdapter, ImageView pageImageView,
      ProgressBar progressBar, int position) {
    this.adapter = showHeImagePagerAdapter;
    this.imageView = pageImageView;
    this.progressBar = progressBar;
    this.position = position;
  }

  public void handleBitmap(Bitmap bitmap) {
    this.imageView.setImageBitmap(bitmap);
    this.progressBar.setVisibility(View.GONE);
    // The URL is looked up by position when the response arrives. instantiateItem checks this
    // cache first, so a later visit to the page shows the image at once.
    this.adapter.bitmapCache.putBitmap(this.adapter.urls.get(this.position), bitmap);
  }

  @Override
  public void onResponse(Object response) {
    handleBitmap((Bitmap) response);
  }
}

/*
 * Receives a loaded bitmap for one pager page, shows it in that page's ImageView, hides its
 * progress bar and stores it in the adapter's imageCache.
 */
package com.brinetor.power.app.avtivity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.android.volley.Response.Listener;

class ImageLoadListener implements Listener{
    
    private final ImageView imageView;
    private final ProgressBar progressBar;
    private final int position;
    
    final HeDetailImagePagerAdapter adapter;
    
    ImageLoadListener(HeDetailImagePagerAdapter adapter, ImageView imageView, ProgressBar progressBar, int position){
        this.adapter = adapter;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.position = position;
        
    }
    
    public void onBitmapLoaded(Bitmap bitmap){
        imageView.setImageBitmap(bitmap);
        progressBar.setVisibility(View.GONE);
        // The cache key is the element of the activity article's getDoc_pics() list at this page's
        // position, so position must be a valid index into that list.
        adapter.imageCache.putBitmap(adapter.activity.article.getDoc_pics().get(position), bitmap);
    }

     @Override
     public void onResponse(Object response) {
        onBitmapLoaded((Bitmap) response);
     }
}

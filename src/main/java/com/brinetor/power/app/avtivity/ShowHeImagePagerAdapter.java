/*
 * ViewPager adapter for ShowHeImageBigActivity. For each URL it inflates a page with an image and
 * a spinner, then checks LargeImageCache first. On a miss it queues an ImageRequest whose
 * HeImageBitmapListener fills the view and writes the result back to the cache. Each page gets its
 * own ImageZoomTouchListener for dragging, zooming and tap-to-close.
 */
package com.brinetor.power.app.avtivity;

import android.graphics.Bitmap;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageRequest;
import com.brinetor.power.app.R;
import com.brinetor.power.app.network.RequestQueueHolder;
import com.brinetor.power.app.util.LargeImageCache;

import java.util.List;

class ShowHeImagePagerAdapter extends PagerAdapter {
  final ShowHeImageBigActivity activity;
  /**
   * Shared with HeImageBitmapListener, which writes each loaded bitmap here under its URL.
   */
  LargeImageCache bitmapCache = new LargeImageCache();
  ImageLoader imageLoader = new ImageLoader(RequestQueueHolder.getRequestQueue(), bitmapCache);
  /**
   * Package-visible so HeImageBitmapListener can map a position back to its URL as the cache key.
   */
  List<String> urls;

  private ShowHeImageBigActivity context;

  public ShowHeImagePagerAdapter(ShowHeImageBigActivity showHeImageBigActivity, List urls,
      ShowHeImageBigActivity context) {
    this.activity = showHeImageBigActivity;
    this.urls = urls;
    this.context = context;
  }

  @Override
  public void destroyItem(View container, int position, Object object) {
    View layout = (View) object;
    ((ViewPager) container).removeView(layout);
  }

  @Override
  public void finishUpdate(View container) {

  }

  @Override
  public int getCount() {
    return urls.size();
  }

  @Override
  public Object instantiateItem(View container, final int position) {
    View pageView = activity.getLayoutInflater().inflate(R.layout.layout_he_image_item, null);
    final ImageView pageImageView = (ImageView) pageView.findViewById(R.id.imageview_he_Image_item);
    final ProgressBar progressBar = (ProgressBar) pageView.findViewById(R.id.progressbar);
    // The spinner stays visible until a cache hit or a successful load hides it. An empty URL or a
    // failed request leaves it showing.
    progressBar.setVisibility(View.VISIBLE);

    if (null != urls.get(position) && !"".equals(urls.get(position))) {
      Bitmap bitmap = this.bitmapCache.getBitmap(urls.get(position));
      // A missing or zero-byte cached bitmap counts as a miss.
      if (null == bitmap || bitmap.getByteCount() <= 0) {
        Log.v("tag", ">>no>>>>>exsit");
        // The image is scaled to at most 1080 px wide, with height 0 letting Volley keep the
        // aspect ratio. RGB_565 uses 2 bytes per pixel instead of 4.
        ImageRequest request =
            new ImageRequest(urls.get(position), new HeImageBitmapListener(
                ShowHeImagePagerAdapter.this, pageImageView, progressBar, position), 1080, 0,
                Bitmap.Config.RGB_565, new HeImageErrorListener(ShowHeImagePagerAdapter.this));
        RequestQueueHolder.getRequestQueue().add(request);
      } else {
        Log.v("tag", ">>>>yes>>exsit");
        pageImageView.setImageBitmap(bitmap);
        progressBar.setVisibility(View.GONE);
      }
    }

    pageImageView.setTag(urls.get(position));
    // A new listener for each page keeps each page's matrix, mode and baseWidth separate.
    pageImageView.setOnTouchListener(new ImageZoomTouchListener(this.activity));
    ViewPager pViewPager = ((ViewPager) container);
    pViewPager.addView(pageView, 0);
    return pageView;
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return view == ((View) object);
  }

  @Override
  public void restoreState(Parcelable state, ClassLoader loader) {

  }

  @Override
  public Parcelable saveState() {
    return null;
  }

  @Override
  public void startUpdate(View container) {

  }
}

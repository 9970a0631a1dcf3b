/*
 * Pager adapter for TouchImageActivity, fed by the static TouchImageActivity.images list of URLs.
 * Each page is inflated from the same layout as ShowHeImagePagerAdapter and must hold an
 * ImageViewTouch. Each page is recorded in pageViews by position so TouchImagePageChangeListener
 * can reset it later. Images come from LargeImageCache or, on a miss, from a Volley ImageRequest
 * handled by TouchImageBitmapListener.
 */
package com.brinetor.power.app.avtivity;

import android.graphics.Bitmap;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.android.volley.toolbox.ImageRequest;
import com.brinetor.power.app.R;
import com.brinetor.power.app.network.RequestQueueHolder;
import com.brinetor.power.app.util.LargeImageCache;
import com.brinetor.power.app.viewpager.ImageViewTouch;
import com.brinetor.power.app.viewpager.MyViewPager;
import com.brinetor.power.app.viewpager.ViewPagerAdapterBase;

import java.util.HashMap;
import java.util.Map;

class TouchImagePagerAdapter extends ViewPagerAdapterBase {
  final TouchImageActivity activity;
  /**
   * Holds only the instantiated pages, keyed by position. destroyItem removes entries, so lookups
   * for other pages return null.
   */
  public Map<Integer, ImageViewTouch> pageViews = new HashMap<Integer, ImageViewTouch>();
  /**
   * This adapter only reads this cache; TouchImageBitmapListener does not write to it.
   */
  private LargeImageCache bitmapCache = new LargeImageCache();

  public TouchImagePagerAdapter(TouchImageActivity touchImageActivity) {
    this.activity = touchImageActivity;
  }

  @Override
  public int getCount() {
    Log.d("tag", "lists-----------------" + TouchImageActivity.images.size());
    // The count comes from a static list, so it changes with that list rather than with this
    // adapter.
    return TouchImageActivity.images.size();
  }

  @Override
  public Object instantiateItem(View container, int position) {
    View pageView = activity.getLayoutInflater().inflate(R.layout.layout_he_image_item, null);
    ImageView imageView = (ImageView) pageView.findViewById(R.id.imageview_he_Image_item);
    final ProgressBar progressBar = (ProgressBar) pageView.findViewById(R.id.progressbar);
    progressBar.setVisibility(View.VISIBLE);
    imageView.setFocusableInTouchMode(true);
    // The layout's image view must be an ImageViewTouch, otherwise this cast throws
    // ClassCastException.
    pageViews.put(position, (ImageViewTouch) imageView);

    if (null != TouchImageActivity.images.get(position)
        && !"".equals(TouchImageActivity.images.get(position))) {
      Bitmap bitmap = this.bitmapCache.getBitmap(TouchImageActivity.images.get(position));
      if (null == bitmap || bitmap.getByteCount() <= 0) {
        Log.v("tag", ">>no>>>>>exsit");
        // The image is scaled to at most 1080 px wide, keeping the aspect ratio, and decoded as
        // RGB_565 to halve memory per pixel.
        ImageRequest request =
            new ImageRequest(TouchImageActivity.images.get(position), new TouchImageBitmapListener(
                TouchImagePagerAdapter.this, imageView, progressBar), 1080, 0, Bitmap.Config.RGB_565, new TouchImageErrorListener(
                TouchImagePagerAdapter.this));
        RequestQueueHolder.getRequestQueue().add(request);
      } else {
        Log.v("tag", ">>>>yes>>exsit");
        imageView.setImageBitmap(bitmap);
        progressBar.setVisibility(View.GONE);
      }
    }

    MyViewPager viewPager = (MyViewPager) container;
    // The page is appended without an index; identity matching in isViewFromObject makes the
    // position irrelevant.
    viewPager.addView(pageView);
    return pageView;
  }

  @Override
  public void restoreState(Parcelable state, ClassLoader loader) {

  }

  @Override
  public void startUpdate(View container) {

  }

  @Override
  public void destroyItem(View container, int position, Object object) {
    MyViewPager viewPager = (MyViewPager) container;
    viewPager.removeView((View) object);
    // Dropping the entry lets TouchImagePageChangeListener skip resets for pages that are no
    // longer held.
    pageViews.remove(position);
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return view == ((View) object);
  }

  @Override
  public Parcelable saveState() {
    return null;
  }

  @Override
  public void finishUpdate(View container) {

  }
}

/*
 * ViewPager adapter for ShowBigPhotoActivity. It builds one inflated page per URL and loads each
 * image through Volley's ImageLoader. A click on any image goes to the activity, which is itself
 * passed in as the OnClickListener. Pages are added to and removed from the pager directly, and no
 * state is saved or restored.
 */
package com.brinetor.power.app.avtivity;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.android.volley.toolbox.ImageLoader;
import com.brinetor.power.app.R;
import com.brinetor.power.app.network.RequestQueueHolder;
import com.brinetor.power.app.util.BitmapCache;

import java.util.List;

class ShowBigPhotoPagerAdapter extends PagerAdapter {
  final ShowBigPhotoActivity activity;
  /**
   * Each adapter has its own ImageLoader with a fresh BitmapCache on the shared request queue, so
   * cached images last only as long as this adapter.
   */
  ImageLoader imageLoader = new ImageLoader(RequestQueueHolder.getRequestQueue(), new BitmapCache());
  private List<String> urls;
  /**
   * Declared as ShowBigPhotoActivity but used as a View.OnClickListener, so that activity must
   * implement the interface.
   */
  private ShowBigPhotoActivity clickListener;

  public ShowBigPhotoPagerAdapter(ShowBigPhotoActivity showBigPhotoActivity, List urls,
      ShowBigPhotoActivity clickListener) {
    this.activity = showBigPhotoActivity;
    this.urls = urls;
    this.clickListener = clickListener;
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
  public Object instantiateItem(View container, int position) {
    View pageView = activity.getLayoutInflater().inflate(R.layout.layout_showbigphoto_item, null);
    ImageView pageImageView =
        (ImageView) pageView.findViewById(R.id.image_showbigphoto_item_imageview);

    // Null or empty URLs skip loading, which leaves the image view as the layout defines it.
    if (urls.get(position) != null && !urls.get(position).equals("")) {
      ImageLoader.ImageListener listener =
          ImageLoader.getImageListener(pageImageView, R.drawable.loading, R.drawable.loading);
      imageLoader.get(urls.get(position), listener);
    }
    pageImageView.setOnClickListener(this.clickListener);
    ViewPager pViewPager = ((ViewPager) container);
    // Pages are inserted at index 0. isViewFromObject matches by identity, so the order of
    // children in the pager does not matter.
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

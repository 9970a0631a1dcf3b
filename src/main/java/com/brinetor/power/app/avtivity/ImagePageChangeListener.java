/*
 * Tracks which image page ShowHeImageBigActivity is on by writing each newly selected position to
 * activity.pageIndex. Scroll offsets and scroll-state changes are ignored, so pageIndex moves only
 * on selection.
 */
package com.brinetor.power.app.avtivity;

import android.support.v4.view.ViewPager;

class ImagePageChangeListener implements ViewPager.OnPageChangeListener {
  final ShowHeImageBigActivity activity;

  ImagePageChangeListener(ShowHeImageBigActivity showHeImageBigActivity) {
    this.activity = showHeImageBigActivity;
  }

  @Override
  public void onPageScrollStateChanged(int state) {

  }

  @Override
  public void onPageScrolled(int position, float offset, int offsetPixels) {

  }

  @Override
  public void onPageSelected(int position) {
    this.activity.pageIndex = position;
  }
}

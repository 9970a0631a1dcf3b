/*
 * Keeps the big-photo screen's page indicator in step with its ViewPager. Only a settled page
 * selection is forwarded to pageControl; scroll progress and state changes are ignored.
 */
package com.brinetor.power.app.avtivity;

import android.support.v4.view.ViewPager;

class PhotoPageChangeListener implements ViewPager.OnPageChangeListener {
  final ShowBigPhotoActivity activity;

  PhotoPageChangeListener(ShowBigPhotoActivity showBigPhotoActivity) {
    this.activity = showBigPhotoActivity;
  }

  @Override
  public void onPageScrollStateChanged(int state) {

  }

  @Override
  public void onPageScrolled(int position, float offset, int offsetPixels) {

  }

  @Override
  public void onPageSelected(int position) {
    this.activity.pageControl.setCurrentPage(position);
  }
}

/*
 * Tracks paging on TouchImageActivity's custom pager. It sets the activity's scrolling flag from
 * drag state and scroll callbacks. When the page changes, it resets the previous page's
 * ImageViewTouch through the adapter's position map and records the new current page.
 */
package com.brinetor.power.app.avtivity;

import android.support.v4.view.ViewPager;

import com.brinetor.power.app.viewpager.ImageViewTouch;
import com.brinetor.power.app.viewpager.PageChangeListener;

class TouchImagePageChangeListener implements PageChangeListener {
  final TouchImageActivity activity;

  TouchImagePageChangeListener(TouchImageActivity touchImageActivity) {
    this.activity = touchImageActivity;
  }

  @Override
  public void onPageScrollStateChanged(int state) {
    // scrolling is true only while dragging; settling and idle both clear it.
    if (state == ViewPager.SCROLL_STATE_DRAGGING) {
      this.activity.scrolling = true;
    } else if (state == ViewPager.SCROLL_STATE_SETTLING) {
      this.activity.scrolling = false;
    } else {
      this.activity.scrolling = false;
    }
  }

  @Override
  public void onPageScrolled(int position, float offset, int offsetPixels) {
    // This sets the flag again on every scroll frame, including frames during settling.
    this.activity.scrolling = true;
  }

  @Override
  public void onPageSelected(int selectPosition, int preSelectPosition) {
    // 上一页 释放
    ImageViewTouch preview = this.activity.adapter.pageViews.get(preSelectPosition);
    if (preview != null) {
      // The page's own displayed image is passed back into resetImage with true.
      preview.resetImage(preview.displayedImage.getImage(), true);
    }
    this.activity.currentPage = selectPosition;
  }
}

/*
 * On the main Xiangshijie screen, selecting a page shows the progress dialog and loads the
 * articles of that page's category; scroll events are ignored.
 */
package com.brinetor.power.app.avtivity;

import android.support.v4.view.ViewPager;

/** A category page chosen loads that category's articles. */
class CategoryPageChangeListener implements ViewPager.OnPageChangeListener {
    final XiangshijieActivity activity;
    CategoryPageChangeListener(XiangshijieActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.progressDialog.show();
        // Relies on categories being indexed the same way as the pager's pages.
        activity.loadArticles(activity.categories.get(position).getId());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}

/*
 * Reacts only to page selection on the backup screen: it shows the progress dialog and asks for
 * the articles of the category at the selected position. The scroll callbacks do nothing.
 */
package com.brinetor.power.app.avtivity;

import android.support.v4.view.ViewPager;

/** A category page chosen (a tab tapped or the pager swiped) loads that category's articles. */
class BackupPageChangeListener implements ViewPager.OnPageChangeListener {
    final XiangshijieActivityBackup activity;
    BackupPageChangeListener(XiangshijieActivityBackup activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.progressDialog.show();
        // activity.categories must hold an entry for every page, in page order, since the position
        // indexes it directly.
        activity.loadArticles(activity.categories.get(position).getId());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}

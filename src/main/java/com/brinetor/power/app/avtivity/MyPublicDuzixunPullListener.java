/*
 * Links pull gestures on MyPublicActivity's secondListView to its loaders. Pull-to-refresh reloads
 * category "1", and pull-up loads the page in activity.currentPage.
 */
package com.brinetor.power.app.avtivity;

import com.brinetor.power.app.listview.XListViewListener;

class MyPublicDuzixunPullListener implements XListViewListener {

    final MyPublicActivity activity;

    MyPublicDuzixunPullListener(MyPublicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loadSecondCategory("1");
        // stopRefresh and stopLoadMore run straight after loadSecondCategory returns, without
        // waiting for its response, and the refresh time label is then set to "刚刚".
        activity.secondListView.stopRefresh();
        activity.secondListView.stopLoadMore();
        activity.secondListView.setRefreshTime("刚刚");
    }

    @Override
    public void onLoadMore() {
        activity.loadSecondPage(activity.currentPage);
    }

}

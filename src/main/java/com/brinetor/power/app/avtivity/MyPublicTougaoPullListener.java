/*
 * Connects thirdListView's pull gestures to MyPublicActivity. A refresh reloads category 3, stops
 * both indicators and sets the refresh time text to 刚刚 ("just now"). A load-more requests the
 * activity's shared currentPage.
 */
package com.brinetor.power.app.avtivity;

import com.brinetor.power.app.listview.XListViewListener;

class MyPublicTougaoPullListener implements XListViewListener {

    final MyPublicActivity activity;

    MyPublicTougaoPullListener(MyPublicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loadThirdCategory("3");
        activity.thirdListView.stopRefresh();
        activity.thirdListView.stopLoadMore();
        activity.thirdListView.setRefreshTime("刚刚");
    }

    @Override
    public void onLoadMore() {
        activity.loadThirdPage(activity.currentPage);
    }

}

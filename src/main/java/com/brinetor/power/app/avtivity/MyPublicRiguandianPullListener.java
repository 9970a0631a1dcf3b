package com.brinetor.power.app.avtivity;

import com.brinetor.power.app.listview.XListViewListener;

class MyPublicRiguandianPullListener implements XListViewListener {

    final MyPublicActivity activity;

    MyPublicRiguandianPullListener(MyPublicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loadSecondCategory("1");
        activity.secondListView.stopRefresh();
        activity.secondListView.stopLoadMore();
        activity.secondListView.setRefreshTime("刚刚");
    }

    @Override
    public void onLoadMore() {
        activity.loadSecondPage(activity.currentPage);
    }

}

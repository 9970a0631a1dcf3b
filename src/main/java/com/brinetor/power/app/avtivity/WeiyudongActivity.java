/*
 * Shows a pull-to-refresh list of activities fetched by POST from the activeList endpoint, with
 * back and search buttons and taps handled by WeiyudongItemClickListener. onCreate shows a
 * progress dialog and queues the first refresh. onRefresh and onLoadMore queue requests on the
 * shared Volley queue, and their responses and errors go to listener classes built with this
 * activity. Load-more turns itself off once the last page is requested. onRefresh stops the
 * spinners right after queuing, while onLoadMore leaves that to other code.
 */
package com.brinetor.power.app.avtivity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.brinetor.power.app.R;
import com.brinetor.power.app.adapter.WeiyudongAdapter;
import com.brinetor.power.app.listview.XListView;
import com.brinetor.power.app.listview.XListViewListener;
import com.brinetor.power.app.model.weiyuedong.WeiyuedongModel;
import com.brinetor.power.app.network.RequestQueueHolder;
import com.brinetor.power.app.util.CommonUtils;
import com.brinetor.power.app.view.CustomProgressDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class WeiyudongActivity extends Activity implements View.OnClickListener, XListViewListener {
    XListView listView;
    private ImageView backButton;
    private ImageView searchButton;
    WeiyudongAdapter adapter;
    CustomProgressDialog progressDialog;

    /**
     * pageIndex starts at 1 and is the page onLoadMore asks for. pageSize is not read by the
     * methods in this class.
     */
    int pageIndex = 1;
    int lastPage = 0;
    int pageSize = 7;
    /**
     * Loaded in onCreate.
     */
    SharedPreferences prefs;

    List<WeiyuedongModel> activities = new ArrayList<WeiyuedongModel>();

    /**
     * The parameter shadows the field. The listeners get this activity, so they can reach
     * pageIndex, lastPage and adapter.
     */
    private void loadPage(int pageIndex) {
        // Load-more is switched off when the last page is asked for. lastPage is 0 until the
        // first page has arrived.
        if (pageIndex == lastPage) {
            // For example, with lastPage 3 and pageIndex 3, pull-to-load is disabled, but the page
            // 3 request is still queued.
            listView.setPullLoadEnable(false);
        }
        // A separate request and listener pair from refreshList, with the page number as the last
        // argument.
        WeiyudongCategoryRequest request = new WeiyudongCategoryRequest(WeiyudongActivity.this, Request.Method.POST,
                "http://i.portal.example/active/activeList", new WeiyudongMoreListResponseListener(WeiyudongActivity.this),
                new WeiyudongMoreErrorListener(WeiyudongActivity.this), pageIndex);
        RequestQueueHolder.getRequestQueue().add(request);
    }

    private void onLoadComplete() {
        listView.stopRefresh();
        listView.stopLoadMore();
        listView.setRefreshTime("刚刚");
    }

    private void refreshList() {
        WeiyudongRequest request = new WeiyudongRequest(WeiyudongActivity.this, Request.Method.POST,
                "http://i.portal.example/active/activeList", new WeiyudongListResponseListener(WeiyudongActivity.this),
                new WeiyudongErrorListener(WeiyudongActivity.this));
        RequestQueueHolder.getRequestQueue().add(request);
    }

    @Override
    public void onRefresh() {
        refreshList();
        // Runs right after queuing, before the asynchronous response.
        onLoadComplete();
    }

    @Override
    public void onLoadMore() {
        // Does not call onLoadComplete, so the load-more footer keeps spinning until something
        // calls stopLoadMore.
        loadPage(pageIndex);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.backbutton:
            finish();
            break;
        case R.id.searchbutton:
            Intent intent = new Intent(WeiyudongActivity.this, ItemSearchActivity.class);
            // The article list screen passes 1 under the same key.
            intent.putExtra("itemnamuber", 2);
            startActivity(intent);
            break;
        default:
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.weiyuedong_layout);
        super.onCreate(savedInstanceState);
        progressDialog = new CustomProgressDialog(WeiyudongActivity.this);
        // Shown before the views are wired; no method in this class dismisses it.
        progressDialog.show();
        TextView titleView = (TextView) findViewById(R.id.ming);
        // Uses the title saved under "shareprefreceweiyuedong", or the yundongdong string
        // resource.
        titleView.setText(CommonUtils.getNuclearPreferences(WeiyudongActivity.this).getString("shareprefreceweiyuedong",
                WeiyudongActivity.this.getResources().getString(R.string.yundongdong)));
        backButton = (ImageView) findViewById(R.id.backbutton);
        backButton.setOnClickListener(this);
        searchButton = (ImageView) findViewById(R.id.searchbutton);
        searchButton.setOnClickListener(this);
        listView = (XListView) findViewById(R.id.weiyuedong_list);
        listView.setPullLoadEnable(true);
        listView.setXListViewListener(WeiyudongActivity.this);
        adapter = new WeiyudongAdapter(WeiyudongActivity.this);
        listView.setAdapter(adapter);
        prefs = CommonUtils.getNuclearPreferences(WeiyudongActivity.this);
        refreshList();
        // The item click listener is set after the first refresh is queued, and it gets this
        // activity.
        listView.setOnItemClickListener(new WeiyudongItemClickListener(WeiyudongActivity.this));
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

}

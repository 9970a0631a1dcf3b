/*
 * Shows a pull-to-refresh list of articles fetched by POST from the getArtList endpoint, with back
 * and search buttons and taps that open a detail screen. onCreate wires the views, shows a
 * progress dialog and queues the first refresh. onRefresh and onLoadMore queue a request on the
 * shared Volley queue. Responses and errors go to separate listener classes, each built with this
 * activity. Both callbacks stop the list's spinners as soon as the request is queued, and pause
 * and resume are reported to the Umeng analytics agent.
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
import com.android.volley.toolbox.ImageLoader;
import com.brinetor.power.app.R;
import com.brinetor.power.app.adapter.ShangtoutiaoAdapter;
import com.brinetor.power.app.listview.XListView;
import com.brinetor.power.app.listview.XListViewListener;
import com.brinetor.power.app.model.dizuxun.DuzixunModel;
import com.brinetor.power.app.network.RequestQueueHolder;
import com.brinetor.power.app.util.BitmapCache;
import com.brinetor.power.app.util.CommonUtils;
import com.brinetor.power.app.view.CustomProgressDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the click listener for the back, search and item image views, and as the list's
 * refresh and load-more listener.
 */
public class ShangtoutiaoActivity extends Activity implements View.OnClickListener, XListViewListener {
    private XListView listView;
    private ImageView backButton;
    ImageView itemView;
    private ImageView searchButton;
    ShangtoutiaoAdapter adapter;
    /**
     * Built in onCreate over the shared request queue with a BitmapCache.
     */
    ImageLoader imageLoader;
    CustomProgressDialog progressDialog;
    /**
     * pageIndex starts at 1 and is read by onLoadMore. lastPage and pageSize are not read by the
     * methods in this class.
     */
    int pageIndex = 1;
    int lastPage = 0;
    int pageSize = 7;
    List<DuzixunModel> articles = new ArrayList<DuzixunModel>();

    /**
     * The parameter shadows the field of the same name. The load-more listener gets this activity,
     * so it can reach the package-private fields such as adapter and pageIndex.
     */
    private void loadPage(int pageIndex) {
        ShangtoutiaoPageRequest request = new ShangtoutiaoPageRequest(ShangtoutiaoActivity.this,
                Request.Method.POST, "http://i.portal.example//cates/getArtList",
                new ShangtoutiaoLoadMoreListener(ShangtoutiaoActivity.this),
                new ShangtoutiaoLoadErrorListener(ShangtoutiaoActivity.this), pageIndex);
        RequestQueueHolder.getRequestQueue().add(request);
    }

    /**
     * Unlike loadPage, the refresh request carries no page number.
     */
    private void refreshList() {
        ShangtoutiaoRefreshRequest request = new ShangtoutiaoRefreshRequest(
                ShangtoutiaoActivity.this, Request.Method.POST, "http://i.portal.example//cates/getArtList",
                new ShangtoutiaoRefreshListener(ShangtoutiaoActivity.this),
                new ShangtoutiaoRefreshErrorListener(ShangtoutiaoActivity.this));
        RequestQueueHolder.getRequestQueue().add(request);
    }

    /**
     * Ends both the pull-down and the load-more spinners and sets the refresh label to "刚刚" ("just
     * now").
     */
    private void onLoadComplete() {
        listView.stopRefresh();
        listView.stopLoadMore();
        listView.setRefreshTime("刚刚");
    }

    @Override
    public void onRefresh() {
        refreshList();
        // Volley delivers responses asynchronously, so this runs before the refresh response
        // arrives.
        onLoadComplete();
    }

    @Override
    public void onLoadMore() {
        // Sends the current pageIndex field; no method in this class changes it.
        loadPage(pageIndex);
        onLoadComplete();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backbutton:
                finish();
                break;
            case R.id.searchbutton:
                Intent intent = new Intent(ShangtoutiaoActivity.this, ItemSearchActivity.class);
                // The search screen gets 1 under "itemnamuber"; the activity list screen passes 2.
                intent.putExtra("itemnamuber", 1);
                startActivity(intent);
                break;
            case R.id.shangtoutiao_item_imageview:
                // The view's tag must hold a DuzixunModel or the cast throws ClassCastException.
                // The "nidekstring" key is the one ShangtoutiaoDetailActivity.onCreate reads back.
                DuzixunModel art = (DuzixunModel) v.getTag();
                Intent intent2 = new Intent(ShangtoutiaoActivity.this, ShangtoutiaoDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("nidekstring", art);
                intent2.putExtras(bundle);
                startActivity(intent2);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.shangtoutiao_layout);
        super.onCreate(savedInstanceState);
        imageLoader = new ImageLoader(RequestQueueHolder.getRequestQueue(), new BitmapCache());
        SharedPreferences prefs = CommonUtils.getNuclearPreferences(ShangtoutiaoActivity.this);
        TextView ttitle = (TextView) findViewById(R.id.ming);
        // Uses the title saved under "shareprefreceshangtoutiao", or the youbianyibian string
        // resource when that key is absent.
        ttitle.setText(prefs.getString("shareprefreceshangtoutiao", getResources().getString(R.string.youbianyibian)));
        itemView = (ImageView) findViewById(R.id.shangtoutiao_item_imageview);
        itemView.setOnClickListener(this);
        backButton = (ImageView) findViewById(R.id.backbutton);
        backButton.setOnClickListener(this);
        searchButton = (ImageView) findViewById(R.id.searchbutton);
        searchButton.setOnClickListener(this);
        listView = (XListView) findViewById(R.id.list);
        listView.setPullLoadEnable(true);
        listView.setXListViewListener(ShangtoutiaoActivity.this);
        adapter = new ShangtoutiaoAdapter(ShangtoutiaoActivity.this);
        listView.setAdapter(adapter);
        progressDialog = new CustomProgressDialog(ShangtoutiaoActivity.this);
        // Shown before the first request is queued; no method in this class dismisses it.
        progressDialog.show();
        refreshList();
        listView.setOnItemClickListener(new ShangtoutiaoItemClickListener(ShangtoutiaoActivity.this));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Each screen reports its own pause and resume so the analytics agent can time the visit.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

}

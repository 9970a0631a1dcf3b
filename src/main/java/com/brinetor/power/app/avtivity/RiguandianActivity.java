/*
 * Shows a list of forum boards in a pull-to-refresh XListView and opens a board when a row is
 * tapped. onResume shows the progress dialog and queues a first-page request. Pull-down queues a
 * refresh request and pull-up queues a paged request. All three go to the same endpoint through
 * the shared RequestQueueHolder queue, and each request and listener is given this activity. The
 * board data lives in plateList, which onWindowFocusChanged hands to the adapter together with the
 * list width. The search button opens ItemSearchActivity with the value 3 under "itemnamuber".
 */
package com.brinetor.power.app.avtivity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request.Method;
import com.brinetor.power.app.R;
import com.brinetor.power.app.adapter.RiguandianPlateAdapter;
import com.brinetor.power.app.listview.XListView;
import com.brinetor.power.app.listview.XListViewListener;
import com.brinetor.power.app.model.riguandian.RiguandianModel;
import com.brinetor.power.app.network.RequestQueueHolder;
import com.brinetor.power.app.util.CommonUtils;
import com.brinetor.power.app.view.CustomProgressDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class RiguandianActivity extends Activity implements View.OnClickListener,XListViewListener{

    private ImageView backButton;
    private ImageView searchButton;    
    SharedPreferences prefs;
    XListView listView ;
    RiguandianPlateAdapter adapter;
    CustomProgressDialog progressDialog;
    /**
     * page starts at 1 and is what onLoadMore requests. loadPlatePage turns pull-to-load off only
     * when it is asked for the last page, lastPage (0 until the first answer).
     */
    int page=1;
    int lastPage=0;
    int pageSize=7;

    /**
     * The list handed to the adapter in onWindowFocusChanged; it starts empty, so the adapter
     * receives an empty list until it is filled.
     */
    List<RiguandianModel> plateList=new ArrayList<RiguandianModel>();
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView runs before super.onCreate so that the layout is in place for the
        // findViewById calls below.
        setContentView(R.layout.activity_riguandian);
        super.onCreate(savedInstanceState);
        progressDialog=new CustomProgressDialog(this);

        TextView tv = (TextView)this.findViewById(R.id.titletext);
        // The title is the value stored under "shareprefreceyueguandian"; the riguandian string
        // resource is used when that key is absent.
        String title=CommonUtils.getNuclearPreferences(this).getString("shareprefreceyueguandian",this.getResources().getString(R.string.riguandian));
       
        tv.setText(title);
       
        backButton = (ImageView) this.findViewById(R.id.backbutton);
        backButton.setOnClickListener(this);
        searchButton= (ImageView) this.findViewById(R.id.seatchbutton);
        searchButton.setOnClickListener(this);
        
        listView=(XListView)findViewById(R.id.FlightTizhenghged);
    	// Pull-up loading starts enabled; loadPlatePage switches it off once the requested page
    	// equals lastPage.
    	listView.setPullLoadEnable(true);
        listView.setXListViewListener(this);
        adapter=new RiguandianPlateAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new RiguandianItemClickListener(this));
        
        prefs=CommonUtils.getNuclearPreferences(this);
    }
    
    @Override
    public void onPause() {
	super.onPause();
	MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
	MobclickAgent.onResume(this);

	// The dialog and the first-page request run on every resume, not only the first, so coming
	// back to this screen reloads the board list.
	progressDialog.show();
        loadPlateList();
	super.onResume();
    }
    
    /**
     * 获取所有论坛板块
     */
    private void loadPlateList(){
    	RiguandianFirstPageRequest req=new RiguandianFirstPageRequest(this, Method.POST, "http://app.example/forum/forumPlates",new RiguandianFirstPageResponseListener(this), new RiguandianFirstPageErrorListener(this));
        RequestQueueHolder.getRequestQueue().add(req);
    }

    /**
     * 下拉刷新板块
     */
    private void refreshPlateList(){
    	RiguandianRefreshRequest req=new RiguandianRefreshRequest(this, Method.POST, "http://app.example/forum/forumPlates",new RiguandianRefreshResponseListener(this), new RiguandianRefreshErrorListener(this));
        RequestQueueHolder.getRequestQueue().add(req);
    }
    /**
     * 分页加载板块
     */
    private void loadPlatePage(int page){
    	// Example: with lastPage 3, a request for page 3 turns pull-up off before the request is
    	// queued; while lastPage is still 0, the check cannot match the starting page of 1.
    	if (page == lastPage) {
    		listView.setPullLoadEnable(false);
		}
    	RiguandianPagedRequest req=new RiguandianPagedRequest(this, Method.POST, "http://app.example/forum/forumPlates",new RiguandianLoadMoreResponseListener(this), new RiguandianLoadMoreErrorListener(this),page);
        RequestQueueHolder.getRequestQueue().add(req);
    }

    
    private void stopLoading(){
		listView.stopRefresh();
		listView.stopLoadMore();
		// "刚刚" ("just now") is shown as the last refresh time.
		listView.setRefreshTime("刚刚");
    }
    
    @Override
    public void onRefresh() {
	refreshPlateList();
	// stopLoading runs right after the refresh request is queued, so the pull-down header closes
	// without waiting for the response.
	stopLoading();
    }

    @Override
    public void onLoadMore() {
	loadPlatePage(page);
    }

    @Override
    public void onClick(View v) {
       switch(v.getId()){
       case R.id.backbutton:
	   finish();
	   break;
       case R.id.seatchbutton:
	   Intent intent = new Intent(this,ItemSearchActivity.class);
	   intent.putExtra("itemnamuber", 3);
	   startActivity(intent);
	   break;
       } 
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
	super.onWindowFocusChanged(hasFocus);
	// Before layout the list width is 0, so the width is passed to the adapter here, once the
	// window has focus; this runs on every focus change, including when focus is lost.
	adapter.setWidthAndModels(listView.getWidth(),plateList);
    }

}

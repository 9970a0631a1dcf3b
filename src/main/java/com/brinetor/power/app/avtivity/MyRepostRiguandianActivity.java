/*
 * Shows the user's reposts in a single pull-to-refresh list, fed by POST requests to a message
 * endpoint through the shared Volley queue. Start-up and pull-down both call loadReposts for the
 * first batch; pull-up calls loadPage with currentPage. Responses, errors and item clicks are
 * handled by listener classes built with this activity. The progress dialog must exist before
 * initViews runs, because initViews shows it and starts the first load.
 */
package com.brinetor.power.app.avtivity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import com.android.volley.Request.Method;
import com.brinetor.power.app.R;
import com.brinetor.power.app.adapter.MyRepostRiguandianAdapter;
import com.brinetor.power.app.listview.XListView;
import com.brinetor.power.app.listview.XListViewListener;
import com.brinetor.power.app.model.my.ResponseMyRepostRiguandianObject;
import com.brinetor.power.app.model.riguandian.RiguandianModel;
import com.brinetor.power.app.network.RequestQueueHolder;
import com.brinetor.power.app.util.CommonUtils;
import com.brinetor.power.app.view.CustomProgressDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MyRepostRiguandianActivity extends Activity implements
		OnClickListener, XListViewListener {

	XListView listView;
	MyRepostRiguandianAdapter adapter;
	private ImageView backButton;
	SharedPreferences preferences;
	private RiguandianModel riguandianModel;
	CustomProgressDialog progressDialog;

	/**
	 * loadPage stops offering load-more once the requested page equals lastPage; with these start
	 * values, page 1 never matches.
	 */
	int currentPage = 1;
	int lastPage = 0;
	int pageSize = 7;

	List<ResponseMyRepostRiguandianObject.MyRepostRiguandianModel> repostList = new ArrayList<ResponseMyRepostRiguandianObject.MyRepostRiguandianModel>();

	/**
	 * The final page is still requested; only the load-more footer is disabled first.
	 */
	private void loadPage(int page) {
		if (page == lastPage)
			listView.setPullLoadEnable(false);
		RepostPagedRequest request = new RepostPagedRequest(this, Method.POST,
				"http://portal.example/publish/myMessage", new RepostLoadMoreListener(this),
				new RepostLoadMoreErrorListener(this), page);
		RequestQueueHolder.getRequestQueue().add(request);
	}

	private void initViews() {
		adapter = new MyRepostRiguandianAdapter(MyRepostRiguandianActivity.this);
		
		listView = (XListView) findViewById(R.id.interesting_list);
		listView
				.setOnItemClickListener(new RepostItemClickListener(
						MyRepostRiguandianActivity.this));
		listView.setAdapter(adapter);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		progressDialog.show();
		loadReposts();
	}

	/**
	 * First-batch request with no page number, used both at start-up and on pull-down.
	 */
	private void loadReposts() {
		RepostListRequest request = new RepostListRequest(this, Method.POST,
				"http://portal.example/publish/myMessage", new RepostRefreshListener(this),
				new RepostErrorListener(this));
		RequestQueueHolder.getRequestQueue().add(request);
	}

	private void stopRefreshing() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime("刚刚");
	}

	/**
	 * The refresh header stops right after queueing, without waiting for the response.
	 */
	@Override
	public void onRefresh() {
		loadReposts();
		stopRefreshing();
	}

	@Override
	public void onLoadMore() {
		loadPage(currentPage);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.common_activity_back:
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * progressDialog and the back button are set up before initViews, which shows the dialog.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.my_repost_riguandian_layout);
		super.onCreate(savedInstanceState);
		progressDialog = new CustomProgressDialog(this);
		progressDialog.show();
		riguandianModel = (RiguandianModel) getIntent().getSerializableExtra(
				"riguandianmodelstring");
		backButton = (ImageView) findViewById(R.id.common_activity_back);
		backButton.setOnClickListener(this);
		preferences = CommonUtils
				.getNuclearPreferences(MyRepostRiguandianActivity.this);
		initViews();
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

/*
 * Shows the user's own publications in three tabbed pull-to-refresh lists. Each list is filled by
 * POST requests to the same publish endpoint through the shared Volley request queue. A tab click
 * swaps the indicator and the visible list, then reloads that tab's first batch by category
 * string. Pulling up requests the page held in currentPage. Responses, errors and item clicks go
 * to listener classes that are constructed with this activity, so they reach its package-private
 * fields directly.
 */
package com.brinetor.power.app.avtivity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.volley.Request.Method;
import com.brinetor.power.app.R;
import com.brinetor.power.app.adapter.MyPublicDuzixunAdapter;
import com.brinetor.power.app.adapter.PublicPostAdapter;
import com.brinetor.power.app.adapter.WeiyuedongTougaoAdapter;
import com.brinetor.power.app.listview.XListView;
import com.brinetor.power.app.listview.XListViewListener;
import com.brinetor.power.app.model.dizuxun.DuzixunModel;
import com.brinetor.power.app.model.riguandian.RiguandianModel;
import com.brinetor.power.app.model.riguandian.RiguandianSecondModel;
import com.brinetor.power.app.model.weiyuedong.tougaolist.WeiyuedongTougaoModel;
import com.brinetor.power.app.network.RequestQueueHolder;
import com.brinetor.power.app.util.CommonUtils;
import com.brinetor.power.app.view.CustomProgressDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MyPublicActivity extends Activity implements OnClickListener,
		XListViewListener {

	XListView firstListView, secondListView, thirdListView;
	PublicPostAdapter firstAdapter;
	MyPublicDuzixunAdapter secondAdapter;
	WeiyuedongTougaoAdapter thirdAdapter;
	private ImageView backButton;
	SharedPreferences preferences;
	private RiguandianModel riguandianModel;
	CustomProgressDialog progressDialog;
	private LinearLayout tab1Layout, tab2Layout, tab3Layout;
	private View indicator1, indicator2, indicator3;

	/**
	 * Paging state shared by all three tabs: one currentPage serves every list. The load methods
	 * stop offering load-more once the requested page equals lastPage; with the start values 1 and
	 * 0, page 1 never matches.
	 */
	int currentPage = 1;
	int lastPage = 0;
	int pageSize = 7;

	List<RiguandianSecondModel> riguandianList = new ArrayList<RiguandianSecondModel>();
	List<DuzixunModel> duzixunList = new ArrayList<DuzixunModel>();

	List<WeiyuedongTougaoModel> tougaoList = new ArrayList<WeiyuedongTougaoModel>();

	/**
	 * Requests one more page for the first tab. When page equals lastPage, pull-to-load is turned
	 * off before the request goes out, so that page is still fetched but no further load-more is
	 * offered. For example, with lastPage 3, loadFirstPage(3) hides the footer and then sends the
	 * request.
	 */
	private void loadFirstPage(int page) {
		if (page == lastPage)
			firstListView.setPullLoadEnable(false);
		MyPublicRiguandianPageRequest request = new MyPublicRiguandianPageRequest(this,
				Method.POST, "http://portal.example/publish/myPublish",
				new MyPublicRiguandianListener(this),
				new MyPublicRiguandianListErrorListener(this), page);
		RequestQueueHolder.getRequestQueue().add(request);
	}

	/**
	 * Reloads the first tab from the start for a category; it carries no page number and leaves
	 * the pull-to-load state alone.
	 */
	private void loadFirstCategory(String category) {
		PublicRiguandianRequest request = new PublicRiguandianRequest(this, Method.POST,
				"http://portal.example/publish/myPublish", new PublicRiguandianSecondListener(this),
				new PublicErrorListener(this), category);
		RequestQueueHolder.getRequestQueue().add(request);
	}

	/**
	 * Same lastPage rule as loadFirstPage, for the second tab; the log line prints the shared
	 * currentPage, not the page argument.
	 */
	void loadSecondPage(int page) {
		Log.v("tag", "current page=----" + currentPage);
		if (page == lastPage)
			secondListView.setPullLoadEnable(false);
		MyPublicDuzixunPageRequest request = new MyPublicDuzixunPageRequest(
				this, Method.POST, "http://portal.example/publish/myPublish",
				new MyPublicDuzixunListener(this),
				new MyPublicDuzixunErrorListener(this), page);
		RequestQueueHolder.getRequestQueue().add(request);
	}

	void loadSecondCategory(String category) {
		PublicDuzixunRequest request = new PublicDuzixunRequest(this,
				Method.POST, "http://portal.example/publish/myPublish", new PublicDuzixunListener(
						this), new PublicDuzixunErrorListener(this),
				category);
		RequestQueueHolder.getRequestQueue().add(request);
	}

	/**
	 * Wires the tab headers to onClick, then gives each list its adapter, item-click listener and
	 * pull listener. Only the first list is loaded here; the other two stay empty until their tab
	 * is clicked. The first list alone uses this activity as its XListViewListener, so onRefresh
	 * and onLoadMore below only ever act on the first tab.
	 */
	private void initViews() {
		tab1Layout = (LinearLayout) findViewById(R.id.tab1_layout);
		tab2Layout = (LinearLayout) findViewById(R.id.tab2_layout);
		tab3Layout = (LinearLayout) findViewById(R.id.tab3_layout);
		tab1Layout.setOnClickListener(this);
		tab2Layout.setOnClickListener(this);
		tab3Layout.setOnClickListener(this);

		indicator1 = findViewById(R.id.indicator1);
		indicator2 = findViewById(R.id.indicator2);
		indicator3 = findViewById(R.id.indicator3);
		firstAdapter = new PublicPostAdapter(this);
		firstListView = (XListView) findViewById(R.id.public_list);
		firstListView
				.setOnItemClickListener(new MyPublicRiguandianItemClickListener(
						MyPublicActivity.this));
		firstListView.setAdapter(firstAdapter);
		firstListView.setPullLoadEnable(true);
		firstListView.setXListViewListener(this);
		// progressDialog must already exist; onCreate builds it before calling initViews.
		progressDialog.show();
		loadFirstCategory("2");
		secondListView = (XListView) findViewById(R.id.msg_list);
		secondListView
				.setOnItemClickListener(new MyPublicDuzixunItemClickListener(
						MyPublicActivity.this));
		secondAdapter = new MyPublicDuzixunAdapter(this);
		secondListView.setAdapter(secondAdapter);
		secondListView.setPullLoadEnable(true);
		secondListView.setXListViewListener(new MyPublicDuzixunPullListener(
				MyPublicActivity.this));
		thirdListView = (XListView) findViewById(R.id.fav_list);
		thirdListView
				.setOnItemClickListener(new MyPublicTougaoItemClickListener(
						MyPublicActivity.this));
		thirdAdapter = new WeiyuedongTougaoAdapter(this);
		thirdListView.setAdapter(thirdAdapter);
		thirdListView.setPullLoadEnable(true);
		thirdListView.setXListViewListener(new MyPublicTougaoPullListener(
				MyPublicActivity.this));
	}

	/**
	 * Third-tab paging with the same lastPage rule; the response goes to an append listener, not
	 * the one loadThirdCategory uses.
	 */
	void loadThirdPage(int page) {
		Log.v("tag", "current page=----" + currentPage);
		if (page == lastPage)
			thirdListView.setPullLoadEnable(false);
		MyPublicTougaoPageRequest request = new MyPublicTougaoPageRequest(
				this, Method.POST, "http://portal.example/publish/myPublish",
				new MyPublicTougaoAppendListener(this),
				new MyPublicTougaoAppendErrorListener(this), page);
		RequestQueueHolder.getRequestQueue().add(request);
	}

	void loadThirdCategory(String category) {
		MyPublicTougaoRequest request = new MyPublicTougaoRequest(this,
				Method.POST, "http://portal.example/publish/myPublish", new MyPublicTougaoListener(
						this), new MyPublicTougaoErrorListener(this), category);
		RequestQueueHolder.getRequestQueue().add(request);
	}

	private void stopRefreshing() {
		firstListView.stopRefresh();
		firstListView.stopLoadMore();
		firstListView.setRefreshTime("刚刚");
	}

	/**
	 * Stops the refresh header as soon as the request is queued, not when the response arrives.
	 */
	@Override
	public void onRefresh() {
		loadFirstCategory("2");
		stopRefreshing();
	}

	/**
	 * Requests the page in currentPage; this method does not advance it.
	 */
	@Override
	public void onLoadMore() {
		loadFirstPage(currentPage);
	}

	/**
	 * Indicators use INVISIBLE so the tab row keeps its spacing, while hidden lists use GONE so
	 * the shown list fills the area. Every tab click reloads that tab, even when it is already
	 * showing.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tab2_layout:
			indicator2.setVisibility(View.VISIBLE);
			indicator1.setVisibility(View.INVISIBLE);
			indicator3.setVisibility(View.INVISIBLE);

			progressDialog.show();
			loadSecondCategory("1");
			secondListView.setVisibility(View.VISIBLE);
			firstListView.setVisibility(View.GONE);
			thirdListView.setVisibility(View.GONE);
			break;
		case R.id.tab3_layout:
			indicator1.setVisibility(View.INVISIBLE);
			indicator2.setVisibility(View.INVISIBLE);
			indicator3.setVisibility(View.VISIBLE);

			progressDialog.show();
			loadThirdCategory("3");
			secondListView.setVisibility(View.GONE);
			firstListView.setVisibility(View.GONE);
			thirdListView.setVisibility(View.VISIBLE);
			break;
		case R.id.tab1_layout:
			indicator1.setVisibility(View.VISIBLE);
			indicator2.setVisibility(View.INVISIBLE);
			indicator3.setVisibility(View.INVISIBLE);

			progressDialog.show();
			loadFirstCategory("2");
			secondListView.setVisibility(View.GONE);
			thirdListView.setVisibility(View.GONE);
			firstListView.setVisibility(View.VISIBLE);
			break;
		case R.id.common_activity_back:
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * The progress dialog is created and shown before initViews, which depends on it.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.my_public_layout);
		super.onCreate(savedInstanceState);
		progressDialog = new CustomProgressDialog(this);
		progressDialog.show();
		// getSerializableExtra gives null when the launching intent lacks this key.
		riguandianModel = (RiguandianModel) getIntent().getSerializableExtra(
				"riguandianmodelstring");
		backButton = (ImageView) findViewById(R.id.common_activity_back);
		backButton.setOnClickListener(this);
		preferences = CommonUtils.getNuclearPreferences(MyPublicActivity.this);
		initViews();
	}

	/**
	 * Paired with onResume so the analytics agent sees when this screen is active.
	 */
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

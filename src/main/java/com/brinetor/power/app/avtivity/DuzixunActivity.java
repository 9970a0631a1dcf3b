/*
 * Lists articles in pages, with pull-to-refresh and load-more. onCreate and onRefresh queue a
 * first-page request, and onLoadMore queues a paged request for currentPage. Both answers go to
 * the same paged response listener, which receives this activity, and only the error listener
 * differs between the first page and later pages. The title comes from shared preferences, and the
 * search button opens the search screen with a fixed item number.
 */
package com.brinetor.power.app.avtivity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request.Method;
import com.brinetor.power.app.R;
import com.brinetor.power.app.adapter.DuzixunAdapter;
import com.brinetor.power.app.listview.XListView;
import com.brinetor.power.app.listview.XListViewListener;
import com.brinetor.power.app.model.dizuxun.DuzixunModel;
import com.brinetor.power.app.network.RequestQueueHolder;
import com.brinetor.power.app.util.CommonUtils;
import com.brinetor.power.app.view.CustomProgressDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class DuzixunActivity extends Activity implements OnClickListener,
		XListViewListener {
	private ImageView backButton;
	private ImageView searchButton;
	private TextView titleView;
	CustomProgressDialog progressDialog;
	DuzixunAdapter adapter;

	XListView listView;

	/**
	 * Page numbers start at 1. onRefresh puts this back to 1, and onLoadMore asks for whatever
	 * value it holds.
	 */
	int currentPage = 1;
	int pageSize = 7;
	List<DuzixunModel> articles = new ArrayList<DuzixunModel>();

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imagebutton_back:
			finish();
			break;
		case R.id.imagebutton_search:
			Intent intent = new Intent(DuzixunActivity.this,
					ItemSearchActivity.class);
			// The extra key is used as spelled here, so any reader must use the same string.
			intent.putExtra("itemnamuber", 0);
			startActivity(intent);
		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_duzixun);
		super.onCreate(savedInstanceState);

		progressDialog = new CustomProgressDialog(this);
		progressDialog.show();

		backButton = (ImageView) findViewById(R.id.imagebutton_back);
		backButton.setOnClickListener(this);

		searchButton = (ImageView) findViewById(R.id.imagebutton_search);
		searchButton.setOnClickListener(this);

		listView = (XListView) findViewById(R.id.listview_article_list);
		// Turns on the footer that triggers onLoadMore; the listener set next sends both refresh
		// and load-more gestures to this activity.
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);

		titleView = (TextView) findViewById(R.id.textview_title);
		SharedPreferences preferences = CommonUtils
				.getNuclearPreferences(DuzixunActivity.this);
		// Falls back to the service_duzixun string when nothing is stored under that key.
		titleView.setText(preferences.getString(
				"shareprefreceduzixun",
				DuzixunActivity.this.getResources().getString(
						R.string.service_duzixun)));
		adapter = new DuzixunAdapter(this);
		listView.setAdapter(adapter);

		listView.setOnItemClickListener(new DuzixunItemClickListener(this));
		// Queued after the adapter is attached, so the list view already has an adapter when the
		// answer arrives.
		requestArticles();

	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	private void loadArticles(int page) {
		PagedArticleListRequest request = new PagedArticleListRequest(
				DuzixunActivity.this, Method.POST,
				"http://app.example//cates/getArtList",
				new DuzixunPagedResponseListener(this), new DuzixunPagedErrorListener(
						this), page);
		RequestQueueHolder.getRequestQueue().add(request);
	}

	private void requestArticles() {
		DuzixunRequest duzixunRequest = new DuzixunRequest(
				DuzixunActivity.this, Method.POST,
				"http://app.example//cates/getArtList",
				new DuzixunPagedResponseListener(this), new DuzixunFirstPageErrorListener(
						this));
		RequestQueueHolder.getRequestQueue().add(duzixunRequest);
	}

	private void refreshListView() {
		listView.stopRefresh();
		listView.stopLoadMore();
		// Called right after queueing, so the header and footer stop at once rather than when the
		// answer arrives. The time label is a fixed text.
		listView.setRefreshTime("刚刚");
	}

	@Override
	public void onRefresh() {
		// the first page's answer is appended like the next pages': start a new list from page 1
		articles = new ArrayList<DuzixunModel>();
		currentPage = 1;
		requestArticles();
		refreshListView();
	}

	@Override
	public void onLoadMore() {
		// Asks for the page held in currentPage without changing it.
		loadArticles(currentPage);
	}

}

/*
 * A second form of the category and article screen. It uses the same layout and endpoints but its
 * own request, listener and pager adapter classes. onCreate shows a progress dialog, wires the
 * back and search buttons, builds the views and queues the category request. A tab click moves the
 * pager to that index and requests the articles of categories.get(index). Unlike
 * XiangshijieActivity, it has no previous or next navigation and sets no catalog title. Its
 * articles appear in a plain ListView.
 */
package com.brinetor.power.app.avtivity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.android.volley.Request;
import com.brinetor.power.app.R;
import com.brinetor.power.app.adapter.DuzixunSummaryAdapter;
import com.brinetor.power.app.model.dizuxun.DuzixunModel;
import com.brinetor.power.app.model.xiufengcai.XiufengcaiModel;
import com.brinetor.power.app.network.RequestQueueHolder;
import com.brinetor.power.app.tabview.TabPageIndicator;
import com.brinetor.power.app.tabview.TabPageIndicator.TabView;
import com.brinetor.power.app.util.CommonUtils;
import com.brinetor.power.app.view.CustomProgressDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class XiangshijieActivityBackup extends FragmentActivity implements View.OnClickListener{
	BackupCategoryPagerAdapter pagerAdapter;
	ViewPager viewPager;
	TabPageIndicator tabIndicator;
	LinearLayout tabContainer;
	ListView listView;
	ListView articleListView;
	
	/**
	 * Static, like the other screen's fields, so the article data is shared by all instances of
	 * this class.
	 */
	static  List<DuzixunModel> articleModels = new ArrayList<DuzixunModel>();
	static 	DuzixunSummaryAdapter articleAdapter;
	/**
	 * Indexed in step with the tabs; onClick relies on categories.get(index) matching the clicked
	 * tab.
	 */
	List<XiufengcaiModel> categories = new ArrayList<XiufengcaiModel>();
	private SharedPreferences prefs;
	CustomProgressDialog progressDialog;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.layout_xiangshijie);
		super.onCreate(savedInstanceState);
		progressDialog = new CustomProgressDialog(XiangshijieActivityBackup.this);
		progressDialog.show();
		this.prefs = CommonUtils.getNuclearPreferences(this);
		this.backButton = (ImageView)this.findViewById(R.id.top_back_button);
		this.backButton.setOnClickListener(this);
		this.searchButton = (ImageView)this.findViewById(R.id.search_button);
		this.searchButton.setOnClickListener(this);
		this.tabContainer = (LinearLayout)this.findViewById(R.id.tab_container);
		
		this.initViews();
		this.loadCategories();
	}
	private void initViews(){
		pagerAdapter = new BackupCategoryPagerAdapter(this,this);
		viewPager = (ViewPager)this.findViewById(R.id.article_pager);
		// Only the adapter is set on the pager here, and page changes are listened for through the
		// indicator.
		viewPager.setAdapter(pagerAdapter);
		// Logs the pager reference at verbose level, under the tag "tag".
		Log.v("tag", "pager="+viewPager);
		tabIndicator = (TabPageIndicator)this.findViewById(R.id.indicator);
		// The page-change listener is registered on the indicator, not on the pager.
		tabIndicator.setOnPageChangeListener(new BackupPageChangeListener(this));
		
		articleAdapter = new DuzixunSummaryAdapter(this);
		
		articleListView = (ListView)findViewById(R.id.article_list);
		articleListView.setOnItemClickListener(new XiangshijieBackupItemClickListener(this));
		// The adapter is shared through the static field, so listeners that fill articleModels can
		// reach it without this instance.
		articleListView.setAdapter(articleAdapter);
	}
	
	
	private ImageView backButton;
	private ImageView searchButton;
	/**
	 * Posts to the same category endpoint as XiangshijieActivity, but results go to this class's
	 * own listeners.
	 */
	private void loadCategories(){
		BackupCategoriesRequest request = new BackupCategoriesRequest(this, Request.Method.POST,
				"http://app-server.example/cates/getCates",
				new XiangshijieBackupCategoryResponseListener(this), new XiangshijieBackupCategoryErrorListener(this));
		RequestQueueHolder.getRequestQueue().add(request);
	}
	
	/**
	 * Each call queues a separate article request for the given category id; earlier ones are not
	 * cancelled.
	 */
	final void loadArticles(String cateid){
		BackupArticlesRequest request = new BackupArticlesRequest(this, Request.Method.POST,
				"http://app-server.example//cates/getArtList",
				new XiangshijieBackupDuzixunResponseListener(this), new XiangshijieBackupDuzixunErrorListener(this),cateid);
		RequestQueueHolder.getRequestQueue().add(request);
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
	
	@Override
	public void onClick(View v) {
		// The tab index must be within categories, so a click before the categories have loaded
		// throws IndexOutOfBoundsException.
		if(v instanceof TabView){
			int index = ((TabView)v).getIndex();
			viewPager.setCurrentItem(index);
			progressDialog.show();
			final XiufengcaiModel category = this.categories.get(index);
			this.loadArticles(category.getId());
		}else{
			switch (v.getId()) {
			case R.id.top_back_button:
				this.finish();
				break;
			case R.id.search_button:
				Intent i = new Intent(this, ItemSearchActivity.class);
				// Passes the same "itemnamuber" value of 5 that XiangshijieActivity uses.
				i.putExtra("itemnamuber", 5);
				startActivity(i);
				break;
			default:
				break;
			}
		}
		
	}
}

/*
 * Shows articles grouped by category: a tab strip and a ViewPager name the categories, and one
 * list shows the articles of the selected category. onCreate shows a progress dialog, wires the
 * back and search buttons, and builds the pager, indicator and list in initViews. It then queues a
 * POST for the categories. The categories list is indexed in step with pager positions. Tab
 * clicks, toPreviousPage and toNextPage all move the pager to some index i, show the dialog and
 * request the articles of categories.get(i). articleModels and articleAdapter are static, so every
 * instance of this activity shares them.
 */
package com.brinetor.power.app.avtivity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.brinetor.power.app.view.GestureListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class XiangshijieActivity extends FragmentActivity implements View.OnClickListener{
	XiangshijieCategoryPagerAdapter pagerAdapter;
	ViewPager viewPager;
	TabPageIndicator tabIndicator;
	LinearLayout tabContainer;
	private GestureListView articleList;
	/**
	 * Static, so the list outlives any one activity instance and is shared by all of them.
	 */
	static  List<DuzixunModel> articleModels = new ArrayList<DuzixunModel>();
	/**
	 * Replaced with a new adapter each time initViews runs, so the most recently created activity
	 * owns it.
	 */
	static 	DuzixunSummaryAdapter articleAdapter;
	/**
	 * Position i in the pager must match categories.get(i); the navigation methods and onClick use
	 * the same index for both.
	 */
	List<XiufengcaiModel> categories = new ArrayList<XiufengcaiModel>();
	private SharedPreferences prefs;
	CustomProgressDialog progressDialog;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.layout_xiangshijie);
		super.onCreate(savedInstanceState);
		progressDialog = new CustomProgressDialog(XiangshijieActivity.this);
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
		
		TextView catalognameview = (TextView)findViewById(R.id.xsjcatalogname);
		SharedPreferences prefs = CommonUtils.getNuclearPreferences(XiangshijieActivity.this);
		// The title comes from the saved preference and falls back to the string resource when
		// nothing was saved.
		catalognameview.setText(prefs.getString("shareprefrecexiangshijie", getResources().getString(R.string.xiangshijiephone) ) );
		pagerAdapter = new XiangshijieCategoryPagerAdapter(this,this);
		viewPager = (ViewPager)this.findViewById(R.id.article_pager);
		viewPager.setOnPageChangeListener(new CategoryPageChangeListener(this));
		viewPager.setAdapter(pagerAdapter);
		tabIndicator = (TabPageIndicator)this.findViewById(R.id.indicator);
		// The indicator gets this activity along with the pager; onClick below handles clicks that
		// arrive on TabView instances.
		tabIndicator.setViewPager(viewPager,this);
		articleAdapter = new DuzixunSummaryAdapter(this);
		
		articleList = (GestureListView)findViewById(R.id.article_list);
		articleList.setActivity(XiangshijieActivity.this);
		articleList.setOnItemClickListener(new XiangshijieItemClickListener(this));
		articleList.setAdapter(articleAdapter);
	}
	
	private ImageView backButton;
	private ImageView searchButton;

	/**
	 * Steps one category back and reloads its articles. At index 0 nothing happens, not even the
	 * dialog. For example, from index 2 it selects 1 and requests categories.get(1).getId().
	 */
	public void toPreviousPage(){
		final int currentIndex = viewPager.getCurrentItem();
		if(currentIndex>0){
			int index = currentIndex-1;
			viewPager.setCurrentItem(index);
			progressDialog.show();
			final XiufengcaiModel category = categories.get(index);
			loadArticles(category.getId());
		}
	}
	/**
	 * The forward counterpart, bounded by categories.size()-1. With three categories, calls at
	 * index 2 do nothing. With an empty list the bound is -1, so no call moves the pager.
	 */
	public void toNextPage(){
		final int currentIndex = viewPager.getCurrentItem();
		if(currentIndex<categories.size()-1){
			final int index = currentIndex + 1;
			viewPager.setCurrentItem(index);
			progressDialog.show();
			final XiufengcaiModel category = categories.get(index);
			loadArticles(category.getId());
		}
	}
	/**
	 * The outcome of the category request is handled only by the two listeners, which receive this
	 * activity.
	 */
	private void loadCategories(){
		CategoriesRequest request = new CategoriesRequest(this, Request.Method.POST,
				"http://app-server.example/cates/getCates",
				new XiangshijieCategoryResponseListener(this), new XiangshijieCategoryErrorListener(this));
		RequestQueueHolder.getRequestQueue().add(request);
	}
	
	/**
	 * Each call queues an independent request for one category id, and nothing here cancels an
	 * earlier one.
	 */
	final void loadArticles(String cateid){
		XiangshijieListRequest request = new XiangshijieListRequest(this, Request.Method.POST,
				"http://app-server.example//cates/getArtList",
				new XiangshijieDuzixunResponseListener(this), new XiangshijieDuzixunErrorListener(this),cateid);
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
		// A tab carries its own index, which must be a valid position in categories or get throws
		// IndexOutOfBoundsException.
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
				// ItemSearchActivity receives 5 under the "itemnamuber" key; XiufengcaiActivity
				// passes 4 under the same key.
				i.putExtra("itemnamuber", 5);
				startActivity(i);
				break;
			default:
				break;
			}
		}
		
	}
}

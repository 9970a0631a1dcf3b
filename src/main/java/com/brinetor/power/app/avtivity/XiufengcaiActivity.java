/*
 * Lists the top-level categories in a ListView, under a title from preferences with back and
 * search buttons. onCreate shows a progress dialog, binds the views, sets the adapter and
 * XiufengcaiItemClickListener, and then queues the category request. The request's listeners
 * receive this activity. onClick also handles views with id xiufengcai_go whose tag holds a
 * XiufengcaiModel, opening XiufengcaiSecondActivity with that model under "MODEL_STRING". Search
 * opens ItemSearchActivity with 4 under "itemnamuber".
 */
package com.brinetor.power.app.avtivity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.brinetor.power.app.R;
import com.brinetor.power.app.adapter.XiufengcaiAdapter;
import com.brinetor.power.app.model.xiufengcai.XiufengcaiModel;
import com.brinetor.power.app.network.RequestQueueHolder;
import com.brinetor.power.app.util.CommonUtils;
import com.brinetor.power.app.view.CustomProgressDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class XiufengcaiActivity extends Activity implements View.OnClickListener{

	private ListView categoryListView;
	XiufengcaiAdapter categoryAdapter;
	private ImageView backButton;
	private ImageView searchButton;
	private int currentPage = 1;
	private int loadedCount = 0;
	private int pageLimit = 7; 
	/**
	 * The categories list is filled outside this file; onCreate only creates it empty.
	 */
	List<XiufengcaiModel> categories = new ArrayList<XiufengcaiModel>();
	SharedPreferences prefs;
	CustomProgressDialog progressDialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.layout_xiufengcai);
		super.onCreate(savedInstanceState);
		progressDialog = new CustomProgressDialog(XiufengcaiActivity.this);
		progressDialog.show();
		//set title for the page
		TextView catalognameview = (TextView)findViewById(R.id.xsjcatalogname);
		// This local shadows the prefs field; both come from the same CommonUtils call.
		SharedPreferences prefs = CommonUtils.getNuclearPreferences(XiufengcaiActivity.this);
		// The title falls back to the string resource when the preference key
		// "shareprefrecxiufengcai" has never been saved.
		catalognameview.setText(prefs.getString("shareprefrecexiufengcai", getResources().getString(R.string.xiufencai) ) );
		this.prefs = CommonUtils.getNuclearPreferences(this);
		this.backButton = (ImageView)this.findViewById(R.id.top_back_button);
		this.backButton.setOnClickListener(this);
		this.searchButton = (ImageView)this.findViewById(R.id.search_button);
		this.searchButton.setOnClickListener(this);
		
		this.categoryListView = (ListView)this.findViewById(R.id.xiufengcai_category);
		this.categoryAdapter = new XiufengcaiAdapter(this);
		this.categoryListView.setAdapter(categoryAdapter);
		// Item clicks go to XiufengcaiItemClickListener, while clicks on go buttons inside rows
		// come to onClick through their tags.
		this.categoryListView.setOnItemClickListener(new XiufengcaiItemClickListener(this));
		
		this.loadCategories();
	}
	
	
	/**
	 * Posts to the same category endpoint as XiangshijieActivity, with results going to this
	 * screen's own listeners.
	 */
	private void loadCategories(){
		XiufengcaiCategoriesRequest request = new XiufengcaiCategoriesRequest(this, Request.Method.POST,
				"http://app-server.example/cates/getCates",
				new XiufengcaiCategoriesSuccessListener(this), new XiufengcaiCategoriesErrorListener(this));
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
		switch (v.getId()) {
		case R.id.top_back_button:
			this.finish();
			break;
		case R.id.xiufengcai_go:
			// The tag must hold a XiufengcaiModel or the cast throws. A null tag is passed on as a
			// null extra.
			XiufengcaiModel category = (XiufengcaiModel)v.getTag();
			Intent i = new Intent(this,XiufengcaiSecondActivity.class);
			Bundle b = new Bundle();
			b.putSerializable("MODEL_STRING", category);
			i.putExtras(b);
			this.startActivity(i);
			break;
		case R.id.search_button:
			Intent intent = new Intent(XiufengcaiActivity.this,ItemSearchActivity.class);
			// The search screen receives 4 under "itemnamuber", where XiangshijieActivity passes
			// 5.
			intent.putExtra("itemnamuber", 4);
			startActivity(intent);
			break;
		default:
			break;
		}
		
	}
}

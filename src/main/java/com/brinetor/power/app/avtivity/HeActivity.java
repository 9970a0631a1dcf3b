/*
 * Shows one year's articles in a grid, starting with the current year, and lets the user pick
 * another year from a menu of 80 years. onCreate shows the progress dialog, sets the share label,
 * builds the year menu and the grid, writes the current year into the label and calls loadArticles
 * with it. loadArticles posts the year as the request key and gives the same key to
 * HeYearResponseListener. The year list and the grid each get a click listener that holds this
 * activity.
 */
package com.brinetor.power.app.avtivity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.brinetor.power.app.R;
import com.brinetor.power.app.adapter.HeIssueAdapter;
import com.brinetor.power.app.model.dizuxun.DuzixunModel;
import com.brinetor.power.app.network.RequestQueueHolder;
import com.brinetor.power.app.util.CommonUtils;
import com.brinetor.power.app.view.CustomProgressDialog;
import com.brinetor.power.app.view.PopMenuDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class HeActivity extends Activity implements View.OnClickListener {

	SharedPreferences prefs;
	private ImageView backIcon;
	private LinearLayout yearLayout;
	TextView yearView;
	private GridView contentGrid;
	HeIssueAdapter gridAdapter;
	PopMenuDialog yearMenu;
	CustomProgressDialog progressDialog;
	private int pageIndex = 1;
	private int startIndex = 0;
	private int pageSize = 7;
	List<DuzixunModel> articles = new ArrayList<DuzixunModel>();

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_icon:
			finish();
			break;
		case R.id.year_layout:
			showYearMenu(v);
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.he_layout);
		super.onCreate(savedInstanceState);
		progressDialog = new CustomProgressDialog(this);
		progressDialog.show();
		TextView shareView = findViewById(R.id.share_btn);
		// This local prefs shadows the field; both come from the same CommonUtils call, and the
		// field is set a few lines below.
		SharedPreferences prefs = CommonUtils.getNuclearPreferences(this);
		String string = prefs.getString("shareprefrecehe", getResources()
				.getString(R.string.sharepref_he));
		// The share label comes from "shareprefrecehe", falling back to the sharepref_he string
		// resource.
		shareView.setText(string);
		this.prefs = CommonUtils.getNuclearPreferences(this);
		backIcon = findViewById(R.id.back_icon);
		backIcon.setOnClickListener(this);
		yearLayout = findViewById(R.id.year_layout);
		yearLayout.setOnClickListener(this);
		yearView = findViewById(R.id.year_label);
		initYearMenu();
		contentGrid = findViewById(R.id.he_content_grid);
		gridAdapter = new HeIssueAdapter(this);
		contentGrid.setAdapter(gridAdapter);
		contentGrid.setOnItemClickListener(new HeItemClickListener(this));
		int currentYear = Calendar.getInstance().get(Calendar.YEAR);
		// The label and the first request use the same year text, so the shown year matches the
		// first grid load.
		yearView.setText(currentYear + "");
		loadArticles(currentYear + "");
	}

	/**
	 * Package-private, so other classes in this package can call it with another year; the key
	 * goes both into the request and to the response listener.
	 */
	void loadArticles(String key) {
		HeYearRequest request = new HeYearRequest(this, Request.Method.POST,
				 "http://i.portal.example//cates/getArtList",
				 new HeYearResponseListener(this, key),
				 new HeYearErrorListener(this), key);
		RequestQueueHolder.getRequestQueue().add(request);
	}

	private void initYearMenu() {
		yearMenu = new PopMenuDialog(this);
		yearMenu.setCanceledOnTouchOutside(true);
		View menuView = this.getLayoutInflater().inflate(
				R.layout.he_year_menu, null);
		ListView yearList = menuView.findViewById(R.id.he_year_list);
		List<String> list = new ArrayList<String>();
		// the current year and the 79 years before it
		int currentYear = Calendar.getInstance().get(Calendar.YEAR);
		// The list is newest first: position 0 holds the current year and position 79 the oldest.
		for (int i = 0; i < 80; i++) {
			list.add(currentYear + "");
			currentYear = currentYear - 1;
		}
		yearList.setAdapter(new YearListAdapter(this, list));
		yearList.setOnItemClickListener(new HeYearItemClickListener(this));
		yearMenu.setContentView(menuView, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	/**
	 * Shows the year menu at an offset from the tapped view and lets a touch outside it close the
	 * menu.
	 */
	private void showYearMenu(View target) {
		yearMenu.showAtTopLeft(target, -20, -10);
		yearMenu.show();
		yearMenu.setCanceledOnTouchOutside(true);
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

/*
 * Pages through the images of one article in a ViewPager and opens a full-size viewer for a tapped
 * image. The article comes from the intent under "nidekstring"; onCreate binds the title, the
 * pager with HeDetailImagePagerAdapter and HeImagePageChangeListener, and the share label. A tap
 * on an image puts the article's doc_pics into ShowHeImageBigActivity's static images field and
 * starts it with request code 10004. onActivityResult then moves the pager to the page returned in
 * "numbers".
 */
package com.brinetor.power.app.avtivity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinetor.power.app.R;
import com.brinetor.power.app.model.dizuxun.DuzixunModel;
import com.brinetor.power.app.util.CommonUtils;
import com.brinetor.power.app.view.CustomProgressDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class HeDetailActivity extends Activity implements View.OnClickListener {

	SharedPreferences prefs;
	private ViewPager pager;
	private HeDetailImagePagerAdapter pagerAdapter;
	private ImageView backIcon;
	private int pageNumber = 1;
	private int pageOffset = 0;
	private int pageLimit = 7;
	private List<String> imagePaths = new ArrayList<String>();
	private CustomProgressDialog progressDialog;
	
	DuzixunModel article;
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_icon:
			finish();
			break;
		// The image view's tag serves as the path extra and, parsed as an integer, as the start
		// page, so it must be a decimal number string, e.g. "3" gives pagenumber 3.
		case R.id.slide_img_detail:
			String path = v.getTag().toString();
			
			Intent intent = new Intent(this, ShowHeImageBigActivity.class);
			intent.putExtra("filepath", path);
			// images is static, so it is set before the viewer starts so that it finds this
			// article's pictures.
			ShowHeImageBigActivity.images = article.getDoc_pics();
			intent.putExtra("pagenumber",
					Integer.valueOf(v.getTag().toString()));
			this.startActivityForResult(intent, 10004);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.he_detail_layout);
		super.onCreate(savedInstanceState);
		article = (DuzixunModel)getIntent().getSerializableExtra("nidekstring");
		progressDialog = new CustomProgressDialog(this);
		
		prefs = CommonUtils.getNuclearPreferences(this);
		backIcon = findViewById(R.id.back_icon);
		backIcon.setOnClickListener(this);
		TextView titleText = findViewById(R.id.he_title_value);
		pager = findViewById(R.id.he_image_pager);
		pager.setOnPageChangeListener(new HeImagePageChangeListener(this));
		pagerAdapter = new HeDetailImagePagerAdapter(this);
		pager.setAdapter(pagerAdapter);
		titleText.setText(article.getName());
		TextView shareView = findViewById(R.id.share_btn);
		// This local prefs shadows the field of the same name; both come from the same CommonUtils
		// call.
		SharedPreferences prefs = CommonUtils.getNuclearPreferences(this);
		String string = prefs.getString("shareprefrecehe", getResources()
				.getString(R.string.sharepref_he));
		shareView.setText(string);

	}

	/**
	 * Handles every request code the same way; when the result has no "numbers" extra, the pager
	 * goes to currentPosition.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		pager.setCurrentItem(data.getIntExtra("numbers", currentPosition));
		super.onActivityResult(requestCode, resultCode, data);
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


	/**
	 * Fallback page for onActivityResult; package-private, and like any int field it starts at 0.
	 */
	int currentPosition;
	

	
	
}

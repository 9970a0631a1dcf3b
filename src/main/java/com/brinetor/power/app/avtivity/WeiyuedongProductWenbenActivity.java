/*
 * Shows one submission, passed as a serialized WeiyuedongTougaoModel, with its name, description
 * and vote count, and lets a signed-in user vote for it. onCreate reads the extras "isshowbutton",
 * "weiyuedongmodel" and "modeltype", creates the image loader and progress dialog, then calls
 * initViews to bind everything. modelType decides which media appear: "1" hides the files area,
 * other values show the files image, and "3" also shows a video row that plays the works_files
 * value. A vote goes through a confirmation dialog built in onClick, and submitVote posts it to
 * the shared request queue.
 */
package com.brinetor.power.app.avtivity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageLoader.ImageListener;
import com.brinetor.power.app.R;
import com.brinetor.power.app.model.weiyuedong.tougaolist.WeiyuedongTougaoModel;
import com.brinetor.power.app.network.RequestQueueHolder;
import com.brinetor.power.app.util.BitmapCache;
import com.brinetor.power.app.util.CommonUtils;
import com.brinetor.power.app.view.CustomProgressDialog;
import com.umeng.analytics.MobclickAgent;

public class WeiyuedongProductWenbenActivity extends Activity implements
		View.OnClickListener {
	WeiyuedongTougaoModel tougao;
	private TextView titleText;
	private TextView descText;
	TextView votesText;
	private TextView voteButton;
	/**
	 * The "1" default is replaced in onCreate by the "modeltype" extra; that extra must be
	 * supplied, since initViews calls equals on this value.
	 */
	private String modelType = "1";
	private ImageView backButton;
	private LinearLayout videoLayout;
	private LinearLayout filesLayout;
	private ImageView filesImage;
	private ImageLoader imageLoader;
	CustomProgressDialog progressDialog;
	SharedPreferences prefs;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_back:
			finish();
			break;
		case R.id.layout_video:
			Intent intent3 = new Intent(WeiyuedongProductWenbenActivity.this,
					VideoPlayActivity.class);
			// The works_files value does double duty: initViews loads it as an image when it
			// starts with "http", and here it is the video path, with curr_show_pic as the cover
			// image.
			intent3.putExtra("videopath", tougao.getWorks_files());
			 intent3.putExtra("COVERIMAGEPATH",tougao.getCurr_show_pic());
			startActivity(intent3);
			break;
		case R.id.button_vote:
			// Voting needs the "logining" flag to be true; otherwise a dialog offers to go to
			// login. A missing flag counts as signed out.
			if (CommonUtils.getNuclearPreferences(this).getBoolean("logining", false)) {
				AlertDialog dialog = new AlertDialog.Builder(
						WeiyuedongProductWenbenActivity.this,
						R.style.AlertDialogTheme)
						.setTitle("提示")
						.setMessage("是否确认把票投给\"" + 
						tougao.getWorks_name()+"\"")
						.setPositiveButton("确定",
								new WeiyuedongWenbenVoteConfirmListener(this))
						.setNegativeButton("取消",
								new WeiyuedongWenbenDismissClickListener(this))
						.create();
				dialog.show();
				// tint the dialog's title divider
				try {
					// A missing platform titleDivider id yields a null view; the exception that
					// follows is caught, so the dialog just stays untinted.
					View view = dialog.findViewById(
							getResources().getIdentifier("titleDivider", "id", "android"));
					view.setVisibility(View.VISIBLE);
					view.setBackgroundColor(getResources().getColor(R.color.theme_color));
				} catch (Exception e) {

				}
			} else {
				AlertDialog dialog = new AlertDialog.Builder(
						WeiyuedongProductWenbenActivity.this,
						R.style.AlertDialogTheme)
						.setTitle("提示")
						.setMessage("需要登录才能查看")
						.setPositiveButton("去登录",
								new WeiyuedongWenbenLoginClickListener(this))
						.setNegativeButton("取消",
								new WeiyuedongWenbenCloseClickListener(this))
						.create();
				dialog.show();
				try {
					View view = dialog.findViewById(
							getResources().getIdentifier("titleDivider", "id", "android"));
					view.setVisibility(View.VISIBLE);
					view.setBackgroundColor(getResources().getColor(R.color.theme_color));
				} catch (Exception e) {

				}
			}
			break;
		default:
			break;
		}

	}

	private void initViews() {
		TextView activityTitle = (TextView) findViewById(R.id.title_text_view);
		activityTitle.setText(CommonUtils.getNuclearPreferences(WeiyuedongProductWenbenActivity.this).getString(
				"shareprefreceweiyuedong",
				getResources().getString(R.string.button_weiyuedong)));
		videoLayout = (LinearLayout) findViewById(R.id.layout_video);
		videoLayout.setOnClickListener(this);
		filesLayout = (LinearLayout) findViewById(R.id.layout_files);
		filesImage = (ImageView) findViewById(R.id.image_files);

		titleText = (TextView) findViewById(R.id.text_works_name);
		descText = (TextView) findViewById(R.id.text_works_desc);
		votesText = (TextView) findViewById(R.id.text_votes);
		voteButton = (TextView) findViewById(R.id.button_vote);
		voteButton.setOnClickListener(this);
		// showButton must be set before this runs; onCreate reads it from the Intent before
		// calling initViews.
		if (showButton) {
			voteButton.setVisibility(View.VISIBLE);
		} else {
			voteButton.setVisibility(View.GONE);
		}

		titleText.setText(tougao.getWorks_name());
		descText.setText(tougao.getWorks_desc());
		votesText.setText(tougao.getWorks_votes());

		if (modelType.equals("1")) {
			filesLayout.setVisibility(View.GONE);
		} else {
			filesLayout.setVisibility(View.VISIBLE);
			// The image is fetched only for a non-empty value beginning with "http"; a relative
			// path or a blank value leaves filesImage as the layout defines it.
			if (tougao.getWorks_files() != null 
					&& !tougao.getWorks_files().equals("")
					&& tougao.getWorks_files().startsWith("http")) {
				ImageListener listener = ImageLoader.getImageListener(
						filesImage, R.drawable.ic_default, R.drawable.ic_default);
				imageLoader.get(tougao.getWorks_files(), listener);
			}
			// The video row is reached only when modelType is not "1", so type "1" never shows it.
			if (modelType.equals("3")) {
				videoLayout.setVisibility(View.VISIBLE);
			} else {
				videoLayout.setVisibility(View.GONE);
			}

		}

	}
	 /**
	  * Posts a vote for the given submission id; WeiyuedongToupiaoResponseListener and
	  * WeiyuedongWenbenErrorListener handle the outcome.
	  */
	 final void submitVote(String productApplyID) {
	        WeiyuedongWenbenVoteRequest request = new WeiyuedongWenbenVoteRequest(this,
	                Request.Method.POST, "http://portal.example/active/activeVote", 
	                		new WeiyuedongToupiaoResponseListener(this), new WeiyuedongWenbenErrorListener(this), productApplyID);
	        RequestQueueHolder.getRequestQueue().add(request);
	    }
	private boolean showButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		setContentView(R.layout.activity_weiyuedong_product_wenben);
		super.onCreate(savedInstanceState);
		// When the extra is missing the vote button is shown.
		showButton = getIntent().getBooleanExtra("isshowbutton", true);
		backButton = (ImageView) findViewById(R.id.button_back);
		backButton.setOnClickListener(WeiyuedongProductWenbenActivity.this);
		tougao = (WeiyuedongTougaoModel) getIntent().getSerializableExtra(
				"weiyuedongmodel");
		modelType = getIntent().getStringExtra("modeltype");
		progressDialog = new CustomProgressDialog(WeiyuedongProductWenbenActivity.this);
		prefs = CommonUtils.getNuclearPreferences(WeiyuedongProductWenbenActivity.this);
		imageLoader = new ImageLoader(
				RequestQueueHolder.getRequestQueue(), new BitmapCache());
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

/*
 * Shows the submission requirements for an activity, passed as a serialized WeiyuedongModel
 * together with its "sendaid", and starts the submission screen. initViews binds the requirement
 * text, shows the submission-way text only for type "3", then shows the progress dialog and
 * requests the example for that submission type through loadExample. The send button opens
 * SendTougaoActivity for a result, except for type "3", where it only shows a toast. Any
 * successful result closes this screen as well, so the user goes back to the screen that opened
 * it.
 */
package com.brinetor.power.app.avtivity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.toolbox.ImageLoader;
import com.brinetor.power.app.R;
import com.brinetor.power.app.model.weiyuedong.WeiyuedongModel;
import com.brinetor.power.app.network.RequestQueueHolder;
import com.brinetor.power.app.util.BitmapCache;
import com.brinetor.power.app.util.CommonUtils;
import com.brinetor.power.app.view.CustomProgressDialog;
import com.umeng.analytics.MobclickAgent;

public class WeiyuedongTougaoRequestActivity extends Activity implements
		View.OnClickListener {
	private WeiyuedongModel model;
	private String sendAid;
	private ImageView backButton;
	private LinearLayout wayLayout;
	private TextView wayText;
	private TextView requireText;
	private String modelType = "1";
	LinearLayout videoLayout;
	ImageView filesImage;
	ImageLoader imageLoader;
	private TextView sendButton;
	CustomProgressDialog progressDialog;
	SharedPreferences prefs;
	FrameLayout contentFrame;
	TextView submitText;

	/**
	 * Sent to VideoPlayActivity as "videopath" and "COVERIMAGEPATH" when the video row is tapped.
	 */
	String videoPath;
	String coverPath;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_back:
			finish();
			break;
		case R.id.button_vote:
			// Type "3" submissions are not sent from the app: a toast points the user to the way
			// shown in wayLayout instead of opening SendTougaoActivity.
			if (model.getType_submission().equals("3")) {
				Toast.makeText(this, "请按照投稿方式投稿,谢谢", Toast.LENGTH_SHORT).show();
			} else {
				Intent intent = new Intent(
						WeiyuedongTougaoRequestActivity.this,
						SendTougaoActivity.class);
				intent.putExtra("sendaid", sendAid);
				intent.putExtra("TYPE_STRING", model.getType_submission());
				// The submission type goes along as "TYPE_STRING" so SendTougaoActivity knows what
				// kind of entry it is collecting.
				startActivityForResult(intent, 1003);
			}
			break;
		case R.id.layout_video:
			Intent intent3 = new Intent(WeiyuedongTougaoRequestActivity.this,
					VideoPlayActivity.class);
			intent3.putExtra("videopath", videoPath);
			intent3.putExtra("COVERIMAGEPATH", coverPath);
			startActivity(intent3);
			break;
		default:
			break;
		}
	}

	private void initViews() {
		contentFrame = (FrameLayout) findViewById(R.id.content_frame);
		TextView activityTitle = (TextView) findViewById(R.id.title_text_view);
		activityTitle.setText(CommonUtils.getNuclearPreferences(WeiyuedongTougaoRequestActivity.this).getString(
				"shareprefreceweiyuedong",
				getResources().getString(R.string.button_weiyuedong)));

		videoLayout = (LinearLayout) findViewById(R.id.layout_video);
		videoLayout.setOnClickListener(this);
		wayText = (TextView) findViewById(R.id.text_way);
		wayLayout = (LinearLayout) findViewById(R.id.layout_way);
		filesImage = (ImageView) findViewById(R.id.image_files);
		requireText = (TextView) findViewById(R.id.text_require);
		submitText = (TextView) findViewById(R.id.text_submit);

		sendButton = (TextView) findViewById(R.id.button_vote);
		sendButton.setOnClickListener(this);

		requireText.setText(model.getRequire_submission());
		// The submission-way row appears only for type "3", matching the toast the send button
		// shows for that type.
		if (model.getType_submission().equals("3")) {
			wayText.setText(model.getWay_submission());
			wayLayout.setVisibility(View.VISIBLE);
		} else {
			wayLayout.setVisibility(View.GONE);
		}

		// The dialog is shown before the request is queued; the example response and error
		// listeners are built around this activity.
		progressDialog.show();
		loadExample(model.getType_submission());

	}

	/**
	 * Requests the example for the given submission type; the response listener also receives the
	 * type, to know which kind of example it got.
	 */
	private void loadExample(String submissionType) {
		WeiyudongTougaoTypeRequest request = new WeiyudongTougaoTypeRequest(this,
				Request.Method.POST, "http://portal.example/active/getExample",
				new WeiyudongTougaoShiliResponseListener(this, submissionType),
				new WeiyudongTougaoShiliErrorListener(
						WeiyuedongTougaoRequestActivity.this), submissionType);

		RequestQueueHolder.getRequestQueue().add(request);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// requestCode is not checked, so any RESULT_OK result closes this screen, not only one
		// from the 1003 request.
		if (resultCode == RESULT_OK) {
			finish();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_weiyuedong_tougao_request);
		super.onCreate(savedInstanceState);
		sendAid = getIntent().getStringExtra("sendaid");
		// model and sendAid must be in the Intent; initViews dereferences model right away.
		model = (WeiyuedongModel) getIntent().getSerializableExtra(
				"weiyuedongmodel");
		backButton = (ImageView) findViewById(R.id.button_back);
		backButton.setOnClickListener(WeiyuedongTougaoRequestActivity.this);
		modelType = getIntent().getStringExtra("modeltype");
		progressDialog = new CustomProgressDialog(
				WeiyuedongTougaoRequestActivity.this);
		prefs = CommonUtils.getNuclearPreferences(WeiyuedongTougaoRequestActivity.this);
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

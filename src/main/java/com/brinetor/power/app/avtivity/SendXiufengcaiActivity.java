/*
 * Shows an image given by the "filepath" extra under the page title from the "titleString" extra,
 * and asks for a title and a description before uploading. onCreate reads the extras before
 * initViews, which decodes the file, writes it back and previews it. A valid submit with a working
 * network shows progressDialog and starts XiufengcaiImageUploadTask. submitShow builds the POST
 * with category ids and an image URL and queues it.
 */
package com.brinetor.power.app.avtivity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.brinetor.power.app.R;
import com.brinetor.power.app.network.RequestQueueHolder;
import com.brinetor.power.app.util.BitmapUtils;
import com.brinetor.power.app.util.CommonUtils;
import com.brinetor.power.app.view.CustomProgressDialog;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

public class SendXiufengcaiActivity extends Activity implements
		OnClickListener {
	
	SharedPreferences prefs;
	private ImageView backView;
	private TextView titleView;
	private ImageView photoView;
	EditText titleEdit;
	EditText introEdit;
	
	private TextView submitView;
	private TextView cancelView;
	
	/**
	 * Set from the "filepath" extra; if that extra is missing, new File(null) in initViews throws
	 * NullPointerException.
	 */
	String filePath;
	/**
	 * Category id string read from the "cidstring" extra; it is package-private, so other classes
	 * in this package can read it.
	 */
	String cid;
	
	CustomProgressDialog progressDialog;
	
	/**
	 * Must run after filePath is set in onCreate.
	 */
	private void initViews() {
		titleView = (TextView) findViewById(R.id.title);
		photoView = (ImageView) findViewById(R.id.image);
		submitView = (TextView) findViewById(R.id.submit);
		submitView.setOnClickListener(this);
		cancelView = (TextView) findViewById(R.id.cancel);
		cancelView.setOnClickListener(this);
		titleEdit = (EditText) findViewById(R.id.title_edit);
		introEdit = (EditText) findViewById(R.id.intro_edit);
		Bitmap bitmap = BitmapUtils.decodeFile(new File(filePath));
		// Saving the decoded bitmap over the source file replaces it with what
		// BitmapUtils.decodeFile produced, and the preview shows that same bitmap.
		BitmapUtils.saveBitmap(new File(filePath), bitmap);
		photoView.setImageBitmap(bitmap);
		titleView.setText(getIntent().getStringExtra("titleString"));
	}
	
	/**
	 * The POST is queued on the shared Volley queue and returns at once; its success or failure
	 * reaches the listeners built around this activity.
	 */
	final void submitShow(String categoryIds, String imageUrl) {
		SendXiufengcaiRequest request = new SendXiufengcaiRequest(this, Request.Method.POST, "http://i.portal.example/cates/createShow", new SendXiufengcaiResponseListener(this), new SendXiufengcaiErrorListener(this), categoryIds, imageUrl);
		RequestQueueHolder.getRequestQueue().add(request);
	}
	
	private void uploadShow() {
		XiufengcaiImageUploadTask imageUploadTask = new XiufengcaiImageUploadTask(this);
		// The task is given this activity through its constructor, and the empty array only
		// satisfies execute's varargs.
		imageUploadTask.execute(new String[0]);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.submit:
			if (titleEdit.getText() != null && !titleEdit.getText().toString().trim().equals("") && titleEdit.getText().toString() != null)
			{
				if (introEdit.getText() != null && !introEdit.getText().toString().trim().equals("") && introEdit.getText().toString() != null)
				{
					// The network is checked before the progress dialog is shown, so an offline
					// tap shows only a toast and no spinner.
					if (CommonUtils.isNetworkAvailable(this)) {
						progressDialog.show();
						uploadShow();
						
					} else {
						Toast.makeText(this, "手机网路不可用", Toast.LENGTH_SHORT).show();
					}
					
				}
				else {
					Toast.makeText(this, "简介不能为空", Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(this, "标题不能为空", Toast.LENGTH_SHORT).show();
			}
			break;

		// Back and cancel both close the form without posting anything.
		case R.id.back:
		case R.id.cancel:
			finish();
			break;
			default:
				break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// setContentView runs before super.onCreate; the extras are read before initViews, which
		// needs filePath.
		setContentView(R.layout.send_xiufengcai);
		super.onCreate(savedInstanceState);
		progressDialog = new CustomProgressDialog(this);
		prefs = CommonUtils.getNuclearPreferences(this);
		backView = (ImageView) findViewById(R.id.back);
		backView.setOnClickListener(this);
		filePath = this.getIntent().getStringExtra("filepath");
		cid = this.getIntent().getStringExtra("cidstring");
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

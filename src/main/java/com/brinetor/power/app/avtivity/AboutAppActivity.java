/*
 * Shows the about screen. On creation it binds the text views, opens a progress dialog, fills in
 * the app version from the package manager and posts a request for the about information. The
 * request hands this activity to its response and error listeners, which carry on when the answer
 * comes, so the views and progressDialog must be assigned before loadAboutInfo runs. The back
 * button finishes the screen, and resume and pause are reported to MobclickAgent.
 */
package com.brinetor.power.app.avtivity;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request.Method;
import com.brinetor.power.app.R;
import com.brinetor.power.app.network.RequestQueueHolder;
import com.brinetor.power.app.view.CustomProgressDialog;
import com.umeng.analytics.MobclickAgent;

public class AboutAppActivity extends Activity implements OnClickListener{
	private ImageView backButton;
	private TextView versionView;
	
	TextView descriptionView;
	TextView emailView;
	TextView addressView;
	TextView postcodeView;
	TextView serviceTelView;
	
	CustomProgressDialog progressDialog;

	private void loadAboutInfo()
	{
		// Posted through the shared Volley queue. Both listeners receive this activity, so they
		// can reach its views and dialog once the server answers.
		AboutAppRequest request = new AboutAppRequest(this, Method.POST,
				"http://app.example/m/getAboutInfo", new AboutAppResponseListener(this),
				new AboutAppErrorListener(this));
		RequestQueueHolder.getRequestQueue().add(request);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imagebutton_back:
			finish();
			break;

		default:
			break;
		}
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_about);
		super.onCreate(savedInstanceState);
		
		descriptionView = (TextView) findViewById(R.id.about_name);
		emailView = (TextView) findViewById(R.id.about_company);
		addressView = (TextView) findViewById(R.id.about_email);
		postcodeView = (TextView) findViewById(R.id.about_phone);
		serviceTelView = (TextView) findViewById(R.id.about_website);
		
		versionView = (TextView) findViewById(R.id.about_version);
		
		// Shown before the request is queued, so the screen is covered from the start of the load.
		progressDialog = new CustomProgressDialog(this);
		progressDialog.show();
		
		backButton = (ImageView) findViewById(R.id.imagebutton_back);
		backButton.setOnClickListener(this);
		
		// getPackageInfo with flags 0 returns the basic package record; only versionName is read
		// from it.
		PackageManager manager = this.getPackageManager();
		PackageInfo info = null;
		try {
			info = manager.getPackageInfo(this.getPackageName(), 0);
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		
		// The label is a fixed prefix followed by the versionName declared for the installed
		// package.
		versionView.setText("示例集团手机APP "+"版本号 "+info.versionName);
		
		loadAboutInfo();
		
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

}

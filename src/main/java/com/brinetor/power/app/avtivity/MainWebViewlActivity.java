/*
 * Shows a web page whose URL and optional title come from the launching intent. A progress dialog
 * is shown from creation until a page finishes loading. JavaScript, DOM storage and database
 * storage are enabled, with the default cache mode.
 */
package com.brinetor.power.app.avtivity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinetor.power.app.R;
import com.brinetor.power.app.view.CustomProgressDialog;
import com.umeng.analytics.MobclickAgent;

public class MainWebViewlActivity extends Activity implements View.OnClickListener{

	private ImageView backButton;
	private TextView titleView;
	private String pageUrl;
	private String pageTitle=null;
	CustomProgressDialog progressDialog;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.main_webview_activity);
		super.onCreate(savedInstanceState);
		progressDialog=new CustomProgressDialog(this);
		progressDialog.show();
		pageUrl=getIntent().getStringExtra("URLString");
		pageTitle=getIntent().getStringExtra("titlestring");
		backButton=(ImageView)findViewById(R.id.backButton);
		backButton.setOnClickListener(this);
		titleView=(TextView) findViewById(R.id.webTitleView);
		// Without a title extra, the title view keeps the text from its layout.
		if (pageTitle!=null){
			titleView.setText(pageTitle);
		}
		WebView webView=(WebView)findViewById(R.id.activity_webview);
		webView.loadUrl(pageUrl);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		webView.setWebViewClient(new WebViewClient(){
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				if (progressDialog!=null&&progressDialog.isShowing()){
					progressDialog.dismiss();
				}
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backButton:
			finish();
			break;

		default:
			break;
		}
		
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

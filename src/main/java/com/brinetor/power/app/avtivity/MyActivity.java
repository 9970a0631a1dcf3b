/*
 * Shows the signed-in user's profile page and routes its rows to sub-screens, confirmation dialogs
 * and an app update check. onCreate loads the shared preferences, builds the progress dialog and
 * image loader, and then initViews fills the name and company text from those preferences.
 * onResume loads the avatar from the URL stored under "a_mid". Tapping the update row shows the
 * progress dialog and sends the local versionCode to the version endpoint through the shared
 * Volley queue, and the version-check listeners receive the answer. CompleteReceiver handles the
 * end of an update: when the download whose id is held in downloadId finishes, it rebuilds the APK
 * path and calls installApk.
 */
package com.brinetor.power.app.avtivity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageLoader.ImageListener;
import com.android.volley.toolbox.StringRequest;
import com.brinetor.power.app.R;
import com.brinetor.power.app.network.RequestQueueHolder;
import com.brinetor.power.app.util.BitmapCache;
import com.brinetor.power.app.util.CommonUtils;
import com.brinetor.power.app.util.Logger;
import com.brinetor.power.app.view.CustomProgressDialog;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

/**
 * The activity is the click listener for every row and for the back button, so the switch in
 * onClick is the single place where taps are dispatched.
 */
public class MyActivity extends Activity implements OnClickListener {
	SharedPreferences prefs;
	private ImageView backButton;
	private LinearLayout settingLayout,checkUpdateLayout,logoutLayout,collectLayout,repostLayout,publicLayout,clearCacheLayout;
	private TextView userNameText,companyText;
	private ImageView avatarView;
	ImageLoader imageLoader;
	/**
	 * Id of the update download. CompleteReceiver ignores any completed download whose id differs
	 * from this value.
	 */
	long downloadId;
	/**
	 * A static nested receiver that holds an explicit activity reference and the version string
	 * used to name the downloaded APK file.
	 */
	public static class CompleteReceiver extends BroadcastReceiver{
		final MyActivity activity;
		private String version = null;
		public CompleteReceiver(MyActivity activity,String versionString){
			this.activity = activity;
			this.version = versionString;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			// The value is -1 when the broadcast carries no id, and that matches only if
			// downloadId is also -1.
			long completeId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);  
			if(completeId == activity.downloadId){
				// The path is the public Downloads directory, then a separator, then
				// CommonUtils.imageDirectory, then the version followed by "spnct.apk". For
				// version "12" the file name ends in "12spnct.apk". No separator is added after
				// imageDirectory, so any folder boundary there must come from imageDirectory
				// itself.
				StringBuilder filePath = new StringBuilder(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath());
				filePath.append(File.separator).append(CommonUtils.imageDirectory).append(version+"spnct.apk");
				activity.installApk(context,filePath.toString());
			}
		}
		
	}
	CustomProgressDialog progressDialog;
	CompleteReceiver downloadReceiver;
	private void initViews(){
		settingLayout = (LinearLayout) this.findViewById(R.id.my_setting);
		settingLayout.setOnClickListener(this);
		userNameText = (TextView)this.findViewById(R.id.user_name);
		companyText = (TextView)this.findViewById(R.id.user_company);
		avatarView = (ImageView)this.findViewById(R.id.avatar);
		collectLayout = (LinearLayout)this.findViewById(R.id.my_collect);
		collectLayout.setOnClickListener(this);
		repostLayout = (LinearLayout)this.findViewById(R.id.my_repost);
		repostLayout.setOnClickListener(this);
		publicLayout = (LinearLayout)this.findViewById(R.id.my_public);
		publicLayout.setOnClickListener(this);
		logoutLayout = (LinearLayout)this.findViewById(R.id.logout);
		logoutLayout.setOnClickListener(this);
		clearCacheLayout = (LinearLayout)this.findViewById(R.id.clear_cache);
		clearCacheLayout.setOnClickListener(this);
		checkUpdateLayout = (LinearLayout)this.findViewById(R.id.my_check_update);
		checkUpdateLayout.setOnClickListener(this);
		// A stored realname wins even when it is an empty string. Only when the key is absent is
		// the username shown, and a missing username gives empty text.
		if(prefs.getString("realname", null)!=null){
			userNameText.setText(prefs.getString("realname",""));
		}else{
			userNameText.setText(prefs.getString("username",""));
		}
		companyText.setText(prefs.getString("company", ""));
	}
	/**
	 * Queues a GET, which is StringRequest's default method, on the app-wide queue. Success and
	 * failure both go to the version-check listeners, which receive this activity.
	 */
	private void requestVersion(String url){
		StringRequest versionCheckRequest = new StringRequest(url, new VersionCheckResponseListener(this), new VersionCheckErrorListener(this));
		RequestQueueHolder.getRequestQueue().add(versionCheckRequest);
	}
	@SuppressWarnings("deprecation")
	void showUpdateDialog(final String url,final String versionString){
		// Accepting passes both the download URL and the version string to
		// UpdateDownloadClickListener; this method does nothing further on accept.
		AlertDialog updateDialog = new AlertDialog.Builder(this,R.style.AlertDialogCustom)
        .setTitle("提示：")
        .setMessage("发现新版本，是否更新?")
        .setPositiveButton(android.R.string.ok,  new UpdateDownloadClickListener(this, url,versionString))
        .setNegativeButton(android.R.string.cancel,new UpdateCancelListener(this))
        .create(); 
      // show() has to come first because the dialog's views only exist after it is shown, so
      // looking up the divider earlier would find nothing.
      updateDialog.show();
      // If the platform has no titleDivider id, getIdentifier returns 0 and findViewById returns
      // null. The exception that follows is swallowed, and the dialog stays up without the orange
      // divider.
      try{
    	  int dividerId = getResources().getIdentifier("titleDivider","id", "android");
		  View divider = updateDialog.findViewById(dividerId);
		  divider.setVisibility(View.VISIBLE);
		  divider.setBackgroundColor(getResources().getColor(R.color.orange_divider_color));
      }catch(Exception e){
    	 
      }
	}
	/**
	 * The stored versioncode and versionurl entries are cleared before the file is checked, so
	 * they are gone even when the method returns false.
	 */
	private boolean installApk(Context context,String url){
		SharedPreferences versionCheckPrefs = CommonUtils.getNuclearPreferences(this);
		versionCheckPrefs.edit().remove("versioncode").commit();
		versionCheckPrefs.edit().remove("versionurl").commit();
		// 核心是下面几句代码
		Intent intent = new Intent(Intent.ACTION_VIEW);
		File apkfile = new File (url);
		boolean result=false;
		// Only an existing regular file with a length above zero is handed to the package
		// installer. Otherwise nothing is started and the result stays false.
		if(apkfile!=null&&apkfile.length () >0 &&apkfile.exists()&&apkfile.isFile()){
			        intent.setDataAndType(Uri.parse("file://" + url), "application/vnd.android.package-archive");
				     // NEW_TASK lets the start succeed when context is not an activity, as with
				     // the context a BroadcastReceiver is given.
				     intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				     context.startActivity(intent);
				     result=true;
				}
		  return result;
	}
	private void checkAppVersion(){
		String versionUrl="http://i.newsapp.example/cates/checkVersion";
		PackageManager packageManager = this.getPackageManager();
		try {
			// If versionCode is 7, the request URL becomes the check endpoint followed by
			// "?ver=7".
			PackageInfo packageInfo = packageManager.getPackageInfo(this.getPackageName(),0);
			String localVersion = String.valueOf(packageInfo.versionCode);
			String requestUrl = new StringBuilder(versionUrl).append("?ver=").append(localVersion).toString();
			requestVersion(requestUrl);
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View view) {
		Intent intent = null;
		switch (view.getId()) {
		// The back button is wired in onCreate, not in initViews, but it shares this dispatcher.
		case R.id.back:
				this.finish();
			break;
		case R.id.my_setting:
			intent = new Intent(MyActivity.this,MySettingActivity.class);
			startActivity(intent);
			break;
		case R.id.my_collect:
			intent = new Intent(MyActivity.this,MyCollectActivity.class);
			startActivity(intent);
			break;
		case R.id.my_repost:
			intent = new Intent(MyActivity.this,MyRepostRiguandianActivity.class);
			startActivity(intent);
			break;
		case R.id.my_public:
			intent = new Intent(MyActivity.this,MyPublicActivity.class);
			startActivity(intent);
			break;
		case R.id.logout:

			// This case only builds and shows the confirmation dialog. The logout and cancel
			// actions belong to the two listeners, and the title divider is recoloured the same
			// way as in showUpdateDialog.
			AlertDialog logoutDialog = new AlertDialog.Builder(this,R.style.AlertDialogCustom)
	        .setTitle("提示")
	        .setMessage("确认退出吗？")
	        .setPositiveButton( "确定",  new LogoutClickListener(this))
	        .setNegativeButton( "取消",new LogoutCancelListener(this))
	        .create();
			logoutDialog.show();
			try{
				int dividerId = getResources().getIdentifier("titleDivider","id", "android");
				View divider = logoutDialog.findViewById(dividerId);
				divider.setVisibility(View.VISIBLE);
				divider.setBackgroundColor(getResources().getColor(R.color.orange_divider_color));
			}catch(Exception e){
			    Logger.logError("title divider color error ");
			}
			break;
		case R.id.clear_cache:
			// This follows the same pattern as the logout case: ClearCacheClickListener and
			// ClearCacheCancelListener handle the choice, and the divider recolouring may fail
			// without stopping the dialog.
			AlertDialog clearCacheDialog = new AlertDialog.Builder(this,R.style.AlertDialogCustom)
	        .setTitle("提示")
	        .setMessage("确认要清除所有缓存数据吗？")
	        .setPositiveButton( "清除",  new ClearCacheClickListener(this))
	        .setNegativeButton( "取消",new ClearCacheCancelListener(this))
	        .create();
			clearCacheDialog.show();
			try{
				int dividerId = getResources().getIdentifier("titleDivider","id", "android");
				View divider = clearCacheDialog.findViewById(dividerId);
				divider.setVisibility(View.VISIBLE);
				divider.setBackgroundColor(getResources().getColor(R.color.orange_divider_color));
			}catch(Exception e){
			   Logger.logError("title divider color error ");
			}
			break;
		case R.id.my_check_update:
			// The progress dialog is shown before the version request is queued, and nothing in
			// this activity dismisses it.
			progressDialog.show();
			checkAppVersion();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		this.setContentView(R.layout.activity_my_layout);
		super.onCreate(savedInstanceState);
		
		// prefs must be assigned before initViews, which reads the name and company from it, and
		// before onResume reads the avatar key.
		prefs = CommonUtils.getNuclearPreferences(this);
		progressDialog = new CustomProgressDialog(this);
		backButton = (ImageView)this.findViewById(R.id.back);
		backButton.setOnClickListener(this);
		// The image loader shares the app-wide request queue and keeps decoded bitmaps in a
		// BitmapCache.
		imageLoader = new ImageLoader(RequestQueueHolder.getRequestQueue(), new BitmapCache());
		initViews();
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onResume() {
		MobclickAgent.onResume(this);
		// The avatar is fetched only when an "a_mid" URL is stored. person_icon is used both as
		// the placeholder and as the image shown on error.
		if(prefs.getString("a_mid", null)!=null){
			ImageListener listener = ImageLoader.getImageListener(avatarView, R.drawable.person_icon,
					R.drawable.person_icon);
			imageLoader.get(prefs.getString("a_mid", null), listener);
		}
		super.onResume();
	}

}

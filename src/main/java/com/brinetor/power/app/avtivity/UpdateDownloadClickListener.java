/*
 * Dialog button handler that fetches a new APK for MyActivity. From Gingerbread on, it queues a
 * Wi-Fi-only DownloadManager job into the public Downloads folder, stores the job id on the
 * activity, and registers a CompleteReceiver for the download-complete broadcast. On older
 * platforms, which lack DownloadManager, it opens the URL with an ACTION_VIEW intent instead.
 */
package com.brinetor.power.app.avtivity;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.brinetor.power.app.util.CommonUtils;

class UpdateDownloadClickListener implements DialogInterface.OnClickListener {
	final MyActivity activity;
	private final String url;
	private final String fileName;

	UpdateDownloadClickListener(MyActivity activity, String url, String fileName) {
		this.activity = activity;
		this.url = url;
		this.fileName = fileName;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (CommonUtils.getSdkVersion() >= Build.VERSION_CODES.GINGERBREAD) {
			DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
			DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
			// The file name is CommonUtils.imageDirectory followed by the trimmed fileName and
			// "spnct.apk"; for example, fileName " 2.1 " becomes imageDirectory + "2.1spnct.apk".
			request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, CommonUtils.imageDirectory + fileName.trim() + "spnct.apk");
			request.setTitle("新版本爱特和");
			request.setDescription("新版本下载");
			request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
			// Only Wi-Fi is allowed, so on mobile data alone the job stays queued.
			request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
			activity.downloadId = manager.enqueue(request);
			// 注册广播接收者，监听下载状态
			activity.downloadReceiver = new MyActivity.CompleteReceiver(activity, fileName.trim());
			activity.registerReceiver(activity.downloadReceiver,
					new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
		} else {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			activity.startActivity(intent);
		}
	}
}

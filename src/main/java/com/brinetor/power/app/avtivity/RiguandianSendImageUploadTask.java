/*
 * doInBackground runs off the main thread and hands the last parsed upload answer to onPostExecute
 * on the main thread. onPostExecute then either publishes or closes the dialog and shows a
 * message. The activity's imagePaths field is shared: it is reset here and read by publishThread.
 */
package com.brinetor.power.app.avtivity;

import android.os.AsyncTask;
import android.widget.Toast;

import com.brinetor.power.app.exception.NetWorkException;
import com.brinetor.power.app.model.riguandian.MessageImageListModel;
import com.brinetor.power.app.model.weiyuedong.tougaolist.ResponseWeiyuedongImageUploadObject;
import com.brinetor.power.app.network.MultipartUploader;
import com.brinetor.power.app.util.CommonUtils;

import java.io.File;

/**
 * Uploads the picked pictures one after another, gathering their addresses in imagePaths
 * (comma-separated), then publishes the thread with them. The first failed upload stops it.
 */
class RiguandianSendImageUploadTask extends AsyncTask<String, Void, ResponseWeiyuedongImageUploadObject> {

	final RiguandianSendActivity activity;

	RiguandianSendImageUploadTask(RiguandianSendActivity activity) {
		this.activity = activity;
	}

	@Override
	protected ResponseWeiyuedongImageUploadObject doInBackground(String... params) {
		// Every picture goes to the same URL with ext=png, whatever its real format.
		String url = "http://i.powerapp.example/up/upLoadAciton" + "?uid=" + activity.prefs.getString("uid", "") + "&k=" + CommonUtils.md5Hash(activity.prefs.getString("uid", "")) + "&ext=png&a_type=0";
		activity.imagePaths = "";
		ResponseWeiyuedongImageUploadObject result = null;
		// If no entry has a path, result stays null and onPostExecute takes its failure branch
		// instead of publishing.
		for (MessageImageListModel image : activity.imageList) {
			if (image.getImagepath() == null) {
				continue; // 添加图片的按钮
			}
			try {
				String responseBody = MultipartUploader.upload(url, activity, "res", new File(image.getImagepath()));
				result = CommonUtils.parseAnswer(responseBody, ResponseWeiyuedongImageUploadObject.class);
			} catch (NetWorkException nwe) {
				return null;
			}
			// A null parse or any status other than 1 ends the loop and is passed on, so its
			// message can be shown.
			if (result == null || result.getS() != 1) {
				return result;
			}
			// Example: addresses a then b give "a,b"; the empty check keeps a leading comma out.
			activity.imagePaths = activity.imagePaths.equals("") ? result.getI() : activity.imagePaths + "," + result.getI();
		}
		return result;
	}

	@Override
	protected void onPostExecute(ResponseWeiyuedongImageUploadObject result) {
		if (result != null && result.getS() == 1) {
			activity.publishThread(activity.forumId, activity.imagePaths);
		} else {
			if (activity.progressDialog.isShowing())
				activity.progressDialog.dismiss();
			// The fallback text is used only when result is null, after a network exception or
			// when nothing was uploaded.
			Toast.makeText(activity, result != null ? result.getM() : "图片上传失败", Toast.LENGTH_SHORT).show();
		}
	}

}
